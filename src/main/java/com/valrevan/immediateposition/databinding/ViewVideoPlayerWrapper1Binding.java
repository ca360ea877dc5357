/*
 * Binds the view_video_player_wrapper1 layout, rooted at a RelativeLayout, to a MyMultiVideoPlayer
 * with id detail_player and a camera-name text view. bind looks both up by id in that order and
 * throws on the first one missing, so both fields are non-null in any returned binding.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.activity.monitor.video.MyMultiVideoPlayer;

public final class ViewVideoPlayerWrapper1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyMultiVideoPlayer detailPlayer;

  @NonNull
  public final TextView tvCameraName;

  private ViewVideoPlayerWrapper1Binding(@NonNull RelativeLayout rootView,
      @NonNull MyMultiVideoPlayer detailPlayer, @NonNull TextView tvCameraName) {
    this.rootView = rootView;
    this.detailPlayer = detailPlayer;
    this.tvCameraName = tvCameraName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoPlayerWrapper1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoPlayerWrapper1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the new root, then adds it to parent by hand
    // when requested. parent must be non-null in that case.
    View root = inflater.inflate(R.layout.view_video_player_wrapper1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoPlayerWrapper1Binding bind(@NonNull View rootView) {
    int id;
    // If detail_player is missing, the block exits with id still set to it. tv_camera_name is then
    // not searched, and the error names detail_player.
    missingId: {
      id = R.id.detail_player;
      MyMultiVideoPlayer detailPlayer = ViewBindings.findChildViewById(rootView, id);
      if (detailPlayer == null) {
        break missingId;
      }

      id = R.id.tv_camera_name;
      TextView tvCameraName = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws.
      return new ViewVideoPlayerWrapper1Binding((RelativeLayout) rootView, detailPlayer,
          tvCameraName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
