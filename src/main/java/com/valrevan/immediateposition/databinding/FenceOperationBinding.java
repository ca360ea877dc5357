/*
 * Holds typed references to the views of the fence_operation layout, whose root is a LinearLayout.
 * Both inflate overloads inflate that layout and pass the root to bind. bind looks up twenty-five
 * children by ID, one after another in field-name order, and throws on the first one absent.
 * polyPanelLayout is not looked up; it is the root view itself. On success, bind hands everything
 * to the private constructor, which assigns each final field once.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.view.CustomCheckBoxView;

/**
 * Instances come only from bind, through inflate or directly, so every field an instance holds has
 * passed a null check, except polyPanelLayout and rootView, which are the root.
 */
public final class FenceOperationBinding implements ViewBinding {
  /**
   * Refers to the same LinearLayout as polyPanelLayout; bind passes the root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox alarmNotificationCB;

  @NonNull
  public final LinearLayout alarmNotificationLv;

  @NonNull
  public final LinearLayout associationLy;

  /**
   * A ConstraintLayout Barrier is still a View with an ID, so it is found and required like any
   * visible child.
   */
  @NonNull
  public final Barrier barrierFenceSettingOptionsBottom;

  @NonNull
  public final Barrier barrierOilPowerOutBottom;

  /**
   * Separate from alarmNotificationCB: it has its own ID and type, and bind requires both to be
   * present.
   */
  @NonNull
  public final CustomCheckBoxView cbAlarmNotification;

  @NonNull
  public final LinearLayout clArea;

  @NonNull
  public final CheckBox fleetFenceCB;

  @NonNull
  public final CustomCheckBoxView inCB;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final CustomCheckBoxView oilpowerCB;

  @NonNull
  public final CustomCheckBoxView oilpowerInCB;

  @NonNull
  public final CustomCheckBoxView outCB;

  /**
   * Assigned from the root without a lookup, so this field can never be the cause of the
   * missing-view error.
   */
  @NonNull
  public final LinearLayout polyPanelLayout;

  @NonNull
  public final EditText speedLimitEt;

  @NonNull
  public final LinearLayout supplierLv;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvCurrentArea;

  @NonNull
  public final TextView tvCurrentAreaContent;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvFenceMeasureStats;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvSpeedUnit;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Typed as plain View, so a view of any class under this ID passes the lookup; it is the last ID
   * bind checks.
   */
  @NonNull
  public final View vFenceDeleteDivider;

