/*
 * Gives typed access to the views of the activity_tile_replay layout. inflate builds the view tree
 * and passes its root to bind. bind looks up each required child by ID in a fixed order and hands
 * the views to the private constructor, which only stores them. The root must be a DrawerLayout,
 * and it is kept both as the binding root and as drawerLayout. If any child is missing, binding
 * stops with a NullPointerException naming the first absent ID. Every field is final and set once,
 * so a binding always refers to one inflated tree.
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

import org.osmdroid.views.MapView;

public final class ActivityTileReplayBinding implements ViewBinding {
  /**
   * This is the same object as drawerLayout, and getRoot returns it.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * This field is not found by ID: bind casts the root itself, so it is always identical to
   * rootView.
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
   * Despite its prefix, this field is typed as RelativeLayout. The view bound from iv_show_right
   * must therefore be of that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout ivShowRight;

  @NonNull
  public final ConstraintLayout llColorInfo;

  @NonNull
  public final LinearLayout llColorText;

  @NonNull
  public final MapView mapSmall;

  @NonNull
  public final View mapSmallCover;

  /**
   * This is a second osmdroid MapView, separate from mapSmall and bound from its own ID.
   */
  @NonNull
  public final MapView mapView;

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

  @NonNull
  public final View vStub;

  @NonNull
  public final SwitchDeviceView vSwitchDevice;

  @NonNull
  public final ZoomView vZoom;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no argument here
   * is ever null.
   */
  private ActivityTileReplayBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout flArrowStatus, @NonNull FrameLayout flBack,
      @NonNull ImageView ivArrowStatus, @NonNull ImageView ivBack, @NonNull ImageView ivShowLeft,
      @NonNull RelativeLayout ivShowRight, @NonNull ConstraintLayout llColorInfo,
      @NonNull LinearLayout llColorText, @NonNull MapView mapSmall, @NonNull View mapSmallCover,
      @NonNull MapView mapView, @NonNull TextView tvPullUpTips, @NonNull TextView tvReplayMileage,
      @NonNull TextView tvReplayName, @NonNull TextView tvReplayTime,
      @NonNull TextView tvSpeedGreen, @NonNull TextView tvSpeedRed, @NonNull TextView tvSpeedYellow,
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
    this.mapSmall = mapSmall;
    this.mapSmallCover = mapSmallCover;
    this.mapView = mapView;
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

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTileReplayBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent, so the root gets no layout params from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTileReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the inflated root rather than the
    // parent, while a non-null parent still supplies layout params for it. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_tile_replay, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTileReplayBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the ID whose
    // lookup failed.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a DrawerLayout throws
      // ClassCastException rather than the missing-view error.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fl_arrow_status;
      // Each step sets id before searching below the root, so a failed step leaves its own ID for
      // the error message. For example, if fl_back is absent, flArrowStatus is found first, then
      // id becomes R.id.fl_back, the lookup returns null, and the break jumps to the throw with
      // that ID.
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

      id = R.id.map_small;
      MapView mapSmall = ViewBindings.findChildViewById(rootView, id);
      if (mapSmall == null) {
        break missingId;
      }

      id = R.id.map_small_cover;
      View mapSmallCover = ViewBindings.findChildViewById(rootView, id);
      if (mapSmallCover == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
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

      // This is reached only when all 24 lookups succeed. The root is passed twice, once as
      // rootView and once as drawerLayout.
      return new ActivityTileReplayBinding((DrawerLayout) rootView, drawerLayout, flArrowStatus,
          flBack, ivArrowStatus, ivBack, ivShowLeft, ivShowRight, llColorInfo, llColorText,
          mapSmall, mapSmallCover, mapView, tvPullUpTips, tvReplayMileage, tvReplayName,
          tvReplayTime, tvSpeedGreen, tvSpeedRed, tvSpeedYellow, vPositionItself, vReplayBottom,
          vSingleDeviceOperator, vStub, vSwitchDevice, vZoom);
    }
    // getResourceName turns the numeric ID into its full resource name, in the form
    // package:type/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported; IDs after it are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
