/*
 * Assigns each view field of SensitivitySettingPop from the inflated layout by id, and on unbind
 * sets those fields back to null. The constructor looks up every view at once and fails if one is
 * missing or has the wrong type. unbind may run only once.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrevan.immediateposition.R;

/**
 * Kept so unbind knows which object to clear; null marks the bindings as released.
 */
public class SensitivitySettingPop_ViewBinding implements Unbinder {
    private SensitivitySettingPop target;

    @UiThread
    public SensitivitySettingPop_ViewBinding(SensitivitySettingPop target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception that names the field when the id is missing
        // or the view has another class, so the layout and the fields must stay in step.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.sub_title_tv, "field 'subTitleTv'", TextView.class);
        target.sensitivitySelectLL = Utils.findRequiredViewAsType(source, R.id.sensitivity_select_ll, "field 'sensitivitySelectLL'", LinearLayout.class);
        target.sensitivitySpinnerTv = Utils.findRequiredViewAsType(source, R.id.sensitivity_spinner_tv, "field 'sensitivitySpinnerTv'", TextView.class);
        target.modeSpinnerTv = Utils.findRequiredViewAsType(source, R.id.mode_spinner_tv, "field 'modeSpinnerTv'", TextView.class);
        target.okBtn = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'okBtn'", TextView.class);
        target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", TextView.class);
        target.alarmTypeLL = Utils.findRequiredViewAsType(source, R.id.alarm_type_ll, "field 'alarmTypeLL'", LinearLayout.class);
        target.sensitivityValueLL = Utils.findRequiredViewAsType(source, R.id.sensitivity_value_ll, "field 'sensitivityValueLL'", LinearLayout.class);
        target.sensitivityValueEt = Utils.findRequiredViewAsType(source, R.id.sensitivity_value_et, "field 'sensitivityValueEt'", EditText.class);
        target.sensitivitySwitchRL = Utils.findRequiredViewAsType(source, R.id.sensitivity_switch_rl, "field 'sensitivitySwitchRL'", RelativeLayout.class);
        target.alarmTypeTv = Utils.findRequiredViewAsType(source, R.id.alarm_type_tv, "field 'alarmTypeTv'", TextView.class);
        target.alarmSC = Utils.findRequiredViewAsType(source, R.id.alarm_sc, "field 'alarmSC'", SwitchCompat.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SensitivitySettingPop target = this.target;
        // A second call finds target null and throws, so each binding is released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, SensitivitySettingPop's titleTv check detects that the views are gone.
        target.titleTv = null;
        target.subTitleTv = null;
        target.sensitivitySelectLL = null;
        target.sensitivitySpinnerTv = null;
        target.modeSpinnerTv = null;
        target.okBtn = null;
        target.cancelBtn = null;
        target.alarmTypeLL = null;
        target.sensitivityValueLL = null;
        target.sensitivityValueEt = null;
        target.sensitivitySwitchRL = null;
        target.alarmTypeTv = null;
        target.alarmSC = null;
    }
}
