/*
 * Holds typed references to the views of the activity_customer_sub layout: a header block with
 * back icon, portrait, name, account, status and user-type texts, a delete-user text and a plain
 * view. inflate builds the tree and passes it to bind. bind checks all nine required children in a
 * fixed order. It either returns a binding rooted at the layout's LinearLayout or throws with the
 * name of the first child it could not find.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ActivityCustomerSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHeadPortrait;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvDeleteUser;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUserType;

  /**
   * Bound as a plain View, so only View members are available without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Private; instances come only from bind, and the references never change afterwards.
   */
  private ActivityCustomerSubBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clHead, @NonNull ImageView ivBack,
      @NonNull ImageView ivHeadPortrait, @NonNull TextView tvAccount,
      @NonNull TextView tvDeleteUser, @NonNull TextView tvName, @NonNull TextView tvStatus,
      @NonNull TextView tvUserType, @NonNull View view) {
    this.rootView = rootView;
    this.clHead = clHead;
    this.ivBack = ivBack;
    this.ivHeadPortrait = ivHeadPortrait;
    this.tvAccount = tvAccount;
    this.tvDeleteUser = tvDeleteUser;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvUserType = tvUserType;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerSubBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added manually instead, so
    // bind gets the inflated root, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_customer_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerSubBinding bind(@NonNull View rootView) {
    // Any required child view that is missing ends the lookup and reports its id.
    int id;
    // id is updated before each lookup, so when one returns null and breaks out, id still holds
    // that view's id; if cl_head and iv_back resolve but iv_head_portrait does not, the message
    // names iv_head_portrait.
    missingId: {
      id = R.id.cl_head;
      ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_head_portrait;
      ImageView ivHeadPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPortrait == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_delete_user;
      TextView tvDeleteUser = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteUser == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_user_type;
      TextView tvUserType = ViewBindings.findChildViewById(rootView, id);
      if (tvUserType == null) {
        break missingId;
      }

      // The resource name is view, so the message for a missing view ends in id/view.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCustomerSubBinding((LinearLayout) rootView, clHead, ivBack, ivHeadPortrait,
          tvAccount, tvDeleteUser, tvName, tvStatus, tvUserType, view);
    }
    // getResourceName converts the failing numeric id into its readable name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
