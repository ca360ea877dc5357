/*
 * Holds typed references to the image view and video player of one inflated layout, so callers
 * skip repeated view lookups. Both inflate overloads inflate the layout and hand its root to bind.
 * bind finds each required child and either builds the binding or throws. The constructor is
 * private, so an instance exists only after every child was found.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.MultiGSYVideoPlayer;

public final class ItemEventMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final MultiGSYVideoPlayer videoPlayer;

  private ItemEventMediaBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage,
      @NonNull MultiGSYVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, while a
    // non-null parent still supplies layout parameters; attaching happens separately below.
    View root = inflater.inflate(R.layout.item_event_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventMediaBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.video_player;
      MultiGSYVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The cast assumes rootView is the root of this layout; a root of another type fails with
      // ClassCastException.
      return new ItemEventMediaBinding((ConstraintLayout) rootView, ivImage, videoPlayer);
    }
    // id still holds the last lookup tried, so the message names the first missing child, in the
    // package:id/name form that getResources().getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
