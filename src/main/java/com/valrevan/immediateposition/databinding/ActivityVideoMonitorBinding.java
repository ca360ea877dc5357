/*
 * Binds the activity_video_monitor layout, whose root must be a LinearLayout, to typed fields.
 * inflate loads the layout and hands the root to bind. bind resolves ten ids in a fixed order,
 * wraps video_bar in its own nested binding, and reaches the constructor only when all ten are
 * present. The first missing id ends the search and is reported by resource name in a
 * NullPointerException.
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
import com.valrevan.immediateposition.ui.widget.view.MyGSYVideoPlayer;

public final class ActivityVideoMonitorBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it with the narrower LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyGSYVideoPlayer detailPlayer;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBandwidth;

  @NonNull
  public final ImageView ivSign;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View supportView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToastText;

  @NonNull
  public final ViewVideoBottomBarBinding videoBar;

  @NonNull
  public final RelativeLayout videoPlayContain;

  /**
   * Private; bind is the only caller and passes only lookups that came back non-null.
   */
  private ActivityVideoMonitorBinding(@NonNull LinearLayout rootView,
      @NonNull MyGSYVideoPlayer detailPlayer, @NonNull FrameLayout flTitle,
      @NonNull ImageView ivBack, @NonNull ImageView ivBandwidth, @NonNull ImageView ivSign,
      @NonNull View supportView, @NonNull TextView tvTitle, @NonNull TextView tvToastText,
      @NonNull ViewVideoBottomBarBinding videoBar, @NonNull RelativeLayout videoPlayContain) {
    this.rootView = rootView;
    this.detailPlayer = detailPlayer;
    this.flTitle = flTitle;
    this.ivBack = ivBack;
    this.ivBandwidth = ivBandwidth;
    this.ivSign = ivSign;
    this.supportView = supportView;
    this.tvTitle = tvTitle;
    this.tvToastText = tvToastText;
    this.videoBar = videoBar;
    this.videoPlayContain = videoPlayContain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching here instead would make LayoutInflater
    // return parent rather than the root that bind needs. With attachToParent true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_video_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoMonitorBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block to the throw, with id holding that view's id.
    // detail_player is checked first, so a layout missing both detail_player and tv_title reports
    // detail_player.
    missingId: {
      id = R.id.detail_player;
      MyGSYVideoPlayer detailPlayer = ViewBindings.findChildViewById(rootView, id);
      if (detailPlayer == null) {
        break missingId;
      }

      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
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

      id = R.id.support_view;
      View supportView = ViewBindings.findChildViewById(rootView, id);
      if (supportView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_toast_text;
      TextView tvToastText = ViewBindings.findChildViewById(rootView, id);
      if (tvToastText == null) {
        break missingId;
      }

      id = R.id.video_bar;
      View videoBar = ViewBindings.findChildViewById(rootView, id);
      if (videoBar == null) {
        break missingId;
      }
      // Built as soon as video_bar is found and before video_play_contain is checked, so an
      // exception from the nested bind surfaces ahead of a missing video_play_contain.
      ViewVideoBottomBarBinding binding_videoBar = ViewVideoBottomBarBinding.bind(videoBar);

      id = R.id.video_play_contain;
      RelativeLayout videoPlayContain = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayContain == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityVideoMonitorBinding((LinearLayout) rootView, detailPlayer, flTitle, ivBack,
          ivBandwidth, ivSign, supportView, tvTitle, tvToastText, binding_videoBar, videoPlayContain);
    }
    // Turns the failing id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
