/*
 * Holds typed references to the twenty-five required children of the activity_setting layout,
 * together with its root LinearLayout. Both inflate overloads inflate the layout and pass the root
 * to bind. bind looks up every child in a fixed sequence and constructs the binding only if none
 * is missing; otherwise it throws with the resource name of the first absent ID. Fields are
 * public, final and assigned once by the private constructor, so callers read views directly
 * without further lookups.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private, so getRoot is the only public way to reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout flForUs;

  @NonNull
  public final ImageView ivCustomRank;

  @NonNull
  public final ImageView ivForUs;

  @NonNull
  public final ImageView ivMessageNotification;

  @NonNull
  public final TextView langaugeTv;

  @NonNull
  public final RelativeLayout layoutMessageNotification;

  @NonNull
  public final RelativeLayout layoutMonitorRefreshTime;

  /**
   * Unlike the other layout_ containers, this one is typed as LinearLayout. The layout must
   * declare layout_poi with that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutPoi;

  @NonNull
  public final RelativeLayout layoutStopSign;

  @NonNull
  public final RelativeLayout layoutTimeFormat;

  @NonNull
  public final RelativeLayout layoutTrackRefreshTime;

  @NonNull
  public final RelativeLayout layoutUseMap;

  @NonNull
  public final TextView mapTv;

  @NonNull
  public final RelativeLayout rlCustomRank;

  @NonNull
  public final RelativeLayout rlInfo1;

  @NonNull
  public final RelativeLayout rlInfo2;

  @NonNull
  public final RelativeLayout rlInfo3;

  @NonNull
  public final RelativeLayout rlUnit;

  @NonNull
  public final TextView time2Tv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView tvPoi;

  @NonNull
  public final TextView tvPoiTip;

  @NonNull
  public final TextView tvQuit;

  @NonNull
  public final TextView tvTimeFormat;

  @NonNull
  public final TextView tvUnit;

  /**
   * Receives views only from bind, in the same order as the lookups there. Many neighbouring
   * parameters share a type, so swapping two arguments at the call site would still compile but
   * wire the wrong views to the fields.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout flForUs,
      @NonNull ImageView ivCustomRank, @NonNull ImageView ivForUs,
      @NonNull ImageView ivMessageNotification, @NonNull TextView langaugeTv,
      @NonNull RelativeLayout layoutMessageNotification,
      @NonNull RelativeLayout layoutMonitorRefreshTime, @NonNull LinearLayout layoutPoi,
      @NonNull RelativeLayout layoutStopSign, @NonNull RelativeLayout layoutTimeFormat,
      @NonNull RelativeLayout layoutTrackRefreshTime, @NonNull RelativeLayout layoutUseMap,
      @NonNull TextView mapTv, @NonNull RelativeLayout rlCustomRank,
      @NonNull RelativeLayout rlInfo1, @NonNull RelativeLayout rlInfo2,
      @NonNull RelativeLayout rlInfo3, @NonNull RelativeLayout rlUnit, @NonNull TextView time2Tv,
      @NonNull TextView timeTv, @NonNull TextView tvPoi, @NonNull TextView tvPoiTip,
      @NonNull TextView tvQuit, @NonNull TextView tvTimeFormat, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.flForUs = flForUs;
    this.ivCustomRank = ivCustomRank;
    this.ivForUs = ivForUs;
    this.ivMessageNotification = ivMessageNotification;
    this.langaugeTv = langaugeTv;
    this.layoutMessageNotification = layoutMessageNotification;
    this.layoutMonitorRefreshTime = layoutMonitorRefreshTime;
    this.layoutPoi = layoutPoi;
    this.layoutStopSign = layoutStopSign;
    this.layoutTimeFormat = layoutTimeFormat;
    this.layoutTrackRefreshTime = layoutTrackRefreshTime;
    this.layoutUseMap = layoutUseMap;
    this.mapTv = mapTv;
    this.rlCustomRank = rlCustomRank;
    this.rlInfo1 = rlInfo1;
    this.rlInfo2 = rlInfo2;
    this.rlInfo3 = rlInfo3;
    this.rlUnit = rlUnit;
    this.time2Tv = time2Tv;
    this.timeTv = timeTv;
    this.tvPoi = tvPoi;
    this.tvPoiTip = tvPoiTip;
    this.tvQuit = tvQuit;
    this.tvTimeFormat = tvTimeFormat;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows ViewBinding's View return type to LinearLayout, matching the cast done in bind.
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root's own layout_ attributes have no
    // container to produce layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater generate layout params for the root from
    // that parent without adding it yet.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // addView with just the view keeps the layout params already set during inflation, so the
    // root's layout_ attributes still apply after attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // A missing view breaks out of this block, leaving id set to the ID that failed. For example,
    // if rl_info2 and tv_quit are both absent, id holds R.id.rl_info2 at the break and the later
    // checks never run.
    missingId: {
      id = R.id.fl_for_us;
      // findChildViewById returns null when no descendant of rootView has the ID. A match of a
      // different class makes this typed assignment throw ClassCastException instead.
      RelativeLayout flForUs = ViewBindings.findChildViewById(rootView, id);
      if (flForUs == null) {
        break missingId;
      }

      id = R.id.iv_custom_rank;
      ImageView ivCustomRank = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomRank == null) {
        break missingId;
      }

      id = R.id.iv_for_us;
      ImageView ivForUs = ViewBindings.findChildViewById(rootView, id);
      if (ivForUs == null) {
        break missingId;
      }

      id = R.id.iv_message_notification;
      ImageView ivMessageNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageNotification == null) {
        break missingId;
      }

      id = R.id.langaugeTv;
      TextView langaugeTv = ViewBindings.findChildViewById(rootView, id);
      if (langaugeTv == null) {
        break missingId;
      }

      id = R.id.layout_message_notification;
      RelativeLayout layoutMessageNotification = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessageNotification == null) {
        break missingId;
      }

      id = R.id.layout_monitor_refresh_time;
      RelativeLayout layoutMonitorRefreshTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutMonitorRefreshTime == null) {
        break missingId;
      }

      id = R.id.layout_poi;
      LinearLayout layoutPoi = ViewBindings.findChildViewById(rootView, id);
      if (layoutPoi == null) {
        break missingId;
      }

      id = R.id.layout_stop_sign;
      RelativeLayout layoutStopSign = ViewBindings.findChildViewById(rootView, id);
      if (layoutStopSign == null) {
        break missingId;
      }

      id = R.id.layout_time_format;
      RelativeLayout layoutTimeFormat = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeFormat == null) {
        break missingId;
      }

      id = R.id.layout_track_refresh_time;
      RelativeLayout layoutTrackRefreshTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrackRefreshTime == null) {
        break missingId;
      }

      id = R.id.layout_use_map;
      RelativeLayout layoutUseMap = ViewBindings.findChildViewById(rootView, id);
      if (layoutUseMap == null) {
        break missingId;
      }

      id = R.id.mapTv;
      TextView mapTv = ViewBindings.findChildViewById(rootView, id);
      if (mapTv == null) {
        break missingId;
      }

      id = R.id.rl_custom_rank;
      RelativeLayout rlCustomRank = ViewBindings.findChildViewById(rootView, id);
      if (rlCustomRank == null) {
        break missingId;
      }

      id = R.id.rl_info1;
      RelativeLayout rlInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (rlInfo1 == null) {
        break missingId;
      }

      id = R.id.rl_info2;
      RelativeLayout rlInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (rlInfo2 == null) {
        break missingId;
      }

      id = R.id.rl_info3;
      RelativeLayout rlInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (rlInfo3 == null) {
        break missingId;
      }

      id = R.id.rl_unit;
      RelativeLayout rlUnit = ViewBindings.findChildViewById(rootView, id);
      if (rlUnit == null) {
        break missingId;
      }

      id = R.id.time2Tv;
      TextView time2Tv = ViewBindings.findChildViewById(rootView, id);
      if (time2Tv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.tv_poi;
      TextView tvPoi = ViewBindings.findChildViewById(rootView, id);
      if (tvPoi == null) {
        break missingId;
      }

      id = R.id.tv_poi_tip;
      TextView tvPoiTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPoiTip == null) {
        break missingId;
      }

      id = R.id.tv_quit;
      TextView tvQuit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuit == null) {
        break missingId;
      }

      id = R.id.tv_time_format;
      TextView tvTimeFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeFormat == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded. The cast requires the layout's
      // top-level element to be a LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, flForUs, ivCustomRank, ivForUs,
          ivMessageNotification, langaugeTv, layoutMessageNotification, layoutMonitorRefreshTime,
          layoutPoi, layoutStopSign, layoutTimeFormat, layoutTrackRefreshTime, layoutUseMap, mapTv,
          rlCustomRank, rlInfo1, rlInfo2, rlInfo3, rlUnit, time2Tv, timeTv, tvPoi, tvPoiTip, tvQuit,
          tvTimeFormat, tvUnit);
    }
    // Naming the String after the label is legal because labels live in their own namespace.
    // getResourceName yields a package:type/entry form, so a missing tv_quit is reported as a name
    // ending in id/tv_quit.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so code that wants to handle a missing view
    // must catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
