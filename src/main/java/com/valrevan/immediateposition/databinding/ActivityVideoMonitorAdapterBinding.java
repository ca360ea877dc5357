/*
 * Binds the activity_video_monitor_adapter layout to typed fields, so callers reach its views
 * without their own id lookups. Both inflate overloads load the layout and pass its root to bind.
 * bind resolves fifteen ids in a fixed order under that root and wraps two of them, parent_info
 * and video_bar, in their own nested bindings. An instance exists only when every lookup succeeds;
 * the first id that is not found ends the search and is reported by resource name in a
 * NullPointerException. The root must be a ConstraintLayout for the final cast to pass.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.AutoMaxHeightFrameLayout;

public final class ActivityVideoMonitorAdapterBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final AutoMaxHeightFrameLayout flVideo;

  @NonNull
  public final RelativeLayout flVideoBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBandwidth;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final ImageView landBack;

  @NonNull
  public final LinearLayout llTop;

  /**
   * Holds a nested binding rather than a view; the children of parent_info are reached through
   * this object, which was built from the parent_info view found under this root.
   */
  @NonNull
  public final ViewVideoInfoBinding parentInfo;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final LinearLayout titleLand;

  @NonNull
  public final TextView tvLandTitle;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewVideoBottomBarBinding videoBar;

  private ActivityVideoMonitorAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flTitle, @NonNull AutoMaxHeightFrameLayout flVideo,
      @NonNull RelativeLayout flVideoBar, @NonNull ImageView ivBack, @NonNull ImageView ivBandwidth,
      @NonNull ImageView ivSign, @NonNull ImageView landBack, @NonNull LinearLayout llTop,
      @NonNull ViewVideoInfoBinding parentInfo, @NonNull RecyclerView rvVideo,
      @NonNull LinearLayout titleLand, @NonNull TextView tvLandTitle, @NonNull TextView tvRight,
      @NonNull TextView tvTitle, @NonNull ViewVideoBottomBarBinding videoBar) {
    this.rootView = rootView;
    this.flTitle = flTitle;
    this.flVideo = flVideo;
    this.flVideoBar = flVideoBar;
    this.ivBack = ivBack;
    this.ivBandwidth = ivBandwidth;
    this.ivSign = ivSign;
    this.landBack = landBack;
    this.llTop = llTop;
    this.parentInfo = parentInfo;
    this.rvVideo = rvVideo;
    this.titleLand = titleLand;
    this.tvLandTitle = tvLandTitle;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.videoBar = videoBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoMonitorAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until a caller
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoMonitorAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so that its layout params are applied to the root, but attaches by hand
    // afterwards: with attachToRoot true, LayoutInflater would return parent instead of the
    // inflated root, and bind needs the root. Calling with attachToParent true and a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_video_monitor_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoMonitorAdapterBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Every failed check breaks out of this block, skips the return and falls through to the throw
    // below, with id still naming the view that was not found. A layout missing both fl_title and
    // rv_video reports fl_title, because fl_title is checked first.
    missingId: {
      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.fl_video;
      AutoMaxHeightFrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.fl_video_bar;
      RelativeLayout flVideoBar = ViewBindings.findChildViewById(rootView, id);
      if (flVideoBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bandwidth;
      ImageView ivBandwidth = ViewBindings.findChildViewById(rootView, id);
      if (ivBandwidth == null) {
        break missingId;
      }

      id = R.id.iv_sign;
      ImageView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.land_back;
      ImageView landBack = ViewBindings.findChildViewById(rootView, id);
      if (landBack == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.parent_info;
      View parentInfo = ViewBindings.findChildViewById(rootView, id);
      if (parentInfo == null) {
        break missingId;
      }
      // The nested bind runs only after parent_info is known to exist; nothing here catches, so
      // any exception it raises for its own children leaves this method unchanged.
      ViewVideoInfoBinding binding_parentInfo = ViewVideoInfoBinding.bind(parentInfo);

      id = R.id.rv_video;
      RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.title_land;
      LinearLayout titleLand = ViewBindings.findChildViewById(rootView, id);
      if (titleLand == null) {
        break missingId;
      }

      id = R.id.tv_land_title;
      TextView tvLandTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLandTitle == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_bar;
      View videoBar = ViewBindings.findChildViewById(rootView, id);
      if (videoBar == null) {
        break missingId;
      }
      ViewVideoBottomBarBinding binding_videoBar = ViewVideoBottomBarBinding.bind(videoBar);

      // The cast throws ClassCastException if the layout's root element is not a ConstraintLayout,
      // even when every id was found.
      return new ActivityVideoMonitorAdapterBinding((ConstraintLayout) rootView, flTitle, flVideo,
          flVideoBar, ivBack, ivBandwidth, ivSign, landBack, llTop, binding_parentInfo, rvVideo,
          titleLand, tvLandTitle, tvRight, tvTitle, binding_videoBar);
    }
    // getResourceName turns the numeric id into its package:type/name form, ending in id/fl_title
    // for the first lookup, so the message names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
