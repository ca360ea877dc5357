/*
 * Wraps the root LinearLayout of the voice_secondary layout and exposes nineteen of its
 * descendants as final fields, so callers reach each widget without repeated lookups. Both inflate
 * overloads end in bind, which is the only path that builds an instance. bind looks up every id in
 * a fixed order and wraps the two included sub-layouts in their own binding classes. It then
 * passes everything to the private constructor. If any id is absent, no instance is made and a
 * NullPointerException naming the first missing id is thrown. Callers keep the returned object,
 * show getRoot, and use the public fields for individual widgets.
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

public final class VoiceSecondaryBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns this same object.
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

  @NonNull
  public final ImageView deleteIv;

  /**
   * Holds the result of LayoutStatusBarBinding.bind on the view found at fl_view_status_bar, not
   * that view itself.
   */
  @NonNull
  public final LayoutStatusBarBinding flViewStatusBar;

  @NonNull
  public final ClassicsFooter footer;

  @NonNull
  public final ClassicsHeader header;

  @NonNull
  public final ListView listview;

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

  /**
   * Holds a LayoutNoDataBinding made from the view found at tv_order_no_data_tip, not a TextView.
   */
  @NonNull
  public final LayoutNoDataBinding tvOrderNoDataTip;

  /**
   * Private, so bind is the only caller, and bind has already checked every argument for null; the
   * constructor only stores references and does no lookups.
   */
  private VoiceSecondaryBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull ImageView cancelDeleteIv, @NonNull ImageView checkAllIv,
      @NonNull TextView checkAllTv, @NonNull LinearLayout checkLy, @NonNull TextView delLy,
      @NonNull ImageView deleteIv, @NonNull LayoutStatusBarBinding flViewStatusBar,
      @NonNull ClassicsFooter footer, @NonNull ClassicsHeader header, @NonNull ListView listview,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout removeLy,
      @NonNull ImageView settingIv, @NonNull TextView shareLy, @NonNull TextView titleTv,
      @NonNull RelativeLayout topbar, @NonNull TextView tvMsgTips,
      @NonNull LayoutNoDataBinding tvOrderNoDataTip) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.cancelDeleteIv = cancelDeleteIv;
    this.checkAllIv = checkAllIv;
    this.checkAllTv = checkAllTv;
    this.checkLy = checkLy;
    this.delLy = delLy;
    this.deleteIv = deleteIv;
    this.flViewStatusBar = flViewStatusBar;
    this.footer = footer;
    this.header = header;
    this.listview = listview;
    this.refreshLayout = refreshLayout;
    this.removeLy = removeLy;
    this.settingIv = settingIv;
    this.shareLy = shareLy;
    this.titleTv = titleTv;
    this.topbar = topbar;
    this.tvMsgTips = tvMsgTips;
    this.tvOrderNoDataTip = tvOrderNoDataTip;
  }

  /**
   * The return type is narrowed to LinearLayout, so callers can use layout methods on the root
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static VoiceSecondaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on it directly
   * otherwise.
   */
  @NonNull
  public static VoiceSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout params
    // and returns the layout's own root. If it attached, it would return parent instead, and bind
    // would search the wrong view.
    View root = inflater.inflate(R.layout.voice_secondary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already inflated view; each lookup searches beneath rootView through
   * ViewBindings.findChildViewById, and rootView must be a LinearLayout or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static VoiceSecondaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that, after a null result exits the block, it still holds
      // the id that failed. For example, if backIv exists but cancel_delete_iv does not, the
      // message names cancel_delete_iv.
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

      id = R.id.deleteIv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.fl_view_status_bar;
      // Looked up as a plain View and handed to LayoutStatusBarBinding.bind only after the null
      // check, so that call never receives null.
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

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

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

      id = R.id.tv_order_no_data_tip;
      // Same pattern as fl_view_status_bar: found as a View, checked, then wrapped by
      // LayoutNoDataBinding.bind.
      View tvOrderNoDataTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNoDataTip == null) {
        break missingId;
      }
      LayoutNoDataBinding binding_tvOrderNoDataTip = LayoutNoDataBinding.bind(tvOrderNoDataTip);

      // Every lookup has succeeded here; the cast of rootView is the last step that can fail.
      return new VoiceSecondaryBinding((LinearLayout) rootView, backIv, cancelDeleteIv, checkAllIv,
          checkAllTv, checkLy, delLy, deleteIv, binding_flViewStatusBar, footer, header, listview,
          refreshLayout, removeLy, settingIv, shareLy, titleTv, topbar, tvMsgTips,
          binding_tvOrderNoDataTip);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
