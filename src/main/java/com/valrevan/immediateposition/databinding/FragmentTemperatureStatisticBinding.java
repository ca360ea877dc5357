/*
 * Gives typed, non-null access to every identified child of the temperature-statistic layout, so
 * callers reach the line chart, legend container, summary rows and nested layouts without their
 * own lookups. Both inflate overloads build the view tree and hand it to bind. bind is the only
 * caller of the private constructor. It checks every required child and either returns a complete
 * object or throws, naming the first child it could not find. The object keeps nothing beyond the
 * final references it is given, and each of them points into the tree that getRoot returns.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.flexbox.FlexboxLayout;
import com.valrevan.gljdw.R;

/**
 * An instance exists only after bind has found every child, so each public field is assigned once
 * and is non-null for the object's whole life.
 */
public final class FragmentTemperatureStatisticBinding implements ViewBinding {
  /**
   * Outermost view of the bound tree. bind casts the given root to LinearLayout, so a layout whose
   * root is another view class cannot produce an instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clSubTag;

  @NonNull
  public final ConstraintLayout clTab;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout flFullChart;

  @NonNull
  public final FlexboxLayout flLegendContainer;

  /**
   * Holds the nested binding wrapped around the included child, not the raw view. Widgets inside
   * the include are reached through that binding's own fields, and the included view itself
   * through its getRoot.
   */
  @NonNull
  public final LayoutStatisticTimeBinding include;

  @NonNull
  public final ImageView ivChartZoom;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivDownLoad;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivHighestHumidity;

  @NonNull
  public final ImageView ivHighestTemperature;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final ImageView ivLowestHumidity;

  @NonNull
  public final ImageView ivLowestTemperature;

  /**
   * Chart view from the charting library. Its class is checked when bind assigns the lookup
   * result, so a child with this id but another class fails there.
   */
  @NonNull
  public final LineChart lcTemperatureStatistics;

  @NonNull
  public final LinearLayout llBar;

  @NonNull
  public final LinearLayout llDevice;

  @NonNull
  public final LinearLayout llHumidityHigh;

  @NonNull
  public final LinearLayout llHumidityLegend;

  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final LinearLayout llTempOne;

  @NonNull
  public final LinearLayout llTempThree;

  @NonNull
  public final LinearLayout llTempTwo;

  @NonNull
  public final LinearLayout llTempZero;

  @NonNull
  public final LinearLayout llTemperatureHigh;

  @NonNull
  public final LinearLayout llTemperatureStatistics;

  @NonNull
  public final LinearLayout llTopHumidityLow;

  @NonNull
  public final LinearLayout llTopTemperatureLow;

  /**
   * Like include, this holds a nested binding built from the found child, not the child view
   * itself.
   */
  @NonNull
  public final LayoutNoDataBinding rlNoData;

  @NonNull
  public final TextView temperatureHumidityGraph;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvHighestHumidity;

  @NonNull
  public final TextView tvHighestTemperature;

  @NonNull
  public final TextView tvHumidityLegend;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLowestHumidity;

  @NonNull
  public final TextView tvLowestTemperature;

  @NonNull
  public final TextView tvSubTags;

  @NonNull
  public final TextView tvTemperatureOne;

  @NonNull
  public final TextView tvTemperatureThree;

  @NonNull
  public final TextView tvTemperatureTwo;

  @NonNull
  public final TextView tvTemperatureZero;

  /**
   * Typed only as View, so code needing subclass methods on it must cast it itself.
   */
  @NonNull
  public final View vTemperatureStatistics;

