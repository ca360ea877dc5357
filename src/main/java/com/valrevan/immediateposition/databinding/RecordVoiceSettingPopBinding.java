/*
 * Binds the record_voice_setting_pop layout to typed fields, including a SwitchCompat and a nested
 * LayoutBottomButtonsPartBinding for an included section. inflate inflates the layout and calls
 * bind. bind finds each required child in a fixed order and wraps the included section in its own
 * binding. It returns an instance only when every lookup succeeded; otherwise it throws with the
 * name of the first missing ID. Fields are final and set once by the private constructor.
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

public final class RecordVoiceSettingPopBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout autoRecordingLl;

  /**
   * Declared as the AppCompat switch, so bind's cast needs that class or a subclass under
   * auto_recording_sc. A platform Switch there would throw ClassCastException.
   */
  @NonNull
  public final SwitchCompat autoRecordingSc;

  @NonNull
  public final LinearLayout recordingSensitivityLl;

  @NonNull
  public final LinearLayout recordingTimeLl;

  @NonNull
  public final TextView recordingTypeTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvAutoRecordingSensitivity;

  @NonNull
  public final TextView tvRecordingTime;

  /**
   * A nested binding for the included section under useless_include_id. Callers reach that
   * section's views through its fields rather than through this class.
   */
  @NonNull
  public final LayoutBottomButtonsPartBinding uselessIncludeId;

  private RecordVoiceSettingPopBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout autoRecordingLl, @NonNull SwitchCompat autoRecordingSc,
      @NonNull LinearLayout recordingSensitivityLl, @NonNull LinearLayout recordingTimeLl,
      @NonNull TextView recordingTypeTv, @NonNull TextView titleTv,
      @NonNull TextView tvAutoRecordingSensitivity, @NonNull TextView tvRecordingTime,
      @NonNull LayoutBottomButtonsPartBinding uselessIncludeId) {
    this.rootView = rootView;
    this.autoRecordingLl = autoRecordingLl;
    this.autoRecordingSc = autoRecordingSc;
    this.recordingSensitivityLl = recordingSensitivityLl;
    this.recordingTimeLl = recordingTimeLl;
    this.recordingTypeTv = recordingTypeTv;
    this.titleTv = titleTv;
    this.tvAutoRecordingSensitivity = tvAutoRecordingSensitivity;
    this.tvRecordingTime = tvRecordingTime;
    this.uselessIncludeId = uselessIncludeId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordVoiceSettingPopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams derived from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordVoiceSettingPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.record_voice_setting_pop, parent, false);
    // attachToParent true requires a non-null parent. The root is added before bind, so if bind
    // throws, the unbound root stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordVoiceSettingPopBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // On any break, id holds the ID of the lookup that failed, and the lookups after it never run.
    missingId: {
      id = R.id.auto_recording_ll;
      LinearLayout autoRecordingLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (autoRecordingLl == null) {
        break missingId;
      }

      id = R.id.auto_recording_sc;
      SwitchCompat autoRecordingSc = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (autoRecordingSc == null) {
        break missingId;
      }

      id = R.id.recording_sensitivity_ll;
      LinearLayout recordingSensitivityLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (recordingSensitivityLl == null) {
        break missingId;
      }

      id = R.id.recording_time_ll;
      LinearLayout recordingTimeLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (recordingTimeLl == null) {
        break missingId;
      }

      id = R.id.recording_type_tv;
      TextView recordingTypeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (recordingTypeTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_auto_recording_sensitivity;
      TextView tvAutoRecordingSensitivity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAutoRecordingSensitivity == null) {
        break missingId;
      }

      id = R.id.tv_recording_time;
      TextView tvRecordingTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecordingTime == null) {
        break missingId;
      }

      id = R.id.useless_include_id;
      // For the include itself only presence is checked, so it is fetched as a plain View.
      View uselessIncludeId = ViewBindings.findChildViewById(rootView, id);
      if (uselessIncludeId == null) {
        break missingId;
      }
      // Built only once the include is known to exist, so the nested bind receives a non-null
      // root. This is the last lookup, so a missing include is reported only when all earlier
      // views were present.
      LayoutBottomButtonsPartBinding binding_uselessIncludeId = LayoutBottomButtonsPartBinding.bind(uselessIncludeId);

      // Runs only after all lookups succeeded. The cast to LinearLayout comes last, so a root of
      // another type with all children present fails with ClassCastException, not the missing-view
      // error.
      return new RecordVoiceSettingPopBinding((LinearLayout) rootView, autoRecordingLl,
          autoRecordingSc, recordingSensitivityLl, recordingTimeLl, recordingTypeTv, titleTv,
          tvAutoRecordingSensitivity, tvRecordingTime, binding_uselessIncludeId);
    }
    // For example, if titleTv is absent while the five views looked up before it exist, id equals
    // R.id.titleTv and the message ends with its full name in package:id/titleTv form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
