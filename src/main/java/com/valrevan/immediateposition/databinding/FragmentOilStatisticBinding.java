/*
 * Holds typed references to the views of the fragment_oil_statistic layout so callers can reach
 * them without repeated id lookups. Either inflate overload creates the view tree and hands its
 * root to bind. bind resolves every required child by id and wraps the two included sub-layouts in
 * their own bindings. Only then does it build the instance through the private constructor. All
 * references are final and set once, so the object reflects the tree as it was at bind time. A
 * missing child stops bind with a NullPointerException that names the resource, and a root that is
 * not a LinearLayout fails the cast.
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
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.valrevan.gljdw.R;

public final class FragmentOilStatisticBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed through getRoot so the ViewBinding contract
   * returns the exact container type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chartLl;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView eventTv;

  @NonNull
  public final FrameLayout flFullChart;

  /**
   * A nested binding rather than a view: bind wraps the included view with
   * LayoutStatisticTimeBinding.bind, so its children are reached through this object.
   */
  @NonNull
  public final LayoutStatisticTimeBinding include;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivOilTips;

  @NonNull
  public final LinearLayout labeledLl;

  @NonNull
  public final TextView lable1;

  @NonNull
  public final TextView lable2;

  @NonNull
  public final LineChart lcOilStatistics;

  /**
   * Also a nested binding, built from the included view found under the line_chart_no_data id.
   */
  @NonNull
  public final LayoutNoDataBinding lineChartNoData;

  @NonNull
  public final LinearLayout llOilList;

  @NonNull
  public final LinearLayout llTotalOil;

  @NonNull
  public final TextView locationTv;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final NestedScrollView oSv;

  @NonNull
  public final TextView oilQuantityTv;

  @NonNull
  public final RecyclerView rvOilStatistics;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView tvNumberOne;

  @NonNull
  public final TextView tvNumberThree;

  @NonNull
  public final TextView tvNumberTwo;

  @NonNull
  public final TextView tvNumberZero;

  /**
   * Private so that instances come only from bind, after every reference has been checked for
   * null.
   */
  private FragmentOilStatisticBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout chartLl,
      @NonNull DrawerLayout drawerLayout, @NonNull TextView eventTv,
      @NonNull FrameLayout flFullChart, @NonNull LayoutStatisticTimeBinding include,
      @NonNull ImageView ivFilter, @NonNull ImageView ivOilTips, @NonNull LinearLayout labeledLl,
      @NonNull TextView lable1, @NonNull TextView lable2, @NonNull LineChart lcOilStatistics,
      @NonNull LayoutNoDataBinding lineChartNoData, @NonNull LinearLayout llOilList,
      @NonNull LinearLayout llTotalOil, @NonNull TextView locationTv, @NonNull TextView numTv,
      @NonNull NestedScrollView oSv, @NonNull TextView oilQuantityTv,
      @NonNull RecyclerView rvOilStatistics, @NonNull TextView timeTv, @NonNull TextView tvNumberOne,
      @NonNull TextView tvNumberThree, @NonNull TextView tvNumberTwo,
      @NonNull TextView tvNumberZero) {
    this.rootView = rootView;
    this.chartLl = chartLl;
    this.drawerLayout = drawerLayout;
    this.eventTv = eventTv;
    this.flFullChart = flFullChart;
    this.include = include;
    this.ivFilter = ivFilter;
    this.ivOilTips = ivOilTips;
    this.labeledLl = labeledLl;
    this.lable1 = lable1;
    this.lable2 = lable2;
    this.lcOilStatistics = lcOilStatistics;
    this.lineChartNoData = lineChartNoData;
    this.llOilList = llOilList;
    this.llTotalOil = llTotalOil;
    this.locationTv = locationTv;
    this.numTv = numTv;
    this.oSv = oSv;
    this.oilQuantityTv = oilQuantityTv;
    this.rvOilStatistics = rvOilStatistics;
    this.timeTv = timeTv;
    this.tvNumberOne = tvNumberOne;
    this.tvNumberThree = tvNumberThree;
    this.tvNumberTwo = tvNumberTwo;
    this.tvNumberZero = tvNumberZero;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so by LayoutInflater's rules any layout_ attributes on the root are
   * not turned into LayoutParams until the view is added to a container.
   */
  @NonNull
  public static FragmentOilStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOilStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching LayoutParams; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.fragment_oil_statistic, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException, so
    // callers must supply parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view is reported only after root has
    // already been attached to parent.
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order, from chart_ll to tv_number_zero, and constructs
   * the binding only when all of them are found.
   */
  @NonNull
  public static FragmentOilStatisticBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id is updated before each lookup, so when a break leaves the block it still holds the id of
    // the first child not found; e.g. if chart_ll exists but drawer_layout does not, the message
    // names drawer_layout and no later id is checked.
    missingId: {
      id = R.id.chart_ll;
      LinearLayout chartLl = ViewBindings.findChildViewById(rootView, id);
      if (chartLl == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.eventTv;
      TextView eventTv = ViewBindings.findChildViewById(rootView, id);
      if (eventTv == null) {
        break missingId;
      }

      id = R.id.fl_full_chart;
      FrameLayout flFullChart = ViewBindings.findChildViewById(rootView, id);
      if (flFullChart == null) {
        break missingId;
      }

      id = R.id.include;
      // Looked up as a plain View because it is the root of an included layout;
      // LayoutStatisticTimeBinding.bind then resolves that layout's own children and may fail on
      // its own.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      LayoutStatisticTimeBinding binding_include = LayoutStatisticTimeBinding.bind(include);

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_oil_tips;
      ImageView ivOilTips = ViewBindings.findChildViewById(rootView, id);
      if (ivOilTips == null) {
        break missingId;
      }

      id = R.id.labeled_ll;
      LinearLayout labeledLl = ViewBindings.findChildViewById(rootView, id);
      if (labeledLl == null) {
        break missingId;
      }

      id = R.id.lable1;
      TextView lable1 = ViewBindings.findChildViewById(rootView, id);
      if (lable1 == null) {
        break missingId;
      }

      id = R.id.lable2;
      TextView lable2 = ViewBindings.findChildViewById(rootView, id);
      if (lable2 == null) {
        break missingId;
      }

      id = R.id.lc_oil_statistics;
      LineChart lcOilStatistics = ViewBindings.findChildViewById(rootView, id);
      if (lcOilStatistics == null) {
        break missingId;
      }

      id = R.id.line_chart_no_data;
      // Same pattern as include: found as a View, then wrapped by LayoutNoDataBinding.bind below.
      View lineChartNoData = ViewBindings.findChildViewById(rootView, id);
      if (lineChartNoData == null) {
        break missingId;
      }
      LayoutNoDataBinding binding_lineChartNoData = LayoutNoDataBinding.bind(lineChartNoData);

      id = R.id.ll_oil_list;
      LinearLayout llOilList = ViewBindings.findChildViewById(rootView, id);
      if (llOilList == null) {
        break missingId;
      }

      id = R.id.ll_total_oil;
      LinearLayout llTotalOil = ViewBindings.findChildViewById(rootView, id);
      if (llTotalOil == null) {
        break missingId;
      }

      id = R.id.locationTv;
      TextView locationTv = ViewBindings.findChildViewById(rootView, id);
      if (locationTv == null) {
        break missingId;
      }

      id = R.id.numTv;
      TextView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.o_sv;
      NestedScrollView oSv = ViewBindings.findChildViewById(rootView, id);
      if (oSv == null) {
        break missingId;
      }

      id = R.id.oil_quantityTv;
      TextView oilQuantityTv = ViewBindings.findChildViewById(rootView, id);
      if (oilQuantityTv == null) {
        break missingId;
      }

      id = R.id.rv_oil_statistics;
      RecyclerView rvOilStatistics = ViewBindings.findChildViewById(rootView, id);
      if (rvOilStatistics == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.tv_number_one;
      TextView tvNumberOne = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOne == null) {
        break missingId;
      }

      id = R.id.tv_number_three;
      TextView tvNumberThree = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberThree == null) {
        break missingId;
      }

      id = R.id.tv_number_two;
      TextView tvNumberTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberTwo == null) {
        break missingId;
      }

      id = R.id.tv_number_zero;
      TextView tvNumberZero = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberZero == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails with
      // ClassCastException here, after all the lookups have succeeded.
      return new FragmentOilStatisticBinding((LinearLayout) rootView, chartLl, drawerLayout,
          eventTv, flFullChart, binding_include, ivFilter, ivOilTips, labeledLl, lable1, lable2,
          lcOilStatistics, binding_lineChartNoData, llOilList, llTotalOil, locationTv, numTv, oSv,
          oilQuantityTv, rvOilStatistics, timeTv, tvNumberOne, tvNumberThree, tvNumberTwo,
          tvNumberZero);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
