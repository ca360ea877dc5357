/*
 * Binds the mileage statistics layout, whose root is a LinearLayout, to typed fields. These cover
 * a CustomBarChart, its FrameLayout holder, a nested binding for the included time layout, a
 * SmartRefreshLayout and seven TextViews. Both inflate methods inflate the layout without
 * attaching and then hand the root to bind. bind resolves each child by id in declaration order
 * and then either constructs the binding or throws, naming the first id not found. Fields are
 * final, so each binding stays tied to the one tree it was built from.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.view.CustomBarChart;

public final class FragmentMileageStatisticBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomBarChart bcMileageStatistics;

  @NonNull
  public final FrameLayout flChartZoom;

  /**
   * Holds the binding produced from the view with id include, not that view itself, so the
   * included time layout's children are reached through it.
   */
  @NonNull
  public final LayoutStatisticTimeBinding include;

  @NonNull
  public final LinearLayout llMileageStatistics;

  /**
   * Refresh container from the SmartRefreshLayout library; it is bound only as a view here, and no
   * refresh behaviour is set up in this class.
   */
  @NonNull
  public final SmartRefreshLayout srLayout;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvTotalMileageNumber;

  @NonNull
  public final TextView tvTotalMileageNumberTitle;

  @NonNull
  public final TextView tvTotalOilVolume;

  @NonNull
  public final TextView tvTotalSpeeding;

  @NonNull
  public final TextView tvTotalStaying;

  @NonNull
  public final TextView tvTravelDays;

  private FragmentMileageStatisticBinding(@NonNull LinearLayout rootView,
      @NonNull CustomBarChart bcMileageStatistics, @NonNull FrameLayout flChartZoom,
      @NonNull LayoutStatisticTimeBinding include, @NonNull LinearLayout llMileageStatistics,
      @NonNull SmartRefreshLayout srLayout, @NonNull TextView tvMileage,
      @NonNull TextView tvTotalMileageNumber, @NonNull TextView tvTotalMileageNumberTitle,
      @NonNull TextView tvTotalOilVolume, @NonNull TextView tvTotalSpeeding,
      @NonNull TextView tvTotalStaying, @NonNull TextView tvTravelDays) {
    this.rootView = rootView;
    this.bcMileageStatistics = bcMileageStatistics;
    this.flChartZoom = flChartZoom;
    this.include = include;
    this.llMileageStatistics = llMileageStatistics;
    this.srLayout = srLayout;
    this.tvMileage = tvMileage;
    this.tvTotalMileageNumber = tvTotalMileageNumber;
    this.tvTotalMileageNumberTitle = tvTotalMileageNumberTitle;
    this.tvTotalOilVolume = tvTotalOilVolume;
    this.tvTotalSpeeding = tvTotalSpeeding;
    this.tvTotalStaying = tvTotalStaying;
    this.tvTravelDays = tvTravelDays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMileageStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMileageStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that this call returns the layout's own top view, not the
    // parent. When attachToParent is true, the root is added with addView, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_mileage_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMileageStatisticBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // The twelve lookups run in a fixed order, each assigning id before searching. If both
    // bc_mileage_statistics and tv_travel_days were absent, the break would happen at the first
    // one, and only that id would be reported.
    missingId: {
      id = R.id.bc_mileage_statistics;
      CustomBarChart bcMileageStatistics = ViewBindings.findChildViewById(rootView, id);
      if (bcMileageStatistics == null) {
        break missingId;
      }

      id = R.id.fl_chart_zoom;
      FrameLayout flChartZoom = ViewBindings.findChildViewById(rootView, id);
      if (flChartZoom == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, so its nested views are resolved before
      // ll_mileage_statistics is searched.
      LayoutStatisticTimeBinding binding_include = LayoutStatisticTimeBinding.bind(include);

      id = R.id.ll_mileage_statistics;
      LinearLayout llMileageStatistics = ViewBindings.findChildViewById(rootView, id);
      if (llMileageStatistics == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      SmartRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.tv_mileage;
      TextView tvMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvMileage == null) {
        break missingId;
      }

      id = R.id.tv_total_mileage_number;
      TextView tvTotalMileageNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMileageNumber == null) {
        break missingId;
      }

      id = R.id.tv_total_mileage_number_title;
      TextView tvTotalMileageNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMileageNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_oil_volume;
      TextView tvTotalOilVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalOilVolume == null) {
        break missingId;
      }

      id = R.id.tv_total_speeding;
      TextView tvTotalSpeeding = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSpeeding == null) {
        break missingId;
      }

      id = R.id.tv_total_staying;
      TextView tvTotalStaying = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStaying == null) {
        break missingId;
      }

      id = R.id.tv_travel_days;
      TextView tvTravelDays = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelDays == null) {
        break missingId;
      }

      // Casting requires the given root to be a LinearLayout; a root of any other type fails with
      // a ClassCastException rather than the missing-view exception.
      return new FragmentMileageStatisticBinding((LinearLayout) rootView, bcMileageStatistics,
          flChartZoom, binding_include, llMileageStatistics, srLayout, tvMileage,
          tvTotalMileageNumber, tvTotalMileageNumberTitle, tvTotalOilVolume, tvTotalSpeeding,
          tvTotalStaying, tvTravelDays);
    }
    // Reached only through a break, so id always holds a value set in the block. getResourceName
    // converts it to package:type/name text, which is then appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
