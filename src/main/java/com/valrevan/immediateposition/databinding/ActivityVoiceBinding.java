/*
 * Holds typed references to the views of the activity_voice layout, whose root is a LinearLayout.
 * The layout contains a top bar, a SmartRefreshLayout with a ClassicsHeader, a ListView and a
 * ClassicsFooter, and controls labelled for checking, deleting, sharing and removing. Both inflate
 * methods end in bind, and bind can also be called on a root inflated elsewhere. bind resolves
 * each required child in a fixed order and turns the status-bar and no-data includes into their
 * own binding objects before calling the private constructor. A missing view makes bind throw with
 * that view's resource name instead of returning an incomplete binding.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gljdw.R;

public final class ActivityVoiceBinding implements ViewBinding {
  /**
   * Outermost LinearLayout of the layout. It is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView cancelDeleteIv;

  @NonNull
  public final ImageView checkAllIv;

  @NonNull
  public final TextView checkAllTv;

  @NonNull
  public final LinearLayout checkLy;

  @NonNull
  public final TextView delLy;

  /**
   * The status-bar include is stored as a LayoutStatusBarBinding, so the views inside it are
   * reached through this object rather than from the root.
   */
  @NonNull
  public final LayoutStatusBarBinding flViewStatusBar;

  /**
   * footer and header come from the SmartRefreshLayout library. Like every other child, they are
   * found by ID starting from the root.
   */
  @NonNull
  public final ClassicsFooter footer;

  @NonNull
  public final ClassicsHeader header;

  @NonNull
  public final ImageView ivDownLoad;

  @NonNull
  public final ListView listview;

  /**
   * The no-data include is stored as a LayoutNoDataBinding, so its inner views are read through
   * this object.
   */
  @NonNull
  public final LayoutNoDataBinding llNoData;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout removeLy;

  @NonNull
  public final ImageView settingIv;

  @NonNull
  public final TextView shareLy;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout topbar;

  @NonNull
  public final TextView tvMsgTips;

  @NonNull
  public final TextView voiceTv;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityVoiceBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull ImageView cancelDeleteIv, @NonNull ImageView checkAllIv,
      @NonNull TextView checkAllTv, @NonNull LinearLayout checkLy, @NonNull TextView delLy,
      @NonNull LayoutStatusBarBinding flViewStatusBar, @NonNull ClassicsFooter footer,
      @NonNull ClassicsHeader header, @NonNull ImageView ivDownLoad, @NonNull ListView listview,
      @NonNull LayoutNoDataBinding llNoData, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout removeLy, @NonNull ImageView settingIv, @NonNull TextView shareLy,
      @NonNull TextView titleTv, @NonNull RelativeLayout topbar, @NonNull TextView tvMsgTips,
      @NonNull TextView voiceTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.cancelDeleteIv = cancelDeleteIv;
    this.checkAllIv = checkAllIv;
    this.checkAllTv = checkAllTv;
    this.checkLy = checkLy;
    this.delLy = delLy;
    this.flViewStatusBar = flViewStatusBar;
    this.footer = footer;
    this.header = header;
    this.ivDownLoad = ivDownLoad;
    this.listview = listview;
    this.llNoData = llNoData;
    this.refreshLayout = refreshLayout;
    this.removeLy = removeLy;
    this.settingIv = settingIv;
    this.shareLy = shareLy;
    this.titleTv = titleTv;
    this.topbar = topbar;
    this.tvMsgTips = tvMsgTips;
    this.voiceTv = voiceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root element's layout parameters are not applied until the
    // caller places the root in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout root itself, which bind
    // requires. The parent is passed only so that layout parameters can be generated for it.
    // Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its ID can be reported.
    int id;
    // Lookups run in declaration order, and the first null one breaks to the throw below with id
    // left pointing at it. Views later in the sequence are not checked at all in that case.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.cancel_delete_iv;
      ImageView cancelDeleteIv = ViewBindings.findChildViewById(rootView, id);
      if (cancelDeleteIv == null) {
        break missingId;
      }

      id = R.id.checkAllIv;
      ImageView checkAllIv = ViewBindings.findChildViewById(rootView, id);
      if (checkAllIv == null) {
        break missingId;
      }

      id = R.id.checkAllTv;
      TextView checkAllTv = ViewBindings.findChildViewById(rootView, id);
      if (checkAllTv == null) {
        break missingId;
      }

      id = R.id.checkLy;
      LinearLayout checkLy = ViewBindings.findChildViewById(rootView, id);
      if (checkLy == null) {
        break missingId;
      }

      id = R.id.delLy;
      TextView delLy = ViewBindings.findChildViewById(rootView, id);
      if (delLy == null) {
        break missingId;
      }

      // fl_view_status_bar is fetched as a plain View and passed to LayoutStatusBarBinding.bind
      // before the next lookup runs.
      id = R.id.fl_view_status_bar;
      View flViewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (flViewStatusBar == null) {
        break missingId;
      }
      LayoutStatusBarBinding binding_flViewStatusBar = LayoutStatusBarBinding.bind(flViewStatusBar);

      id = R.id.footer;
      ClassicsFooter footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      ClassicsHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_down_load;
      ImageView ivDownLoad = ViewBindings.findChildViewById(rootView, id);
      if (ivDownLoad == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      // ll_no_data is handled the same way: it is found as a plain View and then wrapped by
      // LayoutNoDataBinding.bind.
      id = R.id.ll_no_data;
      View llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }
      LayoutNoDataBinding binding_llNoData = LayoutNoDataBinding.bind(llNoData);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.removeLy;
      LinearLayout removeLy = ViewBindings.findChildViewById(rootView, id);
      if (removeLy == null) {
        break missingId;
      }

      id = R.id.settingIv;
      ImageView settingIv = ViewBindings.findChildViewById(rootView, id);
      if (settingIv == null) {
        break missingId;
      }

      id = R.id.shareLy;
      TextView shareLy = ViewBindings.findChildViewById(rootView, id);
      if (shareLy == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topbar;
      RelativeLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_msg_tips;
      TextView tvMsgTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTips == null) {
        break missingId;
      }

      id = R.id.voiceTv;
      TextView voiceTv = ViewBindings.findChildViewById(rootView, id);
      if (voiceTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another view type gives a
      // ClassCastException here instead of the missing-view exception.
      return new ActivityVoiceBinding((LinearLayout) rootView, backIv, cancelDeleteIv, checkAllIv,
          checkAllTv, checkLy, delLy, binding_flViewStatusBar, footer, header, ivDownLoad, listview,
          binding_llNoData, refreshLayout, removeLy, settingIv, shareLy, titleTv, topbar, tvMsgTips,
          voiceTv);
    }
    // Reached only through a break. For example, if delLy is absent, every check up to checkLy has
    // passed, id equals R.id.delLy, and the message ends with the resource name for delLy in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
