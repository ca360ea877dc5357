/*
 * Binds the views of the activity_map_replay layout to typed final fields, so callers can reach
 * them without their own lookups. A caller either inflates the layout through an inflate method,
 * which then calls bind, or passes a root inflated elsewhere straight to bind. bind resolves each
 * required child by id in a fixed order and builds the instance only when every child is found. On
 * the first id it fails on, it turns that id into its resource name and throws a
 * NullPointerException naming it. The root must be a DrawerLayout.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.monitor.PositionItselfView;
import com.valrevan.immediateposition.ui.widget.monitor.ReplayBottomView;
import com.valrevan.immediateposition.ui.widget.monitor.SingleDeviceOperationView;
import com.valrevan.immediateposition.ui.widget.monitor.SwitchDeviceView;
import com.valrevan.immediateposition.ui.widget.monitor.ZoomView;

public final class ActivityMapReplayBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Holds the same DrawerLayout object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout flArrowStatus;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final ImageView ivArrowStatus;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShowLeft;

  /**
   * Typed as RelativeLayout, so the view with id iv_show_right must be a RelativeLayout or the
   * cast in bind fails.
   */
  @NonNull
  public final RelativeLayout ivShowRight;

  @NonNull
  public final ConstraintLayout llColorInfo;

  @NonNull
  public final LinearLayout llColorText;

  @NonNull
  public final TextView tvPullUpTips;

  @NonNull
  public final TextView tvReplayMileage;

  @NonNull
  public final TextView tvReplayName;

  @NonNull
  public final TextView tvReplayTime;

  @NonNull
  public final TextView tvSpeedGreen;

  @NonNull
  public final TextView tvSpeedRed;

  @NonNull
  public final TextView tvSpeedYellow;

  @NonNull
  public final PositionItselfView vPositionItself;

  @NonNull
  public final ReplayBottomView vReplayBottom;

  @NonNull
  public final SingleDeviceOperationView vSingleDeviceOperator;

  /**
   * Declared as plain View, so a view of any class with the v_stub id satisfies the lookup.
   */
  @NonNull
  public final View vStub;

  @NonNull
  public final SwitchDeviceView vSwitchDevice;

  @NonNull
  public final ZoomView vZoom;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after every
   * lookup returned non-null. Every field is final and set once here.
   */
  private ActivityMapReplayBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout flArrowStatus,
      @NonNull FrameLayout flBack, @NonNull ImageView ivArrowStatus, @NonNull ImageView ivBack,
      @NonNull ImageView ivShowLeft, @NonNull RelativeLayout ivShowRight,
      @NonNull ConstraintLayout llColorInfo, @NonNull LinearLayout llColorText,
      @NonNull TextView tvPullUpTips, @NonNull TextView tvReplayMileage,
      @NonNull TextView tvReplayName, @NonNull TextView tvReplayTime, @NonNull TextView tvSpeedGreen,
      @NonNull TextView tvSpeedRed, @NonNull TextView tvSpeedYellow,
      @NonNull PositionItselfView vPositionItself, @NonNull ReplayBottomView vReplayBottom,
      @NonNull SingleDeviceOperationView vSingleDeviceOperator, @NonNull View vStub,
      @NonNull SwitchDeviceView vSwitchDevice, @NonNull ZoomView vZoom) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.flArrowStatus = flArrowStatus;
    this.flBack = flBack;
    this.ivArrowStatus = ivArrowStatus;
    this.ivBack = ivBack;
    this.ivShowLeft = ivShowLeft;
    this.ivShowRight = ivShowRight;
    this.llColorInfo = llColorInfo;
    this.llColorText = llColorText;
    this.tvPullUpTips = tvPullUpTips;
    this.tvReplayMileage = tvReplayMileage;
    this.tvReplayName = tvReplayName;
    this.tvReplayTime = tvReplayTime;
    this.tvSpeedGreen = tvSpeedGreen;
    this.tvSpeedRed = tvSpeedRed;
    this.tvSpeedYellow = tvSpeedYellow;
    this.vPositionItself = vPositionItself;
    this.vReplayBottom = vReplayBottom;
    this.vSingleDeviceOperator = vSingleDeviceOperator;
    this.vStub = vStub;
    this.vSwitchDevice = vSwitchDevice;
    this.vZoom = vZoom;
  }

  /**
   * Returns the drawer root itself, not a wrapper; it is the same object as drawerLayout.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapReplayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false lets the parent supply layout params.
    // Attaching is done by hand below, so bind receives the inflated root rather than the parent,
    // which inflate would return if it attached the root itself.
    View root = inflater.inflate(R.layout.activity_map_replay, parent, false);
    // When attachToParent is true the parent must be non-null; with a null parent, addView is
    // called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapReplayBinding bind(@NonNull View rootView) {
    // Set before every lookup, so when the block is left early it still holds the id of the view
    // that was not found.
    int id;
    // A break out of this labeled block is the single failure path. The block ends in a return, so
    // the code after it runs only after a break.
    missingId: {
      // The drawer is the root itself, not a child, so it needs no lookup. A root of any other
      // class throws ClassCastException here, before any child is looked up.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // findChildViewById searches the root's descendants but not the root itself. The result is
      // cast to the declared type, so a view with this id but another class throws
      // ClassCastException. Lookups run in this order, so if several views are absent, the first
      // one in this order is reported.
      id = R.id.fl_arrow_status;
      FrameLayout flArrowStatus = ViewBindings.findChildViewById(rootView, id);
      if (flArrowStatus == null) {
        break missingId;
      }

      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.iv_arrow_status;
      ImageView ivArrowStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowStatus == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_show_left;
      ImageView ivShowLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivShowLeft == null) {
        break missingId;
      }

      id = R.id.iv_show_right;
      RelativeLayout ivShowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivShowRight == null) {
        break missingId;
      }

      id = R.id.ll_color_info;
      ConstraintLayout llColorInfo = ViewBindings.findChildViewById(rootView, id);
      if (llColorInfo == null) {
        break missingId;
      }

      id = R.id.ll_color_text;
      LinearLayout llColorText = ViewBindings.findChildViewById(rootView, id);
      if (llColorText == null) {
        break missingId;
      }

      id = R.id.tv_pull_up_tips;
      TextView tvPullUpTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPullUpTips == null) {
        break missingId;
      }

      id = R.id.tv_replay_mileage;
      TextView tvReplayMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvReplayMileage == null) {
        break missingId;
      }

      id = R.id.tv_replay_name;
      TextView tvReplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvReplayName == null) {
        break missingId;
      }

      id = R.id.tv_replay_time;
      TextView tvReplayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReplayTime == null) {
        break missingId;
      }

      id = R.id.tv_speed_green;
      TextView tvSpeedGreen = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedGreen == null) {
        break missingId;
      }

      id = R.id.tv_speed_red;
      TextView tvSpeedRed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedRed == null) {
        break missingId;
      }

      id = R.id.tv_speed_yellow;
      TextView tvSpeedYellow = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedYellow == null) {
        break missingId;
      }

      id = R.id.v_position_itself;
      PositionItselfView vPositionItself = ViewBindings.findChildViewById(rootView, id);
      if (vPositionItself == null) {
        break missingId;
      }

      id = R.id.v_replay_bottom;
      ReplayBottomView vReplayBottom = ViewBindings.findChildViewById(rootView, id);
      if (vReplayBottom == null) {
        break missingId;
      }

      id = R.id.v_single_device_operator;
      SingleDeviceOperationView vSingleDeviceOperator = ViewBindings.findChildViewById(rootView, id);
      if (vSingleDeviceOperator == null) {
        break missingId;
      }

      id = R.id.v_stub;
      View vStub = ViewBindings.findChildViewById(rootView, id);
      if (vStub == null) {
        break missingId;
      }

      id = R.id.v_switch_device;
      SwitchDeviceView vSwitchDevice = ViewBindings.findChildViewById(rootView, id);
      if (vSwitchDevice == null) {
        break missingId;
      }

      id = R.id.v_zoom;
      ZoomView vZoom = ViewBindings.findChildViewById(rootView, id);
      if (vZoom == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeeded. The root is passed twice, as rootView and as
      // drawerLayout.
      return new ActivityMapReplayBinding((DrawerLayout) rootView, drawerLayout, flArrowStatus,
          flBack, ivArrowStatus, ivBack, ivShowLeft, ivShowRight, llColorInfo, llColorText,
          tvPullUpTips, tvReplayMileage, tvReplayName, tvReplayTime, tvSpeedGreen, tvSpeedRed,
          tvSpeedYellow, vPositionItself, vReplayBottom, vSingleDeviceOperator, vStub,
          vSwitchDevice, vZoom);
    }
    // getResourceName gives the full package:type/entry name, so a missing zoom view produces a
    // message ending in id/v_zoom rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
