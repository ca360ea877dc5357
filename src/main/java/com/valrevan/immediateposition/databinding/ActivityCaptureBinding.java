/*
 * Binds the capture screen layout to typed fields. The layout has a RelativeLayout root containing
 * a SurfaceView preview, a ViewfinderView, a title RelativeLayout, a title TextView and a cancel
 * ImageView. inflate loads the layout and passes its root to bind. bind checks the five children
 * in order and either constructs the binding or throws with the resource name of the first missing
 * id.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.zxing.ViewfinderView;

public final class ActivityCaptureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final SurfaceView previewView;

  /**
   * A RelativeLayout child found by id and separate from the root. If the view under rl_title has
   * a different type, the assignment from the lookup throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewfinderView viewfinderView;

  /**
   * Reached only from bind after every lookup has returned a view, so all stored fields are
   * non-null.
   */
  private ActivityCaptureBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCancel,
      @NonNull SurfaceView previewView, @NonNull RelativeLayout rlTitle, @NonNull TextView tvTitle,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.previewView = previewView;
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the layout's own root, then adds it to the parent
    // only when asked. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in the order cancel, preview, title bar, title text, viewfinder. When several
    // views are absent, the earliest in this order is the one reported.
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.preview_view;
      SurfaceView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewfinder_view;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // Requires the layout's top element to be a RelativeLayout, otherwise the cast throws
      // ClassCastException.
      return new ActivityCaptureBinding((RelativeLayout) rootView, ivCancel, previewView, rlTitle,
          tvTitle, viewfinderView);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
