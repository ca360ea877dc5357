/*
 * Gives typed access to the FrameLayout root of the window_layer_home layout and to nineteen of
 * its child views, one of them a LayerView. Both inflate overloads build the tree and then call
 * bind. A caller that already has the tree can call bind directly. bind finds every child by
 * resource ID and builds the object only when all of them exist; otherwise it throws. A binding
 * that is returned therefore never holds a null view, and the private constructor sets each
 * reference once.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.monitor.LayerView;

public final class WindowLayerHomeBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts the view it receives to FrameLayout, so the layout's top element
   * must be a FrameLayout or bind fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public view field is final and points at a descendant of rootView that bind found by its
   * resource ID.
   */
  @NonNull
  public final ImageView ivBaidu;

  @NonNull
  public final ImageView ivBing;

  @NonNull
  public final ImageView ivGaoDe;

  @NonNull
  public final ImageView ivGoogle;

  @NonNull
  public final ImageView ivGoogleNative;

  @NonNull
  public final ImageView ivMapClose;

  @NonNull
  public final LinearLayout llMap;

  @NonNull
  public final RelativeLayout rlBaidu;

  @NonNull
  public final RelativeLayout rlBing;

  @NonNull
  public final RelativeLayout rlGaoDe;

  @NonNull
  public final RelativeLayout rlGoogle;

  @NonNull
  public final RelativeLayout rlGoogleNative;

  /**
   * The view with this ID must really be a LayerView. The generic result of findChildViewById is
   * cast on assignment in bind, so any other type throws ClassCastException there.
   */
  @NonNull
  public final LayerView sbMonitorMapSetting;

  @NonNull
  public final TextView tvAmap;

  @NonNull
  public final TextView tvBaidu;

  @NonNull
  public final TextView tvBing;

  @NonNull
  public final TextView tvGoogle;

  @NonNull
  public final TextView tvGoogleNative;

  @NonNull
  public final TextView tvLastStep;

  private WindowLayerHomeBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBaidu,
      @NonNull ImageView ivBing, @NonNull ImageView ivGaoDe, @NonNull ImageView ivGoogle,
      @NonNull ImageView ivGoogleNative, @NonNull ImageView ivMapClose,
      @NonNull LinearLayout llMap, @NonNull RelativeLayout rlBaidu, @NonNull RelativeLayout rlBing,
      @NonNull RelativeLayout rlGaoDe, @NonNull RelativeLayout rlGoogle,
      @NonNull RelativeLayout rlGoogleNative, @NonNull LayerView sbMonitorMapSetting,
      @NonNull TextView tvAmap, @NonNull TextView tvBaidu, @NonNull TextView tvBing,
      @NonNull TextView tvGoogle, @NonNull TextView tvGoogleNative, @NonNull TextView tvLastStep) {
    this.rootView = rootView;
    this.ivBaidu = ivBaidu;
    this.ivBing = ivBing;
    this.ivGaoDe = ivGaoDe;
    this.ivGoogle = ivGoogle;
    this.ivGoogleNative = ivGoogleNative;
    this.ivMapClose = ivMapClose;
    this.llMap = llMap;
    this.rlBaidu = rlBaidu;
    this.rlBing = rlBing;
    this.rlGaoDe = rlGaoDe;
    this.rlGoogle = rlGoogle;
    this.rlGoogleNative = rlGoogleNative;
    this.sbMonitorMapSetting = sbMonitorMapSetting;
    this.tvAmap = tvAmap;
    this.tvBaidu = tvBaidu;
    this.tvBing = tvBing;
    this.tvGoogle = tvGoogle;
    this.tvGoogleNative = tvGoogleNative;
    this.tvLastStep = tvLastStep;
  }

  /**
   * The return type is narrowed to FrameLayout, so callers can use FrameLayout methods on the root
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root gets no layout params from a
   * parent. The caller has to add getRoot() to a container itself.
   */
  @NonNull
  public static WindowLayerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater is always given false, so parent only supplies layout params and the inflater
   * returns the layout root rather than parent. Attaching is done separately with addView, and
   * bind always receives the layout root.
   */
  @NonNull
  public static WindowLayerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.window_layer_home, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree that contains these IDs, including one inflated elsewhere. It returns a new
   * binding on success and throws NullPointerException naming the first absent ID on failure.
   */
  @NonNull
  public static WindowLayerHomeBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one is reported by its ID.
    int id;
    // id is declared outside the block so that it still holds the failing ID after a break. A
    // break skips the return and falls through to the throw.
    missingId: {
      id = R.id.iv_baidu;
      ImageView ivBaidu = ViewBindings.findChildViewById(rootView, id);
      if (ivBaidu == null) {
        break missingId;
      }

      // For example, if iv_baidu is found but iv_bing is not, id is left at R.id.iv_bing and the
      // error names that entry.
      id = R.id.iv_bing;
      ImageView ivBing = ViewBindings.findChildViewById(rootView, id);
      if (ivBing == null) {
        break missingId;
      }

      id = R.id.iv_GaoDe;
      ImageView ivGaoDe = ViewBindings.findChildViewById(rootView, id);
      if (ivGaoDe == null) {
        break missingId;
      }

      id = R.id.iv_google;
      ImageView ivGoogle = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogle == null) {
        break missingId;
      }

      id = R.id.iv_google_native;
      ImageView ivGoogleNative = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogleNative == null) {
        break missingId;
      }

      id = R.id.iv_map_close;
      ImageView ivMapClose = ViewBindings.findChildViewById(rootView, id);
      if (ivMapClose == null) {
        break missingId;
      }

      id = R.id.ll_map;
      LinearLayout llMap = ViewBindings.findChildViewById(rootView, id);
      if (llMap == null) {
        break missingId;
      }

      id = R.id.rl_baidu;
      RelativeLayout rlBaidu = ViewBindings.findChildViewById(rootView, id);
      if (rlBaidu == null) {
        break missingId;
      }

      id = R.id.rl_bing;
      RelativeLayout rlBing = ViewBindings.findChildViewById(rootView, id);
      if (rlBing == null) {
        break missingId;
      }

      id = R.id.rl_gaoDe;
      RelativeLayout rlGaoDe = ViewBindings.findChildViewById(rootView, id);
      if (rlGaoDe == null) {
        break missingId;
      }

      id = R.id.rl_google;
      RelativeLayout rlGoogle = ViewBindings.findChildViewById(rootView, id);
      if (rlGoogle == null) {
        break missingId;
      }

      id = R.id.rl_google_native;
      RelativeLayout rlGoogleNative = ViewBindings.findChildViewById(rootView, id);
      if (rlGoogleNative == null) {
        break missingId;
      }

      id = R.id.sb_monitor_map_setting;
      LayerView sbMonitorMapSetting = ViewBindings.findChildViewById(rootView, id);
      if (sbMonitorMapSetting == null) {
        break missingId;
      }

      id = R.id.tv_amap;
      TextView tvAmap = ViewBindings.findChildViewById(rootView, id);
      if (tvAmap == null) {
        break missingId;
      }

      id = R.id.tv_baidu;
      TextView tvBaidu = ViewBindings.findChildViewById(rootView, id);
      if (tvBaidu == null) {
        break missingId;
      }

      id = R.id.tv_bing;
      TextView tvBing = ViewBindings.findChildViewById(rootView, id);
      if (tvBing == null) {
        break missingId;
      }

      id = R.id.tv_google;
      TextView tvGoogle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogle == null) {
        break missingId;
      }

      id = R.id.tv_google_native;
      TextView tvGoogleNative = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleNative == null) {
        break missingId;
      }

      id = R.id.tv_last_step;
      TextView tvLastStep = ViewBindings.findChildViewById(rootView, id);
      if (tvLastStep == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed, so the FrameLayout cast is the last check
      // made.
      return new WindowLayerHomeBinding((FrameLayout) rootView, ivBaidu, ivBing, ivGaoDe, ivGoogle,
          ivGoogleNative, ivMapClose, llMap, rlBaidu, rlBing, rlGaoDe, rlGoogle, rlGoogleNative,
          sbMonitorMapSetting, tvAmap, tvBaidu, tvBing, tvGoogle, tvGoogleNative, tvLastStep);
    }
    // getResourceName returns the full package:type/entry form, such as one ending in id/iv_bing.
    // It throws Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
