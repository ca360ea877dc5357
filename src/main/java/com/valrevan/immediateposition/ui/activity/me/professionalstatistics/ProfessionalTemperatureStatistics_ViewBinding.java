/*
 * Connects a ProfessionalTemperatureStatistics screen to the views inside a given root view and
 * sends their clicks to one handler. The constructor looks up each view by resource id and casts
 * it into the target's fields. It attaches a DebouncingOnClickListener to twelve views, each
 * forwarding to target.onViewClicked, and keeps its own reference to each of those views. unbind
 * must follow the constructor and may run only once: it nulls the target's view fields, detaches
 * every listener and drops the stored references, so neither the target nor this object still
 * points at the old views.
 */
package com.valrevan.immediateposition.ui.activity.me.professionalstatistics;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.valrevan.gljdw.R;

/**
 * Holds the target until unbind, plus a second reference to each clickable view, because some of
 * those views have no field on the target and their listeners could not otherwise be removed.
 */
public class ProfessionalTemperatureStatistics_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also checks it to detect that the bindings were already cleared.
   */
  private ProfessionalTemperatureStatistics target;

  private View rightIvView;

  private View todayTvView;

  private View threeDayTvView;

  private View oneWeekTvView;

  private View oneMonthTvView;

  private View inquireBtView;

  /**
   * This field and the five below refer to views bound only for clicks; the target has no field
   * for them, so these references are the only handles unbind has.
   */
  private View showStartTimerLvView;

  private View showEndTimerLvView;

  private View timeSelectLeftMonthIvView;

  private View timeSelectLeftDayIvView;

  private View timeSelectRightMonthIvView;

  private View timeSelectRightDayIvView;

  /**
   * Must run on the UI thread. Every lookup is a required one, so the layout under source must
   * contain each id used here; a missing id or a view of the wrong type makes the Utils call throw
   * and stops binding part-way.
   */
  @UiThread
  public ProfessionalTemperatureStatistics_ViewBinding(ProfessionalTemperatureStatistics target,
      View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
    // One local is reused for each clickable view: it is found as a plain View, cast into the
    // target field where one exists, stored in this object, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.rightIv, "field 'rightIv' and method 'onViewClicked'");
    target.rightIv = Utils.castView(view, R.id.rightIv, "field 'rightIv'", ImageView.class);
    rightIvView = view;
    // The debouncing listener ignores a click that follows another too closely, so a rapid double
    // tap reaches onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same handler with the clicked view, so onViewClicked has to
        // tell the sources apart from the view it receives.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.todayTv, "field 'todayTv' and method 'onViewClicked'");
    target.todayTv = Utils.castView(view, R.id.todayTv, "field 'todayTv'", TextView.class);
    todayTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.three_dayTv, "field 'three_dayTv' and method 'onViewClicked'");
    target.three_dayTv = Utils.castView(view, R.id.three_dayTv, "field 'three_dayTv'", TextView.class);
    threeDayTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_weekTv, "field 'one_weekTv' and method 'onViewClicked'");
    target.one_weekTv = Utils.castView(view, R.id.one_weekTv, "field 'one_weekTv'", TextView.class);
    oneWeekTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_monthTv, "field 'one_monthTv' and method 'onViewClicked'");
    target.one_monthTv = Utils.castView(view, R.id.one_monthTv, "field 'one_monthTv'", TextView.class);
    oneMonthTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The views from here through intervalSpinner are bound without listeners and never get one in
    // this class; only the target's own code can react to them.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
    target.time_show_leftTv = Utils.findRequiredViewAsType(source, R.id.time_show_leftTv, "field 'time_show_leftTv'", TextView.class);
    target.time_show_rightTv = Utils.findRequiredViewAsType(source, R.id.time_show_rightTv, "field 'time_show_rightTv'", TextView.class);
    target.deviceNameTv = Utils.findRequiredViewAsType(source, R.id.deviceNameTv, "field 'deviceNameTv'", TextView.class);
    target.choose_deviceLv = Utils.findRequiredViewAsType(source, R.id.choose_deviceLv, "field 'choose_deviceLv'", LinearLayout.class);
    target.temperature_titleLv = Utils.findRequiredViewAsType(source, R.id.temperature_titleLv, "field 'temperature_titleLv'", LinearLayout.class);
    target.show_tipTv = Utils.findRequiredViewAsType(source, R.id.show_tipTv, "field 'show_tipTv'", TextView.class);
    target.intervalSpinner = Utils.findRequiredViewAsType(source, R.id.intervalSpinner, "field 'intervalSpinner'", AppCompatSpinner.class);
    view = Utils.findRequiredView(source, R.id.inquireBt, "field 'inquireBt' and method 'onViewClicked'");
    target.inquireBt = Utils.castView(view, R.id.inquireBt, "field 'inquireBt'", Button.class);
    inquireBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The message names only the method because this view has no field on the target;
    // showStartTimerLvView is the only reference this code keeps to it.
    view = Utils.findRequiredView(source, R.id.show_start_timerLv, "method 'onViewClicked'");
    showStartTimerLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_end_timerLv, "method 'onViewClicked'");
    showEndTimerLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_select_left_monthIv, "method 'onViewClicked'");
    timeSelectLeftMonthIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_select_left_dayIv, "method 'onViewClicked'");
    timeSelectLeftDayIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_select_right_monthIv, "method 'onViewClicked'");
    timeSelectRightMonthIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_select_right_dayIv, "method 'onViewClicked'");
    timeSelectRightDayIvView = view;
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
    ProfessionalTemperatureStatistics target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the other steps means a repeated call fails at the check above.
    // That holds even if a later step here throws.
    this.target = null;

    // Each target field bound in the constructor is reset, so the target no longer refers to views
    // from the layout it was bound to.
    target.titleTv = null;
    target.backIv = null;
    target.rightIv = null;
    target.todayTv = null;
    target.three_dayTv = null;
    target.one_weekTv = null;
    target.one_monthTv = null;
    target.chart = null;
    target.time_show_leftTv = null;
    target.time_show_rightTv = null;
    target.deviceNameTv = null;
    target.choose_deviceLv = null;
    target.temperature_titleLv = null;
    target.show_tipTv = null;
    target.intervalSpinner = null;
    target.inquireBt = null;

    // Listener removal uses this object's stored references, including the six views the target
    // never held; each reference is nulled right after its listener is removed.
    rightIvView.setOnClickListener(null);
    rightIvView = null;
    todayTvView.setOnClickListener(null);
    todayTvView = null;
    threeDayTvView.setOnClickListener(null);
    threeDayTvView = null;
    oneWeekTvView.setOnClickListener(null);
    oneWeekTvView = null;
    oneMonthTvView.setOnClickListener(null);
    oneMonthTvView = null;
    inquireBtView.setOnClickListener(null);
    inquireBtView = null;
    showStartTimerLvView.setOnClickListener(null);
    showStartTimerLvView = null;
    showEndTimerLvView.setOnClickListener(null);
    showEndTimerLvView = null;
    timeSelectLeftMonthIvView.setOnClickListener(null);
    timeSelectLeftMonthIvView = null;
    timeSelectLeftDayIvView.setOnClickListener(null);
    timeSelectLeftDayIvView = null;
    timeSelectRightMonthIvView.setOnClickListener(null);
    timeSelectRightMonthIvView = null;
    timeSelectRightDayIvView.setOnClickListener(null);
    timeSelectRightDayIvView = null;
  }
}
