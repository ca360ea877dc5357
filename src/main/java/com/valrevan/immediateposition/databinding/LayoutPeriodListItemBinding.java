/*
 * Binds one period list row. inflate builds the row from its resource and hands the root to bind.
 * bind finds a CustomPeriodView plus an add and a remove frame, each with its icon, and stores the
 * five views in public final fields. The layout root must be a LinearLayout, and the first id bind
 * cannot find is reported in a NullPointerException.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.view.CustomPeriodView;

public final class LayoutPeriodListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * CustomPeriodView is a project widget; the binding only locates it and holds it with its own
   * type.
   */
  @NonNull
  public final CustomPeriodView customView;

  @NonNull
  public final FrameLayout flAddContainer;

  @NonNull
  public final FrameLayout flRemoveContainer;

  @NonNull
  public final ImageView ivAddIcon;

  @NonNull
  public final ImageView ivRemoveIcon;

  private LayoutPeriodListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomPeriodView customView, @NonNull FrameLayout flAddContainer,
      @NonNull FrameLayout flRemoveContainer, @NonNull ImageView ivAddIcon,
      @NonNull ImageView ivRemoveIcon) {
    this.rootView = rootView;
    this.customView = customView;
    this.flAddContainer = flAddContainer;
    this.flRemoveContainer = flRemoveContainer;
    this.ivAddIcon = ivAddIcon;
    this.ivRemoveIcon = ivRemoveIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeriodListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with false and adding by hand means attachToParent true needs a non-null parent.
   * With false, the row is returned unattached but still gets layout parameters from any given
   * parent.
   */
  @NonNull
  public static LayoutPeriodListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_period_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeriodListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, so with both icons absent the message names iv_add_icon, not
    // iv_remove_icon.
    missingId: {
      id = R.id.custom_view;
      // The found view is cast to CustomPeriodView; a different view class under custom_view
      // throws ClassCastException here.
      CustomPeriodView customView = ViewBindings.findChildViewById(rootView, id);
      if (customView == null) {
        break missingId;
      }

      id = R.id.fl_add_container;
      FrameLayout flAddContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAddContainer == null) {
        break missingId;
      }

      id = R.id.fl_remove_container;
      FrameLayout flRemoveContainer = ViewBindings.findChildViewById(rootView, id);
      if (flRemoveContainer == null) {
        break missingId;
      }

      id = R.id.iv_add_icon;
      ImageView ivAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAddIcon == null) {
        break missingId;
      }

      id = R.id.iv_remove_icon;
      ImageView ivRemoveIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveIcon == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root cast happens here, after the
      // children were found.
      return new LayoutPeriodListItemBinding((LinearLayout) rootView, customView, flAddContainer,
          flRemoveContainer, ivAddIcon, ivRemoveIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
