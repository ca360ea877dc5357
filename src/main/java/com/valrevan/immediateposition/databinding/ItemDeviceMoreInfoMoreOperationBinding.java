/*
 * Gives typed access to the item_device_more_info_more_operation layout: a ConstraintLayout root,
 * also exposed as clContainer, with an ImageView and a TextView. inflate inflates detached,
 * optionally attaches to the parent and calls bind. bind finds iv_operation_icon then
 * tv_operation_name and throws naming the first one missing.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ItemDeviceMoreInfoMoreOperationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView and getRoot.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivOperationIcon;

  @NonNull
  public final TextView tvOperationName;

  private ItemDeviceMoreInfoMoreOperationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView ivOperationIcon,
      @NonNull TextView tvOperationName) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivOperationIcon = ivOperationIcon;
    this.tvOperationName = tvOperationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceMoreInfoMoreOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceMoreInfoMoreOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_device_more_info_more_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceMoreInfoMoreOperationBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any child is searched; it also means the container is never
      // reported missing.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.iv_operation_icon;
      ImageView ivOperationIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOperationIcon == null) {
        break missingId;
      }

      id = R.id.tv_operation_name;
      TextView tvOperationName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOperationName == null) {
        break missingId;
      }

      return new ItemDeviceMoreInfoMoreOperationBinding((ConstraintLayout) rootView, clContainer,
          ivOperationIcon, tvOperationName);
    }
    // Only the two looked-up children can lead here, since id is first assigned at the icon lookup
    // and every break follows an assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
