/*
 * Binds the activity_speeding_statistics layout. Both inflate overloads inflate it and call bind,
 * which finds seven required children by id; the private constructor runs only once all of them
 * are found. One entry, ly_no_data, is an included layout, so bind wraps the found view in
 * LayoutNoDataBinding and exposes that nested binding instead of a plain view. A missing id ends
 * in a NullPointerException that names it.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.statistics.DateSelectionBar;
import com.valrevan.immediateposition.ui.widget.statistics.UserOrDeviceSwitchBar;

public final class ActivitySpeedingStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DateSelectionBar dateSelectionBar;

  /**
   * Holds a nested binding, so the views inside the included layout are reached as lyNoData's own
   * fields rather than as fields of this class.
   */
  @NonNull
  public final LayoutNoDataBinding lyNoData;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvOverSpeeding;

  @NonNull
  public final TextView tvAccumulatedNumberOfSpeeding;

  @NonNull
  public final TextView tvAccumulatedNumberOfSpeedingTitle;

  @NonNull
  public final UserOrDeviceSwitchBar userOrDeviceSwitchBar;

  private ActivitySpeedingStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull DateSelectionBar dateSelectionBar, @NonNull LayoutNoDataBinding lyNoData,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvOverSpeeding,
      @NonNull TextView tvAccumulatedNumberOfSpeeding,
      @NonNull TextView tvAccumulatedNumberOfSpeedingTitle,
      @NonNull UserOrDeviceSwitchBar userOrDeviceSwitchBar) {
    this.rootView = rootView;
    this.dateSelectionBar = dateSelectionBar;
    this.lyNoData = lyNoData;
    this.refreshLayout = refreshLayout;
    this.rvOverSpeeding = rvOverSpeeding;
    this.tvAccumulatedNumberOfSpeeding = tvAccumulatedNumberOfSpeeding;
    this.tvAccumulatedNumberOfSpeedingTitle = tvAccumulatedNumberOfSpeedingTitle;
    this.userOrDeviceSwitchBar = userOrDeviceSwitchBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeedingStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeedingStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root that bind expects. A non-null
    // parent only provides layout params, and any attaching happens through addView.
    View root = inflater.inflate(R.layout.activity_speeding_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeedingStatisticsBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.date_selection_bar;
      DateSelectionBar dateSelectionBar = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectionBar == null) {
        break missingId;
      }

      id = R.id.ly_no_data;
      // Looked up as a plain View because only its presence is checked here. What it must contain
      // is left to LayoutNoDataBinding.bind on the next step.
      View lyNoData = ViewBindings.findChildViewById(rootView, id);
      if (lyNoData == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null. Nothing here
      // catches exceptions, so any exception the nested bind throws passes straight out of this
      // bind.
      LayoutNoDataBinding binding_lyNoData = LayoutNoDataBinding.bind(lyNoData);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_over_speeding;
      RecyclerView rvOverSpeeding = ViewBindings.findChildViewById(rootView, id);
      if (rvOverSpeeding == null) {
        break missingId;
      }

      id = R.id.tv_accumulated_number_of_speeding;
      TextView tvAccumulatedNumberOfSpeeding = ViewBindings.findChildViewById(rootView, id);
      if (tvAccumulatedNumberOfSpeeding == null) {
        break missingId;
      }

      id = R.id.tv_accumulated_number_of_speeding_title;
      TextView tvAccumulatedNumberOfSpeedingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccumulatedNumberOfSpeedingTitle == null) {
        break missingId;
      }

      id = R.id.user_or_device_switch_bar;
      UserOrDeviceSwitchBar userOrDeviceSwitchBar = ViewBindings.findChildViewById(rootView, id);
      if (userOrDeviceSwitchBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout. A layout with another root type fails on this cast with a
      // ClassCastException, even when all seven children were found.
      return new ActivitySpeedingStatisticsBinding((LinearLayout) rootView, dateSelectionBar,
          binding_lyNoData, refreshLayout, rvOverSpeeding, tvAccumulatedNumberOfSpeeding,
          tvAccumulatedNumberOfSpeedingTitle, userOrDeviceSwitchBar);
    }
    // For example, if refreshLayout is absent the search stops at that step, and the message names
    // refreshLayout's id. rv_over_speeding and the later ids are not looked up at all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
