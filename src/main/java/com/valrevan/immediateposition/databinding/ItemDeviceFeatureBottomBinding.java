/*
 * Turns one inflated row layout into a holder of typed references to its root ConstraintLayout,
 * two ImageView children and a MediumBoldTextView label. Both inflate overloads end in bind, and
 * bind can also be called directly on a view inflated elsewhere. bind looks the children up by
 * resource ID in a fixed order and constructs the holder only when every lookup succeeds.
 * Otherwise it throws a NullPointerException naming the first ID it could not find. The holder's
 * fields are final, so a binding always points at the views found at bind time.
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

public final class ItemDeviceFeatureBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final MediumBoldTextView tvName;

  private ItemDeviceFeatureBottomBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemDeviceFeatureBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflated root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceFeatureBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the call returns the row root itself rather than the parent;
    // when attaching is asked for, the addView below does it.
    View root = inflater.inflate(com.valrevan.gljdw.R.layout.item_device_feature_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceFeatureBottomBinding bind(@NonNull View rootView) {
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

      return new ItemDeviceFeatureBottomBinding((ConstraintLayout) rootView, ivDelete, ivIcon,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
