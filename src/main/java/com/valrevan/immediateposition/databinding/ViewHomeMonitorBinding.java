/*
 * Wraps the view_home_monitor layout in a holder with typed fields for a GIF image, a state label
 * and a video player. The inflate methods build the tree and pass its root to bind. bind requires
 * the root to be a MonitorView and finds each of the three children by ID, throwing with the name
 * of the first one it cannot find.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.view.MonitorView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class ViewHomeMonitorBinding implements ViewBinding {
  @NonNull
  private final MonitorView rootView;

  @NonNull
  public final ImageView ivGif;

  /**
   * Same object as the root returned by getRoot. It comes from casting the root, not from an ID
   * lookup.
   */
  @NonNull
  public final MonitorView parent;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  private ViewHomeMonitorBinding(@NonNull MonitorView rootView, @NonNull ImageView ivGif,
      @NonNull MonitorView parent, @NonNull TextView tvState,
      @NonNull StandardGSYVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.ivGif = ivGif;
    this.parent = parent;
    this.tvState = tvState;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public MonitorView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to addView below, which needs a non-null parent when
    // attachToParent is true. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.view_home_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeMonitorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.iv_gif;
      ImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      // The cast comes after the iv_gif lookup. A missing iv_gif is therefore reported before a
      // root of the wrong class raises ClassCastException.
      MonitorView parent = (MonitorView) rootView;

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      // The player class comes from a library, so a layout view of another class under this ID
      // fails the assignment with ClassCastException.
      StandardGSYVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      return new ViewHomeMonitorBinding((MonitorView) rootView, ivGif, parent, tvState,
          videoPlayer);
    }
    // id holds the last ID assigned before the break. For example, if tv_state is absent, the
    // message names id/tv_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
