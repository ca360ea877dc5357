/*
 * Binds the layout_restricted_drive layout, a FrameLayout root with an ImageView and a TextView,
 * into a holder that is built only once every child is found. The inflate overloads read the
 * layout resource from the com.valrevan.gljdw R class and then call bind. Bind checks iv_add
 * before tv_time and throws, naming whichever ID is missing first.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzf.easyfloat.R;

public final class LayoutRestrictedDriveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as the private root, since bind casts rootView for both.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final TextView tvTime;

  private LayoutRestrictedDriveBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivAdd, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivAdd = ivAdd;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRestrictedDriveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRestrictedDriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.valrevan.gljdw.R.layout.layout_restricted_drive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRestrictedDriveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself, so no lookup is needed and it can never be reported
      // missing. A root that is not a FrameLayout fails here with a ClassCastException.
      FrameLayout flContainer = (FrameLayout) rootView;

      // This ID resolves through the imported com.lzf.easyfloat.R, while the layout and tv_time
      // use com.valrevan.gljdw.R.
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = com.valrevan.gljdw.R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new LayoutRestrictedDriveBinding((FrameLayout) rootView, flContainer, ivAdd, tvTime);
    }
    // Reached only after a break. At that point id holds the ID whose lookup returned null, and it
    // is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
