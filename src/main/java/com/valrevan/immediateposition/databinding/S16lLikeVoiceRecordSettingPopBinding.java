/*
 * Maps the s16l_like_voice_record_setting_pop layout onto typed fields: two row containers with
 * their SwitchCompat toggles, a recording-time row, several labels, and an included button
 * section. Either inflate overload inflates the layout and hands the root to bind. bind resolves
 * each child by ID in a fixed order, wraps the included view in its own binding, and constructs
 * the instance. A missing view ends in a NullPointerException carrying the resource name, so a
 * returned binding always has every field filled. getRoot returns the same LinearLayout that bind
 * received.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class S16lLikeVoiceRecordSettingPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout autoRecordingLl;

  /**
   * Found by the auto_recording_sc ID alone; the code does not link this switch to autoRecordingLl
   * beyond storing both.
   */
  @NonNull
  public final SwitchCompat autoRecordingSc;

  @NonNull
  public final LinearLayout recordingTimeLl;

  @NonNull
  public final TextView recordingTypeTv;

  @NonNull
  public final LinearLayout smartRecordingLl;

  @NonNull
  public final SwitchCompat smartRecordingSc;

  @NonNull
  public final TextView smartTypeTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvRecordingTime;

  /**
   * A nested binding rather than a view, so callers reach the included layout's children through
   * its own fields.
   */
  @NonNull
  public final LayoutBottomButtonsPartBinding uselessIncludeId;

  /**
   * Private, so bind is the only way to get an instance, and it runs only when all ten lookups
   * succeed.
   */
  private S16lLikeVoiceRecordSettingPopBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout autoRecordingLl, @NonNull SwitchCompat autoRecordingSc,
      @NonNull LinearLayout recordingTimeLl, @NonNull TextView recordingTypeTv,
      @NonNull LinearLayout smartRecordingLl, @NonNull SwitchCompat smartRecordingSc,
      @NonNull TextView smartTypeTv, @NonNull TextView titleTv, @NonNull TextView tvRecordingTime,
      @NonNull LayoutBottomButtonsPartBinding uselessIncludeId) {
    this.rootView = rootView;
    this.autoRecordingLl = autoRecordingLl;
    this.autoRecordingSc = autoRecordingSc;
    this.recordingTimeLl = recordingTimeLl;
    this.recordingTypeTv = recordingTypeTv;
    this.smartRecordingLl = smartRecordingLl;
    this.smartRecordingSc = smartRecordingSc;
    this.smartTypeTv = smartTypeTv;
    this.titleTv = titleTv;
    this.tvRecordingTime = tvRecordingTime;
    this.uselessIncludeId = uselessIncludeId;
  }

  @NonNull
  public static S16lLikeVoiceRecordSettingPopBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends in the exception below.
    int id;
    // IDs are checked in the order written, so only the first absent one is reported. For example,
    // if smart_recording_sc and tv_recording_time are both missing, the five lookups before
    // smart_recording_sc succeed, and the message names smart_recording_sc.
    missingId: {
      id = R.id.auto_recording_ll;
      LinearLayout autoRecordingLl = ViewBindings.findChildViewById(rootView, id);
      if (autoRecordingLl == null) {
        break missingId;
      }

      id = R.id.auto_recording_sc;
      SwitchCompat autoRecordingSc = ViewBindings.findChildViewById(rootView, id);
      if (autoRecordingSc == null) {
        break missingId;
      }

      id = R.id.recording_time_ll;
      LinearLayout recordingTimeLl = ViewBindings.findChildViewById(rootView, id);
      if (recordingTimeLl == null) {
        break missingId;
      }

      id = R.id.recording_type_tv;
      TextView recordingTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (recordingTypeTv == null) {
        break missingId;
      }

      id = R.id.smart_recording_ll;
      LinearLayout smartRecordingLl = ViewBindings.findChildViewById(rootView, id);
      if (smartRecordingLl == null) {
        break missingId;
      }

      id = R.id.smart_recording_sc;
      SwitchCompat smartRecordingSc = ViewBindings.findChildViewById(rootView, id);
      if (smartRecordingSc == null) {
        break missingId;
      }

      id = R.id.smart_type_tv;
      TextView smartTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (smartTypeTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_recording_time;
      TextView tvRecordingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordingTime == null) {
        break missingId;
      }

      id = R.id.useless_include_id;
      // The include is fetched as a plain View because it is handed to the nested binding's bind
      // instead of being stored directly.
      View uselessIncludeId = ViewBindings.findChildViewById(rootView, id);
      if (uselessIncludeId == null) {
        break missingId;
      }
      // Any exception from this nested bind propagates out of this method unchanged.
      LayoutBottomButtonsPartBinding binduselessIncludeId = LayoutBottomButtonsPartBinding.bind(uselessIncludeId);

      // The cast requires the inflated root to be a LinearLayout; a different root type throws
      // ClassCastException here.
      return new S16lLikeVoiceRecordSettingPopBinding((LinearLayout) rootView, autoRecordingLl,
          autoRecordingSc, recordingTimeLl, recordingTypeTv, smartRecordingLl, smartRecordingSc,
          smartTypeTv, titleTv, tvRecordingTime, binduselessIncludeId);
    }
    // id still holds the last ID tried, the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static S16lLikeVoiceRecordSettingPopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes get no parent to apply to, and the view is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static S16lLikeVoiceRecordSettingPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root rather than the parent. attachToParent then
    // adds it explicitly, which requires a non-null parent.
    View root = inflater.inflate(R.layout.s16l_like_voice_record_setting_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
