/*
 * Binds the view_zoom_map layout, rooted at a LinearLayout, to two FrameLayout containers and an
 * ImageView with id map_plus. bind looks them up by id in the order fl_map_minus, fl_map_plus,
 * map_plus. It throws on the first one absent, so a returned binding has all three set.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

/**
 * The constructor is private, so instances come only from bind.
 */
public final class ViewZoomMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMapMinus;

  @NonNull
  public final FrameLayout flMapPlus;

  @NonNull
  public final ImageView mapPlus;

  private ViewZoomMapBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flMapMinus,
      @NonNull FrameLayout flMapPlus, @NonNull ImageView mapPlus) {
    this.rootView = rootView;
    this.flMapMinus = flMapMinus;
    this.flMapPlus = flMapPlus;
    this.mapPlus = mapPlus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewZoomMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewZoomMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the call returns the new LinearLayout root. The root is added to parent
    // afterwards only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_zoom_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewZoomMapBinding bind(@NonNull View rootView) {
    int id;
    // If fl_map_plus is missing, id still holds that value when the block is exited. The exception
    // then names fl_map_plus, and map_plus is never searched.
    missingId: {
      id = R.id.fl_map_minus;
      FrameLayout flMapMinus = ViewBindings.findChildViewById(rootView, id);
      if (flMapMinus == null) {
        break missingId;
      }

      id = R.id.fl_map_plus;
      FrameLayout flMapPlus = ViewBindings.findChildViewById(rootView, id);
      if (flMapPlus == null) {
        break missingId;
      }

      id = R.id.map_plus;
      ImageView mapPlus = ViewBindings.findChildViewById(rootView, id);
      if (mapPlus == null) {
        break missingId;
      }

      return new ViewZoomMapBinding((LinearLayout) rootView, flMapMinus, flMapPlus, mapPlus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
