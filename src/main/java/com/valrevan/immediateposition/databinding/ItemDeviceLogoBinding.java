/*
 * Provides typed access to the item_device_logo layout: a FrameLayout root, a FrameLayout child
 * and an ImageView child. The single-argument inflate forwards to the full inflate with no parent.
 * The full inflate inflates detached, optionally attaches the view to the parent, and calls bind.
 * bind resolves fl_device_logo before iv_device_logo and either returns a complete holder or
 * throws naming the first absent ID.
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

public final class ItemDeviceLogoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flDeviceLogo;

  @NonNull
  public final ImageView ivDeviceLogo;

  private ItemDeviceLogoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flDeviceLogo,
      @NonNull ImageView ivDeviceLogo) {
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
  public static ItemDeviceLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the inflated root, which bind then casts to
    // FrameLayout.
    View root = inflater.inflate(R.layout.item_device_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceLogoBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.fl_device_logo;
      FrameLayout flDeviceLogo = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flDeviceLogo == null) {
        break missingId;
      }

      id = R.id.iv_device_logo;
      ImageView ivDeviceLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceLogo == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null, so every field of the new holder is set.
      return new ItemDeviceLogoBinding((FrameLayout) rootView, flDeviceLogo, ivDeviceLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
