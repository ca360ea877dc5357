/*
 * Binds the fragment_humidity_statistic layout, a LinearLayout root holding a DrawerLayout, a
 * LineChart, a FlexboxLayout, a FrameLayout, image and text views, and two included sub-layouts.
 * Both inflate overloads end in bind, which looks up each child by id in a fixed order and stops
 * at the first one missing. The two included layouts are not stored as raw views. The view found
 * for include is wrapped in a LayoutStatisticTimeBinding, and the one for rl_no_data is wrapped in
 * a LayoutNoDataBinding, so callers reach their children through those nested bindings.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.flexbox.FlexboxLayout;
import com.valrevan.gljdw.R;

public final class FragmentHumidityStatisticBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout flFullChart;

  @NonNull
  public final FlexboxLayout flLegendContainer;

  /**
   * A nested binding rather than a view, built from the included layout found under id include.
   */
  @NonNull
  public final LayoutStatisticTimeBinding include;

  @NonNull
  public final ImageView ivChartZoom;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivHighestHumidity;

  @NonNull
  public final ImageView ivLowestHumidity;

  /**
   * Cast from the view with id lc_humidity_statistics, so the layout must declare that view as
   * this chart class or a subclass of it.
   */
  @NonNull
  public final LineChart lcHumidityStatistics;

  @NonNull
  public final LinearLayout llHumidityStatistics;

  @NonNull
  public final LinearLayout llHumidityZero;

  /**
   * Holds a LayoutNoDataBinding built from the view with id rl_no_data, not that view itself.
   */
  @NonNull
  public final LayoutNoDataBinding rlNoData;

  @NonNull
  public final TextView tvHighestHumidity;

  @NonNull
  public final TextView tvHumidityZero;

  @NonNull
  public final TextView tvLowestHumidity;

  private FragmentHumidityStatisticBinding(@NonNull LinearLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout flFullChart,
      @NonNull FlexboxLayout flLegendContainer, @NonNull LayoutStatisticTimeBinding include,
      @NonNull ImageView ivChartZoom, @NonNull ImageView ivFilter,
      @NonNull ImageView ivHighestHumidity, @NonNull ImageView ivLowestHumidity,
      @NonNull LineChart lcHumidityStatistics, @NonNull LinearLayout llHumidityStatistics,
      @NonNull LinearLayout llHumidityZero, @NonNull LayoutNoDataBinding rlNoData,
      @NonNull TextView tvHighestHumidity, @NonNull TextView tvHumidityZero,
      @NonNull TextView tvLowestHumidity) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.flFullChart = flFullChart;
    this.flLegendContainer = flLegendContainer;
    this.include = include;
    this.ivChartZoom = ivChartZoom;
    this.ivFilter = ivFilter;
    this.ivHighestHumidity = ivHighestHumidity;
    this.ivLowestHumidity = ivLowestHumidity;
    this.lcHumidityStatistics = lcHumidityStatistics;
    this.llHumidityStatistics = llHumidityStatistics;
    this.llHumidityZero = llHumidityZero;
    this.rlNoData = rlNoData;
    this.tvHighestHumidity = tvHighestHumidity;
    this.tvHumidityZero = tvHumidityZero;
    this.tvLowestHumidity = tvLowestHumidity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHumidityStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container and the
    // result stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHumidityStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so passing attachToParent as true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_humidity_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHumidityStatisticBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // For example, if drawer_layout, fl_full_chart and fl_legend_container are found but include
    // is not, id equals R.id.include at the break and the message names it. No later lookups run.
    missingId: {
      id = R.id.drawer_layout;
      // findChildViewById searches below the root, and a view of another type under this id makes
      // the cast throw ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.fl_full_chart;
      FrameLayout flFullChart = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flFullChart == null) {
        break missingId;
      }

      id = R.id.fl_legend_container;
      FlexboxLayout flLegendContainer = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (flLegendContainer == null) {
        break missingId;
      }

      id = R.id.include;
      // Kept as a plain View, because the nested bind on the next step needs only the included
      // layout's root, whatever its class.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before any of the remaining
      // lookups run.
      LayoutStatisticTimeBinding binding_include = LayoutStatisticTimeBinding.bind(include);

      id = R.id.iv_chart_zoom;
      ImageView ivChartZoom = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChartZoom == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_highest_humidity;
      ImageView ivHighestHumidity = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHighestHumidity == null) {
        break missingId;
      }

      id = R.id.iv_lowest_humidity;
      ImageView ivLowestHumidity = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLowestHumidity == null) {
        break missingId;
      }

      id = R.id.lc_humidity_statistics;
      LineChart lcHumidityStatistics = (LineChart) ViewBindings.findChildViewById(rootView, id);
      if (lcHumidityStatistics == null) {
        break missingId;
      }

      id = R.id.ll_humidity_statistics;
      LinearLayout llHumidityStatistics = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llHumidityStatistics == null) {
        break missingId;
      }

      id = R.id.ll_humidity_zero;
      LinearLayout llHumidityZero = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llHumidityZero == null) {
        break missingId;
      }

      id = R.id.rl_no_data;
      // Handled like include: it is kept as a plain View and then wrapped at once in its own
      // binding.
      View rlNoData = ViewBindings.findChildViewById(rootView, id);
      if (rlNoData == null) {
        break missingId;
      }
      LayoutNoDataBinding binding_rlNoData = LayoutNoDataBinding.bind(rlNoData);

      id = R.id.tv_highest_humidity;
      TextView tvHighestHumidity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHighestHumidity == null) {
        break missingId;
      }

      id = R.id.tv_humidity_zero;
      TextView tvHumidityZero = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHumidityZero == null) {
        break missingId;
      }

      id = R.id.tv_lowest_humidity;
      TextView tvLowestHumidity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLowestHumidity == null) {
        break missingId;
      }

      // Receives the two nested bindings, not the raw included views. The unchecked root cast
      // requires a LinearLayout.
      return new FragmentHumidityStatisticBinding((LinearLayout) rootView, drawerLayout,
          flFullChart, flLegendContainer, binding_include, ivChartZoom, ivFilter,
          ivHighestHumidity, ivLowestHumidity, lcHumidityStatistics, llHumidityStatistics,
          llHumidityZero, binding_rlNoData, tvHighestHumidity, tvHumidityZero, tvLowestHumidity);
    }
    // Reached only through a break, with id holding the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
