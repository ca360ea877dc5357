/*
 * Binds the item_video_mutil layout, a RelativeLayout root holding one MyMultiVideoPlayer. bind
 * finds that player by my_multi_video and wraps it together with the root. Callers then reach the
 * player through the myMultiVideo field and add getRoot to their container.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.activity.monitor.video.MyMultiVideoPlayer;

public final class ItemVideoMutilBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed to MyMultiVideoPlayer, so bind's cast throws ClassCastException if the layout puts
   * another view class under my_multi_video.
   */
  @NonNull
  public final MyMultiVideoPlayer myMultiVideo;

  private ItemVideoMutilBinding(@NonNull RelativeLayout rootView,
      @NonNull MyMultiVideoPlayer myMultiVideo) {
    this.rootView = rootView;
    this.myMultiVideo = myMultiVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoMutilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoMutilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns this item's RelativeLayout for bind. Attaching is left to
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_mutil, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoMutilBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      MyMultiVideoPlayer myMultiVideo = (MyMultiVideoPlayer) ViewBindings.findChildViewById(rootView, R.id.my_multi_video);
      if (myMultiVideo == null) {
        id = R.id.my_multi_video;
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ItemVideoMutilBinding((RelativeLayout) rootView, myMultiVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
