/*
 * Binds the fence_circle_info_baidu layout, a LinearLayout root with two ImageViews and a SeekBar,
 * to final fields. The inflate overloads hand the new root to bind. bind resolves the children in
 * the order zoom in, zoom out, radius seek bar, and constructs the binding only if all three
 * exist; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class FenceCircleInfoBaiduBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageZoomIn;

  @NonNull
  public final ImageView imageZoomOut;

  @NonNull
  public final SeekBar seekbarRadius;

  private FenceCircleInfoBaiduBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageZoomIn, @NonNull ImageView imageZoomOut,
      @NonNull SeekBar seekbarRadius) {
    this.rootView = rootView;
    this.imageZoomIn = imageZoomIn;
    this.imageZoomOut = imageZoomOut;
    this.seekbarRadius = seekbarRadius;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FenceCircleInfoBaiduBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FenceCircleInfoBaiduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the returned view is the layout root and not the parent; the
    // manual addView below then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fence_circle_info_baidu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FenceCircleInfoBaiduBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // A null lookup breaks out with id still set to that view. For example, with both ImageViews
    // present but no seekbar_radius, id ends as seekbar_radius and the message names it.
    missingId: {
      id = R.id.image_zoom_in;
      ImageView imageZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (imageZoomIn == null) {
        break missingId;
      }

      id = R.id.image_zoom_out;
      ImageView imageZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (imageZoomOut == null) {
        break missingId;
      }

      id = R.id.seekbar_radius;
      SeekBar seekbarRadius = ViewBindings.findChildViewById(rootView, id);
      if (seekbarRadius == null) {
        break missingId;
      }

      // Succeeds only if rootView is a LinearLayout; another root type throws ClassCastException
      // here.
      return new FenceCircleInfoBaiduBinding((LinearLayout) rootView, imageZoomIn, imageZoomOut,
          seekbarRadius);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
