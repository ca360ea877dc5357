/*
 * Attaches the views of a ReplayFragment layout, including an osmdroid MapView and a SeekBar, to
 * that fragment's fields and sends taps on thirteen controls to its onViewClicked method. The
 * constructor resolves each ID in the given root view and casts it to the widget type declared on
 * the fragment; for each clickable control it also installs a debouncing listener and records the
 * view on the binding. unbind reverses this by nulling the fragment fields, then detaching each
 * listener through the binding's own references. The binding is single-use: once unbound, any
 * further unbind call throws.
 */
package com.valrevan.immediateposition.ui.fragment.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrevan.gljdw.R;

import org.osmdroid.views.MapView;

/**
 * Unbinder whose unbind releases the view references and listeners set up by the constructor.
 */
public class ReplayFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbound; unbind uses this to reject a second call.
   */
  private ReplayFragment target;

  /**
   * Ten of these listener views also back a fragment field, but unbind clears those fields first,
   * so the binding keeps its own copy to reach the listener afterwards.
   */
  private View viewSwitchIv;

  private View viewIvPrev;

  private View viewIvNext;

  private View viewIvMapType;

  private View viewDateIv;

  private View viewImagePlay;

  private View viewClickAddressLv;

  private View viewIvRoadState;

  private View viewIvCenterMe;

  private View viewIvRefresh;

  /**
   * image_plus, image_minus and speedIv have no fragment field, so this field and the next two are
   * the only references unbind can use to clear their listeners.
   */
  private View viewImagePlus;

  private View viewImageMinus;

  private View viewSpeedIv;

  /**
   * Assigns directly to the fragment's fields, so those fields must be visible within this
   * package.
   */
  @UiThread
  public ReplayFragment_ViewBinding(final ReplayFragment target, View source) {
    this.target = target;

    View view;
    target.topRt = Utils.findRequiredViewAsType(source, R.id.topRt, "field 'topRt'", RelativeLayout.class);
    // The resource ID is mapview but the field is mMapView; the quoted description uses the field
    // name, so a missing view or one that is not a MapView is reported as 'mMapView'.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
    // Found once as a View, cast for the field and stored untyped for the listener, so the typed
    // field and the listener share one lookup.
    view = Utils.findRequiredView(source, R.id.switchIv, "field 'switchIv' and method 'onViewClicked'");
    target.switchIv = Utils.castView(view, R.id.switchIv, "field 'switchIv'", ImageView.class);
    viewSwitchIv = view;
    // All thirteen listeners forward to the one onViewClicked, which has to branch on the view's
    // ID; the debouncing base ignores a repeat tap that arrives before it re-enables itself, so a
    // fast double tap on play or next fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_prev, "field 'iv_prev' and method 'onViewClicked'");
    target.iv_prev = Utils.castView(view, R.id.iv_prev, "field 'iv_prev'", ImageView.class);
    viewIvPrev = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'iv_next' and method 'onViewClicked'");
    target.iv_next = Utils.castView(view, R.id.iv_next, "field 'iv_next'", ImageView.class);
    viewIvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mapType, "field 'iv_mapType' and method 'onViewClicked'");
    target.iv_mapType = Utils.castView(view, R.id.iv_mapType, "field 'iv_mapType'", ImageView.class);
    viewIvMapType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dateIv, "field 'dateIv' and method 'onViewClicked'");
    target.dateIv = Utils.castView(view, R.id.dateIv, "field 'dateIv'", ImageView.class);
    viewDateIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_play, "field 'image_play' and method 'onViewClicked'");
    target.image_play = Utils.castView(view, R.id.image_play, "field 'image_play'", ImageView.class);
    viewImagePlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // No listener is set on seek_bar here, so its changes are not routed to onViewClicked.
    target.seek_bar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seek_bar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.click_addressLv, "field 'click_addressLv' and method 'onViewClicked'");
    target.click_addressLv = Utils.castView(view, R.id.click_addressLv, "field 'click_addressLv'", LinearLayout.class);
    viewClickAddressLv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.click_addressTv = Utils.findRequiredViewAsType(source, R.id.click_addressTv, "field 'click_addressTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.speedTv = Utils.findRequiredViewAsType(source, R.id.speedTv, "field 'speedTv'", TextView.class);
    target.mileTv = Utils.findRequiredViewAsType(source, R.id.mileTv, "field 'mileTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_roadState, "field 'iv_roadState' and method 'onViewClicked'");
    target.iv_roadState = Utils.castView(view, R.id.iv_roadState, "field 'iv_roadState'", ImageView.class);
    viewIvRoadState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_centerMe, "field 'iv_centerMe' and method 'onViewClicked'");
    target.iv_centerMe = Utils.castView(view, R.id.iv_centerMe, "field 'iv_centerMe'", ImageView.class);
    viewIvCenterMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The ID iv_refresh binds to the field iv_refreshMap; the error text uses the field name, not
    // the ID.
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'iv_refreshMap' and method 'onViewClicked'");
    target.iv_refreshMap = Utils.castView(view, R.id.iv_refresh, "field 'iv_refreshMap'", ImageView.class);
    viewIvRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last three controls are click-only: the lookup still fails if the ID is missing, but
    // nothing is stored on the fragment.
    view = Utils.findRequiredView(source, R.id.image_plus, "method 'onViewClicked'");
    viewImagePlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_minus, "method 'onViewClicked'");
    viewImageMinus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.speedIv, "method 'onViewClicked'");
    viewSpeedIv = view;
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
    // The local copy lets the clearing lines run after this.target is nulled, and that null is
    // what makes a repeated call throw.
    ReplayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topRt = null;
    // Nulling mMapView only drops the fragment's reference; this binding never pauses or detaches
    // the map.
    target.mMapView = null;
    target.titleTv = null;
    target.backIv = null;
    target.switchIv = null;
    target.iv_prev = null;
    target.iv_next = null;
    target.iv_mapType = null;
    target.dateIv = null;
    target.image_play = null;
    target.seek_bar = null;
    target.click_addressLv = null;
    target.click_addressTv = null;
    target.timeTv = null;
    target.speedTv = null;
    target.mileTv = null;
    target.iv_roadState = null;
    target.iv_centerMe = null;
    target.iv_refreshMap = null;

    // Removing each listener breaks the link from view to fragment through the captured target;
    // nulling the binding field then releases the view itself.
    viewSwitchIv.setOnClickListener(null);
    viewSwitchIv = null;
    viewIvPrev.setOnClickListener(null);
    viewIvPrev = null;
    viewIvNext.setOnClickListener(null);
    viewIvNext = null;
    viewIvMapType.setOnClickListener(null);
    viewIvMapType = null;
    viewDateIv.setOnClickListener(null);
    viewDateIv = null;
    viewImagePlay.setOnClickListener(null);
    viewImagePlay = null;
    viewClickAddressLv.setOnClickListener(null);
    viewClickAddressLv = null;
    viewIvRoadState.setOnClickListener(null);
    viewIvRoadState = null;
    viewIvCenterMe.setOnClickListener(null);
    viewIvCenterMe = null;
    viewIvRefresh.setOnClickListener(null);
    viewIvRefresh = null;
    viewImagePlus.setOnClickListener(null);
    viewImagePlus = null;
    viewImageMinus.setOnClickListener(null);
    viewImageMinus = null;
    // After this last pair neither the binding nor the fragment holds any view bound here.
    viewSpeedIv.setOnClickListener(null);
    viewSpeedIv = null;
  }
}
