/*
 * Binds the fullscreen humidity chart layout. inflate creates the tree from
 * R.layout.activity_humidity_chart_fullscreen and passes its root to bind. bind resolves five
 * views by id (a back area, a legend container, a line chart, a row and a text view) and keeps
 * them in final public fields. An instance is built only when all five are found; otherwise bind
 * throws first, so callers can use every field without null checks.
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

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.flexbox.FlexboxLayout;
import com.valrevan.gljdw.R;

/**
 * 湿度图表全屏页
 */
public final class ActivityHumidityChartFullscreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final FlexboxLayout flLegendContainer;

  @NonNull
  public final LineChart lcTemperatureStatistics;

  @NonNull
  public final LinearLayout llTempZero;

  @NonNull
  public final TextView tvTemperatureZero;

  private ActivityHumidityChartFullscreenBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flBack, @NonNull FlexboxLayout flLegendContainer,
      @NonNull LineChart lcTemperatureStatistics, @NonNull LinearLayout llTempZero,
      @NonNull TextView tvTemperatureZero) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.flLegendContainer = flLegendContainer;
    this.lcTemperatureStatistics = lcTemperatureStatistics;
    this.llTempZero = llTempZero;
    this.tvTemperatureZero = tvTemperatureZero;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHumidityChartFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHumidityChartFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is done by addView below, so bind
    // gets the layout's own root either way. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_humidity_chart_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHumidityChartFullscreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order: fl_back, fl_legend_container, lc_temperature_statistics,
    // ll_temp_zero, tv_temperature_zero. The first null one exits the block, so if
    // fl_legend_container and ll_temp_zero are both absent, only fl_legend_container is reported.
    missingId: {
      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.fl_legend_container;
      FlexboxLayout flLegendContainer = ViewBindings.findChildViewById(rootView, id);
      if (flLegendContainer == null) {
        break missingId;
      }

      id = R.id.lc_temperature_statistics;
      LineChart lcTemperatureStatistics = ViewBindings.findChildViewById(rootView, id);
      if (lcTemperatureStatistics == null) {
        break missingId;
      }

      id = R.id.ll_temp_zero;
      LinearLayout llTempZero = ViewBindings.findChildViewById(rootView, id);
      if (llTempZero == null) {
        break missingId;
      }

      id = R.id.tv_temperature_zero;
      TextView tvTemperatureZero = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureZero == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityHumidityChartFullscreenBinding((LinearLayout) rootView, flBack,
          flLegendContainer, lcTemperatureStatistics, llTempZero, tvTemperatureZero);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
