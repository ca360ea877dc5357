/*
 * Wires an OperationMileage screen to its layout. The constructor looks up each view in the source
 * hierarchy and stores it in the target's fields. It attaches click listeners to eleven of those
 * views, and every one forwards to the target's single onViewClicked(View) method. Each view that
 * gets a listener is also kept in a private field of this class so that unbind can detach it
 * later. The constructor must run on the UI thread before the target uses its view fields, and
 * unbind may be called only once after that.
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

import com.valrevan.gljdw.R;

public class OperationMileage_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how unbind detects a repeated call.
   */
  private OperationMileage target;

  /**
   * Views that received a click listener, kept only so unbind can detach it; the six views from
   * show_start_timerLv onward have no target field, so these fields are their only references
   * here.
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

  @UiThread
  public OperationMileage_ViewBinding(OperationMileage target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
    // The view is first fetched untyped so that one instance serves the cast target field, the
    // listener field and setOnClickListener.
    view = Utils.findRequiredView(source, R.id.rightIv, "field 'rightIv' and method 'onViewClicked'");
    target.rightIv = Utils.castView(view, R.id.rightIv, "field 'rightIv'", ImageView.class);
    rightIvView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // reaches onViewClicked once; the handler gets the clicked view and must tell the views apart
    // by id.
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
    // These views are only assigned and get no listener, so unbind only has to null the target
    // field for them.
    target.time_show_leftTv = Utils.findRequiredViewAsType(source, R.id.time_show_leftTv, "field 'time_show_leftTv'", TextView.class);
    target.time_show_rightTv = Utils.findRequiredViewAsType(source, R.id.time_show_rightTv, "field 'time_show_rightTv'", TextView.class);
    target.choose_deviceLv = Utils.findRequiredViewAsType(source, R.id.choose_deviceLv, "field 'choose_deviceLv'", LinearLayout.class);
    target.currentDeviceTv = Utils.findRequiredViewAsType(source, R.id.currentDeviceTv, "field 'currentDeviceTv'", TextView.class);
    target.currentTopLv = Utils.findRequiredViewAsType(source, R.id.currentTopLv, "field 'currentTopLv'", LinearLayout.class);
    target.recycle_mileage = Utils.findRequiredViewAsType(source, R.id.recycle_mileage, "field 'recycle_mileage'", RecyclerView.class);
    target.mileageNumTv = Utils.findRequiredViewAsType(source, R.id.mileageNumTv, "field 'mileageNumTv'", TextView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    target.current_nameLv = Utils.findRequiredViewAsType(source, R.id.current_nameLv, "field 'current_nameLv'", LinearLayout.class);
    // From here the views get a listener but no target field, which is why the description names
    // only the method.
    view = Utils.findRequiredView(source, R.id.show_start_timerLv, "method 'onViewClicked'");
    showStartTimerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_end_timerLv, "method 'onViewClicked'");
    showEndTimerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_select_left_monthIv, "method 'onViewClicked'");
    timeSelectLeftMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_select_left_dayIv, "method 'onViewClicked'");
    timeSelectLeftDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_select_right_monthIv, "method 'onViewClicked'");
    timeSelectRightMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_select_right_dayIv, "method 'onViewClicked'");
    timeSelectRightDayView = view;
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
    OperationMileage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the other cleanup, so a later call throws even if this one stops partway.
    this.target = null;

    // Clears the target's view references so the screen no longer holds these views after unbind,
    // and later reads give null instead of stale views.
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
    target.currentDeviceTv = null;
    target.currentTopLv = null;
    target.recycle_mileage = null;
    target.mileageNumTv = null;
    target.tv_confirm = null;
    target.current_nameLv = null;

    // Removing each listener drops its anonymous class, which captured target, so the views no
    // longer keep the screen reachable; the handle field is then cleared too.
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
