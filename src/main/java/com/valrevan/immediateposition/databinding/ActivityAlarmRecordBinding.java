/*
 * Binds the alarm record screen, whose root is a DrawerLayout holding back and setting icons, a
 * filter icon, a container, a pull-to-refresh layout, a RecyclerView and two included layouts.
 * inflate creates the tree and bind resolves each part in order. The drawer is taken from the root
 * itself by casting, and the included layouts are wrapped in their own bindings. The first missing
 * id stops bind and throws a NullPointerException with that id's resource name, so returned
 * instances hold every view.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrevan.gljdw.R;

public final class ActivityAlarmRecordBinding implements ViewBinding {
  /**
   * Same object as dlLayout. Both fields point to the drawer that is the layout root.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageView backIv;

  /**
   * Typed alias of the root, so callers can reach drawer methods without casting getRoot.
   */
  @NonNull
  public final DrawerLayout dlLayout;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * Nested binding of the included filter layout. Its views are reached through this object, not
   * as direct fields here.
   */
  @NonNull
  public final LayoutAlarmOverviewFilterBinding includeFilter;

  /**
   * Nested binding of the included no-data layout, wrapped the same way as includeFilter.
   */
  @NonNull
  public final LayoutNoDataBinding includeNoData;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final RecyclerView rvAlarmDetail;

  @NonNull
  public final ImageView settingIv;

  /**
   * Refresh layout from the SmartRefreshLayout library, found by id like the plain widgets.
   */
  @NonNull
  public final SmartRefreshLayout srLayout;

  /**
   * Takes the root twice, once as rootView and once as dlLayout, both being the same drawer.
   */
  private ActivityAlarmRecordBinding(@NonNull DrawerLayout rootView, @NonNull ImageView backIv,
      @NonNull DrawerLayout dlLayout, @NonNull FrameLayout flContainer,
      @NonNull LayoutAlarmOverviewFilterBinding includeFilter,
      @NonNull LayoutNoDataBinding includeNoData, @NonNull ImageView ivFilter,
      @NonNull RecyclerView rvAlarmDetail, @NonNull ImageView settingIv,
      @NonNull SmartRefreshLayout srLayout) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.dlLayout = dlLayout;
    this.flContainer = flContainer;
    this.includeFilter = includeFilter;
    this.includeNoData = includeNoData;
    this.ivFilter = ivFilter;
    this.rvAlarmDetail = rvAlarmDetail;
    this.settingIv = settingIv;
    this.srLayout = srLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the drawer root is what comes back, even when a parent is
    // given for layout params.
    View root = inflater.inflate(R.layout.activity_alarm_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmRecordBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Eight id lookups run in order, and one id, the drawer, comes from the root instead. The
    // first lookup that misses ends the block.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      // The drawer is the root view itself, so it is taken by casting rather than searched for
      // among its children. The cast throws ClassCastException if the root is some other type.
      DrawerLayout dlLayout = (DrawerLayout) rootView;

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.include_filter;
      // Fetched as a plain View because it is the root of an included layout, then handed to that
      // layout's bind.
      View includeFilter = ViewBindings.findChildViewById(rootView, id);
      if (includeFilter == null) {
        break missingId;
      }
      // Built right away, before the remaining lookups, so it exists even if a later view is
      // missing and the method throws.
      LayoutAlarmOverviewFilterBinding binding_includeFilter =
          LayoutAlarmOverviewFilterBinding.bind(includeFilter);

      id = R.id.include_no_data;
      View includeNoData = ViewBindings.findChildViewById(rootView, id);
      if (includeNoData == null) {
        break missingId;
      }
      // Wraps the no-data include the same way, before the remaining checks.
      LayoutNoDataBinding binding_includeNoData = LayoutNoDataBinding.bind(includeNoData);

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.rv_alarm_detail;
      RecyclerView rvAlarmDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvAlarmDetail == null) {
        break missingId;
      }

      id = R.id.settingIv;
      ImageView settingIv = ViewBindings.findChildViewById(rootView, id);
      if (settingIv == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      SmartRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      // Every lookup and both nested bindings succeeded, so no argument is null.
      return new ActivityAlarmRecordBinding((DrawerLayout) rootView, backIv, dlLayout, flContainer,
          binding_includeFilter, binding_includeNoData, ivFilter, rvAlarmDetail, settingIv,
          srLayout);
    }
    // id is the one whose lookup failed, turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
