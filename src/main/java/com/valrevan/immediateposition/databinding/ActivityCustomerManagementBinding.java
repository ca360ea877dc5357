/*
 * Holds typed references to the views of the activity_customer_management layout: the search field
 * and its two icons, the refresh layout with its header and footer, the customer list, the check
 * box view and the included no-data layout. Both inflate overloads build the view tree and hand it
 * to bind. bind finds each required child in a fixed order, wraps the included no-data root in its
 * own binding, and returns one object whose fields never change.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.view.CustomCheckBoxView;

public final class ActivityCustomerManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivCloseSearch;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Typed as the included layout's own binding rather than a plain View, so that layout's children
   * are reached through this field.
   */
  @NonNull
  public final LayoutNoDataBinding rlNoData;

  @NonNull
  public final RecyclerView rvCustomer;

  @NonNull
  public final ClassicsFooter srFooter;

  @NonNull
  public final ClassicsHeader srHeader;

  @NonNull
  public final SmartRefreshLayout srLayout;

  @NonNull
  public final CustomCheckBoxView tvSubFlag;

  /**
   * Private, so instances come only from bind; every field is final and assigned once here.
   */
  private ActivityCustomerManagementBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivCloseSearch, @NonNull ImageView ivSearch,
      @NonNull LayoutNoDataBinding rlNoData, @NonNull RecyclerView rvCustomer,
      @NonNull ClassicsFooter srFooter, @NonNull ClassicsHeader srHeader,
      @NonNull SmartRefreshLayout srLayout, @NonNull CustomCheckBoxView tvSubFlag) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivCloseSearch = ivCloseSearch;
    this.ivSearch = ivSearch;
    this.rlNoData = rlNoData;
    this.rvCustomer = rvCustomer;
    this.srFooter = srFooter;
    this.srHeader = srHeader;
    this.srLayout = srLayout;
    this.tvSubFlag = tvSubFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view by hand, so bind receives the
    // inflated root rather than the parent; parent must be non-null whenever attachToParent is
    // true, or addView throws.
    View root = inflater.inflate(R.layout.activity_customer_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerManagementBinding bind(@NonNull View rootView) {
    // Any required child view that is missing ends the lookup and reports its id.
    int id;
    // id always holds the last id tried, so after a break it names the view that was not found;
    // for example, if et_search and iv_close_search resolve but iv_search does not, the message
    // names iv_search and no later lookups run.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_close_search;
      ImageView ivCloseSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSearch == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rl_no_data;
      View rlNoData = ViewBindings.findChildViewById(rootView, id);
      if (rlNoData == null) {
        break missingId;
      }
      // The included root found above is passed to LayoutNoDataBinding.bind before the remaining
      // lookups run, so anything that call does with that root happens first.
      LayoutNoDataBinding binding_rlNoData = LayoutNoDataBinding.bind(rlNoData);

      id = R.id.rv_customer;
      RecyclerView rvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomer == null) {
        break missingId;
      }

      id = R.id.sr_footer;
      ClassicsFooter srFooter = ViewBindings.findChildViewById(rootView, id);
      if (srFooter == null) {
        break missingId;
      }

      id = R.id.sr_header;
      ClassicsHeader srHeader = ViewBindings.findChildViewById(rootView, id);
      if (srHeader == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      SmartRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.tv_sub_flag;
      CustomCheckBoxView tvSubFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvSubFlag == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException, after every lookup has already succeeded.
      return new ActivityCustomerManagementBinding((LinearLayout) rootView, etSearch, ivCloseSearch,
          ivSearch, binding_rlNoData, rvCustomer, srFooter, srHeader, srLayout, tvSubFlag);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
