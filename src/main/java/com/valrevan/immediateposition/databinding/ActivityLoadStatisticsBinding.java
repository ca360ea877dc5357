/*
 * Gathers the statistics screen's views: a date bar, a user/device switch bar, a zoom frame with
 * its icon, the line chart, and an included no-data layout kept as its own binding. Both inflate
 * overloads route through bind, which looks up six ids in a fixed order and stops at the first one
 * that is absent. The nested binding is built only after its included root view has been found, so
 * it is never handed null. The resulting object keeps no state beyond these final references into
 * the inflated tree.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.statistics.DateSelectionBar;
import com.valrevan.immediateposition.ui.widget.statistics.UserOrDeviceSwitchBar;

/**
 * Binds activity_load_statistics: the load and speed chart of one device over a date range.
 */
public final class ActivityLoadStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DateSelectionBar dateSelectionBar;

  @NonNull
  public final FrameLayout flChartZoom;

  @NonNull
  public final ImageView ivChartZoom;

  @NonNull
  public final LineChart lineChart;

  /**
   * Kept as the included layout's binding rather than as the raw View, so its children are reached
   * through this object.
   */
  @NonNull
  public final LayoutNoDataBinding lineChartNoData;

  @NonNull
  public final UserOrDeviceSwitchBar userOrDeviceSwitchBar;

  private ActivityLoadStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull DateSelectionBar dateSelectionBar, @NonNull FrameLayout flChartZoom,
      @NonNull ImageView ivChartZoom, @NonNull LineChart lineChart,
      @NonNull LayoutNoDataBinding lineChartNoData,
      @NonNull UserOrDeviceSwitchBar userOrDeviceSwitchBar) {
    this.rootView = rootView;
    this.dateSelectionBar = dateSelectionBar;
    this.flChartZoom = flChartZoom;
    this.ivChartZoom = ivChartZoom;
    this.lineChart = lineChart;
    this.lineChartNoData = lineChartNoData;
    this.userOrDeviceSwitchBar = userOrDeviceSwitchBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens separately so
    // that bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_load_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadStatisticsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and only the first missing id is reported; if both line_chart and
    // user_or_device_switch_bar are absent, the message names line_chart.
    missingId: {
      id = R.id.date_selection_bar;
      DateSelectionBar dateSelectionBar = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectionBar == null) {
        break missingId;
      }

      id = R.id.fl_chart_zoom;
      FrameLayout flChartZoom = ViewBindings.findChildViewById(rootView, id);
      if (flChartZoom == null) {
        break missingId;
      }

      id = R.id.iv_chart_zoom;
      ImageView ivChartZoom = ViewBindings.findChildViewById(rootView, id);
      if (ivChartZoom == null) {
        break missingId;
      }

      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.line_chart_no_data;
      View lineChartNoData = ViewBindings.findChildViewById(rootView, id);
      if (lineChartNoData == null) {
        break missingId;
      }
      // Reached only once lineChartNoData is non-null; the raw View is wrapped here and only the
      // wrapper is stored.
      LayoutNoDataBinding binding_lineChartNoData = LayoutNoDataBinding.bind(lineChartNoData);

      id = R.id.user_or_device_switch_bar;
      UserOrDeviceSwitchBar userOrDeviceSwitchBar = ViewBindings.findChildViewById(rootView, id);
      if (userOrDeviceSwitchBar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type raises
      // ClassCastException here rather than the missing-id exception.
      return new ActivityLoadStatisticsBinding((LinearLayout) rootView, dateSelectionBar,
          flChartZoom, ivChartZoom, lineChart, binding_lineChartNoData, userOrDeviceSwitchBar);
    }
    // getResourceName turns the failing int id into its full resource name, such as one ending in
    // id/fl_chart_zoom, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
