/*
 * Binds a ProfessionalOilStatistics screen to its layout, so the screen's code can reach its views
 * through plain fields. The constructor looks up each required view by resource id under the given
 * root view, casts it to the expected widget type and stores it in a field of the target. It also
 * routes clicks on twelve views to the target's single onViewClicked method. unbind reverses all
 * of this and may run only once per binding; a second call throws IllegalStateException.
 */
package com.valrevan.immediateposition.ui.activity.me.professionalstatistics;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.valrevan.gljdw.R;

/**
 * Implements ButterKnife's Unbinder, so the screen can keep this object and release every binding
 * through one unbind call when its views are no longer needed.
 */
public class ProfessionalOilStatistics_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; its being null is what marks the binding
   * as already released.
   */
  private ProfessionalOilStatistics target;

  /**
   * Clickable views are held here apart from the target's fields because unbind has to remove
   * their listeners after the target's fields are already cleared.
   */
  private View rightIvView;

  private View todayTvView;

  private View three_dayTvView;

  private View one_weekTvView;

  private View one_monthTvView;

  /**
   * From here on the views are bound only for clicks: the target has no field for them, so this
   * binding holds the only reference it keeps.
   */
  private View show_start_timerLvView;

  private View show_end_timerLvView;

  private View time_select_left_monthIvView;

  private View time_select_left_dayIvView;

  private View time_select_right_monthIvView;

  private View time_select_right_dayIvView;

  private View inquireBtView;

  /**
   * Meant for the UI thread. Every lookup below throws if the id is absent under source, and the
   * quoted description naming the field or method is what the error message reports.
   */
  @UiThread
  public ProfessionalOilStatistics_ViewBinding(ProfessionalOilStatistics target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
    View view;
    // Finds the view once and casts it separately, because the same instance must be both stored
    // in the target's field and given the click listener.
    view = Utils.findRequiredView(source, R.id.rightIv, "field 'rightIv' and method 'onViewClicked'");
    target.rightIv = Utils.castView(view, R.id.rightIv, "field 'rightIv'", ImageView.class);
    rightIvView = view;
    // The debouncing listener suppresses a click that follows another one too quickly. It passes
    // the clicked view on, so onViewClicked must tell the twelve sources apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    three_dayTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_weekTv, "field 'one_weekTv' and method 'onViewClicked'");
    target.one_weekTv = Utils.castView(view, R.id.one_weekTv, "field 'one_weekTv'", TextView.class);
    one_weekTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_monthTv, "field 'one_monthTv' and method 'onViewClicked'");
    target.one_monthTv = Utils.castView(view, R.id.one_monthTv, "field 'one_monthTv'", TextView.class);
    one_monthTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views from here to oil_titleLv get no click handling, so a single typed lookup per field is
    // enough.
    target.time_show_leftTv = Utils.findRequiredViewAsType(source, R.id.time_show_leftTv, "field 'time_show_leftTv'", TextView.class);
    target.time_show_rightTv = Utils.findRequiredViewAsType(source, R.id.time_show_rightTv, "field 'time_show_rightTv'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
    target.choose_deviceLv = Utils.findRequiredViewAsType(source, R.id.choose_deviceLv, "field 'choose_deviceLv'", LinearLayout.class);
    target.oil_recycle = Utils.findRequiredViewAsType(source, R.id.oil_recycle, "field 'oil_recycle'", RecyclerView.class);
    target.deviceNameTv = Utils.findRequiredViewAsType(source, R.id.deviceNameTv, "field 'deviceNameTv'", TextView.class);
    target.oil_more_secondEt = Utils.findRequiredViewAsType(source, R.id.oil_more_secondEt, "field 'oil_more_secondEt'", EditText.class);
    target.oil_more_numEt = Utils.findRequiredViewAsType(source, R.id.oil_more_numEt, "field 'oil_more_numEt'", EditText.class);
    target.oil_less_secondEt = Utils.findRequiredViewAsType(source, R.id.oil_less_secondEt, "field 'oil_less_secondEt'", EditText.class);
    target.oil_less_numEt = Utils.findRequiredViewAsType(source, R.id.oil_less_numEt, "field 'oil_less_numEt'", EditText.class);
    target.show_tipTv = Utils.findRequiredViewAsType(source, R.id.show_tipTv, "field 'show_tipTv'", TextView.class);
    target.oil_titleLv = Utils.findRequiredViewAsType(source, R.id.oil_titleLv, "field 'oil_titleLv'", LinearLayout.class);
    // Only the method description is given, since this view is never assigned to a target field.
    view = Utils.findRequiredView(source, R.id.show_start_timerLv, "method 'onViewClicked'");
    show_start_timerLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_end_timerLv, "method 'onViewClicked'");
    show_end_timerLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_select_left_monthIv, "method 'onViewClicked'");
    time_select_left_monthIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_select_left_dayIv, "method 'onViewClicked'");
    time_select_left_dayIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_select_right_monthIv, "method 'onViewClicked'");
    time_select_right_monthIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_select_right_dayIv, "method 'onViewClicked'");
    time_select_right_dayIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The query button shares the same handler as the range shortcuts and date arrows, so any
    // change to onViewClicked's id switch affects all twelve views.
    view = Utils.findRequiredView(source, R.id.inquireBt, "method 'onViewClicked'");
    inquireBtView = view;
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
    // Copies the target to a local and nulls the field before anything else, so a repeated unbind
    // fails fast instead of clearing an already released screen.
    ProfessionalOilStatistics target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the widget fields stops the screen from holding its old view hierarchy. Screen code
    // that reads these fields after unbind gets null, not a stale view.
    target.titleTv = null;
    target.backIv = null;
    target.rightIv = null;
    target.todayTv = null;
    target.three_dayTv = null;
    target.one_weekTv = null;
    target.one_monthTv = null;
    target.time_show_leftTv = null;
    target.time_show_rightTv = null;
    target.chart = null;
    target.choose_deviceLv = null;
    target.oil_recycle = null;
    target.deviceNameTv = null;
    target.oil_more_secondEt = null;
    target.oil_more_numEt = null;
    target.oil_less_secondEt = null;
    target.oil_less_numEt = null;
    target.show_tipTv = null;
    target.oil_titleLv = null;

    // Each anonymous listener captures the target, so clearing the listeners cuts the link from
    // the views back to the screen. Only then is the binding's own reference dropped.
    rightIvView.setOnClickListener(null);
    rightIvView = null;
    todayTvView.setOnClickListener(null);
    todayTvView = null;
    three_dayTvView.setOnClickListener(null);
    three_dayTvView = null;
    one_weekTvView.setOnClickListener(null);
    one_weekTvView = null;
    one_monthTvView.setOnClickListener(null);
    one_monthTvView = null;
    show_start_timerLvView.setOnClickListener(null);
    show_start_timerLvView = null;
    show_end_timerLvView.setOnClickListener(null);
    show_end_timerLvView = null;
    time_select_left_monthIvView.setOnClickListener(null);
    time_select_left_monthIvView = null;
    time_select_left_dayIvView.setOnClickListener(null);
    time_select_left_dayIvView = null;
    time_select_right_monthIvView.setOnClickListener(null);
    time_select_right_monthIvView = null;
    time_select_right_dayIvView.setOnClickListener(null);
    time_select_right_dayIvView = null;
    // The last listener removed. After this, neither the binding nor any bound view refers to the
    // target any longer.
    inquireBtView.setOnClickListener(null);
    inquireBtView = null;
  }
}
