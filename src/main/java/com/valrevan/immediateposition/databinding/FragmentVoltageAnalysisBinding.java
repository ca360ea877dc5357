/*
 * Holds typed references to the views of the fragment_voltage_analysis layout: a zoom frame and
 * icon, a line chart, and two nested sub-layouts wrapped in their own binding classes. The inflate
 * overloads create the view tree and pass its root to bind. bind resolves every child once and
 * throws before construction if any is absent, so each public field is non-null on a created
 * binding. Callers get the top LinearLayout through getRoot to hand it to a fragment or container.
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

public final class FragmentVoltageAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flChartZoom;

  /**
   * Binding of the included sub-layout rather than a raw view; that sub-layout's own children are
   * reached through it.
   */
  @NonNull
  public final LayoutStatisticTimeBinding include;

  @NonNull
  public final ImageView ivChartZoom;

  @NonNull
  public final LineChart lineChart;

  /**
   * Empty-state sub-layout, also held as its own binding, beside the chart it stands in for.
   */
  @NonNull
  public final LayoutNoDataBinding lineChartNoData;

  private FragmentVoltageAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flChartZoom, @NonNull LayoutStatisticTimeBinding include,
      @NonNull ImageView ivChartZoom, @NonNull LineChart lineChart,
      @NonNull LayoutNoDataBinding lineChartNoData) {
    this.rootView = rootView;
    this.flChartZoom = flChartZoom;
    this.include = include;
    this.ivChartZoom = ivChartZoom;
    this.lineChart = lineChart;
    this.lineChartNoData = lineChartNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoltageAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's own layout attributes get no container to be applied
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoltageAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root's layout attributes become parameters
    // of the parent's type; attaching is left to the check below.
    View root = inflater.inflate(R.layout.fragment_voltage_analysis, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; the one-argument overload never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoltageAnalysisBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is reassigned before each lookup so that after a break it names the view that was
      // missing; for example, if line_chart is absent, id holds R.id.line_chart when control
      // reaches the error path.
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
      // The included view is first found as a plain View and then handed to the sub-layout's own
      // bind, which resolves the children inside it.
      LayoutStatisticTimeBinding binding_include = LayoutStatisticTimeBinding.bind(include);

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
      LayoutNoDataBinding binding_lineChartNoData = LayoutNoDataBinding.bind(lineChartNoData);

      // Reached only when all five lookups succeeded; the cast requires the inflated root to be a
      // LinearLayout, otherwise a ClassCastException is thrown here.
      return new FragmentVoltageAnalysisBinding((LinearLayout) rootView, flChartZoom,
          binding_include, ivChartZoom, lineChart, binding_lineChartNoData);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
