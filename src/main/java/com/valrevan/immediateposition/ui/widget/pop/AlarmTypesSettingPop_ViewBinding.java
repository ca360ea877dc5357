/*
 * A ButterKnife binding for AlarmTypesSettingPop: the constructor finds each view in source by id
 * and assigns it to the fragment's field, and unbind clears those fields again.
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

public class AlarmTypesSettingPop_ViewBinding implements Unbinder {
  private AlarmTypesSettingPop target;

  @UiThread
  public AlarmTypesSettingPop_ViewBinding(AlarmTypesSettingPop target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.alarmTypeTv = Utils.findRequiredViewAsType(source, R.id.alarm_type_tv, "field 'alarmTypeTv'", TextView.class);
    target.alarmSC = Utils.findRequiredViewAsType(source, R.id.alarm_sc, "field 'alarmSC'", SwitchCompat.class);
    target.alarmModeTv = Utils.findRequiredViewAsType(source, R.id.alarm_mode_tv, "field 'alarmModeTv'", TextView.class);
    target.alarmTypeRv = Utils.findRequiredViewAsType(source, R.id.alarm_type_rv, "field 'alarmTypeRv'", RelativeLayout.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", TextView.class);
    target.okBtn = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'okBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmTypesSettingPop target = this.target;
    // target is cleared before the fields, so a second unbind call is detected and throws instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.alarmTypeTv = null;
    target.alarmSC = null;
    target.alarmModeTv = null;
    target.alarmTypeRv = null;
    target.cancelBtn = null;
    target.okBtn = null;
  }
}
