/*
 * Binds the views of the activity_voltage_statistics layout to typed fields so an activity can
 * reach them without repeated lookups. Either inflate overload turns the layout into a View and
 * passes it to bind. bind looks up all fifteen child views by id in a fixed order and hands them
 * to the private constructor. Because only bind can call that constructor, every instance holds a
 * full set of non-null references. If any id is absent, bind stops at that id and throws instead
 * of returning a partial binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.statistics.DateSelectionBar;
import com.valrevan.immediateposition.ui.widget.statistics.UserOrDeviceSwitchBar;

public final class ActivityVoltageStatisticsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot; every public field below is a view
   * somewhere beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accTv;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final DateSelectionBar dateSelectionBar;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final FrameLayout flChartZoom;

  @NonNull
  public final ImageView ivChartZoom;

  @NonNull
  public final LineChart lineChart;

  /**
   * Holds the binding of an included layout rather than a raw View, so the included layout's inner
   * views are reached through lineChartNoData's own fields.
   */
  @NonNull
  public final LayoutNoDataBinding lineChartNoData;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final UserOrDeviceSwitchBar userOrDeviceSwitchBar;

  @NonNull
  public final TextView voltageTv;

  private ActivityVoltageStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accTv, @NonNull TextView addressTv,
      @NonNull DateSelectionBar dateSelectionBar, @NonNull TextView deviceNameTv,
      @NonNull FrameLayout flChartZoom, @NonNull ImageView ivChartZoom,
      @NonNull LineChart lineChart, @NonNull LayoutNoDataBinding lineChartNoData,
      @NonNull LinearLayout llTitle, @NonNull TextView numTv,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvDevice,
      @NonNull TextView tvDeviceName, @NonNull UserOrDeviceSwitchBar userOrDeviceSwitchBar,
      @NonNull TextView voltageTv) {
    this.rootView = rootView;
    this.accTv = accTv;
    this.addressTv = addressTv;
    this.dateSelectionBar = dateSelectionBar;
    this.deviceNameTv = deviceNameTv;
    this.flChartZoom = flChartZoom;
    this.ivChartZoom = ivChartZoom;
    this.lineChart = lineChart;
    this.lineChartNoData = lineChartNoData;
    this.llTitle = llTitle;
    this.numTv = numTv;
    this.refreshLayout = refreshLayout;
    this.rvDevice = rvDevice;
    this.tvDeviceName = tvDeviceName;
    this.userOrDeviceSwitchBar = userOrDeviceSwitchBar;
    this.voltageTv = voltageTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the view to pass to setContentView or to add to a container; it is the same object
    // bind received.
    return rootView;
  }

  @NonNull
  public static ActivityVoltageStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied to the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoltageStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the call returns the layout root itself rather than
    // the parent. The parent only supplies layout params, and attaching is done explicitly below
    // so that bind works on the inflated root.
    View root = inflater.inflate(R.layout.activity_voltage_statistics, parent, false);
    if (attachToParent) {
      // Callers passing true must also pass a non-null parent, because parent is dereferenced
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoltageStatisticsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can still read the id of the view
    // whose lookup failed.
    int id;
    // Every step stores its id before searching rootView's descendants, so a break leaves id on
    // the first missing view in this order. For example, if numTv alone is absent, the nine
    // earlier lookups succeed and id equals R.id.numTv when control reaches the throw.
    missingId: {
      id = R.id.accTv;
      TextView accTv = ViewBindings.findChildViewById(rootView, id);
      if (accTv == null) {
        break missingId;
      }

      id = R.id.addressTv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.date_selection_bar;
      DateSelectionBar dateSelectionBar = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectionBar == null) {
        break missingId;
      }

      id = R.id.deviceNameTv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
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
      // Looked up as a plain View because it is the root of an included layout, not a widget this
      // class uses directly.
      View lineChartNoData = ViewBindings.findChildViewById(rootView, id);
      if (lineChartNoData == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so LayoutNoDataBinding.bind is never handed
      // null from here.
      LayoutNoDataBinding binding_lineChartNoData = LayoutNoDataBinding.bind(lineChartNoData);

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.numTv;
      TextView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_device;
      RecyclerView rvDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvDevice == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.user_or_device_switch_bar;
      UserOrDeviceSwitchBar userOrDeviceSwitchBar = ViewBindings.findChildViewById(rootView, id);
      if (userOrDeviceSwitchBar == null) {
        break missingId;
      }

      id = R.id.voltageTv;
      TextView voltageTv = ViewBindings.findChildViewById(rootView, id);
      if (voltageTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException, not with the missing-view error.
      return new ActivityVoltageStatisticsBinding((LinearLayout) rootView, accTv, addressTv,
          dateSelectionBar, deviceNameTv, flChartZoom, ivChartZoom, lineChart,
          binding_lineChartNoData, llTitle, numTv, refreshLayout, rvDevice, tvDeviceName,
          userOrDeviceSwitchBar, voltageTv);
    }
    // getResourceName turns the numeric id back into its package:id/entry form, so the message
    // names the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
