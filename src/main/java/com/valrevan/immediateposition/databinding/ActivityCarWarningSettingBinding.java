/*
 * Gives the per-vehicle warning settings screen typed references to the views of
 * activity_car_warning_setting. inflate produces the root without attaching it, adds it to the
 * parent only on request, and passes it to bind. bind finds each required id and builds the
 * binding only if none is missing; otherwise it throws a NullPointerException naming the first
 * absent id. Many ids here, such as rl_acc_fires, are also looked up by
 * ActivityAlarmSettingBinding. The R.id constant is the same, but each lookup is scoped to its own
 * root, so the two bindings never share views.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

/**
 * Binds activity_car_warning_setting: the alarm switches of one fleet vehicle.
 */
public final class ActivityCarWarningSettingBinding implements ViewBinding {
  /**
   * Top view, cast to LinearLayout in bind; getRoot is its only accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The iv_ fields are ImageViews, each found under its own id; together with ivBack there are
   * eleven of them.
   */
  @NonNull
  public final ImageView ivAccFiresIcon;

  @NonNull
  public final ImageView ivAccOutIcon;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFatigueDriveIcon;

  /**
   * Lacks the Icon suffix of its neighbours. idling_speed is the stem of four fields here: this
   * ImageView plus rlIdlingSpeed, scIdlingSpeed and tvIdlingSpeed.
   */
  @NonNull
  public final ImageView ivIdlingSpeed;

  /**
   * iv_off_line_icon and iv_offline_alarm_icon are separate ids, and the same off_line/offline
   * pairing runs through the rl_ and sc_ fields below.
   */
  @NonNull
  public final ImageView ivOffLineIcon;

  @NonNull
  public final ImageView ivOfflineAlarmIcon;

  @NonNull
  public final ImageView ivOverSpeedIcon;

  @NonNull
  public final ImageView ivSos;

  @NonNull
  public final ImageView ivStaticThresholdIcon;

  /**
   * Neither this image nor scWarningNoticeStatus has an rl_ row field in this binding.
   */
  @NonNull
  public final ImageView ivWarningNoticeIcon;

  /**
   * Row containers. Each setting's switch is a separate sc_ field, so the row and its toggle can
   * be handled independently.
   */
  @NonNull
  public final RelativeLayout rlAccFires;

  @NonNull
  public final RelativeLayout rlAccFlameOut;

  @NonNull
  public final RelativeLayout rlFatigueDrive;

  @NonNull
  public final RelativeLayout rlIdlingSpeed;

  @NonNull
  public final RelativeLayout rlOffLineAlarm;

  @NonNull
  public final RelativeLayout rlOfflineAlarm;

  @NonNull
  public final RelativeLayout rlOverSpeedAlarm;

  @NonNull
  public final RelativeLayout rlSos;

  @NonNull
  public final RelativeLayout rlStaticThreshold;

  /**
   * One SwitchCompat per setting; ten in all, matching the nine rows plus the warning notice
   * switch.
   */
  @NonNull
  public final SwitchCompat scAccFiresStatus;

  @NonNull
  public final SwitchCompat scAccFlameOutStatus;

  @NonNull
  public final SwitchCompat scFatigueDriveStatus;

  @NonNull
  public final SwitchCompat scIdlingSpeed;

  /**
   * From sc_off_line_alarm_status; scOfflineAlarmStatus, from sc_offline_alarm_status, is a
   * different view.
   */
  @NonNull
  public final SwitchCompat scOffLineAlarmStatus;

  @NonNull
  public final SwitchCompat scOfflineAlarmStatus;

  @NonNull
  public final SwitchCompat scOverSpeedAlarmStatus;

  @NonNull
  public final SwitchCompat scSos;

  @NonNull
  public final SwitchCompat scStaticThresholdStatus;

  @NonNull
  public final SwitchCompat scWarningNoticeStatus;

  /**
   * The tv_ fields are TextViews for fatigue drive, idling speed, off line, over speed and static
   * threshold; tvOffLine follows the off_line spelling.
   */
  @NonNull
  public final TextView tvFatigueDrive;

  @NonNull
  public final TextView tvIdlingSpeed;

  @NonNull
  public final TextView tvOffLine;

  @NonNull
  public final TextView tvOverSpeed;

  @NonNull
  public final TextView tvStaticThreshold;

