/*
 * Binds the view_video_player_rtc_adapter layout to typed fields. inflate builds the view tree and
 * always hands its root to bind, which looks up ten required children by id and wraps them in one
 * object of final fields. The root must be a VideoRTCPlayerAdapterView, and the video_info view is
 * exposed through its own ViewVideoInfoMinBinding. A missing child makes bind throw, so every
 * field of a returned binding is non-null.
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
import com.valrevan.immediateposition.ui.activity.monitor.video.MyMultiVideoPlayer;
import com.valrevan.immediateposition.ui.activity.monitor.video.VideoRTCPlayerAdapterView;

import org.webrtc.SurfaceViewRenderer;

/**
 * Instances come only from bind because the constructor is private, and the fields never change
 * after construction.
 */
public final class ViewVideoPlayerRtcAdapterBinding implements ViewBinding {
  @NonNull
  private final VideoRTCPlayerAdapterView rootView;

  /**
   * WebRTC renderer surface. The same layout also holds a MyMultiVideoPlayer under video_player,
   * so this binding carries two player views.
   */
  @NonNull
  public final SurfaceViewRenderer detailPlayer;

  @NonNull
  public final ImageView ivLastFrame;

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
   * Nested binding for the view with id video_info. Its children are reached through this object,
   * not through fields on the outer binding.
   */
  @NonNull
  public final ViewVideoInfoMinBinding videoInfo;

  @NonNull
  public final MyMultiVideoPlayer videoPlayer;

  @NonNull
  public final View viewCameraDivider;

  private ViewVideoPlayerRtcAdapterBinding(@NonNull VideoRTCPlayerAdapterView rootView,
      @NonNull SurfaceViewRenderer detailPlayer, @NonNull ImageView ivLastFrame,
      @NonNull LinearLayout llRootContainer, @NonNull RelativeLayout rlPlayerContent,
      @NonNull View supportView, @NonNull TextView tvCameraName, @NonNull TextView tvToastText,
      @NonNull ViewVideoInfoMinBinding videoInfo, @NonNull MyMultiVideoPlayer videoPlayer,
      @NonNull View viewCameraDivider) {
    this.rootView = rootView;
    this.detailPlayer = detailPlayer;
    this.ivLastFrame = ivLastFrame;
    this.llRootContainer = llRootContainer;
    this.rlPlayerContent = rlPlayerContent;
    this.supportView = supportView;
    this.tvCameraName = tvCameraName;
    this.tvToastText = tvToastText;
    this.videoInfo = videoInfo;
    this.videoPlayer = videoPlayer;
    this.viewCameraDivider = viewCameraDivider;
  }

  @Override
  @NonNull
  public VideoRTCPlayerAdapterView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoPlayerRtcAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoPlayerRtcAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attachment it returns the parent instead
    // of the new root. The parent is still passed so that the root gets matching layout params.
    View root = inflater.inflate(R.layout.view_video_player_rtc_adapter, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoPlayerRtcAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching. Breaking out of this block therefore leaves id
    // holding the first view not found, and later ids are never checked.
    missingId: {
      id = R.id.detail_player;
      SurfaceViewRenderer detailPlayer = ViewBindings.findChildViewById(rootView, id);
      if (detailPlayer == null) {
        break missingId;
      }

      id = R.id.iv_last_frame;
      ImageView ivLastFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivLastFrame == null) {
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
      ViewVideoInfoMinBinding binding_videoInfo = ViewVideoInfoMinBinding.bind(videoInfo);

      id = R.id.video_player;
      MyMultiVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.view_camera_divider;
      View viewCameraDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewCameraDivider == null) {
        break missingId;
      }

      // The cast assumes the root is a VideoRTCPlayerAdapterView. Any other view type fails here
      // with ClassCastException, after all the children were found.
      return new ViewVideoPlayerRtcAdapterBinding((VideoRTCPlayerAdapterView) rootView, detailPlayer,
          ivLastFrame, llRootContainer, rlPlayerContent, supportView, tvCameraName, tvToastText,
          binding_videoInfo, videoPlayer, viewCameraDivider);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
