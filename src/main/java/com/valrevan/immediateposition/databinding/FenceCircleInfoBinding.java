/*
 * Binds the fence_circle_info layout, a LinearLayout root with zoom-in and zoom-out ImageViews and
 * a SeekBar found by seek_bar, to final fields. Inflation always routes through bind. bind checks
 * the three children in order and either returns a complete binding or throws a
 * NullPointerException carrying the resource name of the first one it could not find.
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

public final class FenceCircleInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageZoomIn;

  @NonNull
  public final ImageView imageZoomOut;

  @NonNull
  public final SeekBar seekBar;

  private FenceCircleInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageZoomIn,
      @NonNull ImageView imageZoomOut, @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.imageZoomIn = imageZoomIn;
    this.imageZoomOut = imageZoomOut;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FenceCircleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FenceCircleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so bind gets the layout's own root; attaching happens
    // afterwards by hand, which requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fence_circle_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FenceCircleInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups run top to bottom, and the first null breaks out with id naming that view. If
    // image_zoom_in is absent, the later views are never looked up.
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

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws before any binding is returned.
      return new FenceCircleInfoBinding((LinearLayout) rootView, imageZoomIn, imageZoomOut,
          seekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
