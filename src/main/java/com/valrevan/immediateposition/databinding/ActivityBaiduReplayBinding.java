/*
 * Collects typed references to the views of the activity_baidu_replay layout. Its root is a
 * DrawerLayout that holds two Baidu TextureMapView instances and several custom monitor widgets.
 * inflate builds the layout and passes the root to bind, and bind can also be called on a view
 * inflated elsewhere. bind looks up each child by id in a fixed order and builds the binding only
 * once all are found, so every public field of a returned instance is non-null. The first absent
 * view ends the search with a NullPointerException naming its id.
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

import com.baidu.mapapi.map.TextureMapView;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.monitor.PositionItselfView;
import com.valrevan.immediateposition.ui.widget.monitor.ReplayBottomView;
import com.valrevan.immediateposition.ui.widget.monitor.SingleDeviceOperationView;
import com.valrevan.immediateposition.ui.widget.monitor.SwitchDeviceView;
import com.valrevan.immediateposition.ui.widget.monitor.ZoomView;

/**
 * Instances are immutable: the private constructor assigns every field once.
 */
public final class ActivityBaiduReplayBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it refers to the same object as drawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Not searched for as a child: bind casts the root and uses it for both this field and rootView.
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
   * Declared as RelativeLayout regardless of its iv prefix. The lookup's generic result is cast to
   * this type on assignment, so the view with this id in the layout must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout ivShowRight;

  @NonNull
  public final ConstraintLayout llColorInfo;

  @NonNull
  public final LinearLayout llColorText;

  /**
   * mapSmall and vMap are two separate TextureMapView references, looked up by their own ids,
   * map_small and v_map.
   */
  @NonNull
  public final TextureMapView mapSmall;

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
  public final TextureMapView vMap;

  @NonNull
  public final PositionItselfView vPositionItself;

  @NonNull
  public final ReplayBottomView vReplayBottom;

  @NonNull
  public final SingleDeviceOperationView vSingleDeviceOperator;

  /**
   * Held as a plain View, so callers need a cast to use any subtype-specific methods.
   */
  @NonNull
  public final View vStub;

  @NonNull
  public final SwitchDeviceView vSwitchDevice;

  @NonNull
  public final ZoomView vZoom;

  /**
   * Private, so instances come only from bind, after each argument has passed its null check.
   */
  private ActivityBaiduReplayBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout flArrowStatus,
      @NonNull FrameLayout flBack, @NonNull ImageView ivArrowStatus, @NonNull ImageView ivBack,
      @NonNull ImageView ivShowLeft, @NonNull RelativeLayout ivShowRight,
      @NonNull ConstraintLayout llColorInfo, @NonNull LinearLayout llColorText,
      @NonNull TextureMapView mapSmall, @NonNull TextView tvPullUpTips,
      @NonNull TextView tvReplayMileage, @NonNull TextView tvReplayName,
      @NonNull TextView tvReplayTime, @NonNull TextView tvSpeedGreen, @NonNull TextView tvSpeedRed,
      @NonNull TextView tvSpeedYellow, @NonNull TextureMapView vMap,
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
    this.tvPullUpTips = tvPullUpTips;
    this.tvReplayMileage = tvReplayMileage;
    this.tvReplayName = tvReplayName;
    this.tvReplayTime = tvReplayTime;
    this.tvSpeedGreen = tvSpeedGreen;
    this.tvSpeedRed = tvSpeedRed;
    this.tvSpeedYellow = tvSpeedYellow;
    this.vMap = vMap;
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
  public static ActivityBaiduReplayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaiduReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root itself, which bind
    // needs. Attachment, when requested, is done separately below.
    View root = inflater.inflate(R.layout.activity_baidu_replay, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaiduReplayBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that it survives a break and identifies the failed
    // lookup.
    int id;
    missingId: {
      // This cast runs before any child lookup. If the root is not a DrawerLayout, a
      // ClassCastException is thrown here rather than the missing-id NullPointerException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // Lookups run top to bottom. If, for example, the layout had no iv_back, the first three
      // lookups would succeed, id would be set to R.id.iv_back, the null result would trigger the
      // break, and every later lookup would be skipped.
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

      id = R.id.map_small;
      TextureMapView mapSmall = ViewBindings.findChildViewById(rootView, id);
      if (mapSmall == null) {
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

      // Found independently of map_small above; both map views must be present for bind to
      // succeed.
      id = R.id.v_map;
      TextureMapView vMap = ViewBindings.findChildViewById(rootView, id);
      if (vMap == null) {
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

      // Reached only when all lookups succeeded. The root is cast again for rootView, so rootView
      // and drawerLayout end up as the same object.
      return new ActivityBaiduReplayBinding((DrawerLayout) rootView, drawerLayout, flArrowStatus,
          flBack, ivArrowStatus, ivBack, ivShowLeft, ivShowRight, llColorInfo, llColorText, mapSmall,
          tvPullUpTips, tvReplayMileage, tvReplayName, tvReplayTime, tvSpeedGreen, tvSpeedRed,
          tvSpeedYellow, vMap, vPositionItself, vReplayBottom, vSingleDeviceOperator, vStub,
          vSwitchDevice, vZoom);
    }
    // After a break, id holds the failed lookup's id; getResourceName converts it to its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException carrying that name, so the failure points at the missing
    // view rather than surfacing later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
