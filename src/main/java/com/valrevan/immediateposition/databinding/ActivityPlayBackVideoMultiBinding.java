/*
 * Gives typed access to the activity_play_back_video_multi layout, whose root must be a
 * RelativeLayout. bind resolves seventeen ids in field order. Six of them (parent_info, video_bar
 * and videoPlayer1 to videoPlayer4) are each wrapped in their own nested binding, and only those
 * bindings are stored. The inflate overloads only create the tree and delegate to bind, so both
 * paths share one all-or-nothing check: either every view is found, or a NullPointerException
 * naming the first missing id is thrown.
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
import com.valrevan.immediateposition.ui.widget.CommonTitleView;
import com.valrevan.immediateposition.ui.widget.view.PlayBackView;

public final class ActivityPlayBackVideoMultiBinding implements ViewBinding {
  /**
   * The same object as the view passed to bind, narrowed to RelativeLayout so getRoot can return
   * the specific type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PlayBackView backView;

  @NonNull
  public final ImageView landBack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final LinearLayout llVideo1;

  @NonNull
  public final LinearLayout llVideo2;

  /**
   * Nested binding built from the parent_info view; the raw view is not kept.
   */
  @NonNull
  public final ViewVideoInfoBinding parentInfo;

  @NonNull
  public final LinearLayout titleLand;

  @NonNull
  public final CommonTitleView titleView;

  @NonNull
  public final TextView tvLandTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ViewVideoPlaybackBarBinding videoBar;

  /**
   * The four player fields share one binding type but are built from four different views, so each
   * slot is a separate object with its own children.
   */
  @NonNull
  public final ViewVideoPlayerWrapperBinding videoPlayer1;

  @NonNull
  public final ViewVideoPlayerWrapperBinding videoPlayer2;

  @NonNull
  public final ViewVideoPlayerWrapperBinding videoPlayer3;

  @NonNull
  public final ViewVideoPlayerWrapperBinding videoPlayer4;

  /**
   * Private, so the only way to get an instance is bind, after every lookup has succeeded.
   */
  private ActivityPlayBackVideoMultiBinding(@NonNull RelativeLayout rootView,
      @NonNull PlayBackView backView, @NonNull ImageView landBack, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llTop, @NonNull LinearLayout llVideo, @NonNull LinearLayout llVideo1,
      @NonNull LinearLayout llVideo2, @NonNull ViewVideoInfoBinding parentInfo,
      @NonNull LinearLayout titleLand, @NonNull CommonTitleView titleView,
      @NonNull TextView tvLandTitle, @NonNull TextView tvTime, @NonNull ViewVideoPlaybackBarBinding videoBar,
      @NonNull ViewVideoPlayerWrapperBinding videoPlayer1,
      @NonNull ViewVideoPlayerWrapperBinding videoPlayer2,
      @NonNull ViewVideoPlayerWrapperBinding videoPlayer3,
      @NonNull ViewVideoPlayerWrapperBinding videoPlayer4) {
    this.rootView = rootView;
    this.backView = backView;
    this.landBack = landBack;
    this.llBottom = llBottom;
    this.llTop = llTop;
    this.llVideo = llVideo;
    this.llVideo1 = llVideo1;
    this.llVideo2 = llVideo2;
    this.parentInfo = parentInfo;
    this.titleLand = titleLand;
    this.titleView = titleView;
    this.tvLandTitle = tvLandTitle;
    this.tvTime = tvTime;
    this.videoBar = videoBar;
    this.videoPlayer1 = videoPlayer1;
    this.videoPlayer2 = videoPlayer2;
    this.videoPlayer3 = videoPlayer3;
    this.videoPlayer4 = videoPlayer4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayBackVideoMultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayBackVideoMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params for that parent. The
    // inflater still returns the layout's own root, which bind needs, and the view is attached by
    // hand afterwards.
    View root = inflater.inflate(R.layout.activity_play_back_video_multi, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayBackVideoMultiBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id that was not found.
    int id;
    // Each failed check breaks out of this block past the return and reaches the throw at the end.
    // Earlier lookups are simply dropped.
    missingId: {
      id = R.id.backView;
      // findChildViewById looks only below rootView, never at rootView itself, and yields null
      // when no descendant has the id.
      PlayBackView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.land_back;
      ImageView landBack = ViewBindings.findChildViewById(rootView, id);
      if (landBack == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.ll_video1;
      LinearLayout llVideo1 = ViewBindings.findChildViewById(rootView, id);
      if (llVideo1 == null) {
        break missingId;
      }

      id = R.id.ll_video2;
      LinearLayout llVideo2 = ViewBindings.findChildViewById(rootView, id);
      if (llVideo2 == null) {
        break missingId;
      }

      id = R.id.parent_info;
      View parentInfo = ViewBindings.findChildViewById(rootView, id);
      if (parentInfo == null) {
        break missingId;
      }
      // Reached only after the null check, so ViewVideoInfoBinding.bind always gets a found view.
      ViewVideoInfoBinding binding_parentInfo = ViewVideoInfoBinding.bind(parentInfo);

      id = R.id.title_land;
      LinearLayout titleLand = ViewBindings.findChildViewById(rootView, id);
      if (titleLand == null) {
        break missingId;
      }

      id = R.id.title_view;
      CommonTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_land_title;
      TextView tvLandTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLandTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.video_bar;
      View videoBar = ViewBindings.findChildViewById(rootView, id);
      if (videoBar == null) {
        break missingId;
      }
      ViewVideoPlaybackBarBinding binding_videoBar = ViewVideoPlaybackBarBinding.bind(videoBar);

      // The player slots are resolved one after another. If videoPlayer3 is absent, the bindings
      // already made for players 1 and 2 are discarded when control jumps to the throw.
      id = R.id.videoPlayer1;
      View videoPlayer1 = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer1 == null) {
        break missingId;
      }
      ViewVideoPlayerWrapperBinding binding_videoPlayer1 = ViewVideoPlayerWrapperBinding.bind(videoPlayer1);

      id = R.id.videoPlayer2;
      View videoPlayer2 = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer2 == null) {
        break missingId;
      }
      ViewVideoPlayerWrapperBinding binding_videoPlayer2 = ViewVideoPlayerWrapperBinding.bind(videoPlayer2);

      id = R.id.videoPlayer3;
      View videoPlayer3 = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer3 == null) {
        break missingId;
      }
      ViewVideoPlayerWrapperBinding binding_videoPlayer3 = ViewVideoPlayerWrapperBinding.bind(videoPlayer3);

      id = R.id.videoPlayer4;
      View videoPlayer4 = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer4 == null) {
        break missingId;
      }
      ViewVideoPlayerWrapperBinding binding_videoPlayer4 = ViewVideoPlayerWrapperBinding.bind(videoPlayer4);

      // This cast runs only after all seventeen lookups succeeded, so a foreign view that has
      // every id but a different root type fails here with ClassCastException.
      return new ActivityPlayBackVideoMultiBinding((RelativeLayout) rootView, backView, landBack,
          llBottom, llTop, llVideo, llVideo1, llVideo2, binding_parentInfo, titleLand, titleView,
          tvLandTitle, tvTime, binding_videoBar, binding_videoPlayer1, binding_videoPlayer2,
          binding_videoPlayer3, binding_videoPlayer4);
    }
    // getResourceName gives the package:type/entry form, so a missing video_bar yields a message
    // ending in id/video_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
