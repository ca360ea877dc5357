/*
 * Finds the login screen's required views inside a source view, stores them in the LoginActivity's
 * fields, and wires click listeners that forward taps to the activity's handlers. The constructor
 * does all lookups and wiring in one pass, and unbind undoes it by clearing the activity's fields,
 * removing every listener it attached and dropping the views it kept. The private View fields
 * exist only so that unbind can reach the views whose listeners it set. Each tap goes through
 * DebouncingOnClickListener, which filters rapid repeated taps before they reach the activity.
 */
package com.valrevan.immediateposition.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.valrevan.immediateposition.R;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. The constructor sets it and unbind clears it, so null means the
   * bindings are already released.
   */
  private LoginActivity target;

  /**
   * These eight views are kept only so unbind can detach their click listeners. The root and
   * forget-password views are held nowhere else, because the activity has no field for them.
   */
  private View cachedUserButtonView;

  private View loginBtnView;

  private View tvReadView;

  private View tvForgetPsdView;

  private View tvExperienceView;

  private View urlSettingsView;

  private View rootClickView;

  private View forgetPasswordView;

  /**
   * Every lookup is required: if an id is missing from source or has the wrong widget type, the
   * call fails and uses the quoted description in its message. The layout passed in must therefore
   * contain every id used below.
   */
  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // A scratch slot reused for each view that needs both a field and a listener, so the view is
    // found once and used for both.
    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etUserPwd = Utils.findRequiredViewAsType(source, R.id.et_user_pwd, "field 'etUserPwd'", EditText.class);
    // This view is found as a plain View first and then cast, because the same instance also gets
    // a listener. castView checks that it really is an ImageView.
    view = Utils.findRequiredView(source, R.id.cached_user_btn, "field 'cachedUserButton' and method 'onCachedUserButtonClicked'");
    target.cachedUserButton = Utils.castView(view, R.id.cached_user_btn, "field 'cachedUserButton'", ImageView.class);
    cachedUserButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCachedUserButtonClicked();
      }
    });
    target.rbPwd = Utils.findRequiredViewAsType(source, R.id.rb_pwd, "field 'rbPwd'", CheckBox.class);
    target.cacheUserRv = Utils.findRequiredViewAsType(source, R.id.cached_user_rv, "field 'cacheUserRv'", RecyclerView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.infoIv = Utils.findRequiredViewAsType(source, R.id.info_iv, "field 'infoIv'", ImageView.class);
    // The login, read, forget-password text, experience, URL-settings and root views all call the
    // same onViewClicked(v). The activity has to tell them apart by the id of v.
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_read, "field 'tvRead' and method 'onViewClicked'");
    target.tvRead = Utils.castView(view, R.id.tv_read, "field 'tvRead'", TextView.class);
    tvReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rbAgree = Utils.findRequiredViewAsType(source, R.id.rb_agree, "field 'rbAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_psd, "field 'tvForgetPsd' and method 'onViewClicked'");
    target.tvForgetPsd = Utils.castView(view, R.id.tv_forget_psd, "field 'tvForgetPsd'", TextView.class);
    tvForgetPsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_experience, "field 'tvExperience' and method 'onViewClicked'");
    target.tvExperience = Utils.castView(view, R.id.tv_experience, "field 'tvExperience'", TextView.class);
    tvExperienceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPsd = Utils.findRequiredViewAsType(source, R.id.tv_psd, "field 'tvPsd'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", ImageView.class);
    target.ivPsd = Utils.findRequiredViewAsType(source, R.id.iv_psd, "field 'ivPsd'", ImageView.class);
    target.commonTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'commonTitleView'", CommonTitleView.class);
    target.llScanView = Utils.findRequiredViewAsType(source, R.id.llScanView, "field 'llScanView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.url_settings, "field 'urlSettings' and method 'onViewClicked'");
    target.urlSettings = Utils.castView(view, R.id.url_settings, "field 'urlSettings'", TextView.class);
    urlSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // No activity field is filled for root or forget_password. Only the listener is wired, and the
    // view is kept here so unbind can remove it.
    view = Utils.findRequiredView(source, R.id.root, "method 'onViewClicked'");
    rootClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view calls onForgetPasswordClick without passing the view, unlike tv_forget_psd, which
    // goes through onViewClicked.
    view = Utils.findRequiredView(source, R.id.forget_password, "method 'onForgetPasswordClick'");
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onForgetPasswordClick();
      }
    });
  }

  /**
   * The target is copied to a local and the field is nulled before any clearing. A second call
   * therefore finds null and throws instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.etUserName = null;
    target.etUserPwd = null;
    target.cachedUserButton = null;
    target.rbPwd = null;
    target.cacheUserRv = null;
    target.llRoot = null;
    target.infoIv = null;
    target.loginBtn = null;
    target.tvRead = null;
    target.rbAgree = null;
    target.tvForgetPsd = null;
    target.tvExperience = null;
    target.tvPsd = null;
    target.tvUser = null;
    target.ivUser = null;
    target.ivPsd = null;
    target.commonTitleView = null;
    target.llScanView = null;
    target.urlSettings = null;

    // Removing each listener stops the views from keeping the anonymous listeners, and through
    // them the activity, reachable after unbind.
    cachedUserButtonView.setOnClickListener(null);
    cachedUserButtonView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    tvReadView.setOnClickListener(null);
    tvReadView = null;
    tvForgetPsdView.setOnClickListener(null);
    tvForgetPsdView = null;
    tvExperienceView.setOnClickListener(null);
    tvExperienceView = null;
    urlSettingsView.setOnClickListener(null);
    urlSettingsView = null;
    rootClickView.setOnClickListener(null);
    rootClickView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
  }
}
