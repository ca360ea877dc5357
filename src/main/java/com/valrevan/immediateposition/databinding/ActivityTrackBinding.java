/*
 * Binds the views of the activity_track layout, whose root is a DrawerLayout, to typed final
 * fields so callers reach each child without repeated lookups. Callers either inflate the layout
 * through one of the inflate methods, which then call bind, or pass an already inflated root
 * straight to bind. bind looks up each required child by id under that root and builds the object
 * only if every one is found; otherwise it throws, naming the first id it could not find. The side
 * bar container is wrapped in its own nested binding rather than stored as a plain view.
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
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.monitor.PositionItselfView;
import com.valrevan.immediateposition.ui.widget.monitor.RefreshTimeView;
import com.valrevan.immediateposition.ui.widget.monitor.SingleDeviceOperationView;
import com.valrevan.immediateposition.ui.widget.monitor.SwitchDeviceView;
import com.valrevan.immediateposition.ui.widget.monitor.TrackDeviceInfoView;
import com.valrevan.immediateposition.ui.widget.monitor.ZoomView;

/**
 * Instances come only from bind through the private constructor, so once one exists every public
 * field holds the view found for its id, and no field is reassigned afterwards.
 */
public final class ActivityTrackBinding implements ViewBinding {

  /**
   * Returned by getRoot; it is the same object as drawerLayout, because bind casts the one root
   * view for both.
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

  @NonNull
  public final FrameLayout mapView;

  @NonNull
  public final PanoramaView pvStreet;

  @NonNull
  public final RelativeLayout rlStreetViewContainer;

  /**
   * Nested binding for the side bar subtree, so that subtree's children are reached through this
   * object rather than as direct fields here.
   */
  @NonNull
  public final LayoutMonitorSideBarContainerBinding sideBarContainer;

  /**
   * Same view type as vPositionItself; the two are told apart only by their ids, v_lock_car and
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
   * Only stores the views bind has already found and checked, which is why it stays private.
   */
  private ActivityTrackBinding(@NonNull DrawerLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout flBack, @NonNull FrameLayout flStreetBack, @NonNull ImageView ivBack,
      @NonNull ImageView ivFullScreen, @NonNull ImageView ivShutdown, @NonNull FrameLayout mapView,
      @NonNull PanoramaView pvStreet, @NonNull RelativeLayout rlStreetViewContainer,
      @NonNull LayoutMonitorSideBarContainerBinding sideBarContainer,
      @NonNull PositionItselfView vLockCar, @NonNull PositionItselfView vPositionItself,
      @NonNull RefreshTimeView vRefreshTime,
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
    this.sideBarContainer = sideBarContainer;
    this.vLockCar = vLockCar;
    this.vPositionItself = vPositionItself;
    this.vRefreshTime = vRefreshTime;
    this.vSingleDeviceOperator = vSingleDeviceOperator;
    this.vSwitchDevice = vSwitchDevice;
    this.vTrackDeviceInfo = vTrackDeviceInfo;
    this.vZoom = vZoom;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is then called on it
   * directly.
   */
  @NonNull
  public static ActivityTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater only uses parent to build layout params; attaching is done
    // by hand below so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root that already holds the activity_track hierarchy; a root that is not a
   * DrawerLayout fails at the cast with a ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public static ActivityTrackBinding bind(@NonNull View rootView) {
    // The first missing child view ends the lookup; its id is reported in the exception below.
    int id;
    missingId: {
      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      // The drawer is the root itself, so it needs no lookup and can never be the missing view.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.fl_street_back;
      FrameLayout flStreetBack = ViewBindings.findChildViewById(rootView, id);
      if (flStreetBack == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_full_screen;
      ImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.iv_shutdown;
      ImageView ivShutdown = ViewBindings.findChildViewById(rootView, id);
      if (ivShutdown == null) {
        break missingId;
      }

      id = R.id.mapView;
      FrameLayout mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.pv_street;
      PanoramaView pvStreet = ViewBindings.findChildViewById(rootView, id);
      if (pvStreet == null) {
        break missingId;
      }

      id = R.id.rl_street_view_container;
      RelativeLayout rlStreetViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlStreetViewContainer == null) {
        break missingId;
      }

      // Found first as a plain View so the null check here can report side_bar_container itself
      // before its children are examined.
      id = R.id.side_bar_container;
      View sideBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (sideBarContainer == null) {
        break missingId;
      }
      // The nested bind does its own child lookups on this subtree and can throw for a missing
      // view inside it.
      LayoutMonitorSideBarContainerBinding binding_sideBarContainer = LayoutMonitorSideBarContainerBinding.bind(sideBarContainer);

      id = R.id.v_lock_car;
      PositionItselfView vLockCar = ViewBindings.findChildViewById(rootView, id);
      if (vLockCar == null) {
        break missingId;
      }

      id = R.id.v_position_itself;
      PositionItselfView vPositionItself = ViewBindings.findChildViewById(rootView, id);
      if (vPositionItself == null) {
        break missingId;
      }

      id = R.id.v_refresh_time;
      RefreshTimeView vRefreshTime = ViewBindings.findChildViewById(rootView, id);
      if (vRefreshTime == null) {
        break missingId;
      }

      id = R.id.v_single_device_operator;
      SingleDeviceOperationView vSingleDeviceOperator = ViewBindings.findChildViewById(rootView, id);
      if (vSingleDeviceOperator == null) {
        break missingId;
      }

      id = R.id.v_switch_device;
      SwitchDeviceView vSwitchDevice = ViewBindings.findChildViewById(rootView, id);
      if (vSwitchDevice == null) {
        break missingId;
      }

      id = R.id.v_track_device_info;
      TrackDeviceInfoView vTrackDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (vTrackDeviceInfo == null) {
        break missingId;
      }

      id = R.id.v_zoom;
      ZoomView vZoom = ViewBindings.findChildViewById(rootView, id);
      if (vZoom == null) {
        break missingId;
      }

      // Reached only when all lookups above succeeded; the root is cast again for the private
      // rootView field.
      return new ActivityTrackBinding((DrawerLayout) rootView, clContainer, drawerLayout, flBack,
          flStreetBack, ivBack, ivFullScreen, ivShutdown, mapView, pvStreet, rlStreetViewContainer,
          binding_sideBarContainer, vLockCar, vPositionItself, vRefreshTime, vSingleDeviceOperator,
          vSwitchDevice, vTrackDeviceInfo, vZoom);
    }
    // id still holds the last id tried, which is the missing one; for example, if fl_back is found
    // but fl_street_back is not, the message names fl_street_back in getResourceName's
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
