/*
 * Gives typed access to the layout_position_itself_view tree; inflating builds it and bind pulls
 * the image out by id, so callers get either a complete binding or an exception naming the id not
 * found.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class LayoutPositionItselfViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not looked up: bind reuses the root cast to FrameLayout, so this field and getRoot return the
   * same view.
   */
  @NonNull
  public final FrameLayout flFindItself;

  @NonNull
  public final ImageView ivPositionItself;

  private LayoutPositionItselfViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flFindItself, @NonNull ImageView ivPositionItself) {
    this.rootView = rootView;
    this.flFindItself = flFindItself;
    this.ivPositionItself = ivPositionItself;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPositionItselfViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPositionItselfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_position_itself_view, parent, false);
    // With attachToParent true the root becomes the newest child of parent; with false the caller
    // must add getRoot to a container itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPositionItselfViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      FrameLayout flFindItself = (FrameLayout) rootView;

      id = R.id.iv_position_itself;
      ImageView ivPositionItself = ViewBindings.findChildViewById(rootView, id);
      // A null here means the image is missing; id keeps iv_position_itself so the exception below
      // can report its resource name.
      if (ivPositionItself == null) {
        break missingId;
      }

      return new LayoutPositionItselfViewBinding((FrameLayout) rootView, flFindItself, ivPositionItself);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
