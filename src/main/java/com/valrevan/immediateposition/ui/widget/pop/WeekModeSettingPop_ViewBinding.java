/*
 * Attaches sixteen views of the weekly schedule dialog's layout to WeekModeSettingPop's fields and
 * later detaches them. The constructor resolves each id in source to the expected class through
 * ButterKnife's Utils, which throws when a view is absent or has another type. unbind nulls the
 * same sixteen fields and refuses to run twice. WeekModeSettingPop creates this binding through
 * ButterKnife.bind in onCreateView and releases it in onDestroy.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrevan.immediateposition.R;

public class WeekModeSettingPop_ViewBinding implements Unbinder {
  /**
   * Holds the dialog from construction until unbind. Null afterwards means the bindings are
   * cleared.
   */
  private WeekModeSettingPop target;

  @UiThread
  public WeekModeSettingPop_ViewBinding(WeekModeSettingPop target, View source) {
    this.target = target;

    // Lookups go in this order, and the first failure stops the constructor with the remaining
    // fields still unset.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.weekModeSwitchRL = Utils.findRequiredViewAsType(source, R.id.week_mode_switch_rl, "field 'weekModeSwitchRL'", RelativeLayout.class);
    // Must be a SwitchCompat in the layout, because the dialog reads isChecked from it and listens
    // for its changes.
    target.weekModeSC = Utils.findRequiredViewAsType(source, R.id.week_mode_sc, "field 'weekModeSC'", SwitchCompat.class);
    target.weekClockAlarmLL = Utils.findRequiredViewAsType(source, R.id.week_clock_alarm_ll, "field 'weekClockAlarmLL'", LinearLayout.class);
    target.clockTv = Utils.findRequiredViewAsType(source, R.id.clock_tv, "field 'clockTv'", TextView.class);
    // Looked up as an ImageView, matching the field's type. The dialog only attaches a click
    // listener to it.
    target.warningTipTv = Utils.findRequiredViewAsType(source, R.id.warning_tip_tv, "field 'warningTipTv'", ImageView.class);
    target.weekDayChoseLL = Utils.findRequiredViewAsType(source, R.id.week_day_chose_ll, "field 'weekDayChoseLL'", LinearLayout.class);
    // The seven checkboxes must all exist, since the dialog registers a listener on each one in
    // initView.
    target.checkBoxMon = Utils.findRequiredViewAsType(source, R.id.check_box_mon, "field 'checkBoxMon'", CheckBox.class);
    target.checkBoxTues = Utils.findRequiredViewAsType(source, R.id.check_box_tues, "field 'checkBoxTues'", CheckBox.class);
    target.checkBoxWed = Utils.findRequiredViewAsType(source, R.id.check_box_wed, "field 'checkBoxWed'", CheckBox.class);
    target.checkBoxThur = Utils.findRequiredViewAsType(source, R.id.check_box_thur, "field 'checkBoxThur'", CheckBox.class);
    target.checkBoxFri = Utils.findRequiredViewAsType(source, R.id.check_box_fri, "field 'checkBoxFri'", CheckBox.class);
    target.checkBoxSat = Utils.findRequiredViewAsType(source, R.id.check_box_sat, "field 'checkBoxSat'", CheckBox.class);
    target.checkBoxSun = Utils.findRequiredViewAsType(source, R.id.check_box_sun, "field 'checkBoxSun'", CheckBox.class);
    target.okBtn = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'okBtn'", TextView.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeekModeSettingPop target = this.target;
    // A second unbind throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the dialog's view fields are null, so none of its methods that touch views may
    // run afterwards.
    target.titleTv = null;
    target.weekModeSwitchRL = null;
    target.weekModeSC = null;
    target.weekClockAlarmLL = null;
    target.clockTv = null;
    target.warningTipTv = null;
    target.weekDayChoseLL = null;
    target.checkBoxMon = null;
    target.checkBoxTues = null;
    target.checkBoxWed = null;
    target.checkBoxThur = null;
    target.checkBoxFri = null;
    target.checkBoxSat = null;
    target.checkBoxSun = null;
    target.okBtn = null;
    target.cancelBtn = null;
  }
}
