/*
 * Exposes typed references to the views of a message settings layout with a LinearLayout root. The
 * layout holds three RelativeLayout rows, three SwitchCompat toggles, three text labels and an
 * included title sub-layout. Callers create an instance through inflate, which inflates the layout
 * resource and forwards the root to bind, or through bind on an existing tree. bind resolves the
 * ten children one after another, and the first absent id stops construction with a
 * NullPointerException naming it. A returned binding therefore has no null fields.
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

public final class ActivityCarMsgSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlAlarmType;

  @NonNull
  public final RelativeLayout rlMusic;

  @NonNull
  public final RelativeLayout rlNormalAlarm;

  @NonNull
  public final SwitchCompat scAlarmNotification;

  @NonNull
  public final SwitchCompat scMessagePush;

  @NonNull
  public final SwitchCompat scRing;

  /**
   * Binding for the included title sub-layout, created by LayoutCommonTitleBinding.bind from the
   * view found under title_view.
   */
  @NonNull
  public final LayoutCommonTitleBinding titleView;

  @NonNull
  public final TextView tvAlarmType;

  @NonNull
  public final TextView tvAlarmTypeNumber;

  @NonNull
  public final TextView tvMusicName;

  /**
   * Private, so bind is the only way to construct an instance, and it calls this only after all
   * ten lookups succeed.
   */
  private ActivityCarMsgSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlAlarmType, @NonNull RelativeLayout rlMusic,
      @NonNull RelativeLayout rlNormalAlarm, @NonNull SwitchCompat scAlarmNotification,
      @NonNull SwitchCompat scMessagePush, @NonNull SwitchCompat scRing,
      @NonNull LayoutCommonTitleBinding titleView, @NonNull TextView tvAlarmType,
      @NonNull TextView tvAlarmTypeNumber, @NonNull TextView tvMusicName) {
    this.rootView = rootView;
    this.rlAlarmType = rlAlarmType;
    this.rlMusic = rlMusic;
    this.rlNormalAlarm = rlNormalAlarm;
    this.scAlarmNotification = scAlarmNotification;
    this.scMessagePush = scMessagePush;
    this.scRing = scRing;
    this.titleView = titleView;
    this.tvAlarmType = tvAlarmType;
    this.tvAlarmTypeNumber = tvAlarmTypeNumber;
    this.tvMusicName = tvMusicName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarMsgSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarMsgSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attachToRoot stays false so the returned
    // view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_car_msg_setting, parent, false);
    // Adding to the parent after inflation requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarMsgSettingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name below.
    int id;
    // A break from any lookup leaves this block and falls through to the throw with id set to the
    // view that failed; if sc_ring is missing, the message names sc_ring, and title_view and the
    // three labels are never searched.
    missingId: {
      id = R.id.rl_alarm_type;
      RelativeLayout rlAlarmType = ViewBindings.findChildViewById(rootView, id);
      if (rlAlarmType == null) {
        break missingId;
      }

      id = R.id.rl_music;
      RelativeLayout rlMusic = ViewBindings.findChildViewById(rootView, id);
      if (rlMusic == null) {
        break missingId;
      }

      id = R.id.rl_normal_alarm;
      RelativeLayout rlNormalAlarm = ViewBindings.findChildViewById(rootView, id);
      if (rlNormalAlarm == null) {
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

      id = R.id.sc_ring;
      SwitchCompat scRing = ViewBindings.findChildViewById(rootView, id);
      if (scRing == null) {
        break missingId;
      }

      id = R.id.title_view;
      // Found as a plain View, because only the included layout's own binding class, used next,
      // resolves that layout's children.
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

      // Casting requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here even though every child was found.
      return new ActivityCarMsgSettingBinding((LinearLayout) rootView, rlAlarmType, rlMusic,
          rlNormalAlarm, scAlarmNotification, scMessagePush, scRing, binding_titleView, tvAlarmType,
          tvAlarmTypeNumber, tvMusicName);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
