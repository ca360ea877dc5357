/*
 * Gives typed, non-null access to the views of the activity_oil_statistics layout. Either inflate
 * overload creates the view tree and hands its root to bind. bind looks up each required child by
 * ID in a fixed order, wraps the two included sub-layouts in their own binding objects, and passes
 * everything to the private constructor. All fields are final and set once, so a binding always
 * reflects the one tree it was built from; another tree needs another call to bind. If any ID is
 * absent, no binding is created and a NullPointerException names the first missing view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;
import com.valrevan.immediateposition.ui.widget.statistics.DateSelectionBar;
import com.valrevan.immediateposition.ui.widget.statistics.UserOrDeviceSwitchBar;
import com.valrevan.immediateposition.ui.widget.view.ObservableScrollView;

/**
 * Holds 27 public view references, one per ID that bind requires, plus the private root; none can
 * be null, because bind never reaches the constructor after a failed lookup.
 */
public final class ActivityOilStatisticsBinding implements ViewBinding {

  /**
   * Private because getRoot exposes it; it is the very View object passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chartLl;

  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final DateSelectionBar dateSelectionBar;

  /**
   * This DrawerLayout is found below the root, not as the root itself, since the root must be a
   * LinearLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView eventTv;

  @NonNull
  public final FrameLayout flFullChart;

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
   * Holds a binding rather than a view: bind finds the included view by line_chart_no_data and
   * wraps it with LayoutNoDataChartBinding.bind, so that layout's children are reached through
   * this object.
   */
  @NonNull
  public final LayoutNoDataChartBinding lineChartNoData;

  @NonNull
  public final LinearLayout llOilList;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llTotalOil;

  @NonNull
  public final TextView locationTv;

  /**
   * Also a nested binding, built from the view found by ly_filter through
   * LayoutOilStatisticsFilterBinding.bind.
   */
  @NonNull
  public final LayoutOilStatisticsFilterBinding lyFilter;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final ObservableScrollView oSv;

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

  @NonNull
  public final UserOrDeviceSwitchBar userOrDeviceSwitchBar;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. The argument order
   * must match the call in bind exactly: many parameters share a type, eleven of them TextView, so
   * a swapped pair would still compile but point fields at the wrong views.
   */
  private ActivityOilStatisticsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout chartLl,
      @NonNull CommonTitleView commonTitleView, @NonNull DateSelectionBar dateSelectionBar,
      @NonNull DrawerLayout drawerLayout, @NonNull TextView eventTv,
      @NonNull FrameLayout flFullChart, @NonNull ImageView ivOilTips,
      @NonNull LinearLayout labeledLl, @NonNull TextView lable1, @NonNull TextView lable2,
      @NonNull LineChart lcOilStatistics, @NonNull LayoutNoDataChartBinding lineChartNoData,
      @NonNull LinearLayout llOilList, @NonNull LinearLayout llTop, @NonNull LinearLayout llTotalOil,
      @NonNull TextView locationTv, @NonNull LayoutOilStatisticsFilterBinding lyFilter,
      @NonNull TextView numTv, @NonNull ObservableScrollView oSv, @NonNull TextView oilQuantityTv,
      @NonNull RecyclerView rvOilStatistics, @NonNull TextView timeTv,
      @NonNull TextView tvNumberOne, @NonNull TextView tvNumberThree,
      @NonNull TextView tvNumberTwo, @NonNull TextView tvNumberZero,
      @NonNull UserOrDeviceSwitchBar userOrDeviceSwitchBar) {
    this.rootView = rootView;
    this.chartLl = chartLl;
    this.commonTitleView = commonTitleView;
    this.dateSelectionBar = dateSelectionBar;
    this.drawerLayout = drawerLayout;
    this.eventTv = eventTv;
    this.flFullChart = flFullChart;
    this.ivOilTips = ivOilTips;
    this.labeledLl = labeledLl;
    this.lable1 = lable1;
    this.lable2 = lable2;
    this.lcOilStatistics = lcOilStatistics;
    this.lineChartNoData = lineChartNoData;
    this.llOilList = llOilList;
    this.llTop = llTop;
    this.llTotalOil = llTotalOil;
    this.locationTv = locationTv;
    this.lyFilter = lyFilter;
    this.numTv = numTv;
    this.oSv = oSv;
    this.oilQuantityTv = oilQuantityTv;
    this.rvOilStatistics = rvOilStatistics;
    this.timeTv = timeTv;
    this.tvNumberOne = tvNumberOne;
    this.tvNumberThree = tvNumberThree;
    this.tvNumberTwo = tvNumberTwo;
    this.tvNumberZero = tvNumberZero;
    this.userOrDeviceSwitchBar = userOrDeviceSwitchBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOilStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOilStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always passed as false here and done by hand below, so the inflater returns
    // the layout's own root, which is what bind needs; parent is still used to build layout
    // params. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_oil_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOilStatisticsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the ID that failed, so
    // the code after the block knows which view to report. Lookups stop at the first miss; for
    // example, if chart_ll is found but common_title_view is not, id equals R.id.common_title_view
    // and the remaining 25 IDs are never searched.
    missingId: {
      id = R.id.chart_ll;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when nothing matches. The result takes the declared variable's
      // type, so a view of another class under this ID fails here with ClassCastException rather
      // than through the missing-ID path.
      LinearLayout chartLl = ViewBindings.findChildViewById(rootView, id);
      if (chartLl == null) {
        break missingId;
      }

      id = R.id.common_title_view;
      CommonTitleView commonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleView == null) {
        break missingId;
      }

      id = R.id.date_selection_bar;
      DateSelectionBar dateSelectionBar = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectionBar == null) {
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
      // Looked up as a plain View because the included layout is wrapped by its own binding below;
      // any exception from that nested bind propagates out before the remaining lookups run.
      View lineChartNoData = ViewBindings.findChildViewById(rootView, id);
      if (lineChartNoData == null) {
        break missingId;
      }
      LayoutNoDataChartBinding binding_lineChartNoData = LayoutNoDataChartBinding.bind(lineChartNoData);

      id = R.id.ll_oil_list;
      LinearLayout llOilList = ViewBindings.findChildViewById(rootView, id);
      if (llOilList == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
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

      id = R.id.ly_filter;
      View lyFilter = ViewBindings.findChildViewById(rootView, id);
      if (lyFilter == null) {
        break missingId;
      }
      // Same pattern as line_chart_no_data: the filter view is found first, then wrapped, before
      // numTv is searched.
      LayoutOilStatisticsFilterBinding binding_lyFilter = LayoutOilStatisticsFilterBinding.bind(lyFilter);

      id = R.id.numTv;
      TextView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.o_sv;
      ObservableScrollView oSv = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.user_or_device_switch_bar;
      UserOrDeviceSwitchBar userOrDeviceSwitchBar = ViewBindings.findChildViewById(rootView, id);
      if (userOrDeviceSwitchBar == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded. The cast assumes the root is a LinearLayout,
      // as inflate supplies; passing any other View to bind throws ClassCastException here, after
      // all the lookups.
      return new ActivityOilStatisticsBinding((LinearLayout) rootView, chartLl, commonTitleView,
          dateSelectionBar, drawerLayout, eventTv, flFullChart, ivOilTips, labeledLl, lable1,
          lable2, lcOilStatistics, binding_lineChartNoData, llOilList, llTop, llTotalOil,
          locationTv, binding_lyFilter, numTv, oSv, oilQuantityTv, rvOilStatistics, timeTv,
          tvNumberOne, tvNumberThree, tvNumberTwo, tvNumberZero, userOrDeviceSwitchBar);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // shows the same name the layout uses rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
