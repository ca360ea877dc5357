/*
 * Binds the views of a fullscreen temperature-chart layout to typed, non-null fields, so callers
 * can reach them without repeated id lookups. Callers get an instance from inflate, which inflates
 * the layout and hands its root to bind, or they call bind directly on an already inflated root.
 * bind looks up each required child by id in a fixed order and casts it to its widget type. It
 * then either builds the holder from the root and all thirteen children, or throws when one is
 * missing. Every field is final, so an instance reflects the view tree as it stood when bind ran.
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

public final class ActivityTemperatureChartFullscreenBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is cast from the View given to bind, so that view must be a
   * LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final FlexboxLayout flLegendContainer;

  @NonNull
  public final LineChart lcTemperatureStatistics;

  @NonNull
  public final LinearLayout llHumidityLegend;

  @NonNull
  public final LinearLayout llTempOne;

  @NonNull
  public final LinearLayout llTempThree;

  @NonNull
  public final LinearLayout llTempTwo;

  @NonNull
  public final LinearLayout llTempZero;

  @NonNull
  public final TextView tvHumidityLegend;

  @NonNull
  public final TextView tvTemperatureOne;

  @NonNull
  public final TextView tvTemperatureThree;

  @NonNull
  public final TextView tvTemperatureTwo;

  @NonNull
  public final TextView tvTemperatureZero;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup has returned a non-null view.
   */
  private ActivityTemperatureChartFullscreenBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flBack, @NonNull FlexboxLayout flLegendContainer,
      @NonNull LineChart lcTemperatureStatistics, @NonNull LinearLayout llHumidityLegend,
      @NonNull LinearLayout llTempOne, @NonNull LinearLayout llTempThree,
      @NonNull LinearLayout llTempTwo, @NonNull LinearLayout llTempZero,
      @NonNull TextView tvHumidityLegend, @NonNull TextView tvTemperatureOne,
      @NonNull TextView tvTemperatureThree, @NonNull TextView tvTemperatureTwo,
      @NonNull TextView tvTemperatureZero) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.flLegendContainer = flLegendContainer;
    this.lcTemperatureStatistics = lcTemperatureStatistics;
    this.llHumidityLegend = llHumidityLegend;
    this.llTempOne = llTempOne;
    this.llTempThree = llTempThree;
    this.llTempTwo = llTempTwo;
    this.llTempZero = llTempZero;
    this.tvHumidityLegend = tvHumidityLegend;
    this.tvTemperatureOne = tvTemperatureOne;
    this.tvTemperatureThree = tvTemperatureThree;
    this.tvTemperatureTwo = tvTemperatureTwo;
    this.tvTemperatureZero = tvTemperatureZero;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemperatureChartFullscreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and the caller must add it
    // to a window or container, for example with setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemperatureChartFullscreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, even when the caller asked to attach, so the parent only
    // supplies layout parameters here and the view is added by hand below. With attachToParent
    // true and a null parent, the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_temperature_chart_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Routing both inflate paths through bind means every instance passes the same missing-view
    // checks.
    return bind(root);
  }

  @NonNull
  public static ActivityTemperatureChartFullscreenBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id of the view that
    // was not found.
    missingId: {
      id = R.id.fl_back;
      // The cast happens before the null check, so a view that exists under this id with another
      // type fails with ClassCastException instead of the missing-view message.
      FrameLayout flBack = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.fl_legend_container;
      FlexboxLayout flLegendContainer = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (flLegendContainer == null) {
        break missingId;
      }

      id = R.id.lc_temperature_statistics;
      LineChart lcTemperatureStatistics = (LineChart) ViewBindings.findChildViewById(rootView, id);
      if (lcTemperatureStatistics == null) {
        break missingId;
      }

      id = R.id.ll_humidity_legend;
      LinearLayout llHumidityLegend = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llHumidityLegend == null) {
        break missingId;
      }

      id = R.id.ll_temp_one;
      LinearLayout llTempOne = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTempOne == null) {
        break missingId;
      }

      id = R.id.ll_temp_three;
      LinearLayout llTempThree = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTempThree == null) {
        break missingId;
      }

      id = R.id.ll_temp_two;
      LinearLayout llTempTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTempTwo == null) {
        break missingId;
      }

      id = R.id.ll_temp_zero;
      LinearLayout llTempZero = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTempZero == null) {
        break missingId;
      }

      id = R.id.tv_humidity_legend;
      TextView tvHumidityLegend = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHumidityLegend == null) {
        break missingId;
      }

      id = R.id.tv_temperature_one;
      TextView tvTemperatureOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureOne == null) {
        break missingId;
      }

      id = R.id.tv_temperature_three;
      TextView tvTemperatureThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureThree == null) {
        break missingId;
      }

      id = R.id.tv_temperature_two;
      TextView tvTemperatureTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureTwo == null) {
        break missingId;
      }

      id = R.id.tv_temperature_zero;
      TextView tvTemperatureZero = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureZero == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view.
      return new ActivityTemperatureChartFullscreenBinding((LinearLayout) rootView, flBack,
          flLegendContainer, lcTemperatureStatistics, llHumidityLegend, llTempOne, llTempThree,
          llTempTwo, llTempZero, tvHumidityLegend, tvTemperatureOne, tvTemperatureThree,
          tvTemperatureTwo, tvTemperatureZero);
    }
    // Turns the numeric id into its full resource name. If fl_back is absent, the first check
    // breaks out and the message ends with the package name followed by ":id/fl_back".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
