/*
 * A ButterKnife binding for FitDrivingPop. It looks up eight views by id in the inflated layout
 * and assigns each to a field of FitDrivingPop after checking its type. No click listeners are
 * attached here, because FitDrivingPop's initView sets its own. unbind sets the same eight fields
 * back to null and may be called only once.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrevan.immediateposition.R;

public class FitDrivingPop_ViewBinding implements Unbinder {
  private FitDrivingPop target;

  @UiThread
  public FitDrivingPop_ViewBinding(FitDrivingPop target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not of the given class.
    // The text names the field in that error.
    target.num1Et = Utils.findRequiredViewAsType(source, R.id.num1_et, "field 'num1Et'", EditText.class);
    target.num2Et = Utils.findRequiredViewAsType(source, R.id.num2_et, "field 'num2Et'", EditText.class);
    target.llNum1 = Utils.findRequiredViewAsType(source, R.id.ll_num1, "field 'llNum1'", LinearLayout.class);
    target.llNum2 = Utils.findRequiredViewAsType(source, R.id.ll_num2, "field 'llNum2'", LinearLayout.class);
    target.questionMarkIv = Utils.findRequiredViewAsType(source, R.id.help_question_mark, "field 'questionMarkIv'", ImageView.class);
    // voltage_switch is bound to the alarmSwitch field. Both names are kept as they stand.
    target.alarmSwitch = Utils.findRequiredViewAsType(source, R.id.voltage_switch, "field 'alarmSwitch'", SwitchCompat.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", TextView.class);
    target.okBtn = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'okBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FitDrivingPop target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.num1Et = null;
    target.num2Et = null;
    target.llNum1 = null;
    target.llNum2 = null;
    target.questionMarkIv = null;
    target.alarmSwitch = null;
    target.cancelBtn = null;
    target.okBtn = null;
  }
}
