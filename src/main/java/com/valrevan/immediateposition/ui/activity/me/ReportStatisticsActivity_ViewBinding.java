/*
 * Connects the views of a ReportStatisticsActivity to its layout and sends taps on its report rows
 * to one handler. The constructor looks up each required view by id, stores it in the matching
 * field on the activity, and gives fifteen of them a debouncing click listener that forwards to
 * target.onViewClicked(View). The binding keeps its own reference to every view that has a
 * listener. That lets unbind() detach those listeners and null the activity's fields; unbind() may
 * run only once, after which the binding holds no target.
 */
package com.valrevan.immediateposition.ui.activity.me;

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

/**
 * Links one activity instance to its views from construction until unbind(). Through the Unbinder
 * interface, a caller can release the binding without knowing the concrete fields.
 */
public class ReportStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); a null value here means the bindings were
   * already released.
   */
  private ReportStatisticsActivity target;

  /**
   * Each view field below holds a view that was given a click listener. It is kept only so
   * unbind() can remove that listener; views bound without a listener get no such field.
   */
  private View viewOperatingLv;

  private View viewOverviewLv;

  private View viewMileageStatisticsLv;

  private View viewSpeedingListLv;

  private View viewStayingListLv;

  private View viewAccStatisticsLv;

  private View viewAlarmStatisticsTv;

  private View viewAlarmOverviewLv;

  private View viewAlarmStatisticsLv;

  private View viewAlarmListLv;

  private View viewProfessionalStatisticsLv;

  private View viewOilQuantityStatisticsLv;

  private View viewTemperatureStatisticsLv;

  private View viewIdleSpeedLv;

  /**
   * The activity has no field for the operation_chooseLv view, so this is the only reference kept
   * to it, even though it has a listener.
   */
  private View viewOperationChooseLv;

  /**
   * Must run on the UI thread because it touches views and sets listeners. Each lookup throws if
   * the id is absent from source or the view has the wrong class. A layout change that drops or
   * retypes any of these ids therefore fails here at bind time, not later as a null field.
   */
  @UiThread
  public ReportStatisticsActivity_ViewBinding(ReportStatisticsActivity target, View source) {
    this.target = target;

    View view;
    // Views without listeners are fetched and cast in one step; the string names the field in the
    // exception message if the lookup fails.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", BarChart.class);
    // Clickable views are found first as a plain View so the same reference can be cast into the
    // activity field and also receive the listener. The description names the method too because
    // the view serves both.
    view = Utils.findRequiredView(source, R.id.operatingLv, "field 'operatingLv' and method 'onViewClicked'");
    target.operatingLv = Utils.castView(view, R.id.operatingLv, "field 'operatingLv'", LinearLayout.class);
    viewOperatingLv = view;
    // Every listener forwards to the same onViewClicked(View), so the activity must tell rows
    // apart by v.getId(). DebouncingOnClickListener shares one enabled flag across all its
    // instances and re-enables it by posting to the view. Two taps that land before that post
    // runs, even on different rows, produce only one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.OverviewLv, "field 'OverviewLv' and method 'onViewClicked'");
    target.OverviewLv = Utils.castView(view, R.id.OverviewLv, "field 'OverviewLv'", LinearLayout.class);
    viewOverviewLv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mileageStatisticsLv, "field 'mileageStatisticsLv' and method 'onViewClicked'");
    target.mileageStatisticsLv = Utils.castView(view, R.id.mileageStatisticsLv, "field 'mileageStatisticsLv'", LinearLayout.class);
    viewMileageStatisticsLv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.speedingListLv, "field 'speedingListLv' and method 'onViewClicked'");
    target.speedingListLv = Utils.castView(view, R.id.speedingListLv, "field 'speedingListLv'", LinearLayout.class);
    viewSpeedingListLv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stayingListLv, "field 'stayingListLv' and method 'onViewClicked'");
    target.stayingListLv = Utils.castView(view, R.id.stayingListLv, "field 'stayingListLv'", LinearLayout.class);
    viewStayingListLv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.accStatisticsLv, "field 'accStatisticsLv' and method 'onViewClicked'");
    target.accStatisticsLv = Utils.castView(view, R.id.accStatisticsLv, "field 'accStatisticsLv'", LinearLayout.class);
    viewAccStatisticsLv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These image views, and later the two voltage rows, are bound without listeners, so taps on
    // them never reach onViewClicked through this binding.
    target.operatingIv = Utils.findRequiredViewAsType(source, R.id.operatingIv, "field 'operatingIv'", ImageView.class);
    target.operation_chooseIv = Utils.findRequiredViewAsType(source, R.id.operation_chooseIv, "field 'operation_chooseIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.alarm_statisticsTv, "field 'alarm_statisticsTv' and method 'onViewClicked'");
    // castView requires alarm_statisticsTv to be a LinearLayout in the layout; any other class
    // makes binding throw.
    target.alarm_statisticsTv = Utils.castView(view, R.id.alarm_statisticsTv, "field 'alarm_statisticsTv'", LinearLayout.class);
    viewAlarmStatisticsTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.alarm_overviewLv, "field 'alarm_overviewLv' and method 'onViewClicked'");
    target.alarm_overviewLv = Utils.castView(view, R.id.alarm_overviewLv, "field 'alarm_overviewLv'", LinearLayout.class);
    viewAlarmOverviewLv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.alarm_statisticsLv, "field 'alarm_statisticsLv' and method 'onViewClicked'");
    target.alarm_statisticsLv = Utils.castView(view, R.id.alarm_statisticsLv, "field 'alarm_statisticsLv'", LinearLayout.class);
    viewAlarmStatisticsLv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.alarm_listLv, "field 'alarm_listLv' and method 'onViewClicked'");
    target.alarm_listLv = Utils.castView(view, R.id.alarm_listLv, "field 'alarm_listLv'", LinearLayout.class);
    viewAlarmListLv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.professional_statisticsLv, "field 'professional_statisticsLv' and method 'onViewClicked'");
    target.professional_statisticsLv = Utils.castView(view, R.id.professional_statisticsLv, "field 'professional_statisticsLv'", LinearLayout.class);
    viewProfessionalStatisticsLv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.oil_quantity_statisticsLv, "field 'oil_quantity_statisticsLv' and method 'onViewClicked'");
    target.oil_quantity_statisticsLv = Utils.castView(view, R.id.oil_quantity_statisticsLv, "field 'oil_quantity_statisticsLv'", LinearLayout.class);
    viewOilQuantityStatisticsLv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.temperature_statisticsLv, "field 'temperature_statisticsLv' and method 'onViewClicked'");
    target.temperature_statisticsLv = Utils.castView(view, R.id.temperature_statisticsLv, "field 'temperature_statisticsLv'", LinearLayout.class);
    viewTemperatureStatisticsLv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.voltage_statisticsLv = Utils.findRequiredViewAsType(source, R.id.voltage_statisticsLv, "field 'voltage_statisticsLv'", LinearLayout.class);
    target.voltage_analysisLv = Utils.findRequiredViewAsType(source, R.id.voltage_analysisLv, "field 'voltage_analysisLv'", LinearLayout.class);
    target.alarmIv = Utils.findRequiredViewAsType(source, R.id.alarmIv, "field 'alarmIv'", ImageView.class);
    target.professionalIv = Utils.findRequiredViewAsType(source, R.id.professionalIv, "field 'professionalIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.idle_speedLv, "field 'idle_speedLv' and method 'onViewClicked'");
    target.idle_speedLv = Utils.castView(view, R.id.idle_speedLv, "field 'idle_speedLv'", LinearLayout.class);
    viewIdleSpeedLv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only a listener is attached here: with no activity field to fill, the description names just
    // the method.
    view = Utils.findRequiredView(source, R.id.operation_chooseLv, "method 'onViewClicked'");
    viewOperationChooseLv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportStatisticsActivity target = this.target;
    // A second call throws rather than running again, because every view reference below would
    // already be null and setOnClickListener would fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding stops referring to the activity before the per-field cleanup
    // runs.
    this.target = null;

    // Nulling the activity's view fields lets the view hierarchy be collected while the activity
    // object itself may still be reachable.
    target.titleTv = null;
    target.backIv = null;
    target.chart = null;
    target.operatingLv = null;
    target.OverviewLv = null;
    target.mileageStatisticsLv = null;
    target.speedingListLv = null;
    target.stayingListLv = null;
    target.accStatisticsLv = null;
    target.operatingIv = null;
    target.operation_chooseIv = null;
    target.alarm_statisticsTv = null;
    target.alarm_overviewLv = null;
    target.alarm_statisticsLv = null;
    target.alarm_listLv = null;
    target.professional_statisticsLv = null;
    target.oil_quantity_statisticsLv = null;
    target.temperature_statisticsLv = null;
    target.voltage_statisticsLv = null;
    target.voltage_analysisLv = null;
    target.alarmIv = null;
    target.professionalIv = null;
    target.idle_speedLv = null;

    // Each anonymous listener captured target, so removing it breaks the path from the view back
    // to the activity. Dropping only the field would leave the view still able to call
    // onViewClicked on a released activity.
    viewOperatingLv.setOnClickListener(null);
    viewOperatingLv = null;
    viewOverviewLv.setOnClickListener(null);
    viewOverviewLv = null;
    viewMileageStatisticsLv.setOnClickListener(null);
    viewMileageStatisticsLv = null;
    viewSpeedingListLv.setOnClickListener(null);
    viewSpeedingListLv = null;
    viewStayingListLv.setOnClickListener(null);
    viewStayingListLv = null;
    viewAccStatisticsLv.setOnClickListener(null);
    viewAccStatisticsLv = null;
    viewAlarmStatisticsTv.setOnClickListener(null);
    viewAlarmStatisticsTv = null;
    viewAlarmOverviewLv.setOnClickListener(null);
    viewAlarmOverviewLv = null;
    viewAlarmStatisticsLv.setOnClickListener(null);
    viewAlarmStatisticsLv = null;
    viewAlarmListLv.setOnClickListener(null);
    viewAlarmListLv = null;
    viewProfessionalStatisticsLv.setOnClickListener(null);
    viewProfessionalStatisticsLv = null;
    viewOilQuantityStatisticsLv.setOnClickListener(null);
    viewOilQuantityStatisticsLv = null;
    viewTemperatureStatisticsLv.setOnClickListener(null);
    viewTemperatureStatisticsLv = null;
    viewIdleSpeedLv.setOnClickListener(null);
    viewIdleSpeedLv = null;
    viewOperationChooseLv.setOnClickListener(null);
    viewOperationChooseLv = null;
  }
}