  /**
   * Arguments are positional, and several share a type: nine TextViews, five CustomCheckBoxViews,
   * and six LinearLayouts counting the root. Swapping two of the same type still compiles, so the
   * call in bind must keep exactly this order.
   */
  private FenceOperationBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox alarmNotificationCB, @NonNull LinearLayout alarmNotificationLv,
      @NonNull LinearLayout associationLy, @NonNull Barrier barrierFenceSettingOptionsBottom,
      @NonNull Barrier barrierOilPowerOutBottom,
      @NonNull CustomCheckBoxView cbAlarmNotification, @NonNull LinearLayout clArea,
      @NonNull CheckBox fleetFenceCB, @NonNull CustomCheckBoxView inCB, @NonNull EditText nameEt,
      @NonNull CustomCheckBoxView oilpowerCB, @NonNull CustomCheckBoxView oilpowerInCB,
      @NonNull CustomCheckBoxView outCB, @NonNull LinearLayout polyPanelLayout,
      @NonNull EditText speedLimitEt, @NonNull LinearLayout supplierLv, @NonNull TextView tvContact,
      @NonNull TextView tvCurrentArea, @NonNull TextView tvCurrentAreaContent,
      @NonNull TextView tvDelete, @NonNull TextView tvFenceMeasureStats, @NonNull TextView tvReset,
      @NonNull TextView tvSetting, @NonNull TextView tvSpeedUnit, @NonNull TextView tvSubmit,
      @NonNull View vFenceDeleteDivider) {
    this.rootView = rootView;
    this.alarmNotificationCB = alarmNotificationCB;
    this.alarmNotificationLv = alarmNotificationLv;
    this.associationLy = associationLy;
    this.barrierFenceSettingOptionsBottom = barrierFenceSettingOptionsBottom;
    this.barrierOilPowerOutBottom = barrierOilPowerOutBottom;
    this.cbAlarmNotification = cbAlarmNotification;
    this.clArea = clArea;
    this.fleetFenceCB = fleetFenceCB;
    this.inCB = inCB;
    this.nameEt = nameEt;
    this.oilpowerCB = oilpowerCB;
    this.oilpowerInCB = oilpowerInCB;
    this.outCB = outCB;
    this.polyPanelLayout = polyPanelLayout;
    this.speedLimitEt = speedLimitEt;
    this.supplierLv = supplierLv;
    this.tvContact = tvContact;
    this.tvCurrentArea = tvCurrentArea;
    this.tvCurrentAreaContent = tvCurrentAreaContent;
    this.tvDelete = tvDelete;
    this.tvFenceMeasureStats = tvFenceMeasureStats;
    this.tvReset = tvReset;
    this.tvSetting = tvSetting;
    this.tvSpeedUnit = tvSpeedUnit;
    this.tvSubmit = tvSubmit;
    this.vFenceDeleteDivider = vFenceDeleteDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FenceOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false returns a root that carries no LayoutParams from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FenceOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent only provides LayoutParams, and the inflated
    // root, not the parent, is what gets returned. When attachToParent is true the parent must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.fence_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FenceOperationBinding bind(@NonNull View rootView) {
    // Always holds the ID of the most recent lookup, so the error path can name the view that was
    // not found.
    int id;
    // Each failed null check breaks out of this block and bypasses the return at its end; only a
    // full pass over all twenty-five lookups reaches the constructor.
    missingId: {
      // Lookups run in field-name order and the first absent ID ends the search. For example, if
      // both nameEt and tvSubmit are absent, the error names nameEt and tvSubmit is never looked
      // up.
      id = R.id.alarm_notificationCB;
      CheckBox alarmNotificationCB = ViewBindings.findChildViewById(rootView, id);
      if (alarmNotificationCB == null) {
        break missingId;
      }

      id = R.id.alarm_notificationLv;
      LinearLayout alarmNotificationLv = ViewBindings.findChildViewById(rootView, id);
      if (alarmNotificationLv == null) {
        break missingId;
      }

      id = R.id.associationLy;
      LinearLayout associationLy = ViewBindings.findChildViewById(rootView, id);
      if (associationLy == null) {
        break missingId;
      }

      id = R.id.barrier_fence_setting_options_bottom;
      // findChildViewById infers its return type from this assignment. A view of another class
      // under this ID throws ClassCastException here rather than taking the missing-view path.
      Barrier barrierFenceSettingOptionsBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierFenceSettingOptionsBottom == null) {
        break missingId;
      }

      id = R.id.barrier_oil_power_out_bottom;
      Barrier barrierOilPowerOutBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierOilPowerOutBottom == null) {
        break missingId;
      }

      id = R.id.cb_alarm_notification;
      CustomCheckBoxView cbAlarmNotification = ViewBindings.findChildViewById(rootView, id);
      if (cbAlarmNotification == null) {
        break missingId;
      }

      id = R.id.cl_area;
      LinearLayout clArea = ViewBindings.findChildViewById(rootView, id);
      if (clArea == null) {
        break missingId;
      }

      id = R.id.fleet_fenceCB;
      CheckBox fleetFenceCB = ViewBindings.findChildViewById(rootView, id);
      if (fleetFenceCB == null) {
        break missingId;
      }

      id = R.id.inCB;
      CustomCheckBoxView inCB = ViewBindings.findChildViewById(rootView, id);
      if (inCB == null) {
        break missingId;
      }

      id = R.id.nameEt;
      EditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.oilpowerCB;
      CustomCheckBoxView oilpowerCB = ViewBindings.findChildViewById(rootView, id);
      if (oilpowerCB == null) {
        break missingId;
      }

      id = R.id.oilpower_in_CB;
      CustomCheckBoxView oilpowerInCB = ViewBindings.findChildViewById(rootView, id);
      if (oilpowerInCB == null) {
        break missingId;
      }

      id = R.id.outCB;
      CustomCheckBoxView outCB = ViewBindings.findChildViewById(rootView, id);
      if (outCB == null) {
        break missingId;
      }

      // Placed here only to keep field-name order. rootView is non-null, so no check follows, but
      // a root that is not a LinearLayout throws ClassCastException at this cast.
      LinearLayout polyPanelLayout = (LinearLayout) rootView;

      id = R.id.speed_limit_et;
      EditText speedLimitEt = ViewBindings.findChildViewById(rootView, id);
      if (speedLimitEt == null) {
        break missingId;
      }

      id = R.id.supplierLv;
      LinearLayout supplierLv = ViewBindings.findChildViewById(rootView, id);
      if (supplierLv == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_current_area;
      TextView tvCurrentArea = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentArea == null) {
        break missingId;
      }

      id = R.id.tv_current_area_content;
      TextView tvCurrentAreaContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAreaContent == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_fence_measure_stats;
      TextView tvFenceMeasureStats = ViewBindings.findChildViewById(rootView, id);
      if (tvFenceMeasureStats == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_speed_unit;
      TextView tvSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedUnit == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.v_fence_delete_divider;
      View vFenceDeleteDivider = ViewBindings.findChildViewById(rootView, id);
      if (vFenceDeleteDivider == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so getRoot and polyPanelLayout return
      // the same object.
      return new FenceOperationBinding((LinearLayout) rootView, alarmNotificationCB,
          alarmNotificationLv, associationLy, barrierFenceSettingOptionsBottom,
          barrierOilPowerOutBottom, cbAlarmNotification, clArea, fleetFenceCB, inCB, nameEt,
          oilpowerCB, oilpowerInCB, outCB, polyPanelLayout, speedLimitEt, supplierLv, tvContact,
          tvCurrentArea, tvCurrentAreaContent, tvDelete, tvFenceMeasureStats, tvReset, tvSetting,
          tvSpeedUnit, tvSubmit, vFenceDeleteDivider);
    }
    // With id equal to R.id.speed_limit_et, for instance, the message becomes the fixed prefix
    // followed by that ID's full package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
