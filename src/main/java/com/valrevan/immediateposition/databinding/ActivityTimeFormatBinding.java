/*
 * Binds the five required child views of the activity_time_format layout, whose root is a
 * ConstraintLayout, to final fields. inflate creates the layout and passes its root to bind. bind
 * looks up each child by ID and fails with a NullPointerException that names the first missing ID.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;

public final class ActivityTimeFormatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv12;

  @NonNull
  public final ImageView iv24;

  @NonNull
  public final RelativeLayout rl12;

  @NonNull
  public final RelativeLayout rl24;

  @NonNull
  public final CommonTitleView titleView;

  /**
   * Only bind calls this, after all five lookups succeed, so every stored reference is non-null.
   */
  private ActivityTimeFormatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv12,
      @NonNull ImageView iv24, @NonNull RelativeLayout rl12, @NonNull RelativeLayout rl24,
      @NonNull CommonTitleView titleView) {
    this.rootView = rootView;
    this.iv12 = iv12;
    this.iv24 = iv24;
    this.rl12 = rl12;
    this.rl24 = rl24;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeFormatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is the layout root, with
    // layout params from parent when one is given.
    View root = inflater.inflate(R.layout.activity_time_format, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeFormatBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the ID that was not found.
    missingId: {
      id = R.id.iv_12;
      ImageView iv12 = ViewBindings.findChildViewById(rootView, id);
      if (iv12 == null) {
        break missingId;
      }

      id = R.id.iv_24;
      ImageView iv24 = ViewBindings.findChildViewById(rootView, id);
      if (iv24 == null) {
        break missingId;
      }

      id = R.id.rl_12;
      RelativeLayout rl12 = ViewBindings.findChildViewById(rootView, id);
      if (rl12 == null) {
        break missingId;
      }

      id = R.id.rl_24;
      RelativeLayout rl24 = ViewBindings.findChildViewById(rootView, id);
      if (rl24 == null) {
        break missingId;
      }

      id = R.id.title_view;
      CommonTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed. A root that is not a
      // ConstraintLayout but has every child therefore fails here with ClassCastException.
      return new ActivityTimeFormatBinding((ConstraintLayout) rootView, iv12, iv24, rl12, rl24,
          titleView);
    }
    // The name comes from the ID recorded by the last lookup attempted, which is the first one
    // that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
