/*
 * Binds the fence_circle_locator layout: its LinearLayout root, exposed both as rootView and as
 * circleLocatorLayout, plus an ImageView and a TextView. bind resolves iconIv and then raduisTv,
 * returning the binding when both exist. Otherwise it throws a NullPointerException naming the
 * first absent id, so a layout lacking both reports iconIv.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class FenceCircleLocatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout circleLocatorLayout;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView raduisTv;

  private FenceCircleLocatorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout circleLocatorLayout, @NonNull ImageView iconIv,
      @NonNull TextView raduisTv) {
    this.rootView = rootView;
    this.circleLocatorLayout = circleLocatorLayout;
    this.iconIv = iconIv;
    this.raduisTv = raduisTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FenceCircleLocatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FenceCircleLocatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root that bind expects;
    // attachment is done by hand afterwards, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fence_circle_locator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FenceCircleLocatorBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The root itself is used here rather than searched for, so no missing-view check applies to
      // it, only the LinearLayout cast.
      LinearLayout circleLocatorLayout = (LinearLayout) rootView;

      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.raduisTv;
      TextView raduisTv = ViewBindings.findChildViewById(rootView, id);
      if (raduisTv == null) {
        break missingId;
      }

      return new FenceCircleLocatorBinding((LinearLayout) rootView, circleLocatorLayout, iconIv,
          raduisTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
