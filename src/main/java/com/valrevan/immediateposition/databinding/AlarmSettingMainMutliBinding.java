/*
 * Gives typed, non-null access to the views of the alarm_setting_main_mutli layout: LinearLayout
 * and RelativeLayout containers, SwitchCompat toggles, TextViews and an included title layout.
 * Both inflate overloads build the tree and defer to bind. bind resolves twenty-four child ids one
 * by one in a fixed order, wraps title_view in its own LayoutCommonTitleBinding, and passes all
 * results to the private constructor. If any id is absent, bind stops at the first one and throws
 * with its resource name, so no instance exists with an unset field.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class AlarmSettingMainMutliBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAlarm;

  @NonNull
  public final LinearLayout llCommand;

  @NonNull
  public final LinearLayout llInSiteMsg;

  @NonNull
  public final LinearLayout llPushHint;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final RelativeLayout rlAlarmType;

  @NonNull
  public final RelativeLayout rlCommandAlarm;

  @NonNull
  public final RelativeLayout rlMusic;

  @NonNull
  public final SwitchCompat scAlarm;

  @NonNull
  public final SwitchCompat scInSite;

  @NonNull
  public final SwitchCompat scOrderAlarm;

  @NonNull
  public final SwitchCompat scRecording;

  @NonNull
  public final SwitchCompat scRing;

  @NonNull
  public final SwitchCompat scSiteSubExpire;

  @NonNull
  public final SwitchCompat scSubAlarm;

  /**
   * Holds the nested binding for the included title layout rather than the View, so its inner
   * views and its own root come from this object.
   */
  @NonNull
  public final LayoutCommonTitleBinding titleView;

  @NonNull
  public final TextView tvAlarmType;

  @NonNull
  public final TextView tvAlarmTypeNumber;

  @NonNull
  public final TextView tvMusicName;

  @NonNull
  public final TextView tvPushSwitch;

  /**
   * Declared after tvPushSwitch, and bind also checks these last four ids at the end, so a layout
   * lacking one of them fails only after every earlier id has resolved.
   */
  @NonNull
  public final RelativeLayout rlNormalAlarm;

  @NonNull
  public final RelativeLayout rlRecordAlarm;

  @NonNull
  public final SwitchCompat scAlarmNotification;

  @NonNull
  public final SwitchCompat scMessagePush;

  /**
   * Private, so the only way to obtain an instance is bind, which has already checked each
   * argument for null. Many parameters share a type, so a swapped argument in the call from bind
   * would still compile; keep both lists in the same order when editing.
   */
  private AlarmSettingMainMutliBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAlarm,
      @NonNull LinearLayout llCommand, @NonNull LinearLayout llInSiteMsg,
      @NonNull LinearLayout llPushHint, @NonNull LinearLayout llVoice,
      @NonNull RelativeLayout rlAlarmType, @NonNull RelativeLayout rlCommandAlarm,
      @NonNull RelativeLayout rlMusic, @NonNull SwitchCompat scAlarm,
      @NonNull SwitchCompat scInSite, @NonNull SwitchCompat scOrderAlarm,
      @NonNull SwitchCompat scRecording, @NonNull SwitchCompat scRing,
      @NonNull SwitchCompat scSiteSubExpire, @NonNull SwitchCompat scSubAlarm,
      @NonNull LayoutCommonTitleBinding titleView, @NonNull TextView tvAlarmType,
      @NonNull TextView tvAlarmTypeNumber, @NonNull TextView tvMusicName,
      @NonNull TextView tvPushSwitch, @NonNull RelativeLayout rlNormalAlarm,
      @NonNull RelativeLayout rlRecordAlarm, @NonNull SwitchCompat scAlarmNotification,
      @NonNull SwitchCompat scMessagePush) {
    this.rootView = rootView;
    this.llAlarm = llAlarm;
    this.llCommand = llCommand;
    this.llInSiteMsg = llInSiteMsg;
    this.llPushHint = llPushHint;
    this.llVoice = llVoice;
    this.rlAlarmType = rlAlarmType;
    this.rlCommandAlarm = rlCommandAlarm;
    this.rlMusic = rlMusic;
    this.scAlarm = scAlarm;
    this.scInSite = scInSite;
    this.scOrderAlarm = scOrderAlarm;
    this.scRecording = scRecording;
    this.scRing = scRing;
    this.scSiteSubExpire = scSiteSubExpire;
    this.scSubAlarm = scSubAlarm;
    this.titleView = titleView;
    this.tvAlarmType = tvAlarmType;
    this.tvAlarmTypeNumber = tvAlarmTypeNumber;
    this.tvMusicName = tvMusicName;
    this.tvPushSwitch = tvPushSwitch;
    this.rlNormalAlarm = rlNormalAlarm;
    this.rlRecordAlarm = rlRecordAlarm;
    this.scAlarmNotification = scAlarmNotification;
    this.scMessagePush = scMessagePush;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmSettingMainMutliBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attach, so the root's XML layout
    // params may be ignored until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmSettingMainMutliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here because with true the inflater returns the parent, not the layout
    // root that bind expects. Attaching is done by hand afterwards, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.alarm_setting_main_mutli, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmSettingMainMutliBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Each lookup is done only if every earlier one succeeded; the first null breaks out, so
      // later ids are never searched and id keeps the failing value.
      id = R.id.ll_alarm;
      LinearLayout llAlarm = ViewBindings.findChildViewById(rootView, id);
      if (llAlarm == null) {
        break missingId;
      }

      id = R.id.ll_command;
      LinearLayout llCommand = ViewBindings.findChildViewById(rootView, id);
      if (llCommand == null) {
        break missingId;
      }

      id = R.id.ll_inSite_msg;
      LinearLayout llInSiteMsg = ViewBindings.findChildViewById(rootView, id);
      if (llInSiteMsg == null) {
        break missingId;
      }

      id = R.id.ll_push_hint;
      LinearLayout llPushHint = ViewBindings.findChildViewById(rootView, id);
      if (llPushHint == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.rl_alarm_type;
      RelativeLayout rlAlarmType = ViewBindings.findChildViewById(rootView, id);
      if (rlAlarmType == null) {
        break missingId;
      }

      id = R.id.rl_command_alarm;
      RelativeLayout rlCommandAlarm = ViewBindings.findChildViewById(rootView, id);
      if (rlCommandAlarm == null) {
        break missingId;
      }

      id = R.id.rl_music;
      RelativeLayout rlMusic = ViewBindings.findChildViewById(rootView, id);
      if (rlMusic == null) {
        break missingId;
      }

      id = R.id.sc_alarm;
      SwitchCompat scAlarm = ViewBindings.findChildViewById(rootView, id);
      if (scAlarm == null) {
        break missingId;
      }

      id = R.id.sc_in_site;
      SwitchCompat scInSite = ViewBindings.findChildViewById(rootView, id);
      if (scInSite == null) {
        break missingId;
      }

      id = R.id.sc_order_alarm;
      SwitchCompat scOrderAlarm = ViewBindings.findChildViewById(rootView, id);
      if (scOrderAlarm == null) {
        break missingId;
      }

      id = R.id.sc_recording;
      SwitchCompat scRecording = ViewBindings.findChildViewById(rootView, id);
      if (scRecording == null) {
        break missingId;
      }

      id = R.id.sc_ring;
      SwitchCompat scRing = ViewBindings.findChildViewById(rootView, id);
      if (scRing == null) {
        break missingId;
      }

      id = R.id.sc_site_sub_expire;
      SwitchCompat scSiteSubExpire = ViewBindings.findChildViewById(rootView, id);
      if (scSiteSubExpire == null) {
        break missingId;
      }

      id = R.id.sc_sub_alarm;
      SwitchCompat scSubAlarm = ViewBindings.findChildViewById(rootView, id);
      if (scSubAlarm == null) {
        break missingId;
      }

      id = R.id.title_view;
      // Found as a plain View and then handed to LayoutCommonTitleBinding.bind, which resolves the
      // views inside the included layout; the field keeps that nested binding, not this View.
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      LayoutCommonTitleBinding binding_titleView = LayoutCommonTitleBinding.bind(titleView);

      id = R.id.tv_alarm_type;
      TextView tvAlarmType = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmType == null) {
        break missingId;
      }

      id = R.id.tv_alarm_type_number;
      TextView tvAlarmTypeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTypeNumber == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      id = R.id.tv_push_switch;
      TextView tvPushSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvPushSwitch == null) {
        break missingId;
      }

      id = R.id.rl_normal_alarm;
      RelativeLayout rlNormalAlarm = ViewBindings.findChildViewById(rootView, id);
      if (rlNormalAlarm == null) {
        break missingId;
      }

      id = R.id.rl_record_alarm;
      RelativeLayout rlRecordAlarm = ViewBindings.findChildViewById(rootView, id);
      if (rlRecordAlarm == null) {
        break missingId;
      }

      id = R.id.sc_alarm_notification;
      SwitchCompat scAlarmNotification = ViewBindings.findChildViewById(rootView, id);
      if (scAlarmNotification == null) {
        break missingId;
      }

      id = R.id.sc_message_push;
      SwitchCompat scMessagePush = ViewBindings.findChildViewById(rootView, id);
      if (scMessagePush == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException, even though all
      // twenty-four lookups succeeded.
      return new AlarmSettingMainMutliBinding((LinearLayout) rootView, llAlarm, llCommand,
          llInSiteMsg, llPushHint, llVoice, rlAlarmType, rlCommandAlarm, rlMusic, scAlarm, scInSite,
          scOrderAlarm, scRecording, scRing, scSiteSubExpire, scSubAlarm, binding_titleView,
          tvAlarmType, tvAlarmTypeNumber, tvMusicName, tvPushSwitch, rlNormalAlarm, rlRecordAlarm,
          scAlarmNotification, scMessagePush);
    }
    // id still holds the failing lookup. For example, if sc_ring and sc_message_push are both
    // absent, the message names sc_ring because its check comes earlier in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
