/*
 * Connects the layout to RepllaySettingActivity by id: each view is found as required and cast to
 * its field's type. Seven views get click listeners, and each one forwards to
 * target.onViewClicked. The clickable views are kept in fields so that unbind can detach their
 * listeners. unbind clears every bound field and listener, and it works only once: a second call
 * throws.
 */
package com.valrevan.immediateposition.ui.activity.monitor.track;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrevan.immediateposition.R;

public class RepllaySettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, so it also records whether the bindings have already been cleared.
   */
  private RepllaySettingActivity target;

  private View viewSwitchLBS;

  private View viewPlaybackVideo;

  private View viewLocationType;

  private View viewStopLogo;

  private View viewBack;

  private View viewTravel;

  private View viewFollow;

  @UiThread
  public RepllaySettingActivity_ViewBinding(final RepllaySettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLoacationType = Utils.findRequiredViewAsType(source, R.id.tv_loacationType, "field 'tvLoacationType'", TextView.class);
    target.tvStopLogo = Utils.findRequiredViewAsType(source, R.id.tv_stopLogo, "field 'tvStopLogo'", TextView.class);
    // switch_LBS is both a field and a click target, so a single lookup serves both the cast and
    // the listener.
    view = Utils.findRequiredView(source, R.id.switch_LBS, "field 'switchLBS' and method 'onViewClicked'");
    target.switchLBS = Utils.castView(view, R.id.switch_LBS, "field 'switchLBS'", SwitchCompat.class);
    viewSwitchLBS = view;
    // DebouncingOnClickListener drops repeated clicks that arrive too close together, before
    // onViewClicked applies its own ClickGuard check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.switchMap = Utils.findRequiredViewAsType(source, R.id.switch_map, "field 'switchMap'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.tv_playback_video, "field 'tvPlaybackVideo' and method 'onViewClicked'");
    target.tvPlaybackVideo = Utils.castView(view, R.id.tv_playback_video, "field 'tvPlaybackVideo'", TextView.class);
    viewPlaybackVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llViewSetting = Utils.findRequiredViewAsType(source, R.id.ll_view_setting, "field 'llViewSetting'", LinearLayout.class);
    target.llMode = Utils.findRequiredViewAsType(source, R.id.ll_mode, "field 'llMode'", LinearLayout.class);
    target.ivTravel = Utils.findRequiredViewAsType(source, R.id.iv_travel, "field 'ivTravel'", ImageView.class);
    target.ivFollow = Utils.findRequiredViewAsType(source, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
    target.rlMinMapView = Utils.findRequiredViewAsType(source, R.id.rl_minMapView, "field 'rlMinMapView'", RelativeLayout.class);
    // From here on, the rows and buttons are bound only for clicks and have no activity field.
    view = Utils.findRequiredView(source, R.id.rl_locationType, "method 'onViewClicked'");
    viewLocationType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_stopLogo, "method 'onViewClicked'");
    viewStopLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_travel, "method 'onViewClicked'");
    viewTravel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow, "method 'onViewClicked'");
    viewFollow = view;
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
    RepllaySettingActivity target = this.target;
    // Throws if unbind is called again after the bindings have been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvLoacationType = null;
    target.tvStopLogo = null;
    target.switchLBS = null;
    target.switchMap = null;
    target.tvPlaybackVideo = null;
    target.llViewSetting = null;
    target.llMode = null;
    target.ivTravel = null;
    target.ivFollow = null;
    target.rlMinMapView = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which refer
    // to the activity.
    viewSwitchLBS.setOnClickListener(null);
    viewSwitchLBS = null;
    viewPlaybackVideo.setOnClickListener(null);
    viewPlaybackVideo = null;
    viewLocationType.setOnClickListener(null);
    viewLocationType = null;
    viewStopLogo.setOnClickListener(null);
    viewStopLogo = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTravel.setOnClickListener(null);
    viewTravel = null;
    viewFollow.setOnClickListener(null);
    viewFollow = null;
  }
}
