/*
 * Binds the views of the map tracking layout to typed fields. inflate builds the tree from
 * R.layout.activity_baidu_track and hands its root to bind. bind looks up each required child by
 * id, casts it, and passes all of them to the private constructor. The root must itself be a
 * DrawerLayout, and it also serves as the drawerLayout field. If a required child is missing, bind
 * stops at the first one and throws, so a caller never gets a binding with a null field.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.baidu.mapapi.map.TextureMapView;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.monitor.PositionItselfView;
import com.valrevan.immediateposition.ui.widget.monitor.RefreshTimeView;
import com.valrevan.immediateposition.ui.widget.monitor.SingleDeviceOperationView;
import com.valrevan.immediateposition.ui.widget.monitor.SwitchDeviceView;
import com.valrevan.immediateposition.ui.widget.monitor.TrackDeviceInfoView;
import com.valrevan.immediateposition.ui.widget.monitor.ZoomView;

public final class ActivityBaiduTrackBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. In this layout it is the same object as
   * drawerLayout, because bind passes the root for both.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final FrameLayout flStreetBack;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final ImageView ivShutdown;

  /**
   * The map and street panorama views come from the Baidu map SDK; the binding only holds
   * references to them and does nothing with their lifecycle.
   */
  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final PanoramaView pvStreet;

  @NonNull
  public final RelativeLayout rlStreetViewContainer;

  /**
   * Same class as vPositionItself; the two are told apart only by their layout ids, v_lock_car and
   * v_position_itself.
   */
  @NonNull
  public final PositionItselfView vLockCar;

  @NonNull
  public final PositionItselfView vPositionItself;

  @NonNull
  public final RefreshTimeView vRefreshTime;

  @NonNull
  public final SingleDeviceOperationView vSingleDeviceOperator;

  @NonNull
  public final SwitchDeviceView vSwitchDevice;

  @NonNull
  public final TrackDeviceInfoView vTrackDeviceInfo;

  @NonNull
  public final ZoomView vZoom;

  /**
   * Private, so instances come only through bind, which has already checked every argument for
   * null before calling here.
   */
  private ActivityBaiduTrackBinding(@NonNull DrawerLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout flBack, @NonNull FrameLayout flStreetBack, @NonNull ImageView ivBack,
      @NonNull ImageView ivFullScreen, @NonNull ImageView ivShutdown,
      @NonNull TextureMapView mapView, @NonNull PanoramaView pvStreet,
      @NonNull RelativeLayout rlStreetViewContainer, @NonNull PositionItselfView vLockCar,
      @NonNull PositionItselfView vPositionItself, @NonNull RefreshTimeView vRefreshTime,
      @NonNull SingleDeviceOperationView vSingleDeviceOperator,
      @NonNull SwitchDeviceView vSwitchDevice, @NonNull TrackDeviceInfoView vTrackDeviceInfo,
      @NonNull ZoomView vZoom) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.drawerLayout = drawerLayout;
    this.flBack = flBack;
    this.flStreetBack = flStreetBack;
    this.ivBack = ivBack;
    this.ivFullScreen = ivFullScreen;
    this.ivShutdown = ivShutdown;
    this.mapView = mapView;
    this.pvStreet = pvStreet;
    this.rlStreetViewContainer = rlStreetViewContainer;
    this.vLockCar = vLockCar;
    this.vPositionItself = vPositionItself;
    this.vRefreshTime = vRefreshTime;
    this.vSingleDeviceOperator = vSingleDeviceOperator;
    this.vSwitchDevice = vSwitchDevice;
    this.vTrackDeviceInfo = vTrackDeviceInfo;
    this.vZoom = vZoom;
  }

  /**
   * Returns the top-level view for the caller to show. It is typed as DrawerLayout because bind
   * has already cast the root to that type.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no layout params from a parent and is not attached to
   * anything.
   */
  @NonNull
  public static ActivityBaiduTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, since the code then calls
   * parent.addView directly.
   */
  @NonNull
  public static ActivityBaiduTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot set to false, the inflater can still use parent to build the root's layout
    // params, but it returns the inflated root itself rather than the parent, and bind needs the
    // root.
    View root = inflater.inflate(R.layout.activity_baidu_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaiduTrackBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails and the block is left, id still names
    // the view that was missing.
    int id;
    // A break out of this labeled block skips the constructor call and falls through to the error
    // path below. Lookups run in field order, so only the first missing id is reported. A child
    // that exists but has another type fails its cast with ClassCastException instead.
    missingId: {
      id = R.id.cl_container;
      ConstraintLayout clContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      // Not looked up by id, because the root is the drawer. A root that is not a DrawerLayout
      // throws ClassCastException here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fl_back;
      FrameLayout flBack = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.fl_street_back;
      FrameLayout flStreetBack = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flStreetBack == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_full_screen;
      ImageView ivFullScreen = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.iv_shutdown;
      ImageView ivShutdown = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShutdown == null) {
        break missingId;
      }

      id = R.id.mapView;
      TextureMapView mapView = (TextureMapView) ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.pv_street;
      PanoramaView pvStreet = (PanoramaView) ViewBindings.findChildViewById(rootView, id);
      if (pvStreet == null) {
        break missingId;
      }

      id = R.id.rl_street_view_container;
      RelativeLayout rlStreetViewContainer =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlStreetViewContainer == null) {
        break missingId;
      }

      id = R.id.v_lock_car;
      PositionItselfView vLockCar = (PositionItselfView) ViewBindings.findChildViewById(rootView, id);
      if (vLockCar == null) {
        break missingId;
      }

      id = R.id.v_position_itself;
      PositionItselfView vPositionItself =
          (PositionItselfView) ViewBindings.findChildViewById(rootView, id);
      if (vPositionItself == null) {
        break missingId;
      }

      id = R.id.v_refresh_time;
      RefreshTimeView vRefreshTime = (RefreshTimeView) ViewBindings.findChildViewById(rootView, id);
      if (vRefreshTime == null) {
        break missingId;
      }

      id = R.id.v_single_device_operator;
      SingleDeviceOperationView vSingleDeviceOperator =
          (SingleDeviceOperationView) ViewBindings.findChildViewById(rootView, id);
      if (vSingleDeviceOperator == null) {
        break missingId;
      }

      id = R.id.v_switch_device;
      SwitchDeviceView vSwitchDevice = (SwitchDeviceView) ViewBindings.findChildViewById(rootView, id);
      if (vSwitchDevice == null) {
        break missingId;
      }

      id = R.id.v_track_device_info;
      TrackDeviceInfoView vTrackDeviceInfo =
          (TrackDeviceInfoView) ViewBindings.findChildViewById(rootView, id);
      if (vTrackDeviceInfo == null) {
        break missingId;
      }

      id = R.id.v_zoom;
      ZoomView vZoom = (ZoomView) ViewBindings.findChildViewById(rootView, id);
      if (vZoom == null) {
        break missingId;
      }

      return new ActivityBaiduTrackBinding((DrawerLayout) rootView, clContainer, drawerLayout,
          flBack, flStreetBack, ivBack, ivFullScreen, ivShutdown, mapView, pvStreet,
          rlStreetViewContainer, vLockCar, vPositionItself, vRefreshTime, vSingleDeviceOperator,
          vSwitchDevice, vTrackDeviceInfo, vZoom);
    }
    // For example, if fl_back is absent, the checks for cl_container pass first, then id still
    // holds R.id.fl_back, and the message ends with its resource name in package:id/fl_back form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
