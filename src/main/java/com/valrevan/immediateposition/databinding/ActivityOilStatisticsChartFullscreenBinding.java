/*
 * Binds the activity_oil_statistics_chart_fullscreen layout: a LinearLayout root holding a back
 * container, a tips image, a row with two text views, and a LineChart. inflate creates the tree
 * and calls bind, which finds the six required views in order and either returns a binding or
 * throws for the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.valrevan.gljdw.R;

/**
 * Several field names repeat those in ActivityOilStatisticsBinding, but the two classes share no
 * state; each instance holds views from its own tree.
 */
public final class ActivityOilStatisticsChartFullscreenBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBack;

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
   * Private; bind is the only caller. Argument order must match there, since lable1 and lable2
   * share the TextView type and a swap would go unnoticed by the compiler.
   */
  private ActivityOilStatisticsChartFullscreenBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flBack, @NonNull ImageView ivOilTips, @NonNull LinearLayout labeledLl,
      @NonNull TextView lable1, @NonNull TextView lable2, @NonNull LineChart lcOilStatistics) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.ivOilTips = ivOilTips;
    this.labeledLl = labeledLl;
    this.lable1 = lable1;
    this.lable2 = lable2;
    this.lcOilStatistics = lcOilStatistics;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOilStatisticsChartFullscreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOilStatisticsChartFullscreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachment is done below so that bind receives this
    // layout's root rather than the parent. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_oil_statistics_chart_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOilStatisticsChartFullscreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each miss leaves id at the failing ID; for example, if fl_back and iv_oil_tips are found but
    // labeled_ll is not, the exception names labeled_ll and the last three lookups are skipped.
    missingId: {
      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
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

      // The cast requires the view passed to bind to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityOilStatisticsChartFullscreenBinding((LinearLayout) rootView, flBack,
          ivOilTips, labeledLl, lable1, lable2, lcOilStatistics);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
