/*
 * Attaches eight views from an inflated layout to the fields of a VibSensititySettingPop and later
 * detaches them. The constructor looks up each view in source by id and expected class through
 * ButterKnife's Utils, which throws when a view is missing or has another type. unbind nulls the
 * same fields and can run only once.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrevan.immediateposition.R;

public class VibSensititySettingPop_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and null afterwards, which marks the bindings as
   * cleared.
   */
  private VibSensititySettingPop target;

  @UiThread
  public VibSensititySettingPop_ViewBinding(VibSensititySettingPop target, View source) {
    this.target = target;

    // Lookups run in this order, so a missing id stops the constructor and leaves the later fields
    // unset.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.sensitivitySelectLL = Utils.findRequiredViewAsType(source, R.id.sensitivity_select_ll, "field 'sensitivitySelectLL'", LinearLayout.class);
    target.sensitivitySpinnerTv = Utils.findRequiredViewAsType(source, R.id.sensitivity_spinner_tv, "field 'sensitivitySpinnerTv'", TextView.class);
    target.modeSpinnerTv = Utils.findRequiredViewAsType(source, R.id.mode_spinner_tv, "field 'modeSpinnerTv'", TextView.class);
    target.okBtn = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'okBtn'", TextView.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", TextView.class);
    target.alarmTypeLL = Utils.findRequiredViewAsType(source, R.id.alarm_type_ll, "field 'alarmTypeLL'", LinearLayout.class);
    target.sensitivitySwitchRL = Utils.findRequiredViewAsType(source, R.id.sensitivity_switch_rl, "field 'sensitivitySwitchRL'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VibSensititySettingPop target = this.target;
    // A second unbind throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.sensitivitySelectLL = null;
    target.sensitivitySpinnerTv = null;
    target.modeSpinnerTv = null;
    target.okBtn = null;
    target.cancelBtn = null;
    target.alarmTypeLL = null;
    target.sensitivitySwitchRL = null;
  }
}
