/*
 * Binds the activity_trip_record layout, a LinearLayout root holding image views, a title
 * TextView, a SmartRefreshLayout with a ClassicsHeader, and a RecyclerView, plus included
 * status-bar and no-data layouts. inflate builds the tree and delegates to bind. bind resolves
 * each child by id in order, wraps the two includes in their own binding classes, and then
 * constructs the holder. The first missing id ends binding with a NullPointerException carrying
 * that id's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gljdw.R;

public final class ActivityTripRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  /**
   * Holds the binding of the included status-bar layout, not a view; the include's root is
   * flViewStatusBar.getRoot().
   */
  @NonNull
  public final LayoutStatusBarBinding flViewStatusBar;

  @NonNull
  public final ImageView ivCustomerChose;

  @NonNull
  public final ImageView ivHelp;

  /**
   * Binding of the included no-data layout, wrapped the same way as the status bar.
   */
  @NonNull
  public final LayoutNoDataBinding llNoData;

  @NonNull
  public final ClassicsHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvTripRecord;

  @NonNull
  public final TextView titleTv;

  private ActivityTripRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull LayoutStatusBarBinding flViewStatusBar, @NonNull ImageView ivCustomerChose,
      @NonNull ImageView ivHelp, @NonNull LayoutNoDataBinding llNoData,
      @NonNull ClassicsHeader refreshHeader, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvTripRecord, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.flViewStatusBar = flViewStatusBar;
    this.ivCustomerChose = ivCustomerChose;
    this.ivHelp = ivHelp;
    this.llNoData = llNoData;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.rvTripRecord = rvTripRecord;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTripRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives this layout's own root rather than the parent.
    // When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_trip_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTripRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A break leaves id at the view that was not found. With backIv present but fl_view_status_bar
    // missing, id is R.id.fl_view_status_bar and the remaining ids are never looked up.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.fl_view_status_bar;
      View flViewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (flViewStatusBar == null) {
        break missingId;
      }
      // The include is wrapped only after the null check, so LayoutStatusBarBinding.bind always
      // receives a found view.
      LayoutStatusBarBinding binding_flViewStatusBar = LayoutStatusBarBinding.bind(flViewStatusBar);

      id = R.id.iv_customer_chose;
      ImageView ivCustomerChose = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerChose == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      View llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }
      LayoutNoDataBinding binding_llNoData = LayoutNoDataBinding.bind(llNoData);

      // The header and the refresh layout are each searched from the root independently, so
      // neither lookup depends on where the other sits in the tree.
      id = R.id.refresh_header;
      ClassicsHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_trip_record;
      RecyclerView rvTripRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvTripRecord == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's root is another type.
      return new ActivityTripRecordBinding((LinearLayout) rootView, backIv, binding_flViewStatusBar,
          ivCustomerChose, ivHelp, binding_llNoData, refreshHeader, refreshLayout, rvTripRecord,
          titleTv);
    }
    // Turns the failed integer id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
