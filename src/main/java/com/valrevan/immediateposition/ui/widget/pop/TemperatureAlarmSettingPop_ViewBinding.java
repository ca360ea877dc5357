/*
 * Binds the views of TemperatureAlarmSettingPop for ButterKnife. ButterKnife.bind finds this class
 * by the target's class name plus _ViewBinding, and its constructor fills each annotated view
 * field from the inflated layout. unbind reverses that by clearing the fields, so the fragment
 * keeps no view references, and it may run only once per binding.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrevan.immediateposition.R;

public class TemperatureAlarmSettingPop_ViewBinding implements Unbinder {
    private TemperatureAlarmSettingPop target;

    @UiThread
    public TemperatureAlarmSettingPop_ViewBinding(TemperatureAlarmSettingPop target, View source) {
        this.target = target;

        // findRequiredViewAsType looks up the id in source and casts the view; a missing view or a
        // wrong type raises IllegalStateException, whose message includes the quoted field
        // description.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.alarmTypeTv = Utils.findRequiredViewAsType(source, R.id.alarmTypeTv, "field 'alarmTypeTv'", TextView.class);
        target.alarmSC = Utils.findRequiredViewAsType(source, R.id.alarmSC, "field 'alarmSC'", SwitchCompat.class);
        target.temperatureValueSettingRL = Utils.findRequiredViewAsType(source, R.id.temperatureValueSet, "field 'temperatureValueSettingRL'", RelativeLayout.class);
        target.inequalityTv = Utils.findRequiredViewAsType(source, R.id.inequalityTv, "field 'inequalityTv'", TextView.class);
        target.alarmValueEt = Utils.findRequiredViewAsType(source, R.id.alarmValueEt, "field 'alarmValueEt'", EditText.class);
        target.questionMarkIv = Utils.findRequiredViewAsType(source, R.id.question_mark_iv, "field 'questionMarkIv'", ImageView.class);
        target.alarmModeTv = Utils.findRequiredViewAsType(source, R.id.alarmModeTv, "field 'alarmModeTv'", TextView.class);
        target.alarmTypeRv = Utils.findRequiredViewAsType(source, R.id.alarmTypeRv, "field 'alarmTypeRv'", RelativeLayout.class);
        target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancelBtn, "field 'cancelBtn'", TextView.class);
        target.okBtn = Utils.findRequiredViewAsType(source, R.id.okBtn, "field 'okBtn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TemperatureAlarmSettingPop target = this.target;
        // target marks the binding as live. It is cleared before the fields, so a repeated unbind
        // fails here instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the eleven fields set by the constructor are cleared; listeners and other state on
        // the fragment are left as they are.
        target.titleTv = null;
        target.alarmTypeTv = null;
        target.alarmSC = null;
        target.temperatureValueSettingRL = null;
        target.inequalityTv = null;
        target.alarmValueEt = null;
        target.questionMarkIv = null;
        target.alarmModeTv = null;
        target.alarmTypeRv = null;
        target.cancelBtn = null;
        target.okBtn = null;
    }
}
