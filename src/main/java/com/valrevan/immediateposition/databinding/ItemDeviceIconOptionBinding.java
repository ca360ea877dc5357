/*
 * Binds the item_device_icon_option layout, whose root is a FrameLayout, to a holder exposing an
 * inner FrameLayout and a RoundedImageView. inflate builds the view tree and delegates to bind.
 * bind finds fl_device_logo and then iv_device_logo under the root, and builds the holder once
 * both exist. A missing child stops the search and raises a NullPointerException carrying that
 * child's resource name.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gljdw.R;

public final class ItemDeviceIconOptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flDeviceLogo;

  @NonNull
  public final RoundedImageView ivDeviceLogo;

  private ItemDeviceIconOptionBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flDeviceLogo, @NonNull RoundedImageView ivDeviceLogo) {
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
  public static ItemDeviceIconOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceIconOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_device_icon_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceIconOptionBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.fl_device_logo;
      // The inner container is looked up as a separate child; it is a different view from the root
      // held in rootView.
      FrameLayout flDeviceLogo = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flDeviceLogo == null) {
        break missingId;
      }

      id = R.id.iv_device_logo;
      RoundedImageView ivDeviceLogo = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceLogo == null) {
        break missingId;
      }

      return new ItemDeviceIconOptionBinding((FrameLayout) rootView, flDeviceLogo, ivDeviceLogo);
    }
    // id holds whichever lookup failed, so if fl_device_logo is present but iv_device_logo is not,
    // the message names iv_device_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
