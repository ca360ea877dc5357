/*
 * Binds the view_video_player_rtc layout, whose root must be a VideoRTCPlayerView, to five
 * required children: the WebRTC renderer, a MyMultiVideoPlayer and three plain views. inflate
 * creates the tree and always routes through bind. bind either finds all five by id or throws, so
 * a returned binding never holds a null field.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.activity.monitor.video.MyMultiVideoPlayer;
import com.valrevan.immediateposition.ui.activity.monitor.video.VideoRTCPlayerView;

import org.webrtc.SurfaceViewRenderer;

/**
 * The constructor is private, so bind is the only path to an instance.
 */
public final class ViewVideoPlayerRtcBinding implements ViewBinding {
  @NonNull
  private final VideoRTCPlayerView rootView;

  @NonNull
  public final SurfaceViewRenderer detailPlayer;

  @NonNull
  public final View supportView;

  @NonNull
  public final TextView tvCameraName;

  @NonNull
  public final TextView tvToastText;

  @NonNull
  public final MyMultiVideoPlayer videoPlayer;

  private ViewVideoPlayerRtcBinding(@NonNull VideoRTCPlayerView rootView,
      @NonNull SurfaceViewRenderer detailPlayer, @NonNull View supportView,
      @NonNull TextView tvCameraName, @NonNull TextView tvToastText,
      @NonNull MyMultiVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.detailPlayer = detailPlayer;
    this.supportView = supportView;
    this.tvCameraName = tvCameraName;
    this.tvToastText = tvToastText;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public VideoRTCPlayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoPlayerRtcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoPlayerRtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root itself, which bind needs. A
    // given parent still supplies layout params.
    View root = inflater.inflate(R.layout.view_video_player_rtc, parent, false);
    // A null parent with attachToParent true is not allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoPlayerRtcBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first miss. The break leaves id set to the
    // missing id for the error message.
    missingId: {
      id = R.id.detail_player;
      SurfaceViewRenderer detailPlayer = ViewBindings.findChildViewById(rootView, id);
      if (detailPlayer == null) {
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

      id = R.id.video_player;
      MyMultiVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is handed a view that is not a
      // VideoRTCPlayerView.
      return new ViewVideoPlayerRtcBinding((VideoRTCPlayerView) rootView, detailPlayer, supportView,
          tvCameraName, tvToastText, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
