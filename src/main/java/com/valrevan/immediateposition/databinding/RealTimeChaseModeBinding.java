/*
 * Binds the real_time_chase_mode layout: an alarm type text, cancel and confirm texts, two
 * time-limit rows each pairing a LinearLayout with an EditText, and two clock layouts. inflate
 * builds the tree and passes its root to bind. bind resolves nine ids in a fixed order and throws
 * at the first one missing. Field names are camel-case forms of the ids, for example
 * exercise_time_limitEt becomes exerciseTimeLimitEt, so error messages show the resource name
 * rather than the field name.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class RealTimeChaseModeBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alarmType;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView confirmTv;

  /**
   * Holds the exercise time-limit input. Callers read its text, and exerciseTimeLimitLv is the row
   * that contains it.
   */
  @NonNull
  public final EditText exerciseTimeLimitEt;

  @NonNull
  public final LinearLayout exerciseTimeLimitLv;

  /**
   * layoutClock1 and layoutClock2 come from ids layout_clock_1 and layout_clock_2, so the digit
   * moves to the end of the field name.
   */
  @NonNull
  public final LinearLayout layoutClock1;

  @NonNull
  public final LinearLayout layoutClock2;

  @NonNull
  public final EditText staticTimeLimitEt;

  @NonNull
  public final LinearLayout staticTimeLimitLv;

  private RealTimeChaseModeBinding(@NonNull LinearLayout rootView, @NonNull TextView alarmType,
      @NonNull TextView cancelTv, @NonNull TextView confirmTv,
      @NonNull EditText exerciseTimeLimitEt, @NonNull LinearLayout exerciseTimeLimitLv,
      @NonNull LinearLayout layoutClock1, @NonNull LinearLayout layoutClock2,
      @NonNull EditText staticTimeLimitEt, @NonNull LinearLayout staticTimeLimitLv) {
    this.rootView = rootView;
    this.alarmType = alarmType;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.exerciseTimeLimitEt = exerciseTimeLimitEt;
    this.exerciseTimeLimitLv = exerciseTimeLimitLv;
    this.layoutClock1 = layoutClock1;
    this.layoutClock2 = layoutClock2;
    this.staticTimeLimitEt = staticTimeLimitEt;
    this.staticTimeLimitLv = staticTimeLimitLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RealTimeChaseModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealTimeChaseModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the value is the layout root. Attaching, if asked, follows as
    // a separate addView.
    View root = inflater.inflate(R.layout.real_time_chase_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealTimeChaseModeBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      // The id is alarm_type while the field is alarmType, so search the layout for the
      // underscored name when renaming.
      id = R.id.alarm_type;
      TextView alarmType = ViewBindings.findChildViewById(rootView, id);
      if (alarmType == null) {
        break missingId;
      }

      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.exercise_time_limitEt;
      EditText exerciseTimeLimitEt = ViewBindings.findChildViewById(rootView, id);
      if (exerciseTimeLimitEt == null) {
        break missingId;
      }

      id = R.id.exercise_time_limitLv;
      LinearLayout exerciseTimeLimitLv = ViewBindings.findChildViewById(rootView, id);
      if (exerciseTimeLimitLv == null) {
        break missingId;
      }

      id = R.id.layout_clock_1;
      LinearLayout layoutClock1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutClock1 == null) {
        break missingId;
      }

      id = R.id.layout_clock_2;
      LinearLayout layoutClock2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutClock2 == null) {
        break missingId;
      }

      id = R.id.static_time_limitEt;
      // Both EditTexts are found by id under the root, so each can be nested inside its own row
      // layout and still bind.
      EditText staticTimeLimitEt = ViewBindings.findChildViewById(rootView, id);
      if (staticTimeLimitEt == null) {
        break missingId;
      }

      id = R.id.static_time_limitLv;
      LinearLayout staticTimeLimitLv = ViewBindings.findChildViewById(rootView, id);
      if (staticTimeLimitLv == null) {
        break missingId;
      }

      // All nine lookups succeeded. The root must be a LinearLayout for the cast, and the
      // arguments follow field order.
      return new RealTimeChaseModeBinding((LinearLayout) rootView, alarmType, cancelTv, confirmTv,
          exerciseTimeLimitEt, exerciseTimeLimitLv, layoutClock1, layoutClock2, staticTimeLimitEt,
          staticTimeLimitLv);
    }
    // id still holds the failing lookup. For example, a layout lacking static_time_limitLv reaches
    // here with that id after the other eight lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
