/*
 * Looks up the monitor screen's views in an inflated layout and stores them in twenty fields of a
 * MonitorFragmentGoogle. It also wires eleven of the views to call the fragment's single
 * onViewClicked handler. The constructor must run after the layout exists, because every lookup is
 * required and throws when an id is absent or the view has another type. Each click-wired view is
 * also kept in a private field of this class, so unbind can detach its listener later. unbind
 * clears the fragment's fields and works only once.
 */
package com.valrevan.immediateposition.ui.fragment.monitor;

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

import org.osmdroid.views.MapView;

public class MonitorFragmentGoogle_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private MonitorFragmentGoogle target;

  /**
   * Each of these eleven View fields keeps one click-wired view so its listener can still be
   * removed in unbind, after the fragment's own fields have been nulled.
   */
  private View loginTvView;

  private View tvTitleView;

  private View flFindItselfView;

  private View flRightSearchView;

  private View flRefreshTimeView;

  private View guideMapChangeView;

  private View guideLocationView;

  private View foldView;

  private View expandView;

  private View guideMapBottomView;

  private View guideFinishView;

  @UiThread
  public MonitorFragmentGoogle_ViewBinding(final MonitorFragmentGoogle target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
    target.login_barRt = Utils.findRequiredViewAsType(source, R.id.login_bar_rt, "field 'login_barRt'", RelativeLayout.class);
    // A view that needs both a field and a click handler is found untyped first and then cast. The
    // same View object then serves the listener, the fragment field and unbind.
    view = Utils.findRequiredView(source, R.id.login_bar_tv, "field 'loginTv' and method 'onViewClicked'");
    target.loginTv = Utils.castView(view, R.id.login_bar_tv, "field 'loginTv'", TextView.class);
    loginTvView = view;
    // Every listener in this constructor forwards to the same target.onViewClicked, so that method
    // has to tell the views apart by the clicked view's id. The debouncing base class drops a
    // second tap that lands before the main thread has finished with the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.vSingleDeviceOperation = Utils.findRequiredViewAsType(source, R.id.vSingleDeviceOperation, "field 'vSingleDeviceOperation'", SingleDeviceOperationView.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_find_itself, "field 'flFindItself' and method 'onViewClicked'");
    target.flFindItself = Utils.castView(view, R.id.fl_find_itself, "field 'flFindItself'", FrameLayout.class);
    flFindItselfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivFindItself = Utils.findRequiredViewAsType(source, R.id.iv_find_itself, "field 'ivFindItself'", ImageView.class);
    target.llMapOperator = Utils.findRequiredViewAsType(source, R.id.ll_map_operator, "field 'llMapOperator'", LinearLayout.class);
    target.vUpAndDownWrapper = Utils.findRequiredViewAsType(source, R.id.vUpAndDownWrapper, "field 'vUpAndDownWrapper'", UpAndDownWrapperView.class);
    // card_view_tool_bar is taken from R.id.top and kept as a plain View, so no type check is made
    // for it.
    target.card_view_tool_bar = Utils.findRequiredView(source, R.id.top, "field 'card_view_tool_bar'");
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_right_search, "field 'flRightSearch' and method 'onViewClicked'");
    target.flRightSearch = Utils.castView(view, R.id.fl_right_search, "field 'flRightSearch'", FrameLayout.class);
    flRightSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.vStub = Utils.findRequiredView(source, R.id.vStub, "field 'vStub'");
    view = Utils.findRequiredView(source, R.id.fl_refresh_time, "field 'flRefreshTime' and method 'onViewClicked'");
    target.flRefreshTime = Utils.castView(view, R.id.fl_refresh_time, "field 'flRefreshTime'", FrameLayout.class);
    flRefreshTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mFeatureView = Utils.findRequiredViewAsType(source, R.id.featureView, "field 'mFeatureView'", FeatureContainView.class);
    target.mCenterMenuView = Utils.findRequiredViewAsType(source, R.id.mCenterMenuView, "field 'mCenterMenuView'", HomeCenterMenuView.class);
    target.viewGuideCarList = Utils.findRequiredView(source, R.id.view_guide_car_list, "field 'viewGuideCarList'");
    target.mExpireView = Utils.findRequiredViewAsType(source, R.id.mExpireView, "field 'mExpireView'", HomeExpireView.class);
    target.mPullUpTips = Utils.findRequiredViewAsType(source, R.id.mPullUpTips, "field 'mPullUpTips'", TextView.class);
    // From here on the views are bound only for clicks. The fragment gets no field for them, so
    // the private field of this class is the only handle unbind has on them.
    view = Utils.findRequiredView(source, R.id.ll_guide_map_change, "method 'onViewClicked'");
    guideMapChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_guide_location, "method 'onViewClicked'");
    guideLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.vFold, "method 'onViewClicked'");
    foldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.vExpand, "method 'onViewClicked'");
    expandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_guide_map_bottom, "method 'onViewClicked'");
    guideMapBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_guide_finish, "method 'onViewClicked'");
    guideFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call, because target is nulled on the first. The
   * fragment's fields are cleared before the listeners are removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    MonitorFragmentGoogle target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields assigned in the constructor are cleared here, the same twenty, in the same
    // order.
    target.mMapView = null;
    target.login_barRt = null;
    target.loginTv = null;
    target.tvTitle = null;
    target.vSingleDeviceOperation = null;
    target.tvCountDown = null;
    target.flFindItself = null;
    target.ivFindItself = null;
    target.llMapOperator = null;
    target.vUpAndDownWrapper = null;
    target.card_view_tool_bar = null;
    target.llSearch = null;
    target.flRightSearch = null;
    target.vStub = null;
    target.flRefreshTime = null;
    target.mFeatureView = null;
    target.mCenterMenuView = null;
    target.viewGuideCarList = null;
    target.mExpireView = null;
    target.mPullUpTips = null;

    // Removing each listener detaches the anonymous DebouncingOnClickListener, which holds the
    // fragment as target, from the view. The field is then nulled so this object keeps no view
    // either.
    loginTvView.setOnClickListener(null);
    loginTvView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    flFindItselfView.setOnClickListener(null);
    flFindItselfView = null;
    flRightSearchView.setOnClickListener(null);
    flRightSearchView = null;
    flRefreshTimeView.setOnClickListener(null);
    flRefreshTimeView = null;
    guideMapChangeView.setOnClickListener(null);
    guideMapChangeView = null;
    guideLocationView.setOnClickListener(null);
    guideLocationView = null;
    foldView.setOnClickListener(null);
    foldView = null;
    expandView.setOnClickListener(null);
    expandView = null;
    guideMapBottomView.setOnClickListener(null);
    guideMapBottomView = null;
    guideFinishView.setOnClickListener(null);
    guideFinishView = null;
  }
}
