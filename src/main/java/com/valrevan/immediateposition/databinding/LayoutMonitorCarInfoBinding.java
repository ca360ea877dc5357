/*
 * Holds typed references to the children of the layout_monitor_car_info layout, whose root is a
 * FoldLayout. The inflate overloads create the tree and pass its root to bind. bind looks up 19
 * children by id in a fixed order and hands them, with the root, to the private constructor. The
 * llContent field is the root itself rather than a looked-up child, so it and getRoot() give the
 * same FoldLayout. When a child is absent, bind stops and throws a NullPointerException that names
 * its id.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.FoldLayout;
import com.valrevan.immediateposition.ui.widget.MultiBatteryView;
import com.valrevan.immediateposition.ui.widget.view.MediumBoldTextView;
import com.valrevan.immediateposition.ui.widget.view.updownlayout.FeatureContainView;

public final class LayoutMonitorCarInfoBinding implements ViewBinding {
  /**
   * Typed as FoldLayout, so getRoot returns that type and call sites need no cast.
   */
  @NonNull
  private final FoldLayout rootView;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final FeatureContainView featureView;

  @NonNull
  public final FrameLayout flIndicate;

  @NonNull
  public final View indicator;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final ImageView ivHideWindow;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivSign;

  /**
   * Filled in bind by casting the root, not by an id lookup, so it is the same object as rootView.
   */
  @NonNull
  public final FoldLayout llContent;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvDeviceStatus;

  @NonNull
  public final MediumBoldTextView tvDeviceName;

  @NonNull
  public final MediumBoldTextView tvDeviceStatus;

  @NonNull
  public final MultiBatteryView tvElectricStatus;

  @NonNull
  public final MediumBoldTextView tvLocationContent;

  @NonNull
  public final TextView tvOilFlag;

  @NonNull
  public final MediumBoldTextView tvPlateNumber;

  @NonNull
  public final TextView tvSensor;

  @NonNull
  public final TextView tvTimeContent;

  /**
   * Only bind calls this, once every lookup has returned a view. The argument order must match the
   * field order, with llContent being the cast root.
   */
  private LayoutMonitorCarInfoBinding(@NonNull FoldLayout rootView,
      @NonNull ConstraintLayout clLayout, @NonNull FeatureContainView featureView,
      @NonNull FrameLayout flIndicate, @NonNull View indicator, @NonNull ImageView ivChange,
      @NonNull ImageView ivHideWindow, @NonNull ImageView ivSetting, @NonNull ImageView ivSign,
      @NonNull FoldLayout llContent, @NonNull LinearLayout llTop, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rvDeviceStatus, @NonNull MediumBoldTextView tvDeviceName,
      @NonNull MediumBoldTextView tvDeviceStatus, @NonNull MultiBatteryView tvElectricStatus,
      @NonNull MediumBoldTextView tvLocationContent, @NonNull TextView tvOilFlag,
      @NonNull MediumBoldTextView tvPlateNumber, @NonNull TextView tvSensor,
      @NonNull TextView tvTimeContent) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.featureView = featureView;
    this.flIndicate = flIndicate;
    this.indicator = indicator;
    this.ivChange = ivChange;
    this.ivHideWindow = ivHideWindow;
    this.ivSetting = ivSetting;
    this.ivSign = ivSign;
    this.llContent = llContent;
    this.llTop = llTop;
    this.recyclerView = recyclerView;
    this.rvDeviceStatus = rvDeviceStatus;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvElectricStatus = tvElectricStatus;
    this.tvLocationContent = tvLocationContent;
    this.tvOilFlag = tvOilFlag;
    this.tvPlateNumber = tvPlateNumber;
    this.tvSensor = tvSensor;
    this.tvTimeContent = tvTimeContent;
  }

  @Override
  @NonNull
  public FoldLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMonitorCarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMonitorCarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false even when attachToParent is true, so inflate returns the FoldLayout
    // root that bind casts rather than the parent. A supplied parent only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.layout_monitor_car_info, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMonitorCarInfoBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, on a break, the error path below knows which id failed.
    int id;
    // A break from any failed lookup skips the return and lands on the exception below, so the
    // constructor runs only when all 19 lookups succeed.
    missingId: {
      id = R.id.cl_layout;
      ConstraintLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.featureView;
      FeatureContainView featureView = ViewBindings.findChildViewById(rootView, id);
      if (featureView == null) {
        break missingId;
      }

      id = R.id.fl_indicate;
      FrameLayout flIndicate = ViewBindings.findChildViewById(rootView, id);
      if (flIndicate == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_change;
      ImageView ivChange = ViewBindings.findChildViewById(rootView, id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.iv_hide_window;
      ImageView ivHideWindow = ViewBindings.findChildViewById(rootView, id);
      if (ivHideWindow == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_sign;
      ImageView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      // A root that is not a FoldLayout throws ClassCastException here, after the first eight
      // children were found and before the rest are looked up.
      FoldLayout llContent = (FoldLayout) rootView;

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_device_status;
      RecyclerView rvDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceStatus == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      MediumBoldTextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_status;
      MediumBoldTextView tvDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStatus == null) {
        break missingId;
      }

      id = R.id.tv_electric_status;
      // The generic lookup casts to MultiBatteryView here, so a view with this id of another class
      // throws ClassCastException at this assignment.
      MultiBatteryView tvElectricStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricStatus == null) {
        break missingId;
      }

      id = R.id.tv_location_content;
      MediumBoldTextView tvLocationContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationContent == null) {
        break missingId;
      }

      id = R.id.tv_oil_flag;
      TextView tvOilFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvOilFlag == null) {
        break missingId;
      }

      id = R.id.tv_plate_number;
      MediumBoldTextView tvPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateNumber == null) {
        break missingId;
      }

      id = R.id.tv_sensor;
      TextView tvSensor = ViewBindings.findChildViewById(rootView, id);
      if (tvSensor == null) {
        break missingId;
      }

      id = R.id.tv_time_content;
      TextView tvTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeContent == null) {
        break missingId;
      }

      // rootView and llContent both receive the root, once through this second cast and once
      // through the earlier one.
      return new LayoutMonitorCarInfoBinding((FoldLayout) rootView, clLayout, featureView,
          flIndicate, indicator, ivChange, ivHideWindow, ivSetting, ivSign, llContent, llTop,
          recyclerView, rvDeviceStatus, tvDeviceName, tvDeviceStatus, tvElectricStatus,
          tvLocationContent, tvOilFlag, tvPlateNumber, tvSensor, tvTimeContent);
    }
    // getResourceName gives the full package:type/entry name for the failing id, or throws
    // NotFoundException if the id has none.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view in lookup order, since the lookups stop at the first
    // break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
