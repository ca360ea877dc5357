/*
 * Binds the activity_fence_type_manager layout: a LinearLayout root, a FenceTypeSwitchView, a
 * FrameLayout, and an included status bar wrapped in its own binding. The inflate overloads
 * inflate the layout, attach it only when asked, and then delegate to bind. bind checks the three
 * ids in order and builds the binding only when all of them are present.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.fence.FenceTypeSwitchView;

public final class ActivityFenceTypeManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FenceTypeSwitchView fenceSwitchView;

  @NonNull
  public final LayoutStatusBarBinding flViewStatusBar;

  @NonNull
  public final FrameLayout layoutContainer;

  private ActivityFenceTypeManagerBinding(@NonNull LinearLayout rootView,
      @NonNull FenceTypeSwitchView fenceSwitchView, @NonNull LayoutStatusBarBinding flViewStatusBar,
      @NonNull FrameLayout layoutContainer) {
    this.rootView = rootView;
    this.fenceSwitchView = fenceSwitchView;
    this.flViewStatusBar = flViewStatusBar;
    this.layoutContainer = layoutContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFenceTypeManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFenceTypeManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the explicit addView below does the attaching,
    // so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fence_type_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFenceTypeManagerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error below.
    int id;
    // The order below decides which id is reported. With both fence_switch_view and
    // layout_container missing, the error names fence_switch_view.
    missingId: {
      id = R.id.fence_switch_view;
      FenceTypeSwitchView fenceSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (fenceSwitchView == null) {
        break missingId;
      }

      id = R.id.fl_view_status_bar;
      View flViewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (flViewStatusBar == null) {
        break missingId;
      }
      // The status bar view must be found before it is wrapped, so a missing fl_view_status_bar
      // stops bind before LayoutStatusBarBinding.bind runs.
      LayoutStatusBarBinding binding_flViewStatusBar = LayoutStatusBarBinding.bind(flViewStatusBar);

      id = R.id.layout_container;
      FrameLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      // All three lookups have succeeded by this point; the cast assumes the layout root is a
      // LinearLayout.
      return new ActivityFenceTypeManagerBinding((LinearLayout) rootView, fenceSwitchView,
          binding_flViewStatusBar, layoutContainer);
    }
    // id still holds the failed lookup's value, which getResourceName converts to a name ending in
    // id/<entry> for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