  /**
   * Private; bind is its only caller and supplies each view non-null. Parameters are positional
   * with many of the same type, so any reordering has to be mirrored exactly in bind's call, or
   * fields will silently point at the wrong views.
   */
  private ActivityCarWarningSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAccFiresIcon, @NonNull ImageView ivAccOutIcon, @NonNull ImageView ivBack,
      @NonNull ImageView ivFatigueDriveIcon, @NonNull ImageView ivIdlingSpeed,
      @NonNull ImageView ivOffLineIcon, @NonNull ImageView ivOfflineAlarmIcon,
      @NonNull ImageView ivOverSpeedIcon, @NonNull ImageView ivSos,
      @NonNull ImageView ivStaticThresholdIcon, @NonNull ImageView ivWarningNoticeIcon,
      @NonNull RelativeLayout rlAccFires, @NonNull RelativeLayout rlAccFlameOut,
      @NonNull RelativeLayout rlFatigueDrive, @NonNull RelativeLayout rlIdlingSpeed,
      @NonNull RelativeLayout rlOffLineAlarm, @NonNull RelativeLayout rlOfflineAlarm,
      @NonNull RelativeLayout rlOverSpeedAlarm, @NonNull RelativeLayout rlSos,
      @NonNull RelativeLayout rlStaticThreshold, @NonNull SwitchCompat scAccFiresStatus,
      @NonNull SwitchCompat scAccFlameOutStatus, @NonNull SwitchCompat scFatigueDriveStatus,
      @NonNull SwitchCompat scIdlingSpeed, @NonNull SwitchCompat scOffLineAlarmStatus,
      @NonNull SwitchCompat scOfflineAlarmStatus,
      @NonNull SwitchCompat scOverSpeedAlarmStatus, @NonNull SwitchCompat scSos,
      @NonNull SwitchCompat scStaticThresholdStatus, @NonNull SwitchCompat scWarningNoticeStatus,
      @NonNull TextView tvFatigueDrive, @NonNull TextView tvIdlingSpeed,
      @NonNull TextView tvOffLine, @NonNull TextView tvOverSpeed,
      @NonNull TextView tvStaticThreshold) {
    // Final fields set once; the binding keeps every view reachable while it is held.
    this.rootView = rootView;
    this.ivAccFiresIcon = ivAccFiresIcon;
    this.ivAccOutIcon = ivAccOutIcon;
    this.ivBack = ivBack;
    this.ivFatigueDriveIcon = ivFatigueDriveIcon;
    this.ivIdlingSpeed = ivIdlingSpeed;
    this.ivOffLineIcon = ivOffLineIcon;
    this.ivOfflineAlarmIcon = ivOfflineAlarmIcon;
    this.ivOverSpeedIcon = ivOverSpeedIcon;
    this.ivSos = ivSos;
    this.ivStaticThresholdIcon = ivStaticThresholdIcon;
    this.ivWarningNoticeIcon = ivWarningNoticeIcon;
    this.rlAccFires = rlAccFires;
    this.rlAccFlameOut = rlAccFlameOut;
    this.rlFatigueDrive = rlFatigueDrive;
    this.rlIdlingSpeed = rlIdlingSpeed;
    this.rlOffLineAlarm = rlOffLineAlarm;
    this.rlOfflineAlarm = rlOfflineAlarm;
    this.rlOverSpeedAlarm = rlOverSpeedAlarm;
    this.rlSos = rlSos;
    this.rlStaticThreshold = rlStaticThreshold;
    this.scAccFiresStatus = scAccFiresStatus;
    this.scAccFlameOutStatus = scAccFlameOutStatus;
    this.scFatigueDriveStatus = scFatigueDriveStatus;
    this.scIdlingSpeed = scIdlingSpeed;
    this.scOffLineAlarmStatus = scOffLineAlarmStatus;
    this.scOfflineAlarmStatus = scOfflineAlarmStatus;
    this.scOverSpeedAlarmStatus = scOverSpeedAlarmStatus;
    this.scSos = scSos;
    this.scStaticThresholdStatus = scStaticThresholdStatus;
    this.scWarningNoticeStatus = scWarningNoticeStatus;
    this.tvFatigueDrive = tvFatigueDrive;
    this.tvIdlingSpeed = tvIdlingSpeed;
    this.tvOffLine = tvOffLine;
    this.tvOverSpeed = tvOverSpeed;
    this.tvStaticThreshold = tvStaticThreshold;
  }

  /**
   * The covariant return gives callers the LinearLayout directly.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarWarningSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the XML root's layout_ attributes are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarWarningSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; keeping attachToRoot false makes the
    // inflater return the layout root rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_car_warning_setting, parent, false);
    // Passing true with a null parent reaches addView and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarWarningSettingBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it names the view that was not found.
    int id;
    // Any break exits this block straight to the throw at the end; falling through to the return
    // happens only when all lookups pass.
    missingId: {
      id = R.id.iv_acc_fires_icon;
      // Searches rootView's descendants. Images are looked up first, then rows, switches and
      // texts, and the first miss stops the rest.
      ImageView ivAccFiresIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAccFiresIcon == null) {
        break missingId;
      }

      id = R.id.iv_acc_out_icon;
      ImageView ivAccOutIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAccOutIcon == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_fatigue_drive_icon;
      ImageView ivFatigueDriveIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFatigueDriveIcon == null) {
        break missingId;
      }

      id = R.id.iv_idling_speed;
      ImageView ivIdlingSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivIdlingSpeed == null) {
        break missingId;
      }

      id = R.id.iv_off_line_icon;
      ImageView ivOffLineIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOffLineIcon == null) {
        break missingId;
      }

      // A separate id from iv_off_line_icon above; the layout needs both.
      id = R.id.iv_offline_alarm_icon;
      ImageView ivOfflineAlarmIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOfflineAlarmIcon == null) {
        break missingId;
      }

      id = R.id.iv_over_speed_icon;
      ImageView ivOverSpeedIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOverSpeedIcon == null) {
        break missingId;
      }

      id = R.id.iv_sos;
      ImageView ivSos = ViewBindings.findChildViewById(rootView, id);
      if (ivSos == null) {
        break missingId;
      }

      id = R.id.iv_static_threshold_icon;
      ImageView ivStaticThresholdIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStaticThresholdIcon == null) {
        break missingId;
      }

      id = R.id.iv_warning_notice_icon;
      ImageView ivWarningNoticeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWarningNoticeIcon == null) {
        break missingId;
      }

      // Row lookups start here.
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

      id = R.id.rl_fatigue_drive;
      RelativeLayout rlFatigueDrive = ViewBindings.findChildViewById(rootView, id);
      if (rlFatigueDrive == null) {
        break missingId;
      }

      id = R.id.rl_idling_speed;
      RelativeLayout rlIdlingSpeed = ViewBindings.findChildViewById(rootView, id);
      if (rlIdlingSpeed == null) {
        break missingId;
      }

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

      // Switch lookups start here; each is assigned as SwitchCompat, so a view of another type
      // under these ids fails with ClassCastException.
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

      id = R.id.sc_fatigue_drive_status;
      SwitchCompat scFatigueDriveStatus = ViewBindings.findChildViewById(rootView, id);
      if (scFatigueDriveStatus == null) {
        break missingId;
      }

      id = R.id.sc_idling_speed;
      SwitchCompat scIdlingSpeed = ViewBindings.findChildViewById(rootView, id);
      if (scIdlingSpeed == null) {
        break missingId;
      }

      id = R.id.sc_off_line_alarm_status;
      SwitchCompat scOffLineAlarmStatus = ViewBindings.findChildViewById(rootView, id);
      if (scOffLineAlarmStatus == null) {
        break missingId;
      }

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

      id = R.id.sc_warning_notice_status;
      SwitchCompat scWarningNoticeStatus = ViewBindings.findChildViewById(rootView, id);
      if (scWarningNoticeStatus == null) {
        break missingId;
      }

      // Text lookups start here and finish the required set.
      id = R.id.tv_fatigue_drive;
      TextView tvFatigueDrive = ViewBindings.findChildViewById(rootView, id);
      if (tvFatigueDrive == null) {
        break missingId;
      }

      id = R.id.tv_idling_speed;
      TextView tvIdlingSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvIdlingSpeed == null) {
        break missingId;
      }

      id = R.id.tv_off_line;
      TextView tvOffLine = ViewBindings.findChildViewById(rootView, id);
      if (tvOffLine == null) {
        break missingId;
      }

      id = R.id.tv_over_speed;
      TextView tvOverSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvOverSpeed == null) {
        break missingId;
      }

      id = R.id.tv_static_threshold;
      TextView tvStaticThreshold = ViewBindings.findChildViewById(rootView, id);
      if (tvStaticThreshold == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all ids are found, so a different top-level
      // view type fails here with ClassCastException.
      return new ActivityCarWarningSettingBinding((LinearLayout) rootView, ivAccFiresIcon,
          ivAccOutIcon, ivBack, ivFatigueDriveIcon, ivIdlingSpeed, ivOffLineIcon,
          ivOfflineAlarmIcon, ivOverSpeedIcon, ivSos, ivStaticThresholdIcon, ivWarningNoticeIcon,
          rlAccFires, rlAccFlameOut, rlFatigueDrive, rlIdlingSpeed, rlOffLineAlarm, rlOfflineAlarm,
          rlOverSpeedAlarm, rlSos, rlStaticThreshold, scAccFiresStatus, scAccFlameOutStatus,
          scFatigueDriveStatus, scIdlingSpeed, scOffLineAlarmStatus, scOfflineAlarmStatus, scOverSpeedAlarmStatus, scSos,
          scStaticThresholdStatus, scWarningNoticeStatus, tvFatigueDrive, tvIdlingSpeed, tvOffLine,
          tvOverSpeed, tvStaticThreshold);
    }
    // The full resource name, for example one ending in id/iv_back, identifies which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a binding object never exists with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
