/*
 * Turns the activity_detail_car layout into a typed holder of twenty-five named child views (image
 * views, linear and relative containers, and text views) plus the LinearLayout root. An inflate
 * overload inflates the layout and hands its root to bind, or a caller may bind an already
 * inflated tree directly. bind resolves every id in alphabetical field order and builds the
 * binding through the private constructor only when none is missing. Otherwise it stops at the
 * first gap and throws a NullPointerException that names the missing resource. All fields are
 * final, so a binding stays tied to the tree it was built from.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * The class is final and has only a private constructor, so its static methods are the only way to
 * obtain one.
 */
public final class ActivityDetailCarBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object that bind searched, so its children are exactly the
   * views held in the public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout rlCurrentLocation;

  @NonNull
  public final LinearLayout rlIcci;

  @NonNull
  public final LinearLayout rlImei;

  @NonNull
  public final LinearLayout rlLatLng;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvActivationTime;

  @NonNull
  public final TextView tvCurrentLocation;

  @NonNull
  public final TextView tvDeviceModel;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceStatus;

  @NonNull
  public final TextView tvFuel;

  @NonNull
  public final TextView tvFuelUnit;

  @NonNull
  public final TextView tvIcci;

  @NonNull
  public final TextView tvImei;

  @NonNull
  public final TextView tvLicensePlateNumber;

  @NonNull
  public final TextView tvLngLat;

  @NonNull
  public final TextView tvLocationTime;

  @NonNull
  public final TextView tvNowSpeed;

  @NonNull
  public final TextView tvSignTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalMillege;

  /**
   * The arguments are positional and many of them share a type; swapping two TextViews in the call
   * inside bind would still compile but would wire each field to the other view.
   */
  private ActivityDetailCarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivEdit, @NonNull ImageView ivIcon, @NonNull LinearLayout llTitle,
      @NonNull LinearLayout rlCurrentLocation, @NonNull LinearLayout rlIcci,
      @NonNull LinearLayout rlImei, @NonNull LinearLayout rlLatLng,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvActivationTime,
      @NonNull TextView tvCurrentLocation, @NonNull TextView tvDeviceModel,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceStatus, @NonNull TextView tvFuel,
      @NonNull TextView tvFuelUnit, @NonNull TextView tvIcci, @NonNull TextView tvImei,
      @NonNull TextView tvLicensePlateNumber, @NonNull TextView tvLngLat,
      @NonNull TextView tvLocationTime, @NonNull TextView tvNowSpeed, @NonNull TextView tvSignTime,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalMillege) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.ivIcon = ivIcon;
    this.llTitle = llTitle;
    this.rlCurrentLocation = rlCurrentLocation;
    this.rlIcci = rlIcci;
    this.rlImei = rlImei;
    this.rlLatLng = rlLatLng;
    this.rlTitle = rlTitle;
    this.tvActivationTime = tvActivationTime;
    this.tvCurrentLocation = tvCurrentLocation;
    this.tvDeviceModel = tvDeviceModel;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvFuel = tvFuel;
    this.tvFuelUnit = tvFuelUnit;
    this.tvIcci = tvIcci;
    this.tvImei = tvImei;
    this.tvLicensePlateNumber = tvLicensePlateNumber;
    this.tvLngLat = tvLngLat;
    this.tvLocationTime = tvLocationTime;
    this.tvNowSpeed = tvNowSpeed;
    this.tvSignTime = tvSignTime;
    this.tvTitle = tvTitle;
    this.tvTotalMillege = tvTotalMillege;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params are not resolved against any container, and the
    // result stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false yields the layout's own root with layout params
    // suited to that parent. Inflating with attach set to true would return the parent instead,
    // which bind could not use.
    View root = inflater.inflate(R.layout.activity_detail_car, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailCarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Any lookup that returns null breaks to the code after this block; a complete set of views is
    // needed to reach the return inside it.
    missingId: {
      id = R.id.iv_back;
      // Only rootView's descendants are searched. A view with a matching id but another type makes
      // the assignment throw a ClassCastException instead of returning null.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_title;
      // The field is typed LinearLayout, so the view carrying ll_title must be a LinearLayout.
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rl_current_location;
      // This field and the three after it are declared LinearLayout; a layout that used another
      // container for any of these ids would fail the assignment.
      LinearLayout rlCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (rlCurrentLocation == null) {
        break missingId;
      }

      id = R.id.rl_icci;
      LinearLayout rlIcci = ViewBindings.findChildViewById(rootView, id);
      if (rlIcci == null) {
        break missingId;
      }

      id = R.id.rl_imei;
      LinearLayout rlImei = ViewBindings.findChildViewById(rootView, id);
      if (rlImei == null) {
        break missingId;
      }

      id = R.id.rl_lat_lng;
      LinearLayout rlLatLng = ViewBindings.findChildViewById(rootView, id);
      if (rlLatLng == null) {
        break missingId;
      }

      id = R.id.rl_title;
      // This title container is typed RelativeLayout, unlike ll_title above, so the two ids must
      // point at views of those two different types.
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_activation_time;
      TextView tvActivationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActivationTime == null) {
        break missingId;
      }

      id = R.id.tv_current_location;
      TextView tvCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLocation == null) {
        break missingId;
      }

      id = R.id.tv_device_model;
      TextView tvDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceModel == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_status;
      TextView tvDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStatus == null) {
        break missingId;
      }

      id = R.id.tv_fuel;
      // For example, if tv_fuel were absent, the fourteen lookups before it would succeed, id
      // would end as R.id.tv_fuel, and the ten lookups after it would never run.
      TextView tvFuel = ViewBindings.findChildViewById(rootView, id);
      if (tvFuel == null) {
        break missingId;
      }

      id = R.id.tv_fuel_unit;
      TextView tvFuelUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelUnit == null) {
        break missingId;
      }

      id = R.id.tv_icci;
      TextView tvIcci = ViewBindings.findChildViewById(rootView, id);
      if (tvIcci == null) {
        break missingId;
      }

      id = R.id.tv_imei;
      TextView tvImei = ViewBindings.findChildViewById(rootView, id);
      if (tvImei == null) {
        break missingId;
      }

      id = R.id.tv_license_plate_number;
      TextView tvLicensePlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLicensePlateNumber == null) {
        break missingId;
      }

      id = R.id.tv_lng_lat;
      TextView tvLngLat = ViewBindings.findChildViewById(rootView, id);
      if (tvLngLat == null) {
        break missingId;
      }

      id = R.id.tv_location_time;
      TextView tvLocationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTime == null) {
        break missingId;
      }

      id = R.id.tv_now_speed;
      TextView tvNowSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvNowSpeed == null) {
        break missingId;
      }

      id = R.id.tv_sign_time;
      TextView tvSignTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_millege;
      TextView tvTotalMillege = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMillege == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException here, even after every child
      // has been found.
      return new ActivityDetailCarBinding((LinearLayout) rootView, ivBack, ivEdit, ivIcon, llTitle,
          rlCurrentLocation, rlIcci, rlImei, rlLatLng, rlTitle, tvActivationTime, tvCurrentLocation,
          tvDeviceModel, tvDeviceName, tvDeviceStatus, tvFuel, tvFuelUnit, tvIcci, tvImei,
          tvLicensePlateNumber, tvLngLat, tvLocationTime, tvNowSpeed, tvSignTime, tvTitle,
          tvTotalMillege);
    }
    // Only a break reaches this point, with id left at the first lookup that failed.
    // getResourceName reports it as a package:type/entry name, so a missing tv_fuel yields a
    // message ending in id/tv_fuel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
