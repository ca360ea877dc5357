/*
 * Holds typed references to the views of the pop_voice_calendar layout: the calendar container,
 * the vertical calendar and four text views. Callers either inflate the layout through one of the
 * inflate overloads, both of which end in bind, or pass an already inflated root to bind directly.
 * Bind looks up the six required child ids in a fixed order and stops at the first one it cannot
 * find, so a binding that is returned has a non-null reference in every field.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.VerticalCalendarView;
import com.valrevan.gljdw.R;

public final class PopVoiceCalendarBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is private and reached only through getRoot, as the
   * ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final VerticalCalendarView calendarVoice;

  @NonNull
  public final TextView tvMonthDay;

  @NonNull
  public final TextView tvWheelDialogCenter;

  @NonNull
  public final TextView tvWheelDialogLeft;

  @NonNull
  public final TextView tvWheelDialogRight;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private PopVoiceCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull VerticalCalendarView calendarVoice,
      @NonNull TextView tvMonthDay, @NonNull TextView tvWheelDialogCenter,
      @NonNull TextView tvWheelDialogLeft, @NonNull TextView tvWheelDialogRight) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarVoice = calendarVoice;
    this.tvMonthDay = tvMonthDay;
    this.tvWheelDialogCenter = tvWheelDialogCenter;
    this.tvWheelDialogLeft = tvWheelDialogLeft;
    this.tvWheelDialogRight = tvWheelDialogRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is attached nowhere.
   */
  @NonNull
  public static PopVoiceCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopVoiceCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater never attaches the root itself. The parent is still given so
    // the root's layout params are built for that container. Attaching is done by hand below, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pop_voice_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopVoiceCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break out of this block leaves id holding the id
    // that was not found. For example, if tv_month_day is absent, the three later lookups are
    // skipped and the error names tv_month_day.
    missingId: {
      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendar_voice;
      VerticalCalendarView calendarVoice = ViewBindings.findChildViewById(rootView, id);
      if (calendarVoice == null) {
        break missingId;
      }

      id = R.id.tv_month_day;
      TextView tvMonthDay = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthDay == null) {
        break missingId;
      }

      id = R.id.tv_wheel_dialog_center;
      TextView tvWheelDialogCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvWheelDialogCenter == null) {
        break missingId;
      }

      id = R.id.tv_wheel_dialog_left;
      TextView tvWheelDialogLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvWheelDialogLeft == null) {
        break missingId;
      }

      id = R.id.tv_wheel_dialog_right;
      TextView tvWheelDialogRight = ViewBindings.findChildViewById(rootView, id);
      if (tvWheelDialogRight == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast throws ClassCastException for any other view
      // type.
      return new PopVoiceCalendarBinding((LinearLayout) rootView, calendarLayout, calendarVoice,
          tvMonthDay, tvWheelDialogCenter, tvWheelDialogLeft, tvWheelDialogRight);
    }
    // getResourceName turns the numeric id into its "package:id/name" form, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
