/*
 * Binds the views of one device-operation layout into a single holder: a car-name checkbox with
 * its container and text, plus six groups (command, fence, group, layer, setting, share), each
 * made of a LinearLayout, an ImageView and a MediumBoldTextView. inflate builds the tree from
 * layout_single_device_operation_view and hands its root to bind. bind finds each child by id and
 * returns a holder whose fields are all final and non-null. If any child is absent, no holder is
 * made and an exception names the first missing id.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.view.MediumBoldTextView;

public final class LayoutSingleDeviceOperationViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCarName;

  @NonNull
  public final LinearLayout flCarName;

  @NonNull
  public final LinearLayout flCommand;

  @NonNull
  public final LinearLayout flFence;

  @NonNull
  public final LinearLayout flGroup;

  @NonNull
  public final LinearLayout flLayer;

  @NonNull
  public final LinearLayout flSetting;

  @NonNull
  public final LinearLayout flShare;

  @NonNull
  public final ImageView ivCommand;

  @NonNull
  public final ImageView ivFence;

  @NonNull
  public final ImageView ivGroup;

  @NonNull
  public final ImageView ivLayer;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivShare;

  /**
   * Same object as rootView, because bind casts the root itself instead of searching for a child.
   */
  @NonNull
  public final LinearLayout llMapSettingContainer;

  @NonNull
  public final MediumBoldTextView tvCarName;

  @NonNull
  public final MediumBoldTextView tvCommand;

  @NonNull
  public final MediumBoldTextView tvFence;

  @NonNull
  public final MediumBoldTextView tvGroup;

  @NonNull
  public final MediumBoldTextView tvLayer;

  @NonNull
  public final MediumBoldTextView tvSetting;

  @NonNull
  public final MediumBoldTextView tvShare;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null.
   */
  private LayoutSingleDeviceOperationViewBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbCarName, @NonNull LinearLayout flCarName,
      @NonNull LinearLayout flCommand, @NonNull LinearLayout flFence,
      @NonNull LinearLayout flGroup, @NonNull LinearLayout flLayer,
      @NonNull LinearLayout flSetting, @NonNull LinearLayout flShare, @NonNull ImageView ivCommand,
      @NonNull ImageView ivFence, @NonNull ImageView ivGroup, @NonNull ImageView ivLayer,
      @NonNull ImageView ivSetting, @NonNull ImageView ivShare,
      @NonNull LinearLayout llMapSettingContainer, @NonNull MediumBoldTextView tvCarName,
      @NonNull MediumBoldTextView tvCommand, @NonNull MediumBoldTextView tvFence,
      @NonNull MediumBoldTextView tvGroup, @NonNull MediumBoldTextView tvLayer,
      @NonNull MediumBoldTextView tvSetting, @NonNull MediumBoldTextView tvShare) {
    this.rootView = rootView;
    this.cbCarName = cbCarName;
    this.flCarName = flCarName;
    this.flCommand = flCommand;
    this.flFence = flFence;
    this.flGroup = flGroup;
    this.flLayer = flLayer;
    this.flSetting = flSetting;
    this.flShare = flShare;
    this.ivCommand = ivCommand;
    this.ivFence = ivFence;
    this.ivGroup = ivGroup;
    this.ivLayer = ivLayer;
    this.ivSetting = ivSetting;
    this.ivShare = ivShare;
    this.llMapSettingContainer = llMapSettingContainer;
    this.tvCarName = tvCarName;
    this.tvCommand = tvCommand;
    this.tvFence = tvFence;
    this.tvGroup = tvGroup;
    this.tvLayer = tvLayer;
    this.tvSetting = tvSetting;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as a LinearLayout rather than a plain View, so callers can use it without a
    // cast.
    return rootView;
  }

  @NonNull
  public static LayoutSingleDeviceOperationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left detached;
    // the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSingleDeviceOperationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, so LayoutInflater returns the inflated root rather than
    // the parent. Passing parent still lets the inflater build matching layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_single_device_operation_view, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is stored in id before its lookup, so a break leaves id pointing at the view that was
   * not found. For example, if fl_fence is absent, the checks for cb_car_name, fl_car_name and
   * fl_command pass, id holds R.id.fl_fence, and the exception text ends with that view's full
   * resource name.
   */
  @NonNull
  public static LayoutSingleDeviceOperationViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The lookup order sets which id is reported when several views are missing: the earliest one
    // checked wins.
    missingId: {
      id = R.id.cb_car_name;
      CheckBox cbCarName = ViewBindings.findChildViewById(rootView, id);
      if (cbCarName == null) {
        break missingId;
      }

      id = R.id.fl_car_name;
      LinearLayout flCarName = ViewBindings.findChildViewById(rootView, id);
      if (flCarName == null) {
        break missingId;
      }

      id = R.id.fl_command;
      LinearLayout flCommand = ViewBindings.findChildViewById(rootView, id);
      if (flCommand == null) {
        break missingId;
      }

      id = R.id.fl_fence;
      LinearLayout flFence = ViewBindings.findChildViewById(rootView, id);
      if (flFence == null) {
        break missingId;
      }

      id = R.id.fl_group;
      LinearLayout flGroup = ViewBindings.findChildViewById(rootView, id);
      if (flGroup == null) {
        break missingId;
      }

      id = R.id.fl_layer;
      LinearLayout flLayer = ViewBindings.findChildViewById(rootView, id);
      if (flLayer == null) {
        break missingId;
      }

      id = R.id.fl_setting;
      LinearLayout flSetting = ViewBindings.findChildViewById(rootView, id);
      if (flSetting == null) {
        break missingId;
      }

      id = R.id.fl_share;
      LinearLayout flShare = ViewBindings.findChildViewById(rootView, id);
      if (flShare == null) {
        break missingId;
      }

      id = R.id.iv_command;
      ImageView ivCommand = ViewBindings.findChildViewById(rootView, id);
      if (ivCommand == null) {
        break missingId;
      }

      id = R.id.iv_fence;
      ImageView ivFence = ViewBindings.findChildViewById(rootView, id);
      if (ivFence == null) {
        break missingId;
      }

      id = R.id.iv_group;
      ImageView ivGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivGroup == null) {
        break missingId;
      }

      id = R.id.iv_layer;
      ImageView ivLayer = ViewBindings.findChildViewById(rootView, id);
      if (ivLayer == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // No lookup happens here because the container is the root itself. A root that is not a
      // LinearLayout throws ClassCastException here, and only after all thirteen checks above have
      // passed.
      LinearLayout llMapSettingContainer = (LinearLayout) rootView;

      id = R.id.tv_car_name;
      MediumBoldTextView tvCarName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarName == null) {
        break missingId;
      }

      id = R.id.tv_command;
      MediumBoldTextView tvCommand = ViewBindings.findChildViewById(rootView, id);
      if (tvCommand == null) {
        break missingId;
      }

      id = R.id.tv_fence;
      MediumBoldTextView tvFence = ViewBindings.findChildViewById(rootView, id);
      if (tvFence == null) {
        break missingId;
      }

      id = R.id.tv_group;
      MediumBoldTextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_layer;
      MediumBoldTextView tvLayer = ViewBindings.findChildViewById(rootView, id);
      if (tvLayer == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      MediumBoldTextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_share;
      MediumBoldTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeeded; the root is cast again for the rootView field.
      return new LayoutSingleDeviceOperationViewBinding((LinearLayout) rootView, cbCarName,
          flCarName, flCommand, flFence, flGroup, flLayer, flSetting, flShare, ivCommand, ivFence,
          ivGroup, ivLayer, ivSetting, ivShare, llMapSettingContainer, tvCarName, tvCommand, tvFence,
          tvGroup, tvLayer, tvSetting, tvShare);
    }
    // This point is reached only through a break, because the block ends in a return, so id always
    // holds the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
