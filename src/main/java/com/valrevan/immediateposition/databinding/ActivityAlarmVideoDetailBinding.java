/*
 * Binds the alarm video detail screen: a custom video player, a title view, and a bottom bar with
 * start and fullscreen icons, a seek bar and current and total text views. inflate creates the
 * tree and bind looks up all eight views by id in field order. If any one is absent, bind stops at
 * it and throws a NullPointerException with its resource name. Otherwise the private constructor
 * stores them all, so callers can use every field without null checks.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;
import com.valrevan.immediateposition.ui.widget.view.MyVideoPlayer;

public final class ActivityAlarmVideoDetailBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. The cast in bind needs it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Custom player widget, found by id like the standard widgets.
   */
  @NonNull
  public final MyVideoPlayer detailPlayer;

  @NonNull
  public final ImageView ivFullscreen;

  @NonNull
  public final ImageView ivStart;

  /**
   * Container for the playback controls, exposed separately from the controls inside it.
   */
  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * Standard SeekBar. Its range and listeners are left to the caller.
   */
  @NonNull
  public final SeekBar sbProgress;

  /**
   * Custom title widget found directly by id, unlike included layouts that get their own binding.
   */
  @NonNull
  public final CommonTitleView titleView;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private, so every instance passes bind's eight checks first.
   */
  private ActivityAlarmVideoDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MyVideoPlayer detailPlayer, @NonNull ImageView ivFullscreen,
      @NonNull ImageView ivStart, @NonNull LinearLayout layoutBottom,
      @NonNull SeekBar sbProgress, @NonNull CommonTitleView titleView,
      @NonNull TextView tvCurrent, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.detailPlayer = detailPlayer;
    this.ivFullscreen = ivFullscreen;
    this.ivStart = ivStart;
    this.layoutBottom = layoutBottom;
    this.sbProgress = sbProgress;
    this.titleView = titleView;
    this.tvCurrent = tvCurrent;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view the layout root, which bind requires. Attaching
    // is done just below.
    View root = inflater.inflate(R.layout.activity_alarm_video_detail, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent for this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmVideoDetailBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Eight lookups in field order. If, for example, both sb_progress and tv_total are missing,
    // sb_progress is reported because it is checked fifth and ends the block.
    missingId: {
      id = R.id.detail_player;
      MyVideoPlayer detailPlayer = ViewBindings.findChildViewById(rootView, id);
      if (detailPlayer == null) {
        break missingId;
      }

      id = R.id.iv_fullscreen;
      ImageView ivFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullscreen == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.sb_progress;
      SeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.title_view;
      // A custom view type, yet fetched like any widget because it is not an included layout.
      CommonTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // All eight lookups succeeded, so every field is non-null.
      return new ActivityAlarmVideoDetailBinding((LinearLayout) rootView, detailPlayer,
          ivFullscreen, ivStart, layoutBottom, sbProgress, titleView, tvCurrent, tvTotal);
    }
    // Converts the id of the view that was not found into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
