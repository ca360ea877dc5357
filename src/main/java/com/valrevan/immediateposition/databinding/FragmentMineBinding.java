/*
 * Binds the views of the fragment_mine layout into typed final fields, so callers reach them
 * without repeated id lookups. Both inflate methods build the hierarchy and then call bind; a
 * caller can also pass an already inflated root to bind directly. bind looks up each required
 * child by id in a fixed order and calls the private constructor only when all eighteen are found.
 * The first missing one stops the process with an exception that names its resource. The root must
 * be a FrameLayout, because it is cast to one.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.me.AssetManagementItemView;
import com.valrevan.immediateposition.ui.widget.me.CustomerManagementItemView;
import com.valrevan.immediateposition.ui.widget.me.DealerStatisticsView;
import com.valrevan.immediateposition.ui.widget.me.DeviceManagementItemView;
import com.valrevan.immediateposition.ui.widget.me.MineDealerDataOverView;
import com.valrevan.immediateposition.ui.widget.me.MineUserTop;
import com.valrevan.immediateposition.ui.widget.me.MoreFeaturesItemView;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed only through getRoot, which returns it with
   * its FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapse;

  @NonNull
  public final MineDealerDataOverView dealerDataOverview;

  @NonNull
  public final LinearLayout flSetting;

  @NonNull
  public final AssetManagementItemView itemAssetManagement;

  @NonNull
  public final CustomerManagementItemView itemCustomerManagement;

  @NonNull
  public final DeviceManagementItemView itemDeviceManagement;

  @NonNull
  public final MoreFeaturesItemView itemMoreFeatures;

  @NonNull
  public final DealerStatisticsView itemStatisticsDealer;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivService;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView parallax;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final MineUserTop userTop;

  @NonNull
  public final View vToolbarLine;

  /**
   * Private, so instances come only from bind, after every view has been checked for null; it only
   * stores the references and does no lookups of its own.
   */
  private FragmentMineBinding(@NonNull FrameLayout rootView,
      @NonNull CollapsingToolbarLayout collapse, @NonNull MineDealerDataOverView dealerDataOverview,
      @NonNull LinearLayout flSetting, @NonNull AssetManagementItemView itemAssetManagement,
      @NonNull CustomerManagementItemView itemCustomerManagement,
      @NonNull DeviceManagementItemView itemDeviceManagement,
      @NonNull MoreFeaturesItemView itemMoreFeatures,
      @NonNull DealerStatisticsView itemStatisticsDealer, @NonNull ImageView ivScan,
      @NonNull ImageView ivService, @NonNull ImageView ivSetting, @NonNull ImageView parallax,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull NestedScrollView scrollView,
      @NonNull Toolbar toolbar, @NonNull TextView tvMine, @NonNull MineUserTop userTop,
      @NonNull View vToolbarLine) {
    this.rootView = rootView;
    this.collapse = collapse;
    this.dealerDataOverview = dealerDataOverview;
    this.flSetting = flSetting;
    this.itemAssetManagement = itemAssetManagement;
    this.itemCustomerManagement = itemCustomerManagement;
    this.itemDeviceManagement = itemDeviceManagement;
    this.itemMoreFeatures = itemMoreFeatures;
    this.itemStatisticsDealer = itemStatisticsDealer;
    this.ivScan = ivScan;
    this.ivService = ivService;
    this.ivSetting = ivSetting;
    this.parallax = parallax;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvMine = tvMine;
    this.userTop = userTop;
    this.vToolbarLine = vToolbarLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because with true LayoutInflater returns the parent
    // instead of the layout root, and bind needs the root. Passing the parent still lets the
    // inflater build layout params for the root.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // Attaching is done by hand after inflation, so on this path the parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already holds the fragment_mine hierarchy. Children are found with
   * ViewBindings.findChildViewById, which searches below rootView and yields null when no view
   * carries the id.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step writes id before the lookup, so after a failed lookup id still holds the failing
      // value. The order of steps decides which id is reported when several are missing: if both
      // collapse and toolbar are absent, only collapse is named.
      id = R.id.collapse;
      CollapsingToolbarLayout collapse = ViewBindings.findChildViewById(rootView, id);
      if (collapse == null) {
        break missingId;
      }

      id = R.id.dealer_data_overview;
      MineDealerDataOverView dealerDataOverview = ViewBindings.findChildViewById(rootView, id);
      if (dealerDataOverview == null) {
        break missingId;
      }

      id = R.id.fl_setting;
      LinearLayout flSetting = ViewBindings.findChildViewById(rootView, id);
      if (flSetting == null) {
        break missingId;
      }

      id = R.id.item_asset_management;
      AssetManagementItemView itemAssetManagement = ViewBindings.findChildViewById(rootView, id);
      if (itemAssetManagement == null) {
        break missingId;
      }

      id = R.id.item_customer_management;
      CustomerManagementItemView itemCustomerManagement = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomerManagement == null) {
        break missingId;
      }

      id = R.id.item_device_management;
      DeviceManagementItemView itemDeviceManagement = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceManagement == null) {
        break missingId;
      }

      id = R.id.item_more_features;
      MoreFeaturesItemView itemMoreFeatures = ViewBindings.findChildViewById(rootView, id);
      if (itemMoreFeatures == null) {
        break missingId;
      }

      id = R.id.item_statistics_dealer;
      DealerStatisticsView itemStatisticsDealer = ViewBindings.findChildViewById(rootView, id);
      if (itemStatisticsDealer == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_service;
      ImageView ivService = ViewBindings.findChildViewById(rootView, id);
      if (ivService == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      // This id comes from the com.qmuiteam.qmui R class rather than the app's, so the layout's
      // view must carry that library-declared id.
      id = com.qmuiteam.qmui.R.id.parallax;
      ImageView parallax = ViewBindings.findChildViewById(rootView, id);
      if (parallax == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Like parallax, the scroll view is looked up by an id from the com.qmuiteam.qmui R class.
      id = com.qmuiteam.qmui.R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      TextView tvMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.user_top;
      MineUserTop userTop = ViewBindings.findChildViewById(rootView, id);
      if (userTop == null) {
        break missingId;
      }

      id = R.id.v_toolbar_line;
      View vToolbarLine = ViewBindings.findChildViewById(rootView, id);
      if (vToolbarLine == null) {
        break missingId;
      }

      // The cast fixes the root type: a root that is not a FrameLayout throws ClassCastException
      // here, even though every lookup succeeded.
      return new FragmentMineBinding((FrameLayout) rootView, collapse, dealerDataOverview, flSetting,
          itemAssetManagement, itemCustomerManagement, itemDeviceManagement, itemMoreFeatures,
          itemStatisticsDealer, ivScan, ivService, ivSetting, parallax, refreshLayout, scrollView,
          toolbar, tvMine, userTop, vToolbarLine);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/name form, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
