/*
 * Connects MapFragment to its inflated layout by filling the fragment's view fields and routing
 * taps on eleven views to its single onViewClicked method. That method tells the sources apart by
 * the view it receives. Views that carry only a click handler, with no fragment field, are still
 * held in the *View fields here so their listeners can be removed later. unbind reverses both
 * steps, nulling the fragment fields and detaching every listener, and it works only once for each
 * instance.
 */
package com.valrevan.immediateposition.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrevan.immediateposition.R;
import com.valrevan.immediateposition.ui.widget.monitor.SingleDeviceOperationView;
import com.valrevan.immediateposition.ui.widget.view.HomeCenterMenuView;
import com.valrevan.immediateposition.ui.widget.view.HomeExpireView;
import com.valrevan.immediateposition.ui.widget.view.updownlayout.FeatureContainView;
import com.valrevan.immediateposition.ui.widget.view.updownlayout.UpAndDownWrapperView;

public class MapFragment_ViewBinding implements Unbinder {
  private MapFragment target;

  /**
   * One reference per clickable view, kept only so unbind can clear its listener. These are
   * separate from the fragment's own fields.
   */
  private View loginTvView;
  private View tvTitleView;
  private View flRefreshTimeView;
  private View flFindItselfView;
  private View flRightSearchView;
  private View flLocationView;
  private View flLayerView;
  private View llClusterSettingView;
  private View llCancelClusterSettingView;
  private View vTrafficLayoutView;
  private View flFilterView;

  /**
   * Main-thread only, since the constructor attaches click listeners to views.
   */
  @UiThread
  public MapFragment_ViewBinding(MapFragment target, View source) {
    this.target = target;

    target.login_barRt = Utils.findRequiredViewAsType(source, R.id.login_barRt, "field 'login_barRt'", RelativeLayout.class);
    View view;
    // Lookup and cast are done in separate steps so the same view can both fill a field and
    // receive a listener. The description names both uses, so an error for a missing view mentions
    // each of them.
    view = Utils.findRequiredView(source, R.id.loginTv, "field 'loginTv' and method 'onViewClicked'");
    target.loginTv = Utils.castView(view, R.id.loginTv, "field 'loginTv'", TextView.class);
    loginTvView = view;
    // ButterKnife's DebouncingOnClickListener ignores a tap that arrives before the previous
    // debounced tap has been re-enabled on the main thread. As a result, rapid repeated taps reach
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view, so onViewClicked can tell sources apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'onViewClicked'");
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are bound without a listener, unlike flRefreshTime just below, which is
    // both a field and a click source.
    target.vSingleDeviceOperation = Utils.findRequiredViewAsType(source, R.id.vSingleDeviceOperation, "field 'vSingleDeviceOperation'", SingleDeviceOperationView.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tvCountDown, "field 'tvCountDown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.flRefreshTime, "field 'flRefreshTime' and method 'onViewClicked'");
    target.flRefreshTime = Utils.castView(view, R.id.flRefreshTime, "field 'flRefreshTime'", FrameLayout.class);
    flRefreshTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flFindItself, "field 'flFindItself' and method 'onViewClicked'");
    target.flFindItself = Utils.castView(view, R.id.flFindItself, "field 'flFindItself'", FrameLayout.class);
    flFindItselfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivFindItself = Utils.findRequiredViewAsType(source, R.id.ivFindItself, "field 'ivFindItself'", ImageView.class);
    target.llMapOperator = Utils.findRequiredViewAsType(source, R.id.llMapOperator, "field 'llMapOperator'", LinearLayout.class);
    target.vUpAndDownWrapper = Utils.findRequiredViewAsType(source, R.id.vUpAndDownWrapper, "field 'vUpAndDownWrapper'", UpAndDownWrapperView.class);
    // Bound as a plain View with no cast, so the fragment sees it only as View.
    target.card_view_tool_bar = Utils.findRequiredView(source, R.id.card_view_tool_bar, "field 'card_view_tool_bar'");
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.flRightSearch, "field 'flRightSearch' and method 'onViewClicked'");
    target.flRightSearch = Utils.castView(view, R.id.flRightSearch, "field 'flRightSearch'", FrameLayout.class);
    flRightSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vStub = Utils.findRequiredView(source, R.id.vStub, "field 'vStub'");
    target.mFeatureView = Utils.findRequiredViewAsType(source, R.id.vFeatureView, "field 'mFeatureView'", FeatureContainView.class);
    target.mCenterMenuView = Utils.findRequiredViewAsType(source, R.id.vCenterMenuView, "field 'mCenterMenuView'", HomeCenterMenuView.class);
    target.viewGuideCarList = Utils.findRequiredView(source, R.id.viewGuideCarList, "field 'viewGuideCarList'");
    target.mExpireView = Utils.findRequiredViewAsType(source, R.id.mExpireView, "field 'mExpireView'", HomeExpireView.class);
    target.mPullUpTips = Utils.findRequiredViewAsType(source, R.id.tvPullUpTips, "field 'mPullUpTips'", TextView.class);
    // From here on, views have only a click handler and no fragment field, so the error text
    // mentions only the method.
    view = Utils.findRequiredView(source, R.id.flLocation, "method 'onViewClicked'");
    flLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flLayer, "method 'onViewClicked'");
    flLayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cluster setting and cancel rows also go through onViewClicked and are distinguished only
    // by their ids there.
    view = Utils.findRequiredView(source, R.id.llClusterSetting, "method 'onViewClicked'");
    llClusterSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCancelClusterSetting, "method 'onViewClicked'");
    llCancelClusterSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vTrafficLayout, "method 'onViewClicked'");
    vTrafficLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flFilter, "method 'onViewClicked'");
    flFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Same once-only guard: target is nulled before the fields, so a repeated call throws
    // IllegalStateException.
    MapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the view objects. Code in MapFragment
    // that reads these fields after unbind sees null.
    target.login_barRt = null;
    target.loginTv = null;
    target.tv_title = null;
    target.vSingleDeviceOperation = null;
    target.tvCountDown = null;
    target.flRefreshTime = null;
    target.flFindItself = null;
    target.ivFindItself = null;
    target.llMapOperator = null;
    target.vUpAndDownWrapper = null;
    target.card_view_tool_bar = null;
    target.llSearch = null;
    target.flRightSearch = null;
    target.vStub = null;
    target.mFeatureView = null;
    target.mCenterMenuView = null;
    target.viewGuideCarList = null;
    target.mExpireView = null;
    target.mPullUpTips = null;

    // Each anonymous listener captures target. Removing the listeners from the held views breaks
    // the link from the views back to the fragment, and nulling the holders releases the views
    // from this binding.
    loginTvView.setOnClickListener(null);
    loginTvView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    flRefreshTimeView.setOnClickListener(null);
    flRefreshTimeView = null;
    flFindItselfView.setOnClickListener(null);
    flFindItselfView = null;
    flRightSearchView.setOnClickListener(null);
    flRightSearchView = null;
    flLocationView.setOnClickListener(null);
    flLocationView = null;
    flLayerView.setOnClickListener(null);
    flLayerView = null;
    llClusterSettingView.setOnClickListener(null);
    llClusterSettingView = null;
    llCancelClusterSettingView.setOnClickListener(null);
    llCancelClusterSettingView = null;
    vTrafficLayoutView.setOnClickListener(null);
    vTrafficLayoutView = null;
    flFilterView.setOnClickListener(null);
    flFilterView = null;
  }
}
