/*
 * Binds the login layout's view tree and exposes its required children as typed final fields. Both
 * inflate overloads inflate the layout and end in bind, and callers with an already inflated tree
 * can call bind directly. Bind looks up twenty ids in a fixed order and throws at the first one it
 * cannot find, naming that id's resource. An instance therefore exists only when every lookup
 * succeeded. The root must be a LinearLayout, because both rootView and llRoot are cast from it.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;
import com.valrevan.immediateposition.ui.widget.view.LoginPasswordInputView;

public final class LoginBinding implements ViewBinding {
  /**
   * Returned by getRoot as the view a caller places in a window or container; bind sets it from
   * the passed root without any lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final RecyclerView cacheUserRv;

  @NonNull
  public final EditText etUserName;

  /**
   * Typed as the project's own password input view, so the view with id et_userPwd must be that
   * class or a subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final LoginPasswordInputView etUserPwd;

  @NonNull
  public final TextView experienceTv;

  @NonNull
  public final ImageView findIv;

  @NonNull
  public final FrameLayout flPsd;

  @NonNull
  public final FrameLayout flUser;

  @NonNull
  public final ImageView imageCachedUser;

  @NonNull
  public final ImageView infoIv;

  @NonNull
  public final ImageView ivPsd;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final RelativeLayout llFindPwd;

  /**
   * Not a separate child: bind fills it by casting the root itself, so it refers to the same
   * object as rootView.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llScan;

  @NonNull
  public final ImageView loginScanIv;

  @NonNull
  public final TextView pwdIv;

  /**
   * Its id is read from the banner library's R class rather than the app's own, so the layout's
   * title view must carry that id value to be found.
   */
  @NonNull
  public final CommonTitleView title;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvTestUrlSettings;

  @NonNull
  public final TextView userIv;

  /**
   * Only bind calls this, and only after every lookup returned non-null.
   */
  private LoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull RecyclerView cacheUserRv, @NonNull EditText etUserName,
      @NonNull LoginPasswordInputView etUserPwd, @NonNull TextView experienceTv,
      @NonNull ImageView findIv, @NonNull FrameLayout flPsd, @NonNull FrameLayout flUser,
      @NonNull ImageView imageCachedUser, @NonNull ImageView infoIv, @NonNull ImageView ivPsd,
      @NonNull ImageView ivUser, @NonNull RelativeLayout llFindPwd, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout llScan, @NonNull ImageView loginScanIv, @NonNull TextView pwdIv,
      @NonNull CommonTitleView title, @NonNull TextView tvForgetPassword,
      @NonNull TextView tvTestUrlSettings, @NonNull TextView userIv) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cacheUserRv = cacheUserRv;
    this.etUserName = etUserName;
    this.etUserPwd = etUserPwd;
    this.experienceTv = experienceTv;
    this.findIv = findIv;
    this.flPsd = flPsd;
    this.flUser = flUser;
    this.imageCachedUser = imageCachedUser;
    this.infoIv = infoIv;
    this.ivPsd = ivPsd;
    this.ivUser = ivUser;
    this.llFindPwd = llFindPwd;
    this.llRoot = llRoot;
    this.llScan = llScan;
    this.loginScanIv = loginScanIv;
    this.pwdIv = pwdIv;
    this.title = title;
    this.tvForgetPassword = tvForgetPassword;
    this.tvTestUrlSettings = tvTestUrlSettings;
    this.userIv = userIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout's own root rather than the
    // parent, which bind needs to cast and search.
    View root = inflater.inflate(R.layout.login, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming the failed view; if
    // btn_login is found but cacheUserRv is not, the break happens with id equal to
    // R.id.cacheUserRv.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cacheUserRv;
      RecyclerView cacheUserRv = ViewBindings.findChildViewById(rootView, id);
      if (cacheUserRv == null) {
        break missingId;
      }

      id = R.id.et_userName;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.et_userPwd;
      LoginPasswordInputView etUserPwd = ViewBindings.findChildViewById(rootView, id);
      if (etUserPwd == null) {
        break missingId;
      }

      id = R.id.experienceTv;
      TextView experienceTv = ViewBindings.findChildViewById(rootView, id);
      if (experienceTv == null) {
        break missingId;
      }

      id = R.id.findIv;
      ImageView findIv = ViewBindings.findChildViewById(rootView, id);
      if (findIv == null) {
        break missingId;
      }

      id = R.id.fl_psd;
      FrameLayout flPsd = ViewBindings.findChildViewById(rootView, id);
      if (flPsd == null) {
        break missingId;
      }

      id = R.id.fl_user;
      FrameLayout flUser = ViewBindings.findChildViewById(rootView, id);
      if (flUser == null) {
        break missingId;
      }

      id = R.id.image_cached_user;
      ImageView imageCachedUser = ViewBindings.findChildViewById(rootView, id);
      if (imageCachedUser == null) {
        break missingId;
      }

      id = R.id.infoIv;
      ImageView infoIv = ViewBindings.findChildViewById(rootView, id);
      if (infoIv == null) {
        break missingId;
      }

      id = R.id.iv_psd;
      ImageView ivPsd = ViewBindings.findChildViewById(rootView, id);
      if (ivPsd == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.ll_find_pwd;
      RelativeLayout llFindPwd = ViewBindings.findChildViewById(rootView, id);
      if (llFindPwd == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps the previous step's value; a root of another type
      // fails with a ClassCastException instead of the missing-view message.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_scan;
      LinearLayout llScan = ViewBindings.findChildViewById(rootView, id);
      if (llScan == null) {
        break missingId;
      }

      id = R.id.login_scanIv;
      ImageView loginScanIv = ViewBindings.findChildViewById(rootView, id);
      if (loginScanIv == null) {
        break missingId;
      }

      id = R.id.pwdIv;
      TextView pwdIv = ViewBindings.findChildViewById(rootView, id);
      if (pwdIv == null) {
        break missingId;
      }

      id = com.youth.banner.R.id.title;
      CommonTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_test_url_settings;
      TextView tvTestUrlSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvTestUrlSettings == null) {
        break missingId;
      }

      id = R.id.userIv;
      TextView userIv = ViewBindings.findChildViewById(rootView, id);
      if (userIv == null) {
        break missingId;
      }

      return new LoginBinding((LinearLayout) rootView, btnLogin, cacheUserRv, etUserName, etUserPwd,
          experienceTv, findIv, flPsd, flUser, imageCachedUser, infoIv, ivPsd, ivUser, llFindPwd,
          llRoot, llScan, loginScanIv, pwdIv, title, tvForgetPassword, tvTestUrlSettings, userIv);
    }
    // Runs only after a break, turning the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means inflate and bind never hand back a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
