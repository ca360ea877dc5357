/*
 * Binds the item_sub_tags layout, a ConstraintLayout root holding a CustomCheckBoxView, an
 * ImageView and a TextView, to typed fields. inflate creates the tree and calls bind, which checks
 * three ids in order and throws naming the first one missing.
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
import com.valrevan.immediateposition.ui.widget.view.CustomCheckBoxView;

/**
 * 子标签条目
 */
public final class ItemSubTagsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomCheckBoxView cbSubTags;

  /**
   * Same object as the root: bind casts the root instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ImageView icParentDevice;

  @NonNull
  public final TextView tvSubTagsName;

  private ItemSubTagsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomCheckBoxView cbSubTags, @NonNull ConstraintLayout clLayout,
      @NonNull ImageView icParentDevice, @NonNull TextView tvSubTagsName) {
    this.rootView = rootView;
    this.cbSubTags = cbSubTags;
    this.clLayout = clLayout;
    this.icParentDevice = icParentDevice;
    this.tvSubTagsName = tvSubTagsName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the item root. Attaching happens by hand only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sub_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubTagsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up before the root cast, so a missing cb_sub_tags is reported even when the root is
      // not a ConstraintLayout.
      id = R.id.cb_sub_tags;
      CustomCheckBoxView cbSubTags = ViewBindings.findChildViewById(rootView, id);
      if (cbSubTags == null) {
        break missingId;
      }

      // This cast cannot break the block. A root of another class throws ClassCastException here,
      // after cb_sub_tags has been found.
      ConstraintLayout clLayout = (ConstraintLayout) rootView;

      id = R.id.ic_parent_device;
      ImageView icParentDevice = ViewBindings.findChildViewById(rootView, id);
      if (icParentDevice == null) {
        break missingId;
      }

      id = R.id.tv_sub_tags_name;
      TextView tvSubTagsName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTagsName == null) {
        break missingId;
      }

      return new ItemSubTagsBinding((ConstraintLayout) rootView, cbSubTags, clLayout,
          icParentDevice, tvSubTagsName);
    }
    // Example: with ic_parent_device absent, id still holds R.id.ic_parent_device at the break,
    // and the message ends with its resource name, id/ic_parent_device. tv_sub_tags_name is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
