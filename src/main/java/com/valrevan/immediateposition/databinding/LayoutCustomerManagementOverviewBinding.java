/*
 * Gives typed access to the views of the layout_customer_management_overview layout, whose root is
 * a CardView. inflate turns the layout resource into a view tree and passes its root to bind. bind
 * casts that root, then finds twenty descendant views by id in a fixed order and either returns a
 * binding that holds all of them or throws with the first id it could not find. Every field is
 * final and non-null once construction succeeds. The constructor is private, so bind is the only
 * way to get an instance.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class LayoutCustomerManagementOverviewBinding implements ViewBinding {
  /**
   * Same object as cvCustomerManagementOverviewContainer, because bind passes the cast root in
   * both positions, so getRoot and that field return one CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Not looked up by id: it is the root view itself, so it exists whenever the cast in bind
   * succeeds.
   */
  @NonNull
  public final CardView cvCustomerManagementOverviewContainer;

  /**
   * Each public field from here on is set from one findChildViewById lookup in bind and is never
   * reassigned, so references taken from the binding stay valid for its whole life.
   */
  @NonNull
  public final ImageView ivAddCustomer;

  @NonNull
  public final ImageView ivCustomerManagementArrow;

  @NonNull
  public final ImageView ivModifyPassword;

  @NonNull
  public final ImageView ivResetPassword;

  @NonNull
  public final ImageView ivTransferCustomer;

  @NonNull
  public final LinearLayout llCustomerManagementContainer;

  @NonNull
  public final LinearLayout llCustomerManagementOperatorContainer;

  @NonNull
  public final LinearLayout llCustomerManagementOverviewTitle;

  @NonNull
  public final RelativeLayout rlAddCustomerContainer;

  @NonNull
  public final RelativeLayout rlCustomerManagementOverviewDetail;

  @NonNull
  public final RelativeLayout rlModifyPassword;

  @NonNull
  public final RelativeLayout rlResetPassword;

  @NonNull
  public final RelativeLayout rlTransferCustomerContainer;

  @NonNull
  public final TextView tvDirectSubordinateValue;

  @NonNull
  public final TextView tvTotalCustomerValue;

  /**
   * Typed as plain View, so bind checks only that a view with this id exists, not its class, and
   * callers that need a subclass must cast.
   */
  @NonNull
  public final View vCustomerManagement1;

  @NonNull
  public final View vCustomerManagement2;

  @NonNull
  public final View vCustomerManagement3;

  @NonNull
  public final View vCustomerManagement4;

  @NonNull
  public final View vCustomerManagementLine;

  /**
   * Stores the arguments as given, with no checks. Many parameters share a type, so swapping two
   * of them would still compile; the argument order in bind's return statement must match this
   * list exactly.
   */
  private LayoutCustomerManagementOverviewBinding(@NonNull CardView rootView,
      @NonNull CardView cvCustomerManagementOverviewContainer, @NonNull ImageView ivAddCustomer,
      @NonNull ImageView ivCustomerManagementArrow, @NonNull ImageView ivModifyPassword,
      @NonNull ImageView ivResetPassword, @NonNull ImageView ivTransferCustomer,
      @NonNull LinearLayout llCustomerManagementContainer,
      @NonNull LinearLayout llCustomerManagementOperatorContainer,
      @NonNull LinearLayout llCustomerManagementOverviewTitle,
      @NonNull RelativeLayout rlAddCustomerContainer,
      @NonNull RelativeLayout rlCustomerManagementOverviewDetail,
      @NonNull RelativeLayout rlModifyPassword, @NonNull RelativeLayout rlResetPassword,
      @NonNull RelativeLayout rlTransferCustomerContainer,
      @NonNull TextView tvDirectSubordinateValue, @NonNull TextView tvTotalCustomerValue,
      @NonNull View vCustomerManagement1, @NonNull View vCustomerManagement2,
      @NonNull View vCustomerManagement3, @NonNull View vCustomerManagement4,
      @NonNull View vCustomerManagementLine) {
    this.rootView = rootView;
    this.cvCustomerManagementOverviewContainer = cvCustomerManagementOverviewContainer;
    this.ivAddCustomer = ivAddCustomer;
    this.ivCustomerManagementArrow = ivCustomerManagementArrow;
    this.ivModifyPassword = ivModifyPassword;
    this.ivResetPassword = ivResetPassword;
    this.ivTransferCustomer = ivTransferCustomer;
    this.llCustomerManagementContainer = llCustomerManagementContainer;
    this.llCustomerManagementOperatorContainer = llCustomerManagementOperatorContainer;
    this.llCustomerManagementOverviewTitle = llCustomerManagementOverviewTitle;
    this.rlAddCustomerContainer = rlAddCustomerContainer;
    this.rlCustomerManagementOverviewDetail = rlCustomerManagementOverviewDetail;
    this.rlModifyPassword = rlModifyPassword;
    this.rlResetPassword = rlResetPassword;
    this.rlTransferCustomerContainer = rlTransferCustomerContainer;
    this.tvDirectSubordinateValue = tvDirectSubordinateValue;
    this.tvTotalCustomerValue = tvTotalCustomerValue;
    this.vCustomerManagement1 = vCustomerManagement1;
    this.vCustomerManagement2 = vCustomerManagement2;
    this.vCustomerManagement3 = vCustomerManagement3;
    this.vCustomerManagement4 = vCustomerManagement4;
    this.vCustomerManagementLine = vCustomerManagementLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView root required by ViewBinding; it is the same view that inflate adds to
    // the parent when asked to.
    return rootView;
  }

  @NonNull
  public static LayoutCustomerManagementOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root is left detached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomerManagementOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root, while false makes the
    // call return the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.layout_customer_management_overview, parent, false);
    // attachToParent true needs a non-null parent because addView is called on it; the view is
    // added before bind runs, so a failing bind still leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomerManagementOverviewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CardView throws
      // ClassCastException before any missing child can be reported.
      CardView cvCustomerManagementOverviewContainer = (CardView) rootView;

      id = R.id.iv_add_customer;
      // The generic lookup is cast to the declared type on assignment, so a view with this id but
      // of another class fails here with ClassCastException, not through the missing-view path.
      ImageView ivAddCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCustomer == null) {
        break missingId;
      }

      id = R.id.iv_customer_management_arrow;
      ImageView ivCustomerManagementArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerManagementArrow == null) {
        break missingId;
      }

      id = R.id.iv_modify_password;
      ImageView ivModifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivModifyPassword == null) {
        break missingId;
      }

      id = R.id.iv_reset_password;
      ImageView ivResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivResetPassword == null) {
        break missingId;
      }

      id = R.id.iv_transfer_customer;
      ImageView ivTransferCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivTransferCustomer == null) {
        break missingId;
      }

      // The containers are required like the image views; removing any of them from the layout
      // makes bind throw rather than leave a field null.
      id = R.id.ll_customer_management_container;
      LinearLayout llCustomerManagementContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerManagementContainer == null) {
        break missingId;
      }

      id = R.id.ll_customer_management_operator_container;
      LinearLayout llCustomerManagementOperatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerManagementOperatorContainer == null) {
        break missingId;
      }

      id = R.id.ll_customer_management_overview_title;
      LinearLayout llCustomerManagementOverviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerManagementOverviewTitle == null) {
        break missingId;
      }

      id = R.id.rl_add_customer_container;
      RelativeLayout rlAddCustomerContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlAddCustomerContainer == null) {
        break missingId;
      }

      id = R.id.rl_customer_management_overview_detail;
      RelativeLayout rlCustomerManagementOverviewDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlCustomerManagementOverviewDetail == null) {
        break missingId;
      }

      id = R.id.rl_modify_password;
      RelativeLayout rlModifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (rlModifyPassword == null) {
        break missingId;
      }

      id = R.id.rl_reset_password;
      RelativeLayout rlResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (rlResetPassword == null) {
        break missingId;
      }

      id = R.id.rl_transfer_customer_container;
      RelativeLayout rlTransferCustomerContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlTransferCustomerContainer == null) {
        break missingId;
      }

      id = R.id.tv_direct_subordinate_value;
      TextView tvDirectSubordinateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectSubordinateValue == null) {
        break missingId;
      }

      id = R.id.tv_total_customer_value;
      TextView tvTotalCustomerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCustomerValue == null) {
        break missingId;
      }

      // The four numbered views and the line view are required too; each miss stops the chain, and
      // the later ids are never searched.
      id = R.id.v_customer_management_1;
      View vCustomerManagement1 = ViewBindings.findChildViewById(rootView, id);
      if (vCustomerManagement1 == null) {
        break missingId;
      }

      id = R.id.v_customer_management_2;
      View vCustomerManagement2 = ViewBindings.findChildViewById(rootView, id);
      if (vCustomerManagement2 == null) {
        break missingId;
      }

      id = R.id.v_customer_management_3;
      View vCustomerManagement3 = ViewBindings.findChildViewById(rootView, id);
      if (vCustomerManagement3 == null) {
        break missingId;
      }

      id = R.id.v_customer_management_4;
      View vCustomerManagement4 = ViewBindings.findChildViewById(rootView, id);
      if (vCustomerManagement4 == null) {
        break missingId;
      }

      id = R.id.v_customer_management_line;
      View vCustomerManagementLine = ViewBindings.findChildViewById(rootView, id);
      if (vCustomerManagementLine == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as cvCustomerManagementOverviewContainer. Adding
      // a view means adding a field, a constructor parameter, an assignment and an argument here,
      // all in the same position.
      return new LayoutCustomerManagementOverviewBinding(cvCustomerManagementOverviewContainer,
          cvCustomerManagementOverviewContainer, ivAddCustomer, ivCustomerManagementArrow, ivModifyPassword,
          ivResetPassword, ivTransferCustomer, llCustomerManagementContainer,
          llCustomerManagementOperatorContainer, llCustomerManagementOverviewTitle,
          rlAddCustomerContainer, rlCustomerManagementOverviewDetail, rlModifyPassword,
          rlResetPassword, rlTransferCustomerContainer, tvDirectSubordinateValue,
          tvTotalCustomerValue, vCustomerManagement1, vCustomerManagement2, vCustomerManagement3,
          vCustomerManagement4, vCustomerManagementLine);
    }
    // Reached only through a break, with id holding the first absent view: if every lookup up to
    // tv_total_customer_value succeeds and v_customer_management_1 is absent, the message names
    // v_customer_management_1 in full package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
