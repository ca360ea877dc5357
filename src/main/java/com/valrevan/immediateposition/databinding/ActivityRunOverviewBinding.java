/*
 * Gives typed, final references to the views of the run overview layout, so screen code can reach
 * them without repeated id lookups. Either inflate overload builds the layout from
 * R.layout.activity_run_overview and hands its root to bind. bind looks up nine required children
 * by id in a fixed order. If any child is absent, bind throws NullPointerException naming the
 * first missing id, so it never returns a partly filled binding. The root must be a LinearLayout
 * because bind casts it before building the object.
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

public final class ActivityRunOverviewBinding implements ViewBinding {
  /**
   * Root of the bound tree; it is private, and callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDetailedList;

  @NonNull
  public final ImageView ivStatistics;

  @NonNull
  public final LinearLayout llDetailedList;

  @NonNull
  public final LinearLayout llStatistics;

  @NonNull
  public final TextView tvDetailedList;

  @NonNull
  public final TextView tvStatistics;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so none of the public
   * fields can hold null.
   */
  private ActivityRunOverviewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBack,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivBack, @NonNull ImageView ivDetailedList,
      @NonNull ImageView ivStatistics, @NonNull LinearLayout llDetailedList,
      @NonNull LinearLayout llStatistics, @NonNull TextView tvDetailedList,
      @NonNull TextView tvStatistics) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.flContainer = flContainer;
    this.ivBack = ivBack;
    this.ivDetailedList = ivDetailedList;
    this.ivStatistics = ivStatistics;
    this.llDetailedList = llDetailedList;
    this.llStatistics = llStatistics;
    this.tvDetailedList = tvDetailedList;
    this.tvStatistics = tvStatistics;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRunOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRunOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching. The parent still supplies layout
    // params, and the call returns the layout root itself instead of the parent; the root is then
    // added by hand below. Passing true for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_run_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRunOverviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves its id for the error below.
    int id;
    missingId: {
      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_detailed_list;
      ImageView ivDetailedList = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailedList == null) {
        break missingId;
      }

      id = R.id.iv_statistics;
      ImageView ivStatistics = ViewBindings.findChildViewById(rootView, id);
      if (ivStatistics == null) {
        break missingId;
      }

      id = R.id.ll_detailed_list;
      LinearLayout llDetailedList = ViewBindings.findChildViewById(rootView, id);
      if (llDetailedList == null) {
        break missingId;
      }

      id = R.id.ll_statistics;
      LinearLayout llStatistics = ViewBindings.findChildViewById(rootView, id);
      if (llStatistics == null) {
        break missingId;
      }

      id = R.id.tv_detailed_list;
      TextView tvDetailedList = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailedList == null) {
        break missingId;
      }

      id = R.id.tv_statistics;
      TextView tvStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tvStatistics == null) {
        break missingId;
      }

      return new ActivityRunOverviewBinding((LinearLayout) rootView, flBack, flContainer, ivBack,
          ivDetailedList, ivStatistics, llDetailedList, llStatistics, tvDetailedList, tvStatistics);
    }
    // This point is reached only through a break. Example: if fl_back and fl_container are found
    // but iv_back is not, id still holds R.id.iv_back, and the message ends with its full resource
    // name in package:id/iv_back form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
