/*
 * Generated binding for the alarm dialog. The constructor looks up each view by id in the inflated
 * layout and assigns it to the dialog's fields. unbind nulls those fields and its own target
 * reference, so a second call fails.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrevan.immediateposition.R;

public class ACCAlarmSettingPop_ViewBinding implements Unbinder {
    private ACCAlarmSettingPop target;

    @UiThread
    public ACCAlarmSettingPop_ViewBinding(ACCAlarmSettingPop target, View source) {
        this.target = target;

        // If a view is missing or has the wrong class this throws, and the quoted field name
        // appears in the error message.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.alarmTypeTv = Utils.findRequiredViewAsType(source, R.id.alarmTypeTv, "field 'alarmTypeTv'", TextView.class);
        target.alarmSC = Utils.findRequiredViewAsType(source, R.id.alarmSC, "field 'alarmSC'", SwitchCompat.class);
        target.alarmRemindTv = Utils.findRequiredViewAsType(source, R.id.alarmRemindTv, "field 'alarmRemindTv'", TextView.class);
        target.alarmModeTv = Utils.findRequiredViewAsType(source, R.id.alarmModeTv, "field 'alarmModeTv'", TextView.class);
        target.alarmTypeRv = Utils.findRequiredViewAsType(source, R.id.alarmTypeRv, "field 'alarmTypeRv'", RelativeLayout.class);
        target.modelRv = Utils.findRequiredViewAsType(source, R.id.modelRv, "field 'modelRv'", RelativeLayout.class);
        target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancelBtn, "field 'cancelBtn'", TextView.class);
        target.okBtn = Utils.findRequiredViewAsType(source, R.id.okBtn, "field 'okBtn'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ACCAlarmSettingPop target = this.target;
        // Target is cleared on the first unbind, so calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.alarmTypeTv = null;
        target.alarmSC = null;
        target.alarmRemindTv = null;
        target.alarmModeTv = null;
        target.alarmTypeRv = null;
        target.modelRv = null;
        target.cancelBtn = null;
        target.okBtn = null;
    }
}
