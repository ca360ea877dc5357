/*
 * Gives typed, non-null access to the verify-type screen's email and phone rows, their icons and
 * labels, and the back-to-login text. Both inflate overloads create the tree and pass it to bind,
 * the only caller of the private constructor. bind either returns a fully populated object or
 * throws, naming the first child it could not find.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

/**
 * Each instance holds the root and the references found by one bind call. All fields are final and
 * set once.
 */
public final class FragmentVerifyTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final RelativeLayout rlEmailVerify;

  @NonNull
  public final RelativeLayout rlPhoneVerify;

  @NonNull
  public final TextView tvBackLogin;

  @NonNull
  public final TextView tvEmailVerify;

  @NonNull
  public final TextView tvPhoneVerify;

  private FragmentVerifyTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmail,
      @NonNull ImageView ivPhone, @NonNull RelativeLayout rlEmailVerify,
      @NonNull RelativeLayout rlPhoneVerify, @NonNull TextView tvBackLogin,
      @NonNull TextView tvEmailVerify, @NonNull TextView tvPhoneVerify) {
    this.rootView = rootView;
    this.ivEmail = ivEmail;
    this.ivPhone = ivPhone;
    this.rlEmailVerify = rlEmailVerify;
    this.rlPhoneVerify = rlPhoneVerify;
    this.tvBackLogin = tvBackLogin;
    this.tvEmailVerify = tvEmailVerify;
    this.tvPhoneVerify = tvPhoneVerify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_verify_type, parent, false);
    // attachToParent true needs a non-null parent. Attaching through addView after inflating keeps
    // the inflated view, not the parent, as the tree that bind searches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyTypeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported in the exception below.
    int id;
    // Lookups run from iv_email to tv_phone_verify in the order below. id holds the id under test
    // whenever a break leaves the block.
    missingId: {
      id = R.id.iv_email;
      ImageView ivEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.rl_email_verify;
      RelativeLayout rlEmailVerify = ViewBindings.findChildViewById(rootView, id);
      if (rlEmailVerify == null) {
        break missingId;
      }

      id = R.id.rl_phone_verify;
      RelativeLayout rlPhoneVerify = ViewBindings.findChildViewById(rootView, id);
      if (rlPhoneVerify == null) {
        break missingId;
      }

      id = R.id.tv_back_login;
      TextView tvBackLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvBackLogin == null) {
        break missingId;
      }

      id = R.id.tv_email_verify;
      TextView tvEmailVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailVerify == null) {
        break missingId;
      }

      id = R.id.tv_phone_verify;
      TextView tvPhoneVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneVerify == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all seven lookups pass, so a wrong root type
      // surfaces as ClassCastException rather than a missing-view error.
      return new FragmentVerifyTypeBinding((LinearLayout) rootView, ivEmail, ivPhone,
          rlEmailVerify, rlPhoneVerify, tvBackLogin, tvEmailVerify, tvPhoneVerify);
    }
    // Example: with rl_phone_verify absent, id holds that id and the message names it in
    // package:id/rl_phone_verify form. tv_back_login and the lookups after it are never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
