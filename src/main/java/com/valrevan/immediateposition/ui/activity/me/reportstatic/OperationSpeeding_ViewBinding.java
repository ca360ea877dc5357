/*
 * Binds the views of a layout to fields of an OperationSpeeding target and sends clicks on eleven
 * of those views to the target's single onViewClicked method. The constructor does the binding.
 * Each view that gets a listener is also kept in a field of this class. unbind reverses the
 * binding: it clears the target reference, nulls the target's view fields, and detaches every
 * listener. unbind may run at most once per binding. Nothing guards against clicks arriving after
 * unbind other than the detached listeners.
 */
package com.valrevan.immediateposition.ui.activity.me.reportstatic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gljdw.R;

public class OperationSpeeding_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value here is how a repeated unbind call
   * is detected.
   */
  private OperationSpeeding target;

  /**
   * These View fields exist only so unbind can later remove the click listeners. Four of the click
   * views are never stored on the target, so these fields are the only reference to them.
   */
  private View rightIvView;

  private View todayTvView;

  private View threeDayTvView;

  private View oneWeekTvView;

  private View oneMonthTvView;

  private View showStartTimerView;

  private View showEndTimerView;

  private View timeSelectLeftMonthView;

  private View timeSelectLeftDayView;

  private View timeSelectRightMonthView;

  private View timeSelectRightDayView;

  /**
   * Must run on the UI thread. source is the root view that all ids are looked up under. Each
   * required lookup fails with an exception quoting its description string if the id is missing or
   * has the wrong type.
   */
  @UiThread
  public OperationSpeeding_ViewBinding(OperationSpeeding target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
    // The local variable is reused for each clickable view, so every view is stored in its own
    // field before the next lookup overwrites it.
    View view;
    // The description names both the field and the method, so a lookup failure shows what needed
    // this view.
    view = Utils.findRequiredView(source, R.id.rightIv, "field 'rightIv' and method 'onViewClicked'");
    target.rightIv = Utils.castView(view, R.id.rightIv, "field 'rightIv'", ImageView.class);
    rightIvView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so the target sees one call rather than
    // a burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener calls the same method, so onViewClicked must branch on clickedView's id
        // to tell the buttons apart.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.todayTv, "field 'todayTv' and method 'onViewClicked'");
    target.todayTv = Utils.castView(view, R.id.todayTv, "field 'todayTv'", TextView.class);
    todayTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.three_dayTv, "field 'three_dayTv' and method 'onViewClicked'");
    target.three_dayTv = Utils.castView(view, R.id.three_dayTv, "field 'three_dayTv'", TextView.class);
    threeDayTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_weekTv, "field 'one_weekTv' and method 'onViewClicked'");
    target.one_weekTv = Utils.castView(view, R.id.one_weekTv, "field 'one_weekTv'", TextView.class);
    oneWeekTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_monthTv, "field 'one_monthTv' and method 'onViewClicked'");
    target.one_monthTv = Utils.castView(view, R.id.one_monthTv, "field 'one_monthTv'", TextView.class);
    oneMonthTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // From here to the timer lookups, views are assigned to target fields with no listener
    // attached.
    target.time_show_leftTv = Utils.findRequiredViewAsType(source, R.id.time_show_leftTv, "field 'time_show_leftTv'", TextView.class);
    target.time_show_rightTv = Utils.findRequiredViewAsType(source, R.id.time_show_rightTv, "field 'time_show_rightTv'", TextView.class);
    target.choose_deviceLv = Utils.findRequiredViewAsType(source, R.id.choose_deviceLv, "field 'choose_deviceLv'", LinearLayout.class);
    target.speed_recycle = Utils.findRequiredViewAsType(source, R.id.speed_recycle, "field 'speed_recycle'", RecyclerView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.onLoadmore = Utils.findRequiredViewAsType(source, R.id.onLoadmore, "field 'onLoadmore'", TextView.class);
    target.currentDeviceTv = Utils.findRequiredViewAsType(source, R.id.currentDeviceTv, "field 'currentDeviceTv'", TextView.class);
    target.over_speedTv = Utils.findRequiredViewAsType(source, R.id.over_speedTv, "field 'over_speedTv'", TextView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    target.current_nameLv = Utils.findRequiredViewAsType(source, R.id.current_nameLv, "field 'current_nameLv'", LinearLayout.class);
    // This view gets only a click handler, not a target field, so showStartTimerView is its one
    // retained reference.
    view = Utils.findRequiredView(source, R.id.show_start_timerLv, "method 'onViewClicked'");
    showStartTimerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_end_timerLv, "method 'onViewClicked'");
    showEndTimerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_select_left_monthIv, "method 'onViewClicked'");
    timeSelectLeftMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_select_left_dayIv, "method 'onViewClicked'");
    timeSelectLeftDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_select_right_monthIv, "method 'onViewClicked'");
    timeSelectRightMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_select_right_dayIv, "method 'onViewClicked'");
    timeSelectRightDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OperationSpeeding target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target reference is nulled before any cleanup, so a second unbind call throws at the
    // null check above even if this one fails partway.
    this.target = null;

    // Nulling these fields stops the target from holding on to the view hierarchy after unbind.
    target.titleTv = null;
    target.backIv = null;
    target.rightIv = null;
    target.todayTv = null;
    target.three_dayTv = null;
    target.one_weekTv = null;
    target.one_monthTv = null;
    target.time_show_leftTv = null;
    target.time_show_rightTv = null;
    target.choose_deviceLv = null;
    target.speed_recycle = null;
    target.header = null;
    target.footer = null;
    target.refreshLayout = null;
    target.onLoadmore = null;
    target.currentDeviceTv = null;
    target.over_speedTv = null;
    target.tv_confirm = null;
    target.current_nameLv = null;

    // The anonymous listeners capture target, so detaching them drops the views' hold on it. The
    // stored fields must still be non-null here, which a single constructor pass guarantees.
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
    showStartTimerView.setOnClickListener(null);
    showStartTimerView = null;
    showEndTimerView.setOnClickListener(null);
    showEndTimerView = null;
    timeSelectLeftMonthView.setOnClickListener(null);
    timeSelectLeftMonthView = null;
    timeSelectLeftDayView.setOnClickListener(null);
    timeSelectLeftDayView = null;
    timeSelectRightMonthView.setOnClickListener(null);
    timeSelectRightMonthView = null;
    timeSelectRightDayView.setOnClickListener(null);
    timeSelectRightDayView = null;
  }
}
