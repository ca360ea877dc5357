/*
 * Binds a screen made of a FrameLayout container and two matching groups, each a LinearLayout with
 * an ImageView and a TextView, named for a detailed list and for statistics. inflate builds the
 * tree and bind looks up all seven views by id in declaration order. The first view not found ends
 * the lookups and produces a NullPointerException with that id's resource name. Otherwise the
 * private constructor stores every view, so fields are never null on a returned instance.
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

public final class ActivityAlarmOverview2Binding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. A root that is not a LinearLayout fails the cast in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container view, held by reference only. Nothing here puts content into it.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivDetailedList;

  @NonNull
  public final ImageView ivStatistics;

  /**
   * Holds the detailed-list group, with ivDetailedList and tvDetailedList as its separately
   * exposed icon and label.
   */
  @NonNull
  public final LinearLayout llDetailedList;

  /**
   * Statistics counterpart of llDetailedList, with ivStatistics and tvStatistics.
   */
  @NonNull
  public final LinearLayout llStatistics;

  @NonNull
  public final TextView tvDetailedList;

  @NonNull
  public final TextView tvStatistics;

  /**
   * Private, so the only way to get an instance is through bind's full set of checks.
   */
  private ActivityAlarmOverview2Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivDetailedList,
      @NonNull ImageView ivStatistics, @NonNull LinearLayout llDetailedList,
      @NonNull LinearLayout llStatistics, @NonNull TextView tvDetailedList,
      @NonNull TextView tvStatistics) {
    this.rootView = rootView;
    this.flContainer = flContainer;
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
  public static ActivityAlarmOverview2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmOverview2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached here, so the method can return the layout root itself.
    // attachToParent is handled just below.
    View root = inflater.inflate(R.layout.activity_alarm_overview2, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true would fail on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmOverview2Binding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Seven lookups run in field order. For example, if both iv_statistics and tv_statistics are
    // absent, iv_statistics is reported because it is checked third and stops the block.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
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

      // Every lookup succeeded, so all seven fields are set together.
      return new ActivityAlarmOverview2Binding((LinearLayout) rootView, flContainer, ivDetailedList,
          ivStatistics, llDetailedList, llStatistics, tvDetailedList, tvStatistics);
    }
    // Resolves the name of the id left by the failed lookup for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
