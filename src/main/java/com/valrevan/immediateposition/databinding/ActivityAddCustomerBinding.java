/*
 * Binds the add-customer screen's layout to a holder of thirty-three typed, non-null child views
 * plus its LinearLayout root. inflate either builds the layout or takes a parent from the caller.
 * bind then searches the root for every child id one at a time, stops at the first miss and
 * reports that id by name. Only bind calls the private constructor, so a holder exists only when
 * every lookup succeeded, and the final fields never change after binding.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;
import com.valrevan.immediateposition.ui.widget.view.LoginPasswordInputView;

public final class ActivityAddCustomerBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind fills it by casting the view it was given, and getRoot
   * returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText accountEt;

  @NonNull
  public final EditText addressEt;

  /**
   * Declared as LoginPasswordInputView, so the layout element with this id must be that class or a
   * subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LoginPasswordInputView confirmPasswordEt;

  @NonNull
  public final EditText contactEt;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivUserType;

  @NonNull
  public final LinearLayout llAccountManager;

  @NonNull
  public final EditText mailboxEt;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final LoginPasswordInputView passwordEt;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final LinearLayout rlStatus;

  @NonNull
  public final LinearLayout superiorCustomer;

  @NonNull
  public final TextView superiorCustomerTipTv;

  @NonNull
  public final TextView superiorCustomerTv;

  @NonNull
  public final CommonTitleView title;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountManager;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvPasswordAgain;

  @NonNull
  public final TextView tvStar1;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvWordsNumber;

  @NonNull
  public final LinearLayout userType;

  @NonNull
  public final TextView userTypeTv;

  private ActivityAddCustomerBinding(@NonNull LinearLayout rootView, @NonNull EditText accountEt,
      @NonNull EditText addressEt, @NonNull LoginPasswordInputView confirmPasswordEt,
      @NonNull EditText contactEt, @NonNull EditText etRemark, @NonNull ImageView ivUserType,
      @NonNull LinearLayout llAccountManager, @NonNull EditText mailboxEt, @NonNull EditText nameEt,
      @NonNull LoginPasswordInputView passwordEt, @NonNull EditText phoneEt,
      @NonNull LinearLayout rlStatus, @NonNull LinearLayout superiorCustomer,
      @NonNull TextView superiorCustomerTipTv, @NonNull TextView superiorCustomerTv,
      @NonNull CommonTitleView title, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv6, @NonNull TextView tv7,
      @NonNull TextView tvAccount, @NonNull TextView tvAccountManager, @NonNull TextView tvName,
      @NonNull TextView tvPassword, @NonNull TextView tvPasswordAgain, @NonNull TextView tvStar1,
      @NonNull TextView tvStatus, @NonNull TextView tvTip, @NonNull TextView tvWordsNumber,
      @NonNull LinearLayout userType, @NonNull TextView userTypeTv) {
    this.rootView = rootView;
    this.accountEt = accountEt;
    this.addressEt = addressEt;
    this.confirmPasswordEt = confirmPasswordEt;
    this.contactEt = contactEt;
    this.etRemark = etRemark;
    this.ivUserType = ivUserType;
    this.llAccountManager = llAccountManager;
    this.mailboxEt = mailboxEt;
    this.nameEt = nameEt;
    this.passwordEt = passwordEt;
    this.phoneEt = phoneEt;
    this.rlStatus = rlStatus;
    this.superiorCustomer = superiorCustomer;
    this.superiorCustomerTipTv = superiorCustomerTipTv;
    this.superiorCustomerTv = superiorCustomerTv;
    this.title = title;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tvAccount = tvAccount;
    this.tvAccountManager = tvAccountManager;
    this.tvName = tvName;
    this.tvPassword = tvPassword;
    this.tvPasswordAgain = tvPasswordAgain;
    this.tvStar1 = tvStar1;
    this.tvStatus = tvStatus;
    this.tvTip = tvTip;
    this.tvWordsNumber = tvWordsNumber;
    this.userType = userType;
    this.userTypeTv = userTypeTv;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the root's concrete
   * type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_*
    // attributes from the XML are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but never attaching keeps the parent's layout params on the root.
    // The attach step is done by hand below and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_add_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Freshly inflated roots and roots supplied to bind share one path, so the same missing-view
    // check applies to both.
    return bind(root);
  }

  @NonNull
  public static ActivityAddCustomerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    // The labeled block stands in for nested ifs: every break skips straight to the error path
    // below, while a full pass returns from inside the block.
    missingId: {
      // Lookups run in ASCII order of the field names, and only the first missing view is
      // reported. If both nameEt and tvTip were absent, id would hold R.id.nameEt at the break and
      // the message would name only that one.
      id = R.id.accountEt;
      EditText accountEt = ViewBindings.findChildViewById(rootView, id);
      if (accountEt == null) {
        break missingId;
      }

      id = R.id.addressEt;
      EditText addressEt = ViewBindings.findChildViewById(rootView, id);
      if (addressEt == null) {
        break missingId;
      }

      id = R.id.confirmPasswordEt;
      // findChildViewById is generic, so the cast to LoginPasswordInputView happens at this
      // assignment. A view of a different class under this id throws ClassCastException rather
      // than reaching the null check.
      LoginPasswordInputView confirmPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEt == null) {
        break missingId;
      }

      id = R.id.contactEt;
      EditText contactEt = ViewBindings.findChildViewById(rootView, id);
      if (contactEt == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.iv_user_type;
      ImageView ivUserType = ViewBindings.findChildViewById(rootView, id);
      if (ivUserType == null) {
        break missingId;
      }

      id = R.id.ll_account_manager;
      LinearLayout llAccountManager = ViewBindings.findChildViewById(rootView, id);
      if (llAccountManager == null) {
        break missingId;
      }

      id = R.id.mailboxEt;
      EditText mailboxEt = ViewBindings.findChildViewById(rootView, id);
      if (mailboxEt == null) {
        break missingId;
      }

      id = R.id.nameEt;
      EditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.passwordEt;
      LoginPasswordInputView passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      EditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.rl_status;
      // rlStatus, superiorCustomer and userType are bound as LinearLayout containers, so a layout
      // that changes their element type breaks binding at these assignments.
      LinearLayout rlStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlStatus == null) {
        break missingId;
      }

      id = R.id.superior_customer;
      LinearLayout superiorCustomer = ViewBindings.findChildViewById(rootView, id);
      if (superiorCustomer == null) {
        break missingId;
      }

      id = R.id.superior_customer_tipTv;
      TextView superiorCustomerTipTv = ViewBindings.findChildViewById(rootView, id);
      if (superiorCustomerTipTv == null) {
        break missingId;
      }

      id = R.id.superior_customerTv;
      TextView superiorCustomerTv = ViewBindings.findChildViewById(rootView, id);
      if (superiorCustomerTv == null) {
        break missingId;
      }

      // This id is resolved through the banner library's R class, not the app's. The lookup
      // succeeds only if that constant matches the id on the title view in this layout.
      id = com.youth.banner.R.id.title;
      CommonTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv7;
      TextView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_account_manager;
      TextView tvAccountManager = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountManager == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_password_again;
      TextView tvPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordAgain == null) {
        break missingId;
      }

      id = R.id.tv_star1;
      TextView tvStar1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStar1 == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_words_number;
      TextView tvWordsNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWordsNumber == null) {
        break missingId;
      }

      id = R.id.user_type;
      LinearLayout userType = ViewBindings.findChildViewById(rootView, id);
      if (userType == null) {
        break missingId;
      }

      id = R.id.user_typeTv;
      // Last lookup: a miss here still throws even when every other view was found, since no view
      // in this binding is optional.
      TextView userTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (userTypeTv == null) {
        break missingId;
      }

      // Reached only after all thirty-three checks pass. The root cast means activity_add_customer
      // must have a LinearLayout at its top, or a ClassCastException is thrown instead.
      return new ActivityAddCustomerBinding((LinearLayout) rootView, accountEt, addressEt,
          confirmPasswordEt, contactEt, etRemark, ivUserType, llAccountManager, mailboxEt, nameEt,
          passwordEt, phoneEt, rlStatus, superiorCustomer, superiorCustomerTipTv, superiorCustomerTv,
          title, tv1, tv2, tv3, tv4, tv6, tv7, tvAccount, tvAccountManager, tvName, tvPassword,
          tvPasswordAgain, tvStar1, tvStatus, tvTip, tvWordsNumber, userType, userTypeTv);
    }
    // getResourceName turns the stored int into its package:type/name form, so the message names
    // the view; the text ends in id/user_typeTv when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
