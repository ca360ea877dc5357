/*
 * Connects the activity's fields to the views in its layout and routes taps on the three range
 * tabs to onViewClicked. The constructor looks up each view by id, fails at once if a required
 * view is missing or has the wrong type, and keeps the three tab views so their listeners can be
 * removed later. unbind releases all of these references and can run only once.
 */
package com.valrevan.immediateposition.ui.activity.monitor.more;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.valrevan.gljdw.R;

public class DrivingDataActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which marks the bindings as cleared.
   */
  private DrivingDataActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View dayLvView;

  private View weekLvView;

  private View monthLvView;

  @UiThread
  public DrivingDataActivity_ViewBinding(final DrivingDataActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
    target.day_line = Utils.findRequiredView(source, R.id.day_line, "field 'day_line'");
    target.week_line = Utils.findRequiredView(source, R.id.week_line, "field 'week_line'");
    target.month_line = Utils.findRequiredView(source, R.id.month_line, "field 'month_line'");
    // One lookup serves both the field and the click handler; the cast then checks that the view
    // is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.dayLv, "field 'dayLv' and method 'onViewClicked'");
    target.dayLv = Utils.castView(view, R.id.dayLv, "field 'dayLv'", LinearLayout.class);
    dayLvView = view;
    // The debouncing listener drops a second tap that arrives during the same click, in addition
    // to the activity's own rapid-click guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.weekLv, "field 'weekLv' and method 'onViewClicked'");
    target.weekLv = Utils.castView(view, R.id.weekLv, "field 'weekLv'", LinearLayout.class);
    weekLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.monthLv, "field 'monthLv' and method 'onViewClicked'");
    target.monthLv = Utils.castView(view, R.id.monthLv, "field 'monthLv'", LinearLayout.class);
    monthLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.dayTv = Utils.findRequiredViewAsType(source, R.id.dayTv, "field 'dayTv'", TextView.class);
    target.weekTv = Utils.findRequiredViewAsType(source, R.id.weekTv, "field 'weekTv'", TextView.class);
    target.monthTv = Utils.findRequiredViewAsType(source, R.id.monthTv, "field 'monthTv'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", BarChart.class);
    target.current_timeTv = Utils.findRequiredViewAsType(source, R.id.current_timeTv, "field 'current_timeTv'", TextView.class);
    target.driveMeterTv = Utils.findRequiredViewAsType(source, R.id.driveMeterTv, "field 'driveMeterTv'", TextView.class);
    target.driveCountTv = Utils.findRequiredViewAsType(source, R.id.driveCountTv, "field 'driveCountTv'", TextView.class);
    target.drive_dayTv = Utils.findRequiredViewAsType(source, R.id.drive_dayTv, "field 'drive_dayTv'", TextView.class);
    target.drive_hourTv = Utils.findRequiredViewAsType(source, R.id.drive_hourTv, "field 'drive_hourTv'", TextView.class);
    target.drive_minTv = Utils.findRequiredViewAsType(source, R.id.drive_minTv, "field 'drive_minTv'", TextView.class);
    target.speedTv = Utils.findRequiredViewAsType(source, R.id.speedTv, "field 'speedTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrivingDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.backIv = null;
    target.day_line = null;
    target.week_line = null;
    target.month_line = null;
    target.dayLv = null;
    target.weekLv = null;
    target.monthLv = null;
    target.dayTv = null;
    target.weekTv = null;
    target.monthTv = null;
    target.chart = null;
    target.current_timeTv = null;
    target.driveMeterTv = null;
    target.driveCountTv = null;
    target.drive_dayTv = null;
    target.drive_hourTv = null;
    target.drive_minTv = null;
    target.speedTv = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    dayLvView.setOnClickListener(null);
    dayLvView = null;
    weekLvView.setOnClickListener(null);
    weekLvView = null;
    monthLvView.setOnClickListener(null);
    monthLvView = null;
  }
}
