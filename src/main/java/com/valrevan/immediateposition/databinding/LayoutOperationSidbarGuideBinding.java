/*
 * Binds the sidebar guide layout. inflate builds the tree from its resource and hands the root to
 * bind, which finds the hint container and the tvKnow image and keeps them in public final fields.
 * A missing id ends in a NullPointerException naming it.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class LayoutOperationSidbarGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout hintImg;

  /**
   * Despite its prefix, tvKnow is an ImageView, and bind requires exactly that type for this id.
   */
  @NonNull
  public final ImageView tvKnow;

  private LayoutOperationSidbarGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout hintImg, @NonNull ImageView tvKnow) {
    this.rootView = rootView;
    this.hintImg = hintImg;
    this.tvKnow = tvKnow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOperationSidbarGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOperationSidbarGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent because addView is then called on it.
    View root = inflater.inflate(R.layout.layout_operation_sidbar_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOperationSidbarGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.hint_img;
      LinearLayout hintImg = ViewBindings.findChildViewById(rootView, id);
      if (hintImg == null) {
        break missingId;
      }

      id = R.id.tv_know;
      ImageView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type fails this cast with
      // ClassCastException.
      return new LayoutOperationSidbarGuideBinding((RelativeLayout) rootView, hintImg, tvKnow);
    }
    // With hint_img present and tv_know absent, id holds R.id.tv_know here, so the message names
    // that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
