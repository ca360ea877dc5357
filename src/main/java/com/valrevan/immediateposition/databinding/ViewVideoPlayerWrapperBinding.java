/*
 * Binds the view_video_player_wrapper layout, rooted at a VideoPlayerWrapperView, to four required
 * children, among them a MyMultiVideoPlayer and two text views. inflate produces the tree and
 * passes its root to bind. bind resolves each child by id in a fixed order and throws if one is
 * absent, so no field of a returned binding is null.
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
import com.valrevan.immediateposition.ui.activity.monitor.video.VideoPlayerWrapperView;

/**
 * The constructor is private, so instances are built only through bind.
 */
public final class ViewVideoPlayerWrapperBinding implements ViewBinding {
  @NonNull
  private final VideoPlayerWrapperView rootView;

  @NonNull
  public final MyMultiVideoPlayer detailPlayer;

  @NonNull
  public final View supportView;

  @NonNull
  public final TextView tvCameraName;

  @NonNull
  public final TextView tvToastText;

  private ViewVideoPlayerWrapperBinding(@NonNull VideoPlayerWrapperView rootView,
      @NonNull MyMultiVideoPlayer detailPlayer, @NonNull View supportView,
      @NonNull TextView tvCameraName, @NonNull TextView tvToastText) {
    this.rootView = rootView;
    this.detailPlayer = detailPlayer;
    this.supportView = supportView;
    this.tvCameraName = tvCameraName;
    this.tvToastText = tvToastText;
  }

  @Override
  @NonNull
  public VideoPlayerWrapperView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoPlayerWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoPlayerWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so the inflated root comes back instead of
    // parent. Here parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.view_video_player_wrapper, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoPlayerWrapperBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being searched. For instance, if tv_camera_name is absent, the break
    // leaves id at that value and tv_toast_text is never looked up.
    missingId: {
      id = R.id.detail_player;
      MyMultiVideoPlayer detailPlayer = ViewBindings.findChildViewById(rootView, id);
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

      // Fails with ClassCastException unless the root is a VideoPlayerWrapperView.
      return new ViewVideoPlayerWrapperBinding((VideoPlayerWrapperView) rootView, detailPlayer,
          supportView, tvCameraName, tvToastText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
