/*
 * Wraps an inflated activity_renew_notification layout holding a SmartRefreshLayout, a
 * RecyclerView and two included layouts, a no-data view and a title view, each exposed as its own
 * binding. bind looks the four ids up under the root in field order and binds each included layout
 * as soon as it is found. It builds the instance only if every lookup succeeds; otherwise the
 * first missing id is named in a NullPointerException.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrevan.gljdw.R;

public final class ActivityRenewNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout rfLayout;

  /**
   * Holds the binding produced by LayoutNoDataBinding.bind, not the included view.
   */
  @NonNull
  public final LayoutNoDataBinding rlNoData;

  @NonNull
  public final RecyclerView rvNotification;

  /**
   * Also a nested binding, built by LayoutCommonTitleBinding.bind from the view with id
   * title_view.
   */
  @NonNull
  public final LayoutCommonTitleBinding titleView;

  private ActivityRenewNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout rfLayout, @NonNull LayoutNoDataBinding rlNoData,
      @NonNull RecyclerView rvNotification, @NonNull LayoutCommonTitleBinding titleView) {
    this.rootView = rootView;
    this.rfLayout = rfLayout;
    this.rlNoData = rlNoData;
    this.rvNotification = rvNotification;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRenewNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRenewNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the inflater never attaches, and attaching is
    // done below.
    View root = inflater.inflate(R.layout.activity_renew_notification, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRenewNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rf_layout;
      SmartRefreshLayout rfLayout = ViewBindings.findChildViewById(rootView, id);
      if (rfLayout == null) {
        break missingId;
      }

      id = R.id.rl_no_data;
      View rlNoData = ViewBindings.findChildViewById(rootView, id);
      if (rlNoData == null) {
        break missingId;
      }
      // Bound immediately, so a view missing inside the no-data layout fails here, before
      // rv_notification and title_view are checked.
      LayoutNoDataBinding binding_rlNoData = LayoutNoDataBinding.bind(rlNoData);

      id = R.id.rv_notification;
      RecyclerView rvNotification = ViewBindings.findChildViewById(rootView, id);
      if (rvNotification == null) {
        break missingId;
      }

      id = R.id.title_view;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      LayoutCommonTitleBinding binding_titleView = LayoutCommonTitleBinding.bind(titleView);

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException.
      return new ActivityRenewNotificationBinding((LinearLayout) rootView, rfLayout,
          binding_rlNoData, rvNotification, binding_titleView);
    }
    // For example, with rf_layout and rl_no_data found but rv_notification absent, id holds
    // rv_notification here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
