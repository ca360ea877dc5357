/*
 * Wraps an inflated activity_replay_car layout rooted in a ConstraintLayout. The layout holds a
 * CommonTitleView, a FrameLayout and three included layouts, each wrapped in its own binding. bind
 * looks the five ids up in field order and binds each included layout right after finding it, so a
 * failure inside an included binding surfaces before later ids are checked. The instance is built
 * only when every lookup succeeds; otherwise the first missing id is named in a
 * NullPointerException.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.R;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;

/**
 * The unqualified R in this file is the imported com.qmuiteam.qmui.R. The layout and all lookups
 * except bottom are qualified with com.valrevan.gljdw.R.
 */
public final class ActivityReplayCarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three included layouts are stored as bindings built by their own bind methods, not as
   * views.
   */
  @NonNull
  public final ViewBottomReplayCarBinding bottom;

  @NonNull
  public final ViewZoomMapBinding mapOperator;

  @NonNull
  public final ViewPageSettingCarBinding mapSetting;

  /**
   * Typed CommonTitleView, so the view at title_view must be that class. A view of another class
   * throws ClassCastException at assignment rather than counting as missing.
   */
  @NonNull
  public final CommonTitleView titleView;

  @NonNull
  public final FrameLayout vMap;

  private ActivityReplayCarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewBottomReplayCarBinding bottom, @NonNull ViewZoomMapBinding mapOperator,
      @NonNull ViewPageSettingCarBinding mapSetting, @NonNull CommonTitleView titleView,
      @NonNull FrameLayout vMap) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.mapOperator = mapOperator;
    this.mapSetting = mapSetting;
    this.titleView = titleView;
    this.vMap = vMap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReplayCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplayCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; a non-null parent only supplies layout params, and
    // attaching happens below.
    View root = inflater.inflate(com.valrevan.gljdw.R.layout.activity_replay_car, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReplayCarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }
      // Bound straight away, so a view missing inside this included layout throws from
      // ViewBottomReplayCarBinding.bind before map_operator, map_setting, title_view or v_map are
      // looked up.
      ViewBottomReplayCarBinding binding_bottom = ViewBottomReplayCarBinding.bind(bottom);

      id = com.valrevan.gljdw.R.id.map_operator;
      View mapOperator = ViewBindings.findChildViewById(rootView, id);
      if (mapOperator == null) {
        break missingId;
      }
      ViewZoomMapBinding binding_mapOperator = ViewZoomMapBinding.bind(mapOperator);

      id = com.valrevan.gljdw.R.id.map_setting;
      View mapSetting = ViewBindings.findChildViewById(rootView, id);
      if (mapSetting == null) {
        break missingId;
      }
      // Same pattern as the two before: the view is found, null-checked, then wrapped in its
      // binding before the next id.
      ViewPageSettingCarBinding binding_mapSetting = ViewPageSettingCarBinding.bind(mapSetting);

      id = com.valrevan.gljdw.R.id.title_view;
      CommonTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = com.valrevan.gljdw.R.id.v_map;
      FrameLayout vMap = ViewBindings.findChildViewById(rootView, id);
      if (vMap == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // even after every child was found.
      return new ActivityReplayCarBinding((ConstraintLayout) rootView, binding_bottom,
          binding_mapOperator, binding_mapSetting, titleView, vMap);
    }
    // Reached only through a break. For example, if map_setting is absent, id holds map_setting
    // and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