  /**
   * Private, so the only way to get an instance is bind, which has already null-checked every
   * argument. The constructor itself only stores references and does no checking.
   */
  private FragmentTemperatureStatisticBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSubTag, @NonNull ConstraintLayout clTab,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout flFullChart,
      @NonNull FlexboxLayout flLegendContainer, @NonNull LayoutStatisticTimeBinding include,
      @NonNull ImageView ivChartZoom, @NonNull ImageView ivDevice, @NonNull ImageView ivDownLoad,
      @NonNull ImageView ivFilter, @NonNull ImageView ivHighestHumidity,
      @NonNull ImageView ivHighestTemperature, @NonNull ImageView ivLabel,
      @NonNull ImageView ivLowestHumidity, @NonNull ImageView ivLowestTemperature,
      @NonNull LineChart lcTemperatureStatistics, @NonNull LinearLayout llBar,
      @NonNull LinearLayout llDevice, @NonNull LinearLayout llHumidityHigh,
      @NonNull LinearLayout llHumidityLegend, @NonNull LinearLayout llLabel,
      @NonNull LinearLayout llTempOne, @NonNull LinearLayout llTempThree,
      @NonNull LinearLayout llTempTwo, @NonNull LinearLayout llTempZero,
      @NonNull LinearLayout llTemperatureHigh, @NonNull LinearLayout llTemperatureStatistics,
      @NonNull LinearLayout llTopHumidityLow, @NonNull LinearLayout llTopTemperatureLow,
      @NonNull LayoutNoDataBinding rlNoData, @NonNull TextView temperatureHumidityGraph,
      @NonNull TextView tvDevice, @NonNull TextView tvHighestHumidity,
      @NonNull TextView tvHighestTemperature, @NonNull TextView tvHumidityLegend,
      @NonNull TextView tvLabel, @NonNull TextView tvLowestHumidity,
      @NonNull TextView tvLowestTemperature, @NonNull TextView tvSubTags,
      @NonNull TextView tvTemperatureOne, @NonNull TextView tvTemperatureThree,
      @NonNull TextView tvTemperatureTwo, @NonNull TextView tvTemperatureZero,
      @NonNull View vTemperatureStatistics) {
    this.rootView = rootView;
    this.clSubTag = clSubTag;
    this.clTab = clTab;
    this.drawerLayout = drawerLayout;
    this.flFullChart = flFullChart;
    this.flLegendContainer = flLegendContainer;
    this.include = include;
    this.ivChartZoom = ivChartZoom;
    this.ivDevice = ivDevice;
    this.ivDownLoad = ivDownLoad;
    this.ivFilter = ivFilter;
    this.ivHighestHumidity = ivHighestHumidity;
    this.ivHighestTemperature = ivHighestTemperature;
    this.ivLabel = ivLabel;
    this.ivLowestHumidity = ivLowestHumidity;
    this.ivLowestTemperature = ivLowestTemperature;
    this.lcTemperatureStatistics = lcTemperatureStatistics;
    this.llBar = llBar;
    this.llDevice = llDevice;
    this.llHumidityHigh = llHumidityHigh;
    this.llHumidityLegend = llHumidityLegend;
    this.llLabel = llLabel;
    this.llTempOne = llTempOne;
    this.llTempThree = llTempThree;
    this.llTempTwo = llTempTwo;
    this.llTempZero = llTempZero;
    this.llTemperatureHigh = llTemperatureHigh;
    this.llTemperatureStatistics = llTemperatureStatistics;
    this.llTopHumidityLow = llTopHumidityLow;
    this.llTopTemperatureLow = llTopTemperatureLow;
    this.rlNoData = rlNoData;
    this.temperatureHumidityGraph = temperatureHumidityGraph;
    this.tvDevice = tvDevice;
    this.tvHighestHumidity = tvHighestHumidity;
    this.tvHighestTemperature = tvHighestTemperature;
    this.tvHumidityLegend = tvHumidityLegend;
    this.tvLabel = tvLabel;
    this.tvLowestHumidity = tvLowestHumidity;
    this.tvLowestTemperature = tvLowestTemperature;
    this.tvSubTags = tvSubTags;
    this.tvTemperatureOne = tvTemperatureOne;
    this.tvTemperatureThree = tvTemperatureThree;
    this.tvTemperatureTwo = tvTemperatureTwo;
    this.tvTemperatureZero = tvTemperatureZero;
    this.vTemperatureStatistics = vTemperatureStatistics;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use LinearLayout methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the inflater has no container from which
   * to create layout parameters for the root.
   */
  @NonNull
  public static FragmentTemperatureStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater create layout parameters for the root that suit that
   * container, even when the root is not attached.
   */
  @NonNull
  public static FragmentTemperatureStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps root equal to the inflated
    // view. LayoutInflater.inflate with attach true would return the parent instead, and bind
    // would then search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_temperature_statistic, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // All child checks happen in bind. A layout that lacks a required id therefore inflates
    // successfully and fails only here.
    return bind(root);
  }

  /**
   * Works on any inflated tree whose root is a LinearLayout holding all the listed ids, not just
   * one made by inflate. Each call does every lookup again and returns a new object.
   */
  @NonNull
  public static FragmentTemperatureStatisticBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported in the exception below.
    int id;
    // A break jumps to the statements after this labelled block while id still holds the value of
    // the lookup that failed. That is why id is declared outside the block and assigned before
    // each search.
    missingId: {
      id = R.id.cl_sub_tag;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its generic
      // result is cast to the declared local type on assignment, so a child with the right id but
      // the wrong view class throws ClassCastException instead of being reported as missing.
      ConstraintLayout clSubTag = ViewBindings.findChildViewById(rootView, id);
      if (clSubTag == null) {
        break missingId;
      }

      id = R.id.cl_tab;
      ConstraintLayout clTab = ViewBindings.findChildViewById(rootView, id);
      if (clTab == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.fl_full_chart;
      FrameLayout flFullChart = ViewBindings.findChildViewById(rootView, id);
      if (flFullChart == null) {
        break missingId;
      }

      id = R.id.fl_legend_container;
      FlexboxLayout flLegendContainer = ViewBindings.findChildViewById(rootView, id);
      if (flLegendContainer == null) {
        break missingId;
      }

      // The included view is first found as a plain View so its absence is reported under the
      // include id. Only after the null check is it wrapped, so LayoutStatisticTimeBinding.bind is
      // never handed null.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested binding, not the view, is what the constructor receives for include.
      LayoutStatisticTimeBinding binding_include = LayoutStatisticTimeBinding.bind(include);

      id = R.id.iv_chart_zoom;
      ImageView ivChartZoom = ViewBindings.findChildViewById(rootView, id);
      if (ivChartZoom == null) {
        break missingId;
      }

      id = R.id.iv_device;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.iv_down_load;
      ImageView ivDownLoad = ViewBindings.findChildViewById(rootView, id);
      if (ivDownLoad == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_highest_humidity;
      ImageView ivHighestHumidity = ViewBindings.findChildViewById(rootView, id);
      if (ivHighestHumidity == null) {
        break missingId;
      }

      id = R.id.iv_highest_temperature;
      ImageView ivHighestTemperature = ViewBindings.findChildViewById(rootView, id);
      if (ivHighestTemperature == null) {
        break missingId;
      }

      id = R.id.iv_label;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.iv_lowest_humidity;
      ImageView ivLowestHumidity = ViewBindings.findChildViewById(rootView, id);
      if (ivLowestHumidity == null) {
        break missingId;
      }

      id = R.id.iv_lowest_temperature;
      ImageView ivLowestTemperature = ViewBindings.findChildViewById(rootView, id);
      if (ivLowestTemperature == null) {
        break missingId;
      }

      // Checked against LineChart on assignment, so this id must belong to that chart class in the
      // layout.
      id = R.id.lc_temperature_statistics;
      LineChart lcTemperatureStatistics = ViewBindings.findChildViewById(rootView, id);
      if (lcTemperatureStatistics == null) {
        break missingId;
      }

      id = R.id.ll_bar;
      LinearLayout llBar = ViewBindings.findChildViewById(rootView, id);
      if (llBar == null) {
        break missingId;
      }

      id = R.id.ll_device;
      LinearLayout llDevice = ViewBindings.findChildViewById(rootView, id);
      if (llDevice == null) {
        break missingId;
      }

      id = R.id.ll_humidity_high;
      LinearLayout llHumidityHigh = ViewBindings.findChildViewById(rootView, id);
      if (llHumidityHigh == null) {
        break missingId;
      }

      id = R.id.ll_humidity_legend;
      LinearLayout llHumidityLegend = ViewBindings.findChildViewById(rootView, id);
      if (llHumidityLegend == null) {
        break missingId;
      }

      id = R.id.ll_label;
      LinearLayout llLabel = ViewBindings.findChildViewById(rootView, id);
      if (llLabel == null) {
        break missingId;
      }

      id = R.id.ll_temp_one;
      LinearLayout llTempOne = ViewBindings.findChildViewById(rootView, id);
      if (llTempOne == null) {
        break missingId;
      }

      id = R.id.ll_temp_three;
      LinearLayout llTempThree = ViewBindings.findChildViewById(rootView, id);
      if (llTempThree == null) {
        break missingId;
      }

      id = R.id.ll_temp_two;
      LinearLayout llTempTwo = ViewBindings.findChildViewById(rootView, id);
      if (llTempTwo == null) {
        break missingId;
      }

      id = R.id.ll_temp_zero;
      LinearLayout llTempZero = ViewBindings.findChildViewById(rootView, id);
      if (llTempZero == null) {
        break missingId;
      }

      id = R.id.ll_temperature_high;
      LinearLayout llTemperatureHigh = ViewBindings.findChildViewById(rootView, id);
      if (llTemperatureHigh == null) {
        break missingId;
      }

      id = R.id.ll_temperature_statistics;
      LinearLayout llTemperatureStatistics = ViewBindings.findChildViewById(rootView, id);
      if (llTemperatureStatistics == null) {
        break missingId;
      }

      id = R.id.ll_top_humidity_low;
      LinearLayout llTopHumidityLow = ViewBindings.findChildViewById(rootView, id);
      if (llTopHumidityLow == null) {
        break missingId;
      }

      id = R.id.ll_top_temperature_low;
      LinearLayout llTopTemperatureLow = ViewBindings.findChildViewById(rootView, id);
      if (llTopTemperatureLow == null) {
        break missingId;
      }

      // Same pattern as include: look up as View, null-check, then wrap in LayoutNoDataBinding.
      id = R.id.rl_no_data;
      View rlNoData = ViewBindings.findChildViewById(rootView, id);
      if (rlNoData == null) {
        break missingId;
      }
      // This nested binding is what the rlNoData field exposes.
      LayoutNoDataBinding binding_rlNoData = LayoutNoDataBinding.bind(rlNoData);

      id = R.id.temperature_humidity_graph;
      TextView temperatureHumidityGraph = ViewBindings.findChildViewById(rootView, id);
      if (temperatureHumidityGraph == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_highest_humidity;
      TextView tvHighestHumidity = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestHumidity == null) {
        break missingId;
      }

      id = R.id.tv_highest_temperature;
      TextView tvHighestTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestTemperature == null) {
        break missingId;
      }

      id = R.id.tv_humidity_legend;
      TextView tvHumidityLegend = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidityLegend == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_lowest_humidity;
      TextView tvLowestHumidity = ViewBindings.findChildViewById(rootView, id);
      if (tvLowestHumidity == null) {
        break missingId;
      }

      id = R.id.tv_lowest_temperature;
      TextView tvLowestTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvLowestTemperature == null) {
        break missingId;
      }

      id = R.id.tv_sub_tags;
      TextView tvSubTags = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTags == null) {
        break missingId;
      }

      id = R.id.tv_temperature_one;
      TextView tvTemperatureOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureOne == null) {
        break missingId;
      }

      id = R.id.tv_temperature_three;
      TextView tvTemperatureThree = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureThree == null) {
        break missingId;
      }

      id = R.id.tv_temperature_two;
      TextView tvTemperatureTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureTwo == null) {
        break missingId;
      }

      id = R.id.tv_temperature_zero;
      TextView tvTemperatureZero = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureZero == null) {
        break missingId;
      }

      // Last required child. Reaching the return below means every lookup before it found a view.
      id = R.id.v_temperature_statistics;
      View vTemperatureStatistics = ViewBindings.findChildViewById(rootView, id);
      if (vTemperatureStatistics == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups pass. A tree with every id present but a
      // non-LinearLayout root therefore throws ClassCastException, not the missing-view error.
      return new FragmentTemperatureStatisticBinding((LinearLayout) rootView, clSubTag, clTab,
          drawerLayout, flFullChart, flLegendContainer, binding_include, ivChartZoom, ivDevice,
          ivDownLoad, ivFilter, ivHighestHumidity, ivHighestTemperature, ivLabel, ivLowestHumidity,
          ivLowestTemperature, lcTemperatureStatistics, llBar, llDevice, llHumidityHigh,
          llHumidityLegend, llLabel, llTempOne, llTempThree, llTempTwo, llTempZero,
          llTemperatureHigh, llTemperatureStatistics, llTopHumidityLow, llTopTemperatureLow,
          binding_rlNoData, temperatureHumidityGraph, tvDevice, tvHighestHumidity,
          tvHighestTemperature, tvHumidityLegend, tvLabel, tvLowestHumidity, tvLowestTemperature,
          tvSubTags, tvTemperatureOne, tvTemperatureThree, tvTemperatureTwo, tvTemperatureZero,
          vTemperatureStatistics);
    }
    // Reached only by a break. Example: if cl_sub_tag is found but cl_tab is not, id still holds
    // the cl_tab id, getResourceName returns it in package:id/cl_tab form, and no later lookup
    // runs.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as NullPointerException carrying the resource name. Callers that
    // want to recover must catch that type, not an inflation or resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
