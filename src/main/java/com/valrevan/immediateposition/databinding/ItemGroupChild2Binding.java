/*
 * Holds typed references to the views of the item_group_child_2 layout, so callers reach them
 * without repeated lookups. Either inflate overload loads that layout and passes the new root to
 * bind. bind looks up each required child by id in a fixed order, stores the root LinearLayout as
 * both the root and listItemLv, and stops with an exception when any child is absent. The
 * constructor is private, so bind is the only way to get an instance, and each field is final and
 * set once there.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

/**
 * Implements ViewBinding, so generic code can get the item's root through getRoot without knowing
 * this concrete layout type.
 */
public final class ItemGroupChild2Binding implements ViewBinding {
  /**
   * Same object as listItemLv, because bind passes the root view into both slots; either reference
   * reaches the item's outer LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox FencheckCB;

  @NonNull
  public final CheckBox checkCB;

  @NonNull
  public final ImageView imageCar;

  @NonNull
  public final ImageView ivCameraFlag;

  /**
   * This is not a child lookup. bind casts the root itself into this field, so it aliases
   * rootView.
   */
  @NonNull
  public final LinearLayout listItemLv;

  @NonNull
  public final LinearLayout llExpired;

  /**
   * Declared as a plain View, so bind accepts a view of any class for this id.
   */
  @NonNull
  public final View paddingView;

  @NonNull
  public final RelativeLayout rlImageCar;

  @NonNull
  public final TextView tvArrearsTv;

  @NonNull
  public final TextView tvCar;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvIdlingSpeed;

  @NonNull
  public final TextView tvInactivated;

  @NonNull
  public final TextView tvNoLocation;

  @NonNull
  public final TextView tvOfflineTime;

  @NonNull
  public final TextView tvOverTime;

  @NonNull
  public final TextView tvReminderTv;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvStaticTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private ItemGroupChild2Binding(@NonNull LinearLayout rootView, @NonNull CheckBox FencheckCB,
      @NonNull CheckBox checkCB, @NonNull ImageView imageCar, @NonNull ImageView ivCameraFlag,
      @NonNull LinearLayout listItemLv, @NonNull LinearLayout llExpired, @NonNull View paddingView,
      @NonNull RelativeLayout rlImageCar, @NonNull TextView tvArrearsTv, @NonNull TextView tvCar,
      @NonNull TextView tvFlag, @NonNull TextView tvIdlingSpeed, @NonNull TextView tvInactivated,
      @NonNull TextView tvNoLocation, @NonNull TextView tvOfflineTime,
      @NonNull TextView tvOverTime, @NonNull TextView tvReminderTv, @NonNull TextView tvSpeed,
      @NonNull TextView tvStaticTime, @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.FencheckCB = FencheckCB;
    this.checkCB = checkCB;
    this.imageCar = imageCar;
    this.ivCameraFlag = ivCameraFlag;
    this.listItemLv = listItemLv;
    this.llExpired = llExpired;
    this.paddingView = paddingView;
    this.rlImageCar = rlImageCar;
    this.tvArrearsTv = tvArrearsTv;
    this.tvCar = tvCar;
    this.tvFlag = tvFlag;
    this.tvIdlingSpeed = tvIdlingSpeed;
    this.tvInactivated = tvInactivated;
    this.tvNoLocation = tvNoLocation;
    this.tvOfflineTime = tvOfflineTime;
    this.tvOverTime = tvOverTime;
    this.tvReminderTv = tvReminderTv;
    this.tvSpeed = tvSpeed;
    this.tvStaticTime = tvStaticTime;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupChild2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is not attached anywhere and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupChild2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent with attach set to false, so the root receives layout params
    // from the parent while attaching is decided on the next line. bind then runs on the same root
    // either way.
    View root = inflater.inflate(R.layout.item_group_child_2, parent, false);
    // A caller passing true must also pass a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the root whether or not it was attached, so a missing child fails the same way
    // on both paths.
    return bind(root);
  }

  @NonNull
  public static ItemGroupChild2Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Labelled block. Each failed lookup breaks out with id still holding the view just searched,
    // which skips the return and falls through to the error below.
    missingId: {
      id = R.id.FencheckCB;
      // findChildViewById searches below rootView and returns null when no view has this id. The
      // check that follows turns that null into a break.
      CheckBox FencheckCB = ViewBindings.findChildViewById(rootView, id);
      if (FencheckCB == null) {
        break missingId;
      }

      id = R.id.checkCB;
      CheckBox checkCB = ViewBindings.findChildViewById(rootView, id);
      if (checkCB == null) {
        break missingId;
      }

      id = R.id.image_car;
      ImageView imageCar = ViewBindings.findChildViewById(rootView, id);
      if (imageCar == null) {
        break missingId;
      }

      id = R.id.iv_camera_flag;
      ImageView ivCameraFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraFlag == null) {
        break missingId;
      }

      // The root itself, cast rather than looked up, so it has no null check. A root that is not a
      // LinearLayout throws ClassCastException here, before the remaining lookups run.
      LinearLayout listItemLv = (LinearLayout) rootView;

      id = R.id.ll_expired;
      LinearLayout llExpired = ViewBindings.findChildViewById(rootView, id);
      if (llExpired == null) {
        break missingId;
      }

      id = R.id.paddingView;
      View paddingView = ViewBindings.findChildViewById(rootView, id);
      if (paddingView == null) {
        break missingId;
      }

      id = R.id.rl_image_car;
      RelativeLayout rlImageCar = ViewBindings.findChildViewById(rootView, id);
      if (rlImageCar == null) {
        break missingId;
      }

      id = R.id.tv_arrearsTv;
      TextView tvArrearsTv = ViewBindings.findChildViewById(rootView, id);
      if (tvArrearsTv == null) {
        break missingId;
      }

      id = R.id.tv_car;
      TextView tvCar = ViewBindings.findChildViewById(rootView, id);
      if (tvCar == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_idling_speed;
      TextView tvIdlingSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvIdlingSpeed == null) {
        break missingId;
      }

      id = R.id.tv_inactivated;
      TextView tvInactivated = ViewBindings.findChildViewById(rootView, id);
      if (tvInactivated == null) {
        break missingId;
      }

      id = R.id.tv_no_location;
      TextView tvNoLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLocation == null) {
        break missingId;
      }

      id = R.id.tv_offline_time;
      TextView tvOfflineTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineTime == null) {
        break missingId;
      }

      id = R.id.tv_over_time;
      TextView tvOverTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOverTime == null) {
        break missingId;
      }

      id = R.id.tv_reminderTv;
      TextView tvReminderTv = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderTv == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_static_time;
      TextView tvStaticTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStaticTime == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all twenty child views were found.
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast again for the rootView slot and also passed as listItemLv, so both fields
      // hold the same LinearLayout.
      return new ItemGroupChild2Binding((LinearLayout) rootView, FencheckCB, checkCB, imageCar,
          ivCameraFlag, listItemLv, llExpired, paddingView, rlImageCar, tvArrearsTv, tvCar, tvFlag,
          tvIdlingSpeed, tvInactivated, tvNoLocation, tvOfflineTime, tvOverTime, tvReminderTv,
          tvSpeed, tvStaticTime, tvStatus, tvTime);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name. For example, if tv_car were absent, the message would end with
    // id/tv_car and no later view would have been searched.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so nothing is returned on failure and no caller ever holds
    // a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
