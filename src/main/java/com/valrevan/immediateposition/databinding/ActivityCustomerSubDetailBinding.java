/*
 * Holds typed references to the views of the activity_customer_sub_detail layout: a title view,
 * nine row containers and the nine text views that sit beside them. inflate builds the tree and
 * passes it to bind. bind looks up all nineteen children, the row containers first and then the
 * title and texts, and stops at the first one missing. It either returns a binding rooted at the
 * layout's ConstraintLayout or throws naming that child's id.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;

public final class ActivityCustomerSubDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each ll field is the row container and the tv field with the same suffix is its text, kept
   * separate so a row and its value can be handled on their own.
   */
  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final LinearLayout llContactNumber;

  @NonNull
  public final LinearLayout llMailbox;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llUserStatus;

  @NonNull
  public final LinearLayout llUserType;

  /**
   * Typed as CommonTitleView, and its id is resolved differently from every other field here, as
   * noted in bind.
   */
  @NonNull
  public final CommonTitleView title;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvContactNumber;

  @NonNull
  public final TextView tvMailbox;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvUserStatus;

  @NonNull
  public final TextView tvUserType;

  /**
   * Private; callers get instances only from inflate or bind, and all nineteen view fields plus
   * the root are final.
   */
  private ActivityCustomerSubDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llAccount, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llContact, @NonNull LinearLayout llContactNumber,
      @NonNull LinearLayout llMailbox, @NonNull LinearLayout llName, @NonNull LinearLayout llRemark,
      @NonNull LinearLayout llUserStatus, @NonNull LinearLayout llUserType,
      @NonNull CommonTitleView title, @NonNull TextView tvAccount, @NonNull TextView tvAddress,
      @NonNull TextView tvContact, @NonNull TextView tvContactNumber, @NonNull TextView tvMailbox,
      @NonNull TextView tvName, @NonNull TextView tvRemark, @NonNull TextView tvUserStatus,
      @NonNull TextView tvUserType) {
    this.rootView = rootView;
    this.llAccount = llAccount;
    this.llAddress = llAddress;
    this.llContact = llContact;
    this.llContactNumber = llContactNumber;
    this.llMailbox = llMailbox;
    this.llName = llName;
    this.llRemark = llRemark;
    this.llUserStatus = llUserStatus;
    this.llUserType = llUserType;
    this.title = title;
    this.tvAccount = tvAccount;
    this.tvAddress = tvAddress;
    this.tvContact = tvContact;
    this.tvContactNumber = tvContactNumber;
    this.tvMailbox = tvMailbox;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
    this.tvUserStatus = tvUserStatus;
    this.tvUserType = tvUserType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerSubDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the caller decides where getRoot is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerSubDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds the root to parent only when asked, so bind always receives
    // the inflated root; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_customer_sub_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerSubDetailBinding bind(@NonNull View rootView) {
    // Any required child view that is missing ends the lookup and reports its id.
    int id;
    // The order of lookups decides which missing view is reported: id is reassigned before each
    // lookup, so if every ll_ row and the title resolve but tv_account does not, the message names
    // tv_account and the ten later lookups never run.
    missingId: {
      id = R.id.ll_account;
      LinearLayout llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_contact;
      LinearLayout llContact = ViewBindings.findChildViewById(rootView, id);
      if (llContact == null) {
        break missingId;
      }

      id = R.id.ll_contact_number;
      LinearLayout llContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (llContactNumber == null) {
        break missingId;
      }

      id = R.id.ll_mailbox;
      LinearLayout llMailbox = ViewBindings.findChildViewById(rootView, id);
      if (llMailbox == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.ll_user_status;
      LinearLayout llUserStatus = ViewBindings.findChildViewById(rootView, id);
      if (llUserStatus == null) {
        break missingId;
      }

      id = R.id.ll_user_type;
      LinearLayout llUserType = ViewBindings.findChildViewById(rootView, id);
      if (llUserType == null) {
        break missingId;
      }

      // This id is read from the com.youth.banner R class rather than the app's, so the lookup
      // succeeds only if that value matches the id given to the title view in this layout.
      id = com.youth.banner.R.id.title;
      // A view found under that id must be a CommonTitleView, or the assignment throws
      // ClassCastException.
      CommonTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_contact_number;
      TextView tvContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNumber == null) {
        break missingId;
      }

      id = R.id.tv_mailbox;
      TextView tvMailbox = ViewBindings.findChildViewById(rootView, id);
      if (tvMailbox == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_user_status;
      TextView tvUserStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUserStatus == null) {
        break missingId;
      }

      id = R.id.tv_user_type;
      TextView tvUserType = ViewBindings.findChildViewById(rootView, id);
      if (tvUserType == null) {
        break missingId;
      }

      // The argument order must match the constructor exactly, because many parameters share a
      // type and a swap would still compile; the root cast assumes a ConstraintLayout.
      return new ActivityCustomerSubDetailBinding((ConstraintLayout) rootView, llAccount, llAddress,
          llContact, llContactNumber, llMailbox, llName, llRemark, llUserStatus, llUserType, title,
          tvAccount, tvAddress, tvContact, tvContactNumber, tvMailbox, tvName, tvRemark,
          tvUserStatus, tvUserType);
    }
    // Reached only by a break; the stored id is converted to its package:type/name form and thrown
    // as an unchecked NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
