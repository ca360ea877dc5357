/*
 * Connects TrackActivityBaseMap's view fields to its layout and sends every clickable control to
 * the single onViewClicked method, which tells them apart by the clicked view. The constructor
 * resolves each ID under source, stores the views that have a field, and keeps every clickable
 * view in a private field. unbind reverses this once: it clears the activity fields and removes
 * all twelve click listeners. Three controls, image_plus, image_minus and iv_refresh, have no
 * field on the activity and are looked up only so they can get a listener.
 */
package com.valrevan.immediateposition.ui.activity.monitor.track;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrevan.gljdw.R;

public class TrackActivityBaseMap_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second call throws.
   */
  private TrackActivityBaseMap target;

  /**
   * Holds the clickable view so unbind can remove its listener even after the activity field has
   * been cleared.
   */
  private View rightIvView;

  private View navigationIvView;

  private View panoramaIvView;

  private View centerMeIvView;

  private View barRlView;

  private View switchIvView;

  private View trackTabIvView;

  private View mapTypeIvView;

  private View roadStateIvView;

  /**
   * This view has no activity field, so this reference is the only one the binding keeps.
   */
  private View imagePlusView;

  private View imageMinusView;

  private View refreshIvView;

  @UiThread
  public TrackActivityBaseMap_ViewBinding(final TrackActivityBaseMap target, View source) {
    this.target = target;

    View view;
    // Plain lookups cast to the declared type and throw if the ID is absent under source or has
    // another type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
    // Clickable views are first found as a plain View and then cast, because the same reference is
    // reused to attach the listener.
    view = Utils.findRequiredView(source, R.id.rightIv, "field 'rightIv' and method 'onViewClicked'");
    target.rightIv = Utils.castView(view, R.id.rightIv, "field 'rightIv'", ImageView.class);
    rightIvView = view;
    // Every listener forwards to the same onViewClicked, so the activity tells the controls apart
    // from the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Same find, cast and listener sequence as rightIv.
    view = Utils.findRequiredView(source, R.id.iv_navigation, "field 'navigationIv' and method 'onViewClicked'");
    target.navigationIv = Utils.castView(view, R.id.iv_navigation, "field 'navigationIv'", ImageView.class);
    navigationIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_panorama, "field 'panoramaIv' and method 'onViewClicked'");
    target.panoramaIv = Utils.castView(view, R.id.iv_panorama, "field 'panoramaIv'", ImageView.class);
    panoramaIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_centerMe, "field 'centerMeIv' and method 'onViewClicked'");
    target.centerMeIv = Utils.castView(view, R.id.iv_centerMe, "field 'centerMeIv'", ImageView.class);
    centerMeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // numberTv, timeTv and addressTv are display-only, so they get no listener.
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.numberTv, "field 'numberTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    target.infoLy = Utils.findRequiredViewAsType(source, R.id.infoLy, "field 'infoLy'", LinearLayout.class);
    target.contentLy = Utils.findRequiredViewAsType(source, R.id.contentLy, "field 'contentLy'", LinearLayout.class);
    // barRl is a RelativeLayout, so the whole bar acts as one clickable control.
    view = Utils.findRequiredView(source, R.id.barRl, "field 'barRl' and method 'onViewClicked'");
    target.barRl = Utils.castView(view, R.id.barRl, "field 'barRl'", RelativeLayout.class);
    barRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.statusENLy = Utils.findRequiredViewAsType(source, R.id.statusENLy, "field 'statusENLy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.switchIv, "field 'switchIv' and method 'onViewClicked'");
    target.switchIv = Utils.castView(view, R.id.switchIv, "field 'switchIv'", ImageView.class);
    switchIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // ll_root is bound by type only and takes no clicks.
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.track_tabIv, "field 'track_tabIv' and method 'onViewClicked'");
    target.track_tabIv = Utils.castView(view, R.id.track_tabIv, "field 'track_tabIv'", ImageView.class);
    trackTabIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mapType, "field 'iv_mapType' and method 'onViewClicked'");
    target.iv_mapType = Utils.castView(view, R.id.iv_mapType, "field 'iv_mapType'", ImageView.class);
    mapTypeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_roadState, "field 'iv_roadState' and method 'onViewClicked'");
    target.iv_roadState = Utils.castView(view, R.id.iv_roadState, "field 'iv_roadState'", ImageView.class);
    roadStateIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The message names only the method because image_plus has no field; a missing ID still
    // throws.
    view = Utils.findRequiredView(source, R.id.image_plus, "method 'onViewClicked'");
    imagePlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_minus, "method 'onViewClicked'");
    imageMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // iv_refresh follows the same pattern: it gets a listener but no field.
    view = Utils.findRequiredView(source, R.id.iv_refresh, "method 'onViewClicked'");
    refreshIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackActivityBaseMap target = this.target;
    // Throws on a second call, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.titleTv = null;
    target.backIv = null;
    target.rightIv = null;
    target.navigationIv = null;
    target.panoramaIv = null;
    target.centerMeIv = null;
    target.numberTv = null;
    target.timeTv = null;
    target.addressTv = null;
    target.infoLy = null;
    target.contentLy = null;
    target.barRl = null;
    target.statusENLy = null;
    target.switchIv = null;
    target.ll_root = null;
    target.track_tabIv = null;
    target.iv_mapType = null;
    target.iv_roadState = null;

    // Listeners are removed from the kept views, including the three without activity fields, so
    // no click reaches the cleared target.
    rightIvView.setOnClickListener(null);
    rightIvView = null;
    navigationIvView.setOnClickListener(null);
    navigationIvView = null;
    panoramaIvView.setOnClickListener(null);
    panoramaIvView = null;
    centerMeIvView.setOnClickListener(null);
    centerMeIvView = null;
    barRlView.setOnClickListener(null);
    barRlView = null;
    switchIvView.setOnClickListener(null);
    switchIvView = null;
    trackTabIvView.setOnClickListener(null);
    trackTabIvView = null;
    mapTypeIvView.setOnClickListener(null);
    mapTypeIvView = null;
    roadStateIvView.setOnClickListener(null);
    roadStateIvView = null;
    imagePlusView.setOnClickListener(null);
    imagePlusView = null;
    imageMinusView.setOnClickListener(null);
    imageMinusView = null;
    refreshIvView.setOnClickListener(null);
    refreshIvView = null;
  }
}
