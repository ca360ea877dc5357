/*
 * Binds the view_video_player_wrapper_adapter layout, whose root is a
 * VideoPlayerWrapperAdapterView, to eight required children found by id. The video_info view is
 * wrapped in a nested ViewVideoInfoMinBinding. inflate always delegates to bind, which either
 * resolves every child or throws a NullPointerException naming the first absent id. Unlike the RTC
 * adapter binding in this package, detail_player here is a MyMultiVideoPlayer rather than a WebRTC
 * renderer.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.activity.monitor.video.MyMultiVideoPlayer;
import com.valrevan.immediateposition.ui.activity.monitor.video.VideoPlayerWrapperAdapterView;

/**
 * Instances have only final fields and come only from bind, because the constructor is private.
 */
public final class ViewVideoPlayerWrapperAdapterBinding implements ViewBinding {
  @NonNull
  private final VideoPlayerWrapperAdapterView rootView;

  @NonNull
  public final MyMultiVideoPlayer detailPlayer;

  @NonNull
  public final LinearLayout llRootContainer;

  @NonNull
  public final RelativeLayout rlPlayerContent;

  @NonNull
  public final View supportView;

  @NonNull
  public final TextView tvCameraName;

  @NonNull
  public final TextView tvToastText;

  /**
   * Nested binding for the included video_info view. Its own children are read through it.
   */
  @NonNull
  public final ViewVideoInfoMinBinding videoInfo;

  @NonNull
  public final View viewCameraDivider;

  private ViewVideoPlayerWrapperAdapterBinding(@NonNull VideoPlayerWrapperAdapterView rootView,
      @NonNull MyMultiVideoPlayer detailPlayer, @NonNull LinearLayout llRootContainer,
      @NonNull RelativeLayout rlPlayerContent, @NonNull View supportView,
      @NonNull TextView tvCameraName, @NonNull TextView tvToastText,
      @NonNull ViewVideoInfoMinBinding videoInfo, @NonNull View viewCameraDivider) {
    this.rootView = rootView;
    this.detailPlayer = detailPlayer;
    this.llRootContainer = llRootContainer;
    this.rlPlayerContent = rlPlayerContent;
    this.supportView = supportView;
    this.tvCameraName = tvCameraName;
    this.tvToastText = tvToastText;
    this.videoInfo = videoInfo;
    this.viewCameraDivider = viewCameraDivider;
  }

  @Override
  @NonNull
  public VideoPlayerWrapperAdapterView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoPlayerWrapperAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoPlayerWrapperAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root rather than parent. A non-null
    // parent still provides layout params.
    View root = inflater.inflate(R.layout.view_video_player_wrapper_adapter, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoPlayerWrapperAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its id into id, so a break out of this block reports exactly the
    // id that failed. Ids after it are not searched.
    missingId: {
      id = R.id.detail_player;
      MyMultiVideoPlayer detailPlayer = ViewBindings.findChildViewById(rootView, id);
      if (detailPlayer == null) {
        break missingId;
      }

      id = R.id.ll_root_container;
      LinearLayout llRootContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRootContainer == null) {
        break missingId;
      }

      id = R.id.rl_player_content;
      RelativeLayout rlPlayerContent = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayerContent == null) {
        break missingId;
      }

      id = R.id.support_view;
      View supportView = ViewBindings.findChildViewById(rootView, id);
      if (supportView == null) {
        break missingId;
      }

      id = R.id.tv_camera_name;
      TextView tvCameraName = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraName == null) {
        break missingId;
      }

      id = R.id.tv_toast_text;
      TextView tvToastText = ViewBindings.findChildViewById(rootView, id);
      if (tvToastText == null) {
        break missingId;
      }

      id = R.id.video_info;
      View videoInfo = ViewBindings.findChildViewById(rootView, id);
      if (videoInfo == null) {
        break missingId;
      }
      // Built as soon as video_info is found, before view_camera_divider is searched. A miss on
      // the divider still throws and discards this nested binding.
      ViewVideoInfoMinBinding binding_videoInfo = ViewVideoInfoMinBinding.bind(videoInfo);

      id = R.id.view_camera_divider;
      View viewCameraDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewCameraDivider == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a VideoPlayerWrapperAdapterView.
      return new ViewVideoPlayerWrapperAdapterBinding((VideoPlayerWrapperAdapterView) rootView,
          detailPlayer, llRootContainer, rlPlayerContent, supportView, tvCameraName, tvToastText,
          binding_videoInfo, viewCameraDivider);
    }
    // The numeric id is turned into its resource name, so the message identifies the missing view,
    // for example one ending in id/view_camera_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
