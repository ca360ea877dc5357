/*
 * Wraps the item_device_feature_top row layout in an object holding direct references to its
 * ConstraintLayout root, a delete ImageView, an icon ImageView and a MediumBoldTextView name.
 * Callers reach it through inflate, or by calling bind on an existing view. inflate inflates
 * detached, optionally adds the row to the given parent and then hands the view to bind. bind
 * resolves the three children in the order iv_delete, iv_icon, tv_name and stops at the first that
 * is absent, throwing with that ID's resource name.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzf.easyfloat.R;
import com.valrevan.immediateposition.ui.widget.view.MediumBoldTextView;

public final class ItemDeviceFeatureTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final MediumBoldTextView tvName;

  private ItemDeviceFeatureTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivIcon, @NonNull MediumBoldTextView tvName) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceFeatureTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceFeatureTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.valrevan.gljdw.R.layout.item_device_feature_top, parent, false);
    // Needs a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceFeatureTopBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = com.valrevan.gljdw.R.id.iv_icon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = com.valrevan.gljdw.R.id.tv_name;
      MediumBoldTextView tvName = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a wrong root type surfaces as
      // a ClassCastException, not as the missing-view message.
      return new ItemDeviceFeatureTopBinding((ConstraintLayout) rootView, ivDelete, ivIcon, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
