/*
 * Finds the nine required views of the password-change screen in a source view and assigns them to
 * the ModifyPasswordActivity's fields. No listeners are attached here, so unbind only has to null
 * those fields. unbind works once per instance and throws if it is called again.
 */
package com.valrevan.immediateposition.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrevan.immediateposition.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  /**
   * Each lookup fails with the quoted description if its id is missing from source or the view is
   * not of the requested type. Every id below must therefore be in the layout.
   */
  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.etPasswordOld = Utils.findRequiredViewAsType(source, R.id.et_password_old, "field 'etPasswordOld'", EditText.class);
    target.etPasswordNew = Utils.findRequiredViewAsType(source, R.id.et_password_new, "field 'etPasswordNew'", EditText.class);
    target.etPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.et_password_confirm, "field 'etPasswordConfirm'", EditText.class);
    target.rbOldPwd = Utils.findRequiredViewAsType(source, R.id.rb_old_pwd, "field 'rbOldPwd'", CheckBox.class);
    target.rbNewPwd = Utils.findRequiredViewAsType(source, R.id.rb_new_pwd, "field 'rbNewPwd'", CheckBox.class);
    target.rbConfirmPwd = Utils.findRequiredViewAsType(source, R.id.rb_confirm_pwd, "field 'rbConfirmPwd'", CheckBox.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submitBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling the field first makes a repeated call detectable. The second call sees null and
    // throws instead of silently succeeding.
    ModifyPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.backIv = null;
    target.etPasswordOld = null;
    target.etPasswordNew = null;
    target.etPasswordConfirm = null;
    target.rbOldPwd = null;
    target.rbNewPwd = null;
    target.rbConfirmPwd = null;
    target.submitBtn = null;
  }
}
