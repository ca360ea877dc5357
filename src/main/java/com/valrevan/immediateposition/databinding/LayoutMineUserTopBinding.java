/*
 * Binds the top user area of a layout with a ConstraintLayout root and eight children: a
 * FrameLayout, three ImageViews, a RoundedImageView from the makeramen library and three
 * TextViews. Inflation goes through either inflate overload and then bind, or an existing view is
 * passed to bind directly. bind resolves the children in a fixed order and returns a binding only
 * when each one is present. At the first absent id it stops and throws a NullPointerException
 * carrying that id's resource name. The private constructor stores each reference once, and
 * nothing reassigns the fields afterwards.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gljdw.R;

public final class LayoutMineUserTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flNormalUserAvatar;

  @NonNull
  public final ImageView ivNormalCustomerService;

  /**
   * The lookup result is cast to RoundedImageView, so the layout must declare that class or a
   * subclass at this id, or binding fails with ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivNormalUserAvatar;

  @NonNull
  public final ImageView ivNormalUserSetting;

  @NonNull
  public final ImageView ivScanLogin;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvNormalUserAccount;

  @NonNull
  public final TextView tvNormalUserName;

  /**
   * Private; only bind creates instances, after all eight lookups have succeeded.
   */
  private LayoutMineUserTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flNormalUserAvatar, @NonNull ImageView ivNormalCustomerService,
      @NonNull RoundedImageView ivNormalUserAvatar, @NonNull ImageView ivNormalUserSetting,
      @NonNull ImageView ivScanLogin, @NonNull TextView tvLogin,
      @NonNull TextView tvNormalUserAccount, @NonNull TextView tvNormalUserName) {
    this.rootView = rootView;
    this.flNormalUserAvatar = flNormalUserAvatar;
    this.ivNormalCustomerService = ivNormalCustomerService;
    this.ivNormalUserAvatar = ivNormalUserAvatar;
    this.ivNormalUserSetting = ivNormalUserSetting;
    this.ivScanLogin = ivScanLogin;
    this.tvLogin = tvLogin;
    this.tvNormalUserAccount = tvNormalUserAccount;
    this.tvNormalUserName = tvNormalUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineUserTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false return a detached root, which the caller must attach through
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineUserTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false gives the root layout params from its XML
    // attributes without adding it to the parent.
    View root = inflater.inflate(R.layout.layout_mine_user_top, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent because addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineUserTopBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // A break from any of the eight checks skips the return and falls through to the error path
    // after the block.
    missingId: {
      id = R.id.fl_normal_user_avatar;
      FrameLayout flNormalUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flNormalUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_normal_customer_service;
      ImageView ivNormalCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (ivNormalCustomerService == null) {
        break missingId;
      }

      id = R.id.iv_normal_user_avatar;
      // Like the other lookups, this returns null only when no view with the id exists; a view of
      // the wrong class fails at this assignment instead.
      RoundedImageView ivNormalUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivNormalUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_normal_user_setting;
      ImageView ivNormalUserSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivNormalUserSetting == null) {
        break missingId;
      }

      id = R.id.iv_scan_login;
      ImageView ivScanLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivScanLogin == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_normal_user_account;
      TextView tvNormalUserAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalUserAccount == null) {
        break missingId;
      }

      id = R.id.tv_normal_user_name;
      TextView tvNormalUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalUserName == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind requires a ConstraintLayout root.
      return new LayoutMineUserTopBinding((ConstraintLayout) rootView, flNormalUserAvatar,
          ivNormalCustomerService, ivNormalUserAvatar, ivNormalUserSetting, ivScanLogin, tvLogin,
          tvNormalUserAccount, tvNormalUserName);
    }
    // If every earlier view is found and only tv_normal_user_name is absent, id holds that entry
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
