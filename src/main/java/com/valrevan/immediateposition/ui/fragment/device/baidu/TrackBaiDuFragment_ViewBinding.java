/*
 * Connects a track fragment to the views in its inflated layout. The constructor looks up each
 * required view by id and stores it in the fragment's matching field. Clickable views also get a
 * debounced listener, and every listener forwards to the fragment's one onViewClicked(View)
 * handler, which has to branch on the view id. Each clickable view is kept in a private field here
 * so unbind can detach its listener later. The constructor runs on the UI thread after the layout
 * exists, and unbind must be called once when the fragment's view is torn down, because a second
 * call throws.
 */
package com.valrevan.immediateposition.ui.fragment.device.baidu;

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

import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.baidu.mapapi.map.TextureMapView;
import com.valrevan.gljdw.R;

public class TrackBaiDuFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; a null target means the binding is already
   * cleared.
   */
  private TrackBaiDuFragment target;

  /**
   * Each view field keeps one clickable view so unbind can remove its listener. The fragment's own
   * fields cannot do this, because plus, minus, prev and next have no field on the fragment.
   */
  private View viewNavigation;

  private View viewPanorama;

  private View viewBar;

  private View viewSwitch;

  private View viewTrackTab;

  private View viewMapType;

  private View viewRoadState;

  private View viewOpen;

  private View viewCenterMe;

  private View viewRefresh;

  private View viewPlus;

  private View viewMinus;

  private View viewPrev;

  private View viewNext;

  /**
   * Each lookup is independent, so the order of the steps matters only for readability.
   * findRequiredView throws IllegalStateException with the quoted description when an id is
   * missing from source, so a layout lacking any of these ids fails here rather than on first use.
   */
  @UiThread
  public TrackBaiDuFragment_ViewBinding(final TrackBaiDuFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one call, and fails with the field description if
    // the view exists but is not a TextView.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.rightIv, "field 'rightIv'", ImageView.class);
    // Clickable views are bound in two steps, find then castView. That way the same View can be
    // stored in viewNavigation and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_navigation, "field 'navigationIv' and method 'onViewClicked'");
    target.navigationIv = Utils.castView(view, R.id.iv_navigation, "field 'navigationIv'", ImageView.class);
    viewNavigation = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's post to
    // the main thread has re-enabled clicks, so a quick double tap reaches onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_panorama, "field 'panoramaIv' and method 'onViewClicked'");
    target.panoramaIv = Utils.castView(view, R.id.iv_panorama, "field 'panoramaIv'", ImageView.class);
    viewPanorama = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.numberTv, "field 'numberTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    target.infoLy = Utils.findRequiredViewAsType(source, R.id.infoLy, "field 'infoLy'", LinearLayout.class);
    target.contentRt = Utils.findRequiredViewAsType(source, R.id.contentRt, "field 'contentRt'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.barRl, "field 'barRl' and method 'onViewClicked'");
    target.barRl = Utils.castView(view, R.id.barRl, "field 'barRl'", RelativeLayout.class);
    viewBar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.statusENLy = Utils.findRequiredViewAsType(source, R.id.statusENLy, "field 'statusENLy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.switchIv, "field 'switchIv' and method 'onViewClicked'");
    target.switchIv = Utils.castView(view, R.id.switchIv, "field 'switchIv'", ImageView.class);
    viewSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.track_tabIv, "field 'track_tabIv' and method 'onViewClicked'");
    target.track_tabIv = Utils.castView(view, R.id.track_tabIv, "field 'track_tabIv'", ImageView.class);
    viewTrackTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // device_line is stored as a plain View with no cast, so any view type at that id is accepted.
    target.device_line = Utils.findRequiredView(source, R.id.device_line, "field 'device_line'");
    view = Utils.findRequiredView(source, R.id.iv_mapType, "field 'iv_mapType' and method 'onViewClicked'");
    target.iv_mapType = Utils.castView(view, R.id.iv_mapType, "field 'iv_mapType'", ImageView.class);
    viewMapType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_roadState, "field 'iv_roadState' and method 'onViewClicked'");
    target.iv_roadState = Utils.castView(view, R.id.iv_roadState, "field 'iv_roadState'", ImageView.class);
    viewRoadState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The map and panorama views are only looked up here; none of their lifecycle calls are made
    // in this class.
    target.mv_bmapView = Utils.findRequiredViewAsType(source, R.id.mv_bmapView, "field 'mv_bmapView'", TextureMapView.class);
    target.panoramaFl = Utils.findRequiredViewAsType(source, R.id.panoramaFl, "field 'panoramaFl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.openIv, "field 'openIv' and method 'onViewClicked'");
    target.openIv = Utils.castView(view, R.id.openIv, "field 'openIv'", ImageView.class);
    viewOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout id panorama feeds the field mPanoView. Ids and field names do not always match,
    // as also with iv_refresh and iv_refreshMap below.
    target.mPanoView = Utils.findRequiredViewAsType(source, R.id.panorama, "field 'mPanoView'", PanoramaView.class);
    view = Utils.findRequiredView(source, R.id.iv_centerMe, "field 'iv_centerMe' and method 'onViewClicked'");
    target.iv_centerMe = Utils.castView(view, R.id.iv_centerMe, "field 'iv_centerMe'", ImageView.class);
    viewCenterMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bottomLv = Utils.findRequiredViewAsType(source, R.id.bottomLv, "field 'bottomLv'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'iv_refreshMap' and method 'onViewClicked'");
    target.iv_refreshMap = Utils.castView(view, R.id.iv_refresh, "field 'iv_refreshMap'", ImageView.class);
    viewRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These four views are bound only for their click handlers. Nothing on the fragment receives
    // them, so the listener fields here are their only reference.
    view = Utils.findRequiredView(source, R.id.image_plus, "method 'onViewClicked'");
    viewPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_minus, "method 'onViewClicked'");
    viewMinus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_prev, "method 'onViewClicked'");
    viewPrev = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onViewClicked'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the fragment's view references and click listeners so the fragment can outlive its
   * view without holding on to it.
   */
  @Override
  @CallSuper
  public void unbind() {
    TrackBaiDuFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above trips on any later call.
    this.target = null;

    // Nulling every bound field lets the old views be collected; fragment code that reads these
    // fields after unbind gets null.
    target.titleTv = null;
    target.backIv = null;
    target.rightIv = null;
    target.navigationIv = null;
    target.panoramaIv = null;
    target.numberTv = null;
    target.timeTv = null;
    target.addressTv = null;
    target.infoLy = null;
    target.contentRt = null;
    target.barRl = null;
    target.statusENLy = null;
    target.switchIv = null;
    target.ll_root = null;
    target.track_tabIv = null;
    target.device_line = null;
    target.iv_mapType = null;
    target.iv_roadState = null;
    target.mv_bmapView = null;
    target.panoramaFl = null;
    target.openIv = null;
    target.mPanoView = null;
    target.iv_centerMe = null;
    target.bottomLv = null;
    target.iv_refreshMap = null;

    // Removing each listener drops the anonymous listener's captured reference to target, which
    // would otherwise keep the fragment reachable from any view still alive.
    viewNavigation.setOnClickListener(null);
    viewNavigation = null;
    viewPanorama.setOnClickListener(null);
    viewPanorama = null;
    viewBar.setOnClickListener(null);
    viewBar = null;
    viewSwitch.setOnClickListener(null);
    viewSwitch = null;
    viewTrackTab.setOnClickListener(null);
    viewTrackTab = null;
    viewMapType.setOnClickListener(null);
    viewMapType = null;
    viewRoadState.setOnClickListener(null);
    viewRoadState = null;
    viewOpen.setOnClickListener(null);
    viewOpen = null;
    viewCenterMe.setOnClickListener(null);
    viewCenterMe = null;
    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
    viewPlus.setOnClickListener(null);
    viewPlus = null;
    viewMinus.setOnClickListener(null);
    viewMinus = null;
    viewPrev.setOnClickListener(null);
    viewPrev = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
