/*
 * Binds the activity_fence layout: a LinearLayout root, a FenceTypeSwitchView, a FrameLayout, and
 * two included layouts, a status bar and a title, each turned into its own binding. Both inflate
 * overloads inflate the layout without attaching it, add the root to the parent only on request,
 * and then pass the tree to bind. bind resolves the four ids in a fixed order and builds the
 * binding only when all four are present.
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

public final class ActivityFenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FenceTypeSwitchView fenceSwitchView;

  @NonNull
  public final LayoutStatusBarBinding flViewStatusBar;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FenceTypeTitleBinding titleView;

  private ActivityFenceBinding(@NonNull LinearLayout rootView,
      @NonNull FenceTypeSwitchView fenceSwitchView, @NonNull LayoutStatusBarBinding flViewStatusBar,
      @NonNull FrameLayout fragmentContainer, @NonNull FenceTypeTitleBinding titleView) {
    this.rootView = rootView;
    this.fenceSwitchView = fenceSwitchView;
    this.flViewStatusBar = flViewStatusBar;
    this.fragmentContainer = fragmentContainer;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false gives the root layout params that match the parent
    // without adding it. The parent is then added explicitly below, so the same view is never
    // attached twice.
    View root = inflater.inflate(R.layout.activity_fence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFenceBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error below.
    int id;
    // Each lookup sets id before it searches, so a break leaves id on the view that was missing.
    // If the status bar is absent, for example, the error names fl_view_status_bar, and
    // fragment_container and title_view are never searched.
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
      LayoutStatusBarBinding binding_flViewStatusBar = LayoutStatusBarBinding.bind(flViewStatusBar);

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.title_view;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      FenceTypeTitleBinding binding_titleView = FenceTypeTitleBinding.bind(titleView);

      // Both included views have already been converted to bindings, so the constructor receives
      // LayoutStatusBarBinding and FenceTypeTitleBinding objects instead of raw views.
      return new ActivityFenceBinding((LinearLayout) rootView, fenceSwitchView,
          binding_flViewStatusBar, fragmentContainer, binding_titleView);
    }
    // getResourceName turns the int id into a readable name of the form <package>:id/<entry>, for
    // instance ending in id/title_view, before it goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
