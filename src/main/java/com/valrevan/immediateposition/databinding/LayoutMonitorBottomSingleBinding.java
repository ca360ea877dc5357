/*
 * Holds typed references to the children of the layout_monitor_bottom_single layout, among them a
 * DashboardView plus groups of ImageViews, TextViews and plain Views. The inflate overloads build
 * the tree and pass its root to bind. bind fetches 28 children by id in a fixed order and then
 * calls the private constructor. The field named parent is not a looked-up child but the root
 * ConstraintLayout itself, so parent and getRoot() return the same object. A missing child ends
 * the lookups with a NullPointerException naming its id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.motorcade.view.DashboardView;

public final class LayoutMonitorBottomSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView acStatus;

  /**
   * Fetched through the same generic lookup as the plain views. A view with this id that is not a
   * DashboardView fails with ClassCastException at the assignment in bind, not with the missing-id
   * exception.
   */
  @NonNull
  public final DashboardView dashboardView;

  @NonNull
  public final ImageView ivKm;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final TextView kmInfo1;

  @NonNull
  public final TextView kmInfo2;

  @NonNull
  public final TextView kmInfo3;

  @NonNull
  public final TextView kmInfo4;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llMiddle;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ImageView networkStrength;

  @NonNull
  public final View oval1;

  @NonNull
  public final View oval2;

  @NonNull
  public final View oval3;

  @NonNull
  public final View oval4;

  /**
   * Not found by id: bind fills it by casting the root, so it always refers to the same view as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView timeInfo1;

  @NonNull
  public final TextView timeInfo2;

  @NonNull
  public final TextView timeInfo3;

  @NonNull
  public final TextView timeInfo4;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvMenu0;

  @NonNull
  public final TextView tvMenu1;

  @NonNull
  public final TextView tvMenu2;

  @NonNull
  public final TextView tvMenu3;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final ImageView voltageStatus;

  /**
   * Called only from bind, after all 28 lookups have succeeded. Arguments must follow the field
   * order they fill, and parent arrives as the already-cast root.
   */
  private LayoutMonitorBottomSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView acStatus, @NonNull DashboardView dashboardView, @NonNull ImageView ivKm,
      @NonNull ImageView ivTime, @NonNull TextView kmInfo1, @NonNull TextView kmInfo2,
      @NonNull TextView kmInfo3, @NonNull TextView kmInfo4, @NonNull View line1,
      @NonNull View line2, @NonNull LinearLayout llMiddle, @NonNull LinearLayout llTop,
      @NonNull ImageView networkStrength, @NonNull View oval1, @NonNull View oval2,
      @NonNull View oval3, @NonNull View oval4, @NonNull ConstraintLayout parent,
      @NonNull TextView timeInfo1, @NonNull TextView timeInfo2, @NonNull TextView timeInfo3,
      @NonNull TextView timeInfo4, @NonNull TextView tvAddress, @NonNull TextView tvMenu0,
      @NonNull TextView tvMenu1, @NonNull TextView tvMenu2, @NonNull TextView tvMenu3,
      @NonNull TextView tvMileage, @NonNull ImageView voltageStatus) {
    this.rootView = rootView;
    this.acStatus = acStatus;
    this.dashboardView = dashboardView;
    this.ivKm = ivKm;
    this.ivTime = ivTime;
    this.kmInfo1 = kmInfo1;
    this.kmInfo2 = kmInfo2;
    this.kmInfo3 = kmInfo3;
    this.kmInfo4 = kmInfo4;
    this.line1 = line1;
    this.line2 = line2;
    this.llMiddle = llMiddle;
    this.llTop = llTop;
    this.networkStrength = networkStrength;
    this.oval1 = oval1;
    this.oval2 = oval2;
    this.oval3 = oval3;
    this.oval4 = oval4;
    this.parent = parent;
    this.timeInfo1 = timeInfo1;
    this.timeInfo2 = timeInfo2;
    this.timeInfo3 = timeInfo3;
    this.timeInfo4 = timeInfo4;
    this.tvAddress = tvAddress;
    this.tvMenu0 = tvMenu0;
    this.tvMenu1 = tvMenu1;
    this.tvMenu2 = tvMenu2;
    this.tvMenu3 = tvMenu3;
    this.tvMileage = tvMileage;
    this.voltageStatus = voltageStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMonitorBottomSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMonitorBottomSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the layout's own root, which bind requires. A
    // non-null parent is used only to build layout params before the optional addView below.
    View root = inflater.inflate(R.layout.layout_monitor_bottom_single, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMonitorBottomSingleBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it names the view that was missing.
    int id;
    // Any failed lookup breaks past the return to the error path below, so reaching the return
    // means all 28 lookups found a view.
    missingId: {
      id = R.id.ac_status;
      ImageView acStatus = ViewBindings.findChildViewById(rootView, id);
      if (acStatus == null) {
        break missingId;
      }

      id = R.id.dashboard_view;
      DashboardView dashboardView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardView == null) {
        break missingId;
      }

      id = R.id.iv_km;
      ImageView ivKm = ViewBindings.findChildViewById(rootView, id);
      if (ivKm == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.km_info1;
      TextView kmInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (kmInfo1 == null) {
        break missingId;
      }

      id = R.id.km_info2;
      TextView kmInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (kmInfo2 == null) {
        break missingId;
      }

      id = R.id.km_info3;
      TextView kmInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (kmInfo3 == null) {
        break missingId;
      }

      id = R.id.km_info4;
      TextView kmInfo4 = ViewBindings.findChildViewById(rootView, id);
      if (kmInfo4 == null) {
        break missingId;
      }

      // This id constant is read from com.youth.banner.R, while every other lookup here uses the
      // app's R class.
      id = com.youth.banner.R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_middle;
      LinearLayout llMiddle = ViewBindings.findChildViewById(rootView, id);
      if (llMiddle == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.network_strength;
      ImageView networkStrength = ViewBindings.findChildViewById(rootView, id);
      if (networkStrength == null) {
        break missingId;
      }

      id = R.id.oval_1;
      View oval1 = ViewBindings.findChildViewById(rootView, id);
      if (oval1 == null) {
        break missingId;
      }

      id = R.id.oval_2;
      View oval2 = ViewBindings.findChildViewById(rootView, id);
      if (oval2 == null) {
        break missingId;
      }

      id = R.id.oval_3;
      View oval3 = ViewBindings.findChildViewById(rootView, id);
      if (oval3 == null) {
        break missingId;
      }

      id = R.id.oval_4;
      View oval4 = ViewBindings.findChildViewById(rootView, id);
      if (oval4 == null) {
        break missingId;
      }

      // Cast between the lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after the first seventeen children were already found.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.time_info1;
      TextView timeInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (timeInfo1 == null) {
        break missingId;
      }

      id = R.id.time_info2;
      TextView timeInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (timeInfo2 == null) {
        break missingId;
      }

      id = R.id.time_info3;
      TextView timeInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (timeInfo3 == null) {
        break missingId;
      }

      id = R.id.time_info4;
      TextView timeInfo4 = ViewBindings.findChildViewById(rootView, id);
      if (timeInfo4 == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_menu0;
      TextView tvMenu0 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu0 == null) {
        break missingId;
      }

      id = R.id.tv_menu1;
      TextView tvMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu1 == null) {
        break missingId;
      }

      id = R.id.tv_menu2;
      TextView tvMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu2 == null) {
        break missingId;
      }

      id = R.id.tv_menu3;
      TextView tvMenu3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu3 == null) {
        break missingId;
      }

      id = R.id.tv_mileage;
      TextView tvMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvMileage == null) {
        break missingId;
      }

      id = R.id.voltage_status;
      ImageView voltageStatus = ViewBindings.findChildViewById(rootView, id);
      if (voltageStatus == null) {
        break missingId;
      }

      // The root is cast again for rootView, and both rootView and parent receive the same
      // reference.
      return new LayoutMonitorBottomSingleBinding((ConstraintLayout) rootView, acStatus,
          dashboardView, ivKm, ivTime, kmInfo1, kmInfo2, kmInfo3, kmInfo4, line1, line2, llMiddle,
          llTop, networkStrength, oval1, oval2, oval3, oval4, parent, timeInfo1, timeInfo2,
          timeInfo3, timeInfo4, tvAddress, tvMenu0, tvMenu1, tvMenu2, tvMenu3, tvMileage,
          voltageStatus);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message. If
    // the id has no resource name, Resources throws NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, because the views after it are
    // never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
