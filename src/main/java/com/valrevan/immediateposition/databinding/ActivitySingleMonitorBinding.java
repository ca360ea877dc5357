/*
 * Binds the activity_single_monitor layout to typed fields: a CarTrackBottomView, three
 * ImageViews, a RelativeLayout title bar, two TextViews, a FrameLayout for the map and a
 * LinearLayout. inflate builds the tree from that layout and passes its root to bind. bind looks
 * the ten views up by id in a fixed order and builds the binding only if each one is present. The
 * first missing id ends the method with a NullPointerException that names that id. getRoot returns
 * the ConstraintLayout root.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.motorcade.view.CarTrackBottomView;

public final class ActivitySingleMonitorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CarTrackBottomView bottomView;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final ImageView ivTitleRefresh;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvBottomTitle;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final FrameLayout vMap;

  @NonNull
  public final ImageView viewLayer;

  @NonNull
  public final LinearLayout viewNavigation;

  @NonNull
  public final ImageView viewNavigator;

  /**
   * Private, so instances are created only by bind, once all ten views have been found.
   */
  private ActivitySingleMonitorBinding(@NonNull ConstraintLayout rootView,
      @NonNull CarTrackBottomView bottomView, @NonNull ImageView ivTitleBack,
      @NonNull ImageView ivTitleRefresh, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvBottomTitle, @NonNull TextView tvTopTitle, @NonNull FrameLayout vMap,
      @NonNull ImageView viewLayer, @NonNull LinearLayout viewNavigation,
      @NonNull ImageView viewNavigator) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.ivTitleBack = ivTitleBack;
    this.ivTitleRefresh = ivTitleRefresh;
    this.rlTitle = rlTitle;
    this.tvBottomTitle = tvBottomTitle;
    this.tvTopTitle = tvTopTitle;
    this.vMap = vMap;
    this.viewLayer = viewLayer;
    this.viewNavigation = viewNavigation;
    this.viewNavigator = viewNavigator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the layout root itself. parent, when given,
    // only supplies layout params, and attachToParent true then requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.activity_single_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleMonitorBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that failed.
    int id;
    // Any break out of this labeled block skips the return and goes to the error path below.
    missingId: {
      id = R.id.bottom_view;
      // The lookup casts to CarTrackBottomView, so a view of another class under bottom_view
      // throws ClassCastException instead of reaching the missing-view path.
      CarTrackBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.iv_title_back;
      ImageView ivTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = R.id.iv_title_refresh;
      ImageView ivTitleRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleRefresh == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_bottom_title;
      TextView tvBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.v_map;
      FrameLayout vMap = ViewBindings.findChildViewById(rootView, id);
      if (vMap == null) {
        break missingId;
      }

      id = R.id.view_layer;
      ImageView viewLayer = ViewBindings.findChildViewById(rootView, id);
      if (viewLayer == null) {
        break missingId;
      }

      id = R.id.view_navigation;
      LinearLayout viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      id = R.id.view_navigator;
      ImageView viewNavigator = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigator == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySingleMonitorBinding((ConstraintLayout) rootView, bottomView, ivTitleBack,
          ivTitleRefresh, rlTitle, tvBottomTitle, tvTopTitle, vMap, viewLayer, viewNavigation,
          viewNavigator);
    }
    // Reports only the first gap in lookup order. For example, with view_layer and view_navigator
    // both absent, the message names view_layer, because the lookups stop there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
