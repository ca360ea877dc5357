/*
 * Binds the views of the activity_map_track layout to typed final fields. The inflate methods
 * create the layout and hand its root to bind, and bind can also take a root inflated elsewhere.
 * bind resolves each child in a fixed order and stops at the first id that is not found, reporting
 * that id's resource name in a NullPointerException. Only when every child is found does it
 * construct the binding. The root must be a DrawerLayout and is exposed both through getRoot and
 * as drawerLayout.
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

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.monitor.PositionItselfView;
import com.valrevan.immediateposition.ui.widget.monitor.RefreshTimeView;
import com.valrevan.immediateposition.ui.widget.monitor.SingleDeviceOperationView;
import com.valrevan.immediateposition.ui.widget.monitor.SwitchDeviceView;
import com.valrevan.immediateposition.ui.widget.monitor.TrackDeviceInfoView;
import com.valrevan.immediateposition.ui.widget.monitor.ZoomView;
import com.valrevan.immediateposition.ui.widget.view.NoScrollWebView;

public final class ActivityMapTrackBinding implements ViewBinding {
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
   * Typed as NoScrollWebView, so the view found under pv_street must be that class or the cast in
   * bind throws.
   */
  @NonNull
  public final NoScrollWebView pvStreet;

  @NonNull
  public final RelativeLayout rlStreetViewContainer;

  /**
   * vLockCar and vPositionItself share the PositionItselfView class and differ only in the id each
   * is looked up by.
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
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ActivityMapTrackBinding(@NonNull DrawerLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout flBack, @NonNull FrameLayout flStreetBack, @NonNull ImageView ivBack,
      @NonNull ImageView ivFullScreen, @NonNull ImageView ivShutdown,
      @NonNull NoScrollWebView pvStreet, @NonNull RelativeLayout rlStreetViewContainer,
      @NonNull PositionItselfView vLockCar, @NonNull PositionItselfView vPositionItself,
      @NonNull RefreshTimeView vRefreshTime, @NonNull SingleDeviceOperationView vSingleDeviceOperator,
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

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither given parent layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done manually so that bind gets the
    // layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_map_track, parent, false);
    // A true flag with a null parent makes addView run on null and throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapTrackBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it names the first view that was not found.
    int id;
    missingId: {
      // cl_container is looked up before the root is cast. If it is absent, the failure is
      // reported as a missing view even when the root is not a DrawerLayout.
      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      // The cast comes after the first lookup. A root of another class throws ClassCastException
      // here, but only once cl_container has been found.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // Each child is searched among the root's descendants and cast to the declared type. A view
      // with the right id but a different class throws ClassCastException instead of being
      // reported as missing.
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

      id = R.id.pv_street;
      NoScrollWebView pvStreet = ViewBindings.findChildViewById(rootView, id);
      if (pvStreet == null) {
        break missingId;
      }

      id = R.id.rl_street_view_container;
      RelativeLayout rlStreetViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlStreetViewContainer == null) {
        break missingId;
      }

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

      // Reached only when all 15 child lookups returned a view. The cast root is passed both as
      // rootView and as drawerLayout.
      return new ActivityMapTrackBinding((DrawerLayout) rootView, clContainer, drawerLayout, flBack,
          flStreetBack, ivBack, ivFullScreen, ivShutdown, pvStreet, rlStreetViewContainer, vLockCar,
          vPositionItself, vRefreshTime, vSingleDeviceOperator, vSwitchDevice, vTrackDeviceInfo,
          vZoom);
    }
    // The numeric id is turned into its package:type/entry name, so the message identifies the
    // layout child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
