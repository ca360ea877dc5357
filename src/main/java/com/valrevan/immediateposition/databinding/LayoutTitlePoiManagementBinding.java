/*
 * Binds a title bar layout to typed fields: back, start and end icons, a start frame, a right-hand
 * group and a title text, all under a FrameLayout root. inflate creates the views from the layout
 * resource and passes the root to bind. bind looks up six children in order and throws at the
 * first missing one. No field stands for the root itself; it is reached only through getRoot.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class LayoutTitlePoiManagementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flStart;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final TextView tvTitle;

  private LayoutTitlePoiManagementBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flStart, @NonNull ImageView ivBack, @NonNull ImageView ivEnd,
      @NonNull ImageView ivStart, @NonNull LinearLayout llRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flStart = flStart;
    this.ivBack = ivBack;
    this.ivEnd = ivEnd;
    this.ivStart = ivStart;
    this.llRight = llRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitlePoiManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitlePoiManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView below, not by the inflater, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_title_poi_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitlePoiManagementBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // The first absent id ends the search. For example, with ll_right missing, flStart through
    // ivStart are found, and id equals R.id.ll_right when the break runs.
    missingId: {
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

      id = R.id.iv_end;
      ImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivEnd == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast is the only type check on the root. A root that is not a FrameLayout throws
      // ClassCastException here, after all six lookups have succeeded.
      return new LayoutTitlePoiManagementBinding((FrameLayout) rootView, flStart, ivBack, ivEnd,
          ivStart, llRight, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. The text carries the full resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
