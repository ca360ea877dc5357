/*
 * Binds the views of the fragment_set_newpsd layout to typed fields so callers reach each view
 * without their own lookups. Either inflate overload inflates the layout and hands its root to
 * bind. bind finds fifteen child views by id in a fixed order and builds the instance only when
 * all of them are present; otherwise it throws, naming the first id it could not find. The root
 * must be a RelativeLayout, since bind casts it to one. Every field is final and assigned once, by
 * the private constructor that only bind calls.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.view.LoginPasswordInputView;

/**
 * Holding an instance means every listed view was found under the root, so no field needs a null
 * check before use.
 */
public final class FragmentSetNewpsdBinding implements ViewBinding {

  /**
   * Kept private and exposed through getRoot; it is the very view passed to bind, so for an
   * inflated binding it is the layout's top-level RelativeLayout.
   */
  @NonNull private final RelativeLayout rootView;

  @NonNull public final Button btBackLogin;

  @NonNull public final Button btChangePsd;

  // 确认密码
  @NonNull public final LoginPasswordInputView etConfirmPsd;

  // 新密码
  @NonNull public final LoginPasswordInputView etNewPsd;

  // 验证码
  @NonNull public final EditText etVerifyCode;

  @NonNull public final ImageView ivWrong;

  @NonNull public final TextView tvChangeWay;

  // 确认密码
  @NonNull public final TextView tvConfirmPsdTitle;

  // 邮箱
  @NonNull public final TextView tvEmail;

  @NonNull public final TextView tvEmailTitle;

  // 获取验证码
  @NonNull public final TextView tvGetCode;

  @NonNull public final TextView tvNewPsdTitle;

  @NonNull public final TextView tvUserName;

  @NonNull public final TextView tvUserNameTitle;

  // 验证码
  @NonNull public final TextView tvVerifyCodeTitle;

  /**
   * Private so that no instance can carry a null view: bind is the only caller, and it passes each
   * argument only after that argument's null check.
   */
  private FragmentSetNewpsdBinding(
      @NonNull RelativeLayout rootView,
      @NonNull Button btBackLogin,
      @NonNull Button btChangePsd,
      @NonNull LoginPasswordInputView etConfirmPsd,
      @NonNull LoginPasswordInputView etNewPsd,
      @NonNull EditText etVerifyCode,
      @NonNull ImageView ivWrong,
      @NonNull TextView tvChangeWay,
      @NonNull TextView tvConfirmPsdTitle,
      @NonNull TextView tvEmail,
      @NonNull TextView tvEmailTitle,
      @NonNull TextView tvGetCode,
      @NonNull TextView tvNewPsdTitle,
      @NonNull TextView tvUserName,
      @NonNull TextView tvUserNameTitle,
      @NonNull TextView tvVerifyCodeTitle) {
    this.rootView = rootView;
    this.btBackLogin = btBackLogin;
    this.btChangePsd = btChangePsd;
    this.etConfirmPsd = etConfirmPsd;
    this.etNewPsd = etNewPsd;
    this.etVerifyCode = etVerifyCode;
    this.ivWrong = ivWrong;
    this.tvChangeWay = tvChangeWay;
    this.tvConfirmPsdTitle = tvConfirmPsdTitle;
    this.tvEmail = tvEmail;
    this.tvEmailTitle = tvEmailTitle;
    this.tvGetCode = tvGetCode;
    this.tvNewPsdTitle = tvNewPsdTitle;
    this.tvUserName = tvUserName;
    this.tvUserNameTitle = tvUserNameTitle;
    this.tvVerifyCodeTitle = tvVerifyCodeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetNewpsdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached; the
    // caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetNewpsdBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; a given parent only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_set_newpsd, parent, false);
    // Attaching is done by hand after inflation, which requires a non-null parent whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetNewpsdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first of them
      // is reported, starting with bt_back_login.
      id = R.id.bt_back_login;
      Button btBackLogin = ViewBindings.findChildViewById(rootView, id);
      if (btBackLogin == null) {
        break missingId;
      }

      id = R.id.bt_change_psd;
      Button btChangePsd = ViewBindings.findChildViewById(rootView, id);
      if (btChangePsd == null) {
        break missingId;
      }

      id = R.id.et_confirm_psd;
      LoginPasswordInputView etConfirmPsd = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPsd == null) {
        break missingId;
      }

      id = R.id.et_new_psd;
      LoginPasswordInputView etNewPsd = ViewBindings.findChildViewById(rootView, id);
      if (etNewPsd == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.iv_wrong;
      ImageView ivWrong = ViewBindings.findChildViewById(rootView, id);
      if (ivWrong == null) {
        break missingId;
      }

      id = R.id.tv_change_way;
      TextView tvChangeWay = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeWay == null) {
        break missingId;
      }

      id = R.id.tv_confirm_psd_title;
      TextView tvConfirmPsdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPsdTitle == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_email_title;
      TextView tvEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_new_psd_title;
      TextView tvNewPsdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPsdTitle == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_userName_title;
      TextView tvUserNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_verify_code_title;
      TextView tvVerifyCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyCodeTitle == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the cast throws ClassCastException if bind
      // is given a root that is not a RelativeLayout.
      return new FragmentSetNewpsdBinding((RelativeLayout) rootView, btBackLogin, btChangePsd,
          etConfirmPsd, etNewPsd, etVerifyCode, ivWrong, tvChangeWay, tvConfirmPsdTitle, tvEmail,
          tvEmailTitle, tvGetCode, tvNewPsdTitle, tvUserName, tvUserNameTitle, tvVerifyCodeTitle);
    }
    // id still holds the id whose lookup returned null; for example, if tv_email is absent, id is
    // R.id.tv_email and the name is of the form <package>:id/tv_email.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
