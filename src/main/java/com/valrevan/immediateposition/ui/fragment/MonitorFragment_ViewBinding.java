/*
 * Connects a MonitorFragment to its layout's views, and sends taps on eleven views to one click
 * handler in the fragment. The constructor looks up every view by id in source, and each lookup
 * throws if the id is missing or the view has the wrong class. It stores the views in the
 * fragment's fields and attaches a debouncing click listener to each tappable view. unbind
 * reverses this in one pass: it clears the fragment's fields, removes each listener and forgets
 * the fragment. It may run only once, and only after the constructor.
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

import com.baidu.mapapi.map.TextureMapView;
import com.valrevan.immediateposition.R;
import com.valrevan.immediateposition.ui.widget.monitor.SingleDeviceOperationView;
import com.valrevan.immediateposition.ui.widget.view.HomeCenterMenuView;
import com.valrevan.immediateposition.ui.widget.view.HomeExpireView;
import com.valrevan.immediateposition.ui.widget.view.updownlayout.FeatureContainView;
import com.valrevan.immediateposition.ui.widget.view.updownlayout.UpAndDownWrapperView;

public class MonitorFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; its null value is how a repeated unbind is
   * detected.
   */
  private MonitorFragment target;

  /**
   * Each of these eleven fields holds a view that got a click listener so unbind can remove it.
   * Six of them, from extraFrameView to rightSearchSideView, hold views the fragment has no field
   * for.
   */
  private View loginView;

  private View titleView;

  private View refreshTimeView;

  private View findItselfView;

  private View rightSearchView;

  private View extraFrameView;

  private View extraFrameSideView;

  private View guideAreaView;

  private View guideAreaSideView;

  private View centerMenuSideView;

  private View rightSearchSideView;

  @UiThread
  public MonitorFragment_ViewBinding(final MonitorFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up the view and casts it in one step. It throws if the id is
    // absent or the view is not a RelativeLayout.
    target.login_barRt = Utils.findRequiredViewAsType(source, R.id.login_barRt, "field 'login_barRt'", RelativeLayout.class);
    // For views that are both stored and clickable, the view is looked up once, then cast for the
    // fragment's field and kept untyped here for unbind.
    view = Utils.findRequiredView(source, R.id.loginTv, "field 'loginTv' and method 'onViewClicked'");
    target.loginTv = Utils.castView(view, R.id.loginTv, "field 'loginTv'", TextView.class);
    loginView = view;
    // The listener drops taps that arrive before clicks are re-enabled on the main thread. All
    // eleven listeners call the same onViewClicked, so that method must branch on v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'onViewClicked'");
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vSingleDeviceOperation = Utils.findRequiredViewAsType(source, R.id.v_single_device_operation, "field 'vSingleDeviceOperation'", SingleDeviceOperationView.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.flRefreshTime, "field 'flRefreshTime' and method 'onViewClicked'");
    target.flRefreshTime = Utils.castView(view, R.id.flRefreshTime, "field 'flRefreshTime'", FrameLayout.class);
    refreshTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.flFindItself, "field 'flFindItself' and method 'onViewClicked'");
    target.flFindItself = Utils.castView(view, R.id.flFindItself, "field 'flFindItself'", FrameLayout.class);
    findItselfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivFindItself = Utils.findRequiredViewAsType(source, R.id.ivFindItself, "field 'ivFindItself'", ImageView.class);
    target.llMapOperator = Utils.findRequiredViewAsType(source, R.id.ll_map_operator, "field 'llMapOperator'", LinearLayout.class);
    // Bound like any other field; unbind only nulls this reference and does not touch the map view
    // itself.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mapView'", TextureMapView.class);
    target.vUpAndDownWrapper = Utils.findRequiredViewAsType(source, R.id.v_up_and_down_wrapper, "field 'vUpAndDownWrapper'", UpAndDownWrapperView.class);
    // Looked up without a type, so any view class is accepted and the field gets a plain View.
    target.card_view_tool_bar = Utils.findRequiredView(source, R.id.card_view_tool_bar, "field 'card_view_tool_bar'");
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.flRightSearch, "field 'flRightSearch' and method 'onViewClicked'");
    target.flRightSearch = Utils.castView(view, R.id.flRightSearch, "field 'flRightSearch'", FrameLayout.class);
    rightSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vStub = Utils.findRequiredView(source, R.id.vStub, "field 'vStub'");
    target.mFeatureView = Utils.findRequiredViewAsType(source, R.id.mFeatureView, "field 'mFeatureView'", FeatureContainView.class);
    target.mCenterMenuView = Utils.findRequiredViewAsType(source, R.id.mCenterMenuView, "field 'mCenterMenuView'", HomeCenterMenuView.class);
    target.viewGuideCarList = Utils.findRequiredView(source, R.id.viewGuideCarList, "field 'viewGuideCarList'");
    target.mExpireView = Utils.findRequiredViewAsType(source, R.id.mExpireView, "field 'mExpireView'", HomeExpireView.class);
    // The id and the field name differ; the cast means the element with id ivPullUp must be a
    // TextView or a subclass of it.
    target.mPullUpTips = Utils.findRequiredViewAsType(source, R.id.ivPullUp, "field 'mPullUpTips'", TextView.class);
    // Bound for its click only, so no fragment field is set and extraFrameView is the only
    // reference to it.
    view = Utils.findRequiredView(source, R.id.fl_map_plus, "method 'onViewClicked'");
    extraFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_map_minus, "method 'onViewClicked'");
    extraFrameSideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_car_switch_up, "method 'onViewClicked'");
    guideAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_car_switch_down, "method 'onViewClicked'");
    guideAreaSideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_menu, "method 'onViewClicked'");
    centerMenuSideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // fl_right_search is a different id from flRightSearch, bound above; both send taps to
    // onViewClicked, which sees them as two separate ids.
    view = Utils.findRequiredView(source, R.id.fl_right_search, "method 'onViewClicked'");
    rightSearchSideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitorFragment target = this.target;
    // Throws on a repeated call, because the first call sets target to null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the fragment from holding the views after its layout is
    // discarded; none of the views is changed apart from its listener.
    target.login_barRt = null;
    target.loginTv = null;
    target.tv_title = null;
    target.vSingleDeviceOperation = null;
    target.tvCountDown = null;
    target.flRefreshTime = null;
    target.flFindItself = null;
    target.ivFindItself = null;
    target.llMapOperator = null;
    target.mapView = null;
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

    // The anonymous listeners capture the final target, so removing them cuts each view's
    // reference back to the fragment; this includes the six views the fragment never stored.
    loginView.setOnClickListener(null);
    loginView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    refreshTimeView.setOnClickListener(null);
    refreshTimeView = null;
    findItselfView.setOnClickListener(null);
    findItselfView = null;
    rightSearchView.setOnClickListener(null);
    rightSearchView = null;
    extraFrameView.setOnClickListener(null);
    extraFrameView = null;
    extraFrameSideView.setOnClickListener(null);
    extraFrameSideView = null;
    guideAreaView.setOnClickListener(null);
    guideAreaView = null;
    guideAreaSideView.setOnClickListener(null);
    guideAreaSideView = null;
    centerMenuSideView.setOnClickListener(null);
    centerMenuSideView = null;
    rightSearchSideView.setOnClickListener(null);
    rightSearchSideView = null;
  }
}
