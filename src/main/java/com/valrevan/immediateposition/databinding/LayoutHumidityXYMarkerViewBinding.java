/*
 * Holds typed references to a humidity marker layout: a LinearLayout root containing
 * ll_humidity_zero, tv_humidity_zero and tv_time. Either inflate overload inflates the layout and
 * hands it to bind. bind resolves the three children in that order and returns the holder only
 * when all exist. The first absent one is reported by resource name in a NullPointerException.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class LayoutHumidityXYMarkerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHumidityZero;

  @NonNull
  public final TextView tvHumidityZero;

  @NonNull
  public final TextView tvTime;

  private LayoutHumidityXYMarkerViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHumidityZero, @NonNull TextView tvHumidityZero,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llHumidityZero = llHumidityZero;
    this.tvHumidityZero = tvHumidityZero;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHumidityXYMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHumidityXYMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done outside the inflater so the inflated view, not the parent, is what bind
    // receives. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_humidity_x_y_marker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHumidityXYMarkerViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    missingId: {
      id = R.id.ll_humidity_zero;
      LinearLayout llHumidityZero = ViewBindings.findChildViewById(rootView, id);
      if (llHumidityZero == null) {
        break missingId;
      }

      id = R.id.tv_humidity_zero;
      TextView tvHumidityZero = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidityZero == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new LayoutHumidityXYMarkerViewBinding((LinearLayout) rootView, llHumidityZero,
          tvHumidityZero, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
