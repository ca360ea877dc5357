/*
 * Gives the alarm settings screen typed, non-null references to the views of
 * activity_alarm_setting. inflate builds the view tree detached, adds it to the parent only when
 * asked, and hands the root to bind. bind looks up every required id in a fixed order and calls
 * the private constructor only when all of them are found. Because bind is the only caller of that
 * constructor, each public field is non-null whenever a binding exists. A layout that lacks any of
 * these ids makes bind throw a NullPointerException naming the first missing one.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

/**
 * Binds the alarm switches of activity_alarm_setting for one device.
 */
public final class ActivityAlarmSettingBinding implements ViewBinding {
  /**
   * The layout's top view, cast to LinearLayout in bind and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from iv_over_time_icon; it is the only ImageView field in this binding.
   */
  @NonNull
  public final ImageView ivOverTimeIcon;

  /**
   * Bound from ll_restricted_drive_warning_times; the three res_drive_time TextViews that follow
   * are separate fields, so each can be read or set without going through this container.
   */
  @NonNull
  public final LinearLayout llRestrictedDriveWarningTimes;

  /**
   * resDriveTime1 to resDriveTime3 are bound from res_drive_time1 to res_drive_time3, in that
   * order.
   */
  @NonNull
  public final TextView resDriveTime1;

  @NonNull
  public final TextView resDriveTime2;

  @NonNull
  public final TextView resDriveTime3;

  /**
   * The rl_ fields are row containers, and each setting's switch is a separate sc_ field, so a row
   * and its switch can be shown, hidden or clicked independently.
   */
  @NonNull
  public final RelativeLayout rlAccFires;

  @NonNull
  public final RelativeLayout rlAccFlameOut;

  @NonNull
  public final RelativeLayout rlAntiInterference;

  @NonNull
  public final RelativeLayout rlFuelStealAlarm;

  @NonNull
  public final RelativeLayout rlHighTemperatureAlarm;

  @NonNull
  public final RelativeLayout rlIdlingSpeed;

  @NonNull
  public final RelativeLayout rlLowTemperatureAlarm;

  @NonNull
  public final RelativeLayout rlLowVoltageAlarm;

  /**
   * Bound from rl_off_line_alarm, which is a different id from the rl_offline_alarm behind
   * rlOfflineAlarm below; the two fields must not be swapped.
   */
  @NonNull
  public final RelativeLayout rlOffLineAlarm;

  @NonNull
  public final RelativeLayout rlOfflineAlarm;

  @NonNull
  public final RelativeLayout rlOverSpeedAlarm;

  @NonNull
  public final RelativeLayout rlOverTimeAlarm;

  @NonNull
  public final RelativeLayout rlRestrictedDriveWarning;

  @NonNull
  public final RelativeLayout rlSos;

  @NonNull
  public final RelativeLayout rlStaticThreshold;

  /**
   * The sc_ fields are SwitchCompat toggles. A switch and its row share the middle of their ids;
   * for example, sc_acc_fires_status goes with rl_acc_fires.
   */
  @NonNull
  public final SwitchCompat scAccFiresStatus;

  @NonNull
  public final SwitchCompat scAccFlameOutStatus;

  @NonNull
  public final SwitchCompat scAntiInterferenceStatus;

  /**
   * Unlike most switches here, this one has no rl_ row field in this binding;
   * scWarningNoticeStatus has none either.
   */
  @NonNull
  public final SwitchCompat scFatigueDriveStatus;

  @NonNull
  public final SwitchCompat scFuelStealAlarmStatus;

  @NonNull
  public final SwitchCompat scHighTemperatureAlarmStatus;

  /**
   * Bound from sc_idling_speed; like scSos and scRestrictedDriveWarning, it lacks the Status
   * suffix the other switches carry.
   */
  @NonNull
  public final SwitchCompat scIdlingSpeed;

  @NonNull
  public final SwitchCompat scLowTemperatureAlarmStatus;

  @NonNull
  public final SwitchCompat scLowVoltageAlarmStatus;

  /**
   * Bound from sc_off_line_alarm_status; scOfflineAlarmStatus comes from sc_offline_alarm_status
   * and is a different view.
   */
  @NonNull
  public final SwitchCompat scOffLineAlarmStatus;

  @NonNull
  public final SwitchCompat scOfflineAlarmStatus;

  @NonNull
  public final SwitchCompat scOverSpeedAlarmStatus;

  @NonNull
  public final SwitchCompat scOverTimeAlarmStatus;

