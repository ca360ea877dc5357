/*
 * Binds the views of the item_group_choose_car_chird_list layout, whose root is a LinearLayout.
 * inflate loads the layout and passes the root to bind. bind looks up fifteen required children in
 * a fixed order and builds the binding only when each one is present. Unlike the other item
 * bindings shown, no field aliases the root; rootView is reached only through getRoot.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ItemGroupChooseCarChirdListBinding implements ViewBinding {
  /**
   * The layout's root, set from the view passed to bind and exposed through getRoot. It is not one
   * of the fifteen looked-up children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView childArrearsTv;

  @NonNull
  public final ImageView childChooseIv;

  @NonNull
  public final ImageView childIconIv;

  @NonNull
  public final TextView childNameTv;

  @NonNull
  public final TextView childReminderTv;

  @NonNull
  public final TextView childStateTv;

  @NonNull
  public final TextView childTimeTv;

  /**
   * Typed as LinearLayout, so the view with id ll_expired must be a LinearLayout, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout llExpired;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvInactivated;

  @NonNull
  public final TextView tvNoLocation;

  @NonNull
  public final TextView tvOfflineTime;

  @NonNull
  public final TextView tvOverTime;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvStaticTime;

  private ItemGroupChooseCarChirdListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView childArrearsTv, @NonNull ImageView childChooseIv,
      @NonNull ImageView childIconIv, @NonNull TextView childNameTv,
      @NonNull TextView childReminderTv, @NonNull TextView childStateTv,
      @NonNull TextView childTimeTv, @NonNull LinearLayout llExpired, @NonNull TextView tvFlag,
      @NonNull TextView tvInactivated, @NonNull TextView tvNoLocation,
      @NonNull TextView tvOfflineTime, @NonNull TextView tvOverTime, @NonNull TextView tvSpeed,
      @NonNull TextView tvStaticTime) {
    this.rootView = rootView;
    this.childArrearsTv = childArrearsTv;
    this.childChooseIv = childChooseIv;
    this.childIconIv = childIconIv;
    this.childNameTv = childNameTv;
    this.childReminderTv = childReminderTv;
    this.childStateTv = childStateTv;
    this.childTimeTv = childTimeTv;
    this.llExpired = llExpired;
    this.tvFlag = tvFlag;
    this.tvInactivated = tvInactivated;
    this.tvNoLocation = tvNoLocation;
    this.tvOfflineTime = tvOfflineTime;
    this.tvOverTime = tvOverTime;
    this.tvSpeed = tvSpeed;
    this.tvStaticTime = tvStaticTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupChooseCarChirdListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach set to false, leaving the root detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupChooseCarChirdListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here for layout params only. The next step attaches the root if
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_group_choose_car_chird_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind sees the root in both the attached and the detached case, so a missing view fails
    // identically.
    return bind(root);
  }

  @NonNull
  public static ItemGroupChooseCarChirdListBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each lookup first stores its id, so a break leaves id pointing at the view that was not
    // found and skips the return.
    missingId: {
      id = R.id.child_ArrearsTv;
      // findChildViewById searches below rootView and yields null for an absent id. That null is
      // the only failure signal checked in this block.
      TextView childArrearsTv = ViewBindings.findChildViewById(rootView, id);
      if (childArrearsTv == null) {
        break missingId;
      }

      id = R.id.child_ChooseIv;
      ImageView childChooseIv = ViewBindings.findChildViewById(rootView, id);
      if (childChooseIv == null) {
        break missingId;
      }

      id = R.id.child_IconIv;
      ImageView childIconIv = ViewBindings.findChildViewById(rootView, id);
      if (childIconIv == null) {
        break missingId;
      }

      id = R.id.child_NameTv;
      TextView childNameTv = ViewBindings.findChildViewById(rootView, id);
      if (childNameTv == null) {
        break missingId;
      }

      id = R.id.child_ReminderTv;
      TextView childReminderTv = ViewBindings.findChildViewById(rootView, id);
      if (childReminderTv == null) {
        break missingId;
      }

      id = R.id.child_StateTv;
      TextView childStateTv = ViewBindings.findChildViewById(rootView, id);
      if (childStateTv == null) {
        break missingId;
      }

      id = R.id.child_TimeTv;
      TextView childTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (childTimeTv == null) {
        break missingId;
      }

      id = R.id.ll_expired;
      LinearLayout llExpired = ViewBindings.findChildViewById(rootView, id);
      if (llExpired == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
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

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      // Last lookup; passing it means all fifteen children exist.
      id = R.id.tv_static_time;
      TextView tvStaticTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStaticTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups, so a root of another type
      // fails at this point rather than earlier.
      return new ItemGroupChooseCarChirdListBinding((LinearLayout) rootView, childArrearsTv,
          childChooseIv, childIconIv, childNameTv, childReminderTv, childStateTv, childTimeTv,
          llExpired, tvFlag, tvInactivated, tvNoLocation, tvOfflineTime, tvOverTime, tvSpeed,
          tvStaticTime);
    }
    // getResourceName maps the stored id to its package:type/entry form. For example, if
    // child_StateTv were missing, the message would end with id/child_StateTv and the nine later
    // lookups would not have run.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning a partial binding, so a caller never
    // receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
