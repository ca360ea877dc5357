/*
 * Holds typed references to the eleven views of the item_door_magnet layout: six ImageViews and
 * five TextViews under a ConstraintLayout root. Both inflate overloads inflate the layout and end
 * in bind, and callers that already have a root can call bind directly. bind resolves each child
 * by id in a fixed order. It either returns a holder with every field filled or throws, so a
 * returned instance never lacks a view.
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

public final class ItemDoorMagnetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivDoorClose;

  @NonNull
  public final ImageView ivDoorOpen;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView tvDoorClose;

  @NonNull
  public final TextView tvDoorName;

  @NonNull
  public final TextView tvDoorOpen;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTitle;

  private ItemDoorMagnetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBackground,
      @NonNull ImageView ivDoorClose, @NonNull ImageView ivDoorOpen, @NonNull ImageView ivLine,
      @NonNull ImageView ivLocation, @NonNull ImageView ivTitle, @NonNull TextView tvDoorClose,
      @NonNull TextView tvDoorName, @NonNull TextView tvDoorOpen, @NonNull TextView tvLocation,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivDoorClose = ivDoorClose;
    this.ivDoorOpen = ivDoorOpen;
    this.ivLine = ivLine;
    this.ivLocation = ivLocation;
    this.ivTitle = ivTitle;
    this.tvDoorClose = tvDoorClose;
    this.tvDoorName = tvDoorName;
    this.tvDoorOpen = tvDoorOpen;
    this.tvLocation = tvLocation;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoorMagnetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters from a parent, and false leaves it
    // out of any hierarchy until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoorMagnetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root for bind
    // rather than the parent. The parent still supplies layout parameters. A true attachToParent
    // needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.item_door_magnet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoorMagnetBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // For example, if iv_background is found but iv_door_close is not, the block exits with id
    // equal to R.id.iv_door_close and no later lookup runs.
    missingId: {
      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_door_close;
      ImageView ivDoorClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDoorClose == null) {
        break missingId;
      }

      id = R.id.iv_door_open;
      ImageView ivDoorOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivDoorOpen == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tv_door_close;
      TextView tvDoorClose = ViewBindings.findChildViewById(rootView, id);
      if (tvDoorClose == null) {
        break missingId;
      }

      id = R.id.tv_door_name;
      TextView tvDoorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoorName == null) {
        break missingId;
      }

      id = R.id.tv_door_open;
      TextView tvDoorOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvDoorOpen == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemDoorMagnetBinding((ConstraintLayout) rootView, ivBackground, ivDoorClose,
          ivDoorOpen, ivLine, ivLocation, ivTitle, tvDoorClose, tvDoorName, tvDoorOpen, tvLocation,
          tvTitle);
    }
    // getResourceName turns the stored id into a package:id/name string, so in the case above the
    // message ends in id/iv_door_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
