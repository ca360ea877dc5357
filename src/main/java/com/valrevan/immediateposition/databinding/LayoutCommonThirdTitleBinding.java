/*
 * Binds layout_common_third_title, a FrameLayout with a ConstraintLayout, a start FrameLayout,
 * four ImageViews and a title TextView. bind checks cl_end first, then takes the root itself as
 * flContainer without any lookup. It then resolves fl_start, iv_back, iv_center, iv_left, iv_right
 * and tv_title in that order. The first absent id stops binding with a NullPointerException
 * carrying its resource name. A root of another type fails on the FrameLayout cast instead.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class LayoutCommonThirdTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clEnd;

  /**
   * Always the same object as rootView, so flContainer and getRoot() return the same view.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flStart;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvTitle;

  private LayoutCommonThirdTitleBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clEnd, @NonNull FrameLayout flContainer,
      @NonNull FrameLayout flStart, @NonNull ImageView ivBack, @NonNull ImageView ivCenter,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clEnd = clEnd;
    this.flContainer = flContainer;
    this.flStart = flStart;
    this.ivBack = ivBack;
    this.ivCenter = ivCenter;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonThirdTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonThirdTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_common_third_title, parent, false);
    // false makes inflate return this layout's root, so bind sees the FrameLayout rather than the
    // parent.
    if (attachToParent) {
      // If attachToParent is true, the parent must be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonThirdTitleBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // cl_end is checked before the root is cast, so a missing cl_end is reported even when the
      // root is not a FrameLayout.
      id = R.id.cl_end;
      ConstraintLayout clEnd = ViewBindings.findChildViewById(rootView, id);
      if (clEnd == null) {
        break missingId;
      }

      // The root view itself is the container.
      FrameLayout flContainer = (FrameLayout) rootView;

      // The container needs no id check, so the error message can never name it.
      id = R.id.fl_start;
      FrameLayout flStart = ViewBindings.findChildViewById(rootView, id);
      if (flStart == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_center;
      ImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root appears twice: as the holder's root and as flContainer.
      return new LayoutCommonThirdTitleBinding((FrameLayout) rootView, clEnd, flContainer, flStart,
          ivBack, ivCenter, ivLeft, ivRight, tvTitle);
    }
    // With iv_center missing, for example, the message ends in the resource name of iv_center.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
