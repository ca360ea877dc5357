/*
 * Holds typed references for the item_device_logo_car layout, a FrameLayout root containing a
 * FrameLayout and an ImageView. Either inflate overload produces the view tree and routes it
 * through bind. bind alone serves views that were already inflated. Lookup runs fl_device_logo
 * then iv_device_logo, and the first absent child aborts with a NullPointerException naming its
 * resource.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ItemDeviceLogoCarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flDeviceLogo;

  @NonNull
  public final ImageView ivDeviceLogo;

  private ItemDeviceLogoCarBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flDeviceLogo, @NonNull ImageView ivDeviceLogo) {
    this.rootView = rootView;
    this.flDeviceLogo = flDeviceLogo;
    this.ivDeviceLogo = ivDeviceLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceLogoCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and false, so the result has no parent and no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceLogoCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_device_logo_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceLogoCarBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.fl_device_logo;
      // The casts here assume the layout declares these IDs with these view types; a different
      // type fails with ClassCastException rather than the missing-view message.
      FrameLayout flDeviceLogo = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flDeviceLogo == null) {
        break missingId;
      }

      id = R.id.iv_device_logo;
      ImageView ivDeviceLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceLogo == null) {
        break missingId;
      }

      return new ItemDeviceLogoCarBinding((FrameLayout) rootView, flDeviceLogo, ivDeviceLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
