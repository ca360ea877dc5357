/*
 * Looks up the password-change screen's views in a source view and stores them in the target
 * activity's fields: two EditText inputs, two CheckBoxes and the submit Button. The constructor
 * must run on the UI thread before the activity uses these fields, and unbind undoes it by
 * dropping the target and nulling each field.
 */
package com.valrevan.immediateposition.ui.activity.me.dealersearch;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrevan.immediateposition.R;

public class DealerModifyPassWordActivity_ViewBinding implements Unbinder {
  private DealerModifyPassWordActivity target;

  @UiThread
  public DealerModifyPassWordActivity_ViewBinding(DealerModifyPassWordActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or the view has
    // another type, so a layout change shows up here.
    target.new_passwordEt = Utils.findRequiredViewAsType(source, R.id.new_password_et, "field 'new_passwordEt'", EditText.class);
    target.confirm_passwordEt = Utils.findRequiredViewAsType(source, R.id.confirm_password_et, "field 'confirm_passwordEt'", EditText.class);
    target.cb_pwd_top = Utils.findRequiredViewAsType(source, R.id.cb_pwd_top, "field 'cb_pwd_top'", CheckBox.class);
    target.cb_pwd_bottom = Utils.findRequiredViewAsType(source, R.id.cb_pwd_bottom, "field 'cb_pwd_bottom'", CheckBox.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.subBtn, "field 'submitBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealerModifyPassWordActivity target = this.target;
    // Clearing this.target right after the check makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.new_passwordEt = null;
    target.confirm_passwordEt = null;
    target.cb_pwd_top = null;
    target.cb_pwd_bottom = null;
    target.submitBtn = null;
  }
}