  @NonNull
  public final SwitchCompat scRestrictedDriveWarning;

  @NonNull
  public final SwitchCompat scSos;

  @NonNull
  public final SwitchCompat scStaticThresholdStatus;

  /**
   * Shares the sc_ prefix with the switches but is a ScrollView, bound from sc_view.
   */
  @NonNull
  public final ScrollView scView;

  @NonNull
  public final SwitchCompat scWarningNoticeStatus;

  /**
   * The tv_ fields are TextViews bound from tv_idling_speed, tv_offline_alert and tv_over_time;
   * they carry no toggle state of their own.
   */
  @NonNull
  public final TextView tvIdlingSpeed;

  @NonNull
  public final TextView tvOfflineAlert;

  @NonNull
  public final TextView tvOverTime;

  /**
   * Private, so a binding comes only from bind, which passes every view non-null. Arguments are
   * positional and many share a type, so reordering two SwitchCompat or RelativeLayout parameters
   * without changing the call in bind would still compile and cross-wire the fields.
   */
  private ActivityAlarmSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivOverTimeIcon, @NonNull LinearLayout llRestrictedDriveWarningTimes,
      @NonNull TextView resDriveTime1, @NonNull TextView resDriveTime2,
      @NonNull TextView resDriveTime3, @NonNull RelativeLayout rlAccFires,
      @NonNull RelativeLayout rlAccFlameOut, @NonNull RelativeLayout rlAntiInterference,
      @NonNull RelativeLayout rlFuelStealAlarm, @NonNull RelativeLayout rlHighTemperatureAlarm,
      @NonNull RelativeLayout rlIdlingSpeed, @NonNull RelativeLayout rlLowTemperatureAlarm,
      @NonNull RelativeLayout rlLowVoltageAlarm, @NonNull RelativeLayout rlOffLineAlarm,
      @NonNull RelativeLayout rlOfflineAlarm, @NonNull RelativeLayout rlOverSpeedAlarm,
      @NonNull RelativeLayout rlOverTimeAlarm, @NonNull RelativeLayout rlRestrictedDriveWarning,
      @NonNull RelativeLayout rlSos, @NonNull RelativeLayout rlStaticThreshold,
      @NonNull SwitchCompat scAccFiresStatus, @NonNull SwitchCompat scAccFlameOutStatus,
      @NonNull SwitchCompat scAntiInterferenceStatus, @NonNull SwitchCompat scFatigueDriveStatus,
      @NonNull SwitchCompat scFuelStealAlarmStatus,
      @NonNull SwitchCompat scHighTemperatureAlarmStatus, @NonNull SwitchCompat scIdlingSpeed,
      @NonNull SwitchCompat scLowTemperatureAlarmStatus,
      @NonNull SwitchCompat scLowVoltageAlarmStatus, @NonNull SwitchCompat scOffLineAlarmStatus,
      @NonNull SwitchCompat scOfflineAlarmStatus, @NonNull SwitchCompat scOverSpeedAlarmStatus,
      @NonNull SwitchCompat scOverTimeAlarmStatus, @NonNull SwitchCompat scRestrictedDriveWarning,
      @NonNull SwitchCompat scSos, @NonNull SwitchCompat scStaticThresholdStatus,
      @NonNull ScrollView scView, @NonNull SwitchCompat scWarningNoticeStatus,
      @NonNull TextView tvIdlingSpeed, @NonNull TextView tvOfflineAlert,
      @NonNull TextView tvOverTime) {
    // Each field is final and assigned once; holding the binding keeps all these views reachable
    // for as long as it lives.
    this.rootView = rootView;
    this.ivOverTimeIcon = ivOverTimeIcon;
    this.llRestrictedDriveWarningTimes = llRestrictedDriveWarningTimes;
    this.resDriveTime1 = resDriveTime1;
    this.resDriveTime2 = resDriveTime2;
    this.resDriveTime3 = resDriveTime3;
    this.rlAccFires = rlAccFires;
    this.rlAccFlameOut = rlAccFlameOut;
    this.rlAntiInterference = rlAntiInterference;
    this.rlFuelStealAlarm = rlFuelStealAlarm;
    this.rlHighTemperatureAlarm = rlHighTemperatureAlarm;
    this.rlIdlingSpeed = rlIdlingSpeed;
    this.rlLowTemperatureAlarm = rlLowTemperatureAlarm;
    this.rlLowVoltageAlarm = rlLowVoltageAlarm;
    this.rlOffLineAlarm = rlOffLineAlarm;
    this.rlOfflineAlarm = rlOfflineAlarm;
    this.rlOverSpeedAlarm = rlOverSpeedAlarm;
    this.rlOverTimeAlarm = rlOverTimeAlarm;
    this.rlRestrictedDriveWarning = rlRestrictedDriveWarning;
    this.rlSos = rlSos;
    this.rlStaticThreshold = rlStaticThreshold;
    this.scAccFiresStatus = scAccFiresStatus;
    this.scAccFlameOutStatus = scAccFlameOutStatus;
    this.scAntiInterferenceStatus = scAntiInterferenceStatus;
    this.scFatigueDriveStatus = scFatigueDriveStatus;
    this.scFuelStealAlarmStatus = scFuelStealAlarmStatus;
    this.scHighTemperatureAlarmStatus = scHighTemperatureAlarmStatus;
    this.scIdlingSpeed = scIdlingSpeed;
    this.scLowTemperatureAlarmStatus = scLowTemperatureAlarmStatus;
    this.scLowVoltageAlarmStatus = scLowVoltageAlarmStatus;
    this.scOffLineAlarmStatus = scOffLineAlarmStatus;
    this.scOfflineAlarmStatus = scOfflineAlarmStatus;
    this.scOverSpeedAlarmStatus = scOverSpeedAlarmStatus;
    this.scOverTimeAlarmStatus = scOverTimeAlarmStatus;
    this.scRestrictedDriveWarning = scRestrictedDriveWarning;
    this.scSos = scSos;
    this.scStaticThresholdStatus = scStaticThresholdStatus;
    this.scView = scView;
    this.scWarningNoticeStatus = scWarningNoticeStatus;
    this.tvIdlingSpeed = tvIdlingSpeed;
    this.tvOfflineAlert = tvOfflineAlert;
    this.tvOverTime = tvOverTime;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes from the XML are not resolved against
   * any parent.
   */
  @NonNull
  public static ActivityAlarmSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With a parent, the inflater only uses it to build layout
    // params, and the returned view is the layout root that bind needs; asking the inflater to
    // attach would return the parent instead.
    View root = inflater.inflate(R.layout.activity_alarm_setting, parent, false);
    // A true flag requires a non-null parent; with null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmSettingBinding bind(@NonNull View rootView) {
    // After a failed lookup this still holds the id that was not found, which the message at the
    // end reports.
    int id;
    // Labeled block: any break skips the return and lands on the throw, so control reaches the
    // constructor only when every lookup succeeds.
    missingId: {
      id = R.id.iv_over_time_icon;
      // Looks among rootView's descendants. Lookups run in this fixed order and stop at the first
      // miss, so the ids after it are never checked.
      ImageView ivOverTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOverTimeIcon == null) {
        break missingId;
      }

      id = R.id.ll_restricted_drive_warning_times;
      LinearLayout llRestrictedDriveWarningTimes = ViewBindings.findChildViewById(rootView, id);
      if (llRestrictedDriveWarningTimes == null) {
        break missingId;
      }

      id = R.id.res_drive_time1;
      TextView resDriveTime1 = ViewBindings.findChildViewById(rootView, id);
      if (resDriveTime1 == null) {
        break missingId;
      }

      id = R.id.res_drive_time2;
      TextView resDriveTime2 = ViewBindings.findChildViewById(rootView, id);
      if (resDriveTime2 == null) {
        break missingId;
      }

      id = R.id.res_drive_time3;
      TextView resDriveTime3 = ViewBindings.findChildViewById(rootView, id);
      if (resDriveTime3 == null) {
        break missingId;
      }

      // Row lookups start here, each with the same null check and break.
      id = R.id.rl_acc_fires;
      RelativeLayout rlAccFires = ViewBindings.findChildViewById(rootView, id);
      if (rlAccFires == null) {
        break missingId;
      }

      id = R.id.rl_acc_flame_out;
      RelativeLayout rlAccFlameOut = ViewBindings.findChildViewById(rootView, id);
      if (rlAccFlameOut == null) {
        break missingId;
      }

      id = R.id.rl_anti_interference;
      RelativeLayout rlAntiInterference = ViewBindings.findChildViewById(rootView, id);
      if (rlAntiInterference == null) {
        break missingId;
      }

      id = R.id.rl_fuel_steal_alarm;
      RelativeLayout rlFuelStealAlarm = ViewBindings.findChildViewById(rootView, id);
      if (rlFuelStealAlarm == null) {
        break missingId;
      }

      id = R.id.rl_high_temperature_alarm;
      RelativeLayout rlHighTemperatureAlarm = ViewBindings.findChildViewById(rootView, id);
      if (rlHighTemperatureAlarm == null) {
        break missingId;
      }

      id = R.id.rl_idling_speed;
      RelativeLayout rlIdlingSpeed = ViewBindings.findChildViewById(rootView, id);
      if (rlIdlingSpeed == null) {
        break missingId;
      }

      id = R.id.rl_low_temperature_alarm;
      RelativeLayout rlLowTemperatureAlarm = ViewBindings.findChildViewById(rootView, id);
      if (rlLowTemperatureAlarm == null) {
        break missingId;
      }

      id = R.id.rl_low_voltage_alarm;
      RelativeLayout rlLowVoltageAlarm = ViewBindings.findChildViewById(rootView, id);
      if (rlLowVoltageAlarm == null) {
        break missingId;
      }

      // rl_off_line_alarm and the next lookup's rl_offline_alarm are distinct ids, and the layout
      // must contain both.
      id = R.id.rl_off_line_alarm;
      RelativeLayout rlOffLineAlarm = ViewBindings.findChildViewById(rootView, id);
      if (rlOffLineAlarm == null) {
        break missingId;
      }

      id = R.id.rl_offline_alarm;
      RelativeLayout rlOfflineAlarm = ViewBindings.findChildViewById(rootView, id);
      if (rlOfflineAlarm == null) {
        break missingId;
      }

      id = R.id.rl_over_speed_alarm;
      RelativeLayout rlOverSpeedAlarm = ViewBindings.findChildViewById(rootView, id);
      if (rlOverSpeedAlarm == null) {
        break missingId;
      }

      id = R.id.rl_over_time_alarm;
      RelativeLayout rlOverTimeAlarm = ViewBindings.findChildViewById(rootView, id);
      if (rlOverTimeAlarm == null) {
        break missingId;
      }

      id = R.id.rl_restricted_drive_warning;
      RelativeLayout rlRestrictedDriveWarning = ViewBindings.findChildViewById(rootView, id);
      if (rlRestrictedDriveWarning == null) {
        break missingId;
      }

      id = R.id.rl_sos;
      RelativeLayout rlSos = ViewBindings.findChildViewById(rootView, id);
      if (rlSos == null) {
        break missingId;
      }

      id = R.id.rl_static_threshold;
      RelativeLayout rlStaticThreshold = ViewBindings.findChildViewById(rootView, id);
      if (rlStaticThreshold == null) {
        break missingId;
      }

      // Switch lookups start here; a missing switch aborts binding just as a missing row does.
      id = R.id.sc_acc_fires_status;
      SwitchCompat scAccFiresStatus = ViewBindings.findChildViewById(rootView, id);
      if (scAccFiresStatus == null) {
        break missingId;
      }

      id = R.id.sc_acc_flame_out_status;
      SwitchCompat scAccFlameOutStatus = ViewBindings.findChildViewById(rootView, id);
      if (scAccFlameOutStatus == null) {
        break missingId;
      }

      id = R.id.sc_anti_interference_status;
      SwitchCompat scAntiInterferenceStatus = ViewBindings.findChildViewById(rootView, id);
      if (scAntiInterferenceStatus == null) {
        break missingId;
      }

      id = R.id.sc_fatigue_drive_status;
      SwitchCompat scFatigueDriveStatus = ViewBindings.findChildViewById(rootView, id);
      if (scFatigueDriveStatus == null) {
        break missingId;
      }

      id = R.id.sc_fuel_steal_alarm_status;
      SwitchCompat scFuelStealAlarmStatus = ViewBindings.findChildViewById(rootView, id);
      if (scFuelStealAlarmStatus == null) {
        break missingId;
      }

      id = R.id.sc_high_temperature_alarm_status;
      SwitchCompat scHighTemperatureAlarmStatus = ViewBindings.findChildViewById(rootView, id);
      if (scHighTemperatureAlarmStatus == null) {
        break missingId;
      }

      id = R.id.sc_idling_speed;
      SwitchCompat scIdlingSpeed = ViewBindings.findChildViewById(rootView, id);
      if (scIdlingSpeed == null) {
        break missingId;
      }

      id = R.id.sc_low_temperature_alarm_status;
      SwitchCompat scLowTemperatureAlarmStatus = ViewBindings.findChildViewById(rootView, id);
      if (scLowTemperatureAlarmStatus == null) {
        break missingId;
      }

      id = R.id.sc_low_voltage_alarm_status;
      SwitchCompat scLowVoltageAlarmStatus = ViewBindings.findChildViewById(rootView, id);
      if (scLowVoltageAlarmStatus == null) {
        break missingId;
      }

      id = R.id.sc_off_line_alarm_status;
      SwitchCompat scOffLineAlarmStatus = ViewBindings.findChildViewById(rootView, id);
      if (scOffLineAlarmStatus == null) {
        break missingId;
      }

      // Distinct from sc_off_line_alarm_status above; both are required.
      id = R.id.sc_offline_alarm_status;
      SwitchCompat scOfflineAlarmStatus = ViewBindings.findChildViewById(rootView, id);
      if (scOfflineAlarmStatus == null) {
        break missingId;
      }

      id = R.id.sc_over_speed_alarm_status;
      SwitchCompat scOverSpeedAlarmStatus = ViewBindings.findChildViewById(rootView, id);
      if (scOverSpeedAlarmStatus == null) {
        break missingId;
      }

      id = R.id.sc_over_time_alarm_status;
      SwitchCompat scOverTimeAlarmStatus = ViewBindings.findChildViewById(rootView, id);
      if (scOverTimeAlarmStatus == null) {
        break missingId;
      }

      id = R.id.sc_restricted_drive_warning;
      SwitchCompat scRestrictedDriveWarning = ViewBindings.findChildViewById(rootView, id);
      if (scRestrictedDriveWarning == null) {
        break missingId;
      }

      id = R.id.sc_sos;
      SwitchCompat scSos = ViewBindings.findChildViewById(rootView, id);
      if (scSos == null) {
        break missingId;
      }

      id = R.id.sc_static_threshold_status;
      SwitchCompat scStaticThresholdStatus = ViewBindings.findChildViewById(rootView, id);
      if (scStaticThresholdStatus == null) {
        break missingId;
      }

      // The result is assigned as a ScrollView, so a view with this id but of another type fails
      // with ClassCastException at this assignment.
      id = R.id.sc_view;
      ScrollView scView = ViewBindings.findChildViewById(rootView, id);
      if (scView == null) {
        break missingId;
      }

      id = R.id.sc_warning_notice_status;
      SwitchCompat scWarningNoticeStatus = ViewBindings.findChildViewById(rootView, id);
      if (scWarningNoticeStatus == null) {
        break missingId;
      }

      id = R.id.tv_idling_speed;
      TextView tvIdlingSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvIdlingSpeed == null) {
        break missingId;
      }

      id = R.id.tv_offline_alert;
      TextView tvOfflineAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineAlert == null) {
        break missingId;
      }

      id = R.id.tv_over_time;
      TextView tvOverTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOverTime == null) {
        break missingId;
      }

      // Reached only after every id was found. The root is cast to LinearLayout here, so a layout
      // whose top view has another type fails with ClassCastException even though all the ids
      // exist.
      return new ActivityAlarmSettingBinding((LinearLayout) rootView, ivOverTimeIcon,
          llRestrictedDriveWarningTimes, resDriveTime1, resDriveTime2, resDriveTime3, rlAccFires,
          rlAccFlameOut, rlAntiInterference, rlFuelStealAlarm, rlHighTemperatureAlarm,
          rlIdlingSpeed, rlLowTemperatureAlarm, rlLowVoltageAlarm, rlOffLineAlarm, rlOfflineAlarm,
          rlOverSpeedAlarm, rlOverTimeAlarm, rlRestrictedDriveWarning, rlSos, rlStaticThreshold,
          scAccFiresStatus, scAccFlameOutStatus, scAntiInterferenceStatus, scFatigueDriveStatus,
          scFuelStealAlarmStatus, scHighTemperatureAlarmStatus, scIdlingSpeed,
          scLowTemperatureAlarmStatus, scLowVoltageAlarmStatus, scOffLineAlarmStatus,
          scOfflineAlarmStatus, scOverSpeedAlarmStatus, scOverTimeAlarmStatus,
          scRestrictedDriveWarning, scSos, scStaticThresholdStatus, scView, scWarningNoticeStatus,
          tvIdlingSpeed, tvOfflineAlert, tvOverTime);
    }
    // getResourceName returns the full package:type/entry name; a missing sc_sos, for example,
    // gives a name ending in id/sc_sos.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
