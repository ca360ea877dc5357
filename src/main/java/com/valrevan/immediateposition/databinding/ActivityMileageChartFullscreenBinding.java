/*
 * Binds the fullscreen mileage chart layout: a bar chart, a back container and a mileage text, all
 * under a LinearLayout root. inflate builds the tree and passes its root to bind. bind looks up
 * the three views in order and throws, naming the first one that is absent.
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

import com.github.mikephil.charting.charts.BarChart;
import com.valrevan.gljdw.R;

public final class ActivityMileageChartFullscreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the charting library's BarChart. A view of another class under bar_chart makes the
   * cast in bind throw ClassCastException.
   */
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final TextView tvMileage;

  private ActivityMileageChartFullscreenBinding(@NonNull LinearLayout rootView,
      @NonNull BarChart barChart, @NonNull FrameLayout flBack, @NonNull TextView tvMileage) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.flBack = flBack;
    this.tvMileage = tvMileage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMileageChartFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMileageChartFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the new root. Any attaching is done by
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mileage_chart_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMileageChartFullscreenBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order sets which id gets reported: if both bar_chart and fl_back are absent, only
      // bar_chart is named.
      id = R.id.bar_chart;
      BarChart barChart = (BarChart) ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.fl_back;
      FrameLayout flBack = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.tv_mileage;
      TextView tvMileage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMileage == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here, so bind also requires that root type.
      return new ActivityMileageChartFullscreenBinding((LinearLayout) rootView, barChart, flBack,
          tvMileage);
    }
    // For example, if the chart and back container are found but tv_mileage is not, id still holds
    // tv_mileage's value and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
