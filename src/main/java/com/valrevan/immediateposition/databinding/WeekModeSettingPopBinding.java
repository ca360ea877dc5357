/*
 * Binds the week_mode_setting_pop layout and exposes fifteen fields: seven weekday CheckBoxes, a
 * SwitchCompat, two TextViews, an ImageView, three container layouts, and a nested
 * LayoutBottomButtonsPartBinding for an included layout. Both inflate overloads inflate the layout
 * unattached and pass its root to bind. bind looks up each id in field order and calls the private
 * constructor only when all fifteen are found. At the first missing id it throws a
 * NullPointerException carrying that id's resource name, so no partly filled instance can exist.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class WeekModeSettingPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The seven day boxes are separate fields in alphabetical order (Fri, Mon, Sat, Sun, Thur, Tues,
   * Wed). Code that walks them as a week must choose its own order rather than follow field order.
   */
  @NonNull
  public final CheckBox checkBoxFri;

  @NonNull
  public final CheckBox checkBoxMon;

  @NonNull
  public final CheckBox checkBoxSat;

  @NonNull
  public final CheckBox checkBoxSun;

  @NonNull
  public final CheckBox checkBoxThur;

  @NonNull
  public final CheckBox checkBoxTues;

  @NonNull
  public final CheckBox checkBoxWed;

  @NonNull
  public final TextView clockTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Holds the binding produced by LayoutBottomButtonsPartBinding.bind on the included view at
   * useless_include_id, not the view itself.
   */
  @NonNull
  public final LayoutBottomButtonsPartBinding uselessIncludeId;

  /**
   * Declared as ImageView, so bind looks it up with that type and callers get an image view here.
   */
  @NonNull
  public final ImageView warningTipTv;

  @NonNull
  public final LinearLayout weekClockAlarmLL;

  @NonNull
  public final LinearLayout weekDayChoseLL;

  @NonNull
  public final SwitchCompat weekModeSC;

  @NonNull
  public final RelativeLayout weekModeSwitchRL;

  /**
   * Only bind calls this, after every lookup returned non-null, so each public field is set once
   * and is never null.
   */
  private WeekModeSettingPopBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBoxFri,
      @NonNull CheckBox checkBoxMon, @NonNull CheckBox checkBoxSat, @NonNull CheckBox checkBoxSun,
      @NonNull CheckBox checkBoxThur, @NonNull CheckBox checkBoxTues, @NonNull CheckBox checkBoxWed,
      @NonNull TextView clockTv, @NonNull TextView titleTv,
      @NonNull LayoutBottomButtonsPartBinding uselessIncludeId, @NonNull ImageView warningTipTv,
      @NonNull LinearLayout weekClockAlarmLL, @NonNull LinearLayout weekDayChoseLL,
      @NonNull SwitchCompat weekModeSC, @NonNull RelativeLayout weekModeSwitchRL) {
    this.rootView = rootView;
    this.checkBoxFri = checkBoxFri;
    this.checkBoxMon = checkBoxMon;
    this.checkBoxSat = checkBoxSat;
    this.checkBoxSun = checkBoxSun;
    this.checkBoxThur = checkBoxThur;
    this.checkBoxTues = checkBoxTues;
    this.checkBoxWed = checkBoxWed;
    this.clockTv = clockTv;
    this.titleTv = titleTv;
    this.uselessIncludeId = uselessIncludeId;
    this.warningTipTv = warningTipTv;
    this.weekClockAlarmLL = weekClockAlarmLL;
    this.weekDayChoseLL = weekDayChoseLL;
    this.weekModeSC = weekModeSC;
    this.weekModeSwitchRL = weekModeSwitchRL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekModeSettingPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekModeSettingPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, so bind searches the right tree; parent
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.week_mode_setting_pop, parent, false);
    // parent must be non-null on this path; the one-argument overload passes false and never
    // reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekModeSettingPopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order. If both checkBoxMon and clockTv were absent, id would hold
      // R.id.checkBoxMon at the break, so only that one is reported.
      id = R.id.checkBoxFri;
      CheckBox checkBoxFri = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxFri == null) {
        break missingId;
      }

      id = R.id.checkBoxMon;
      CheckBox checkBoxMon = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxMon == null) {
        break missingId;
      }

      id = R.id.checkBoxSat;
      CheckBox checkBoxSat = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSat == null) {
        break missingId;
      }

      id = R.id.checkBoxSun;
      CheckBox checkBoxSun = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSun == null) {
        break missingId;
      }

      id = R.id.checkBoxThur;
      CheckBox checkBoxThur = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxThur == null) {
        break missingId;
      }

      id = R.id.checkBoxTues;
      CheckBox checkBoxTues = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTues == null) {
        break missingId;
      }

      id = R.id.checkBoxWed;
      CheckBox checkBoxWed = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxWed == null) {
        break missingId;
      }

      id = R.id.clockTv;
      TextView clockTv = ViewBindings.findChildViewById(rootView, id);
      if (clockTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.useless_include_id;
      // Found as a plain View and bound only after the null check, so
      // LayoutBottomButtonsPartBinding.bind never receives null.
      View uselessIncludeId = ViewBindings.findChildViewById(rootView, id);
      if (uselessIncludeId == null) {
        break missingId;
      }
      LayoutBottomButtonsPartBinding binding_uselessIncludeId = LayoutBottomButtonsPartBinding.bind(uselessIncludeId);

      id = R.id.warningTipTv;
      ImageView warningTipTv = ViewBindings.findChildViewById(rootView, id);
      if (warningTipTv == null) {
        break missingId;
      }

      id = R.id.weekClockAlarmLL;
      LinearLayout weekClockAlarmLL = ViewBindings.findChildViewById(rootView, id);
      if (weekClockAlarmLL == null) {
        break missingId;
      }

      id = R.id.weekDayChoseLL;
      LinearLayout weekDayChoseLL = ViewBindings.findChildViewById(rootView, id);
      if (weekDayChoseLL == null) {
        break missingId;
      }

      id = R.id.weekModeSC;
      SwitchCompat weekModeSC = ViewBindings.findChildViewById(rootView, id);
      if (weekModeSC == null) {
        break missingId;
      }

      id = R.id.weekModeSwitchRL;
      RelativeLayout weekModeSwitchRL = ViewBindings.findChildViewById(rootView, id);
      if (weekModeSwitchRL == null) {
        break missingId;
      }

      // All fifteen lookups succeeded; casting rootView to LinearLayout is the last step that can
      // fail.
      return new WeekModeSettingPopBinding((LinearLayout) rootView, checkBoxFri, checkBoxMon,
          checkBoxSat, checkBoxSun, checkBoxThur, checkBoxTues, checkBoxWed, clockTv, titleTv,
          binding_uselessIncludeId, warningTipTv, weekClockAlarmLL, weekDayChoseLL, weekModeSC,
          weekModeSwitchRL);
    }
    // Only reachable by break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
