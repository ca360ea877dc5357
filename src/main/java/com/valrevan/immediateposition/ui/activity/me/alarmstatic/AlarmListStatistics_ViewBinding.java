/*
 * Binds the views of an already inflated layout to the fields of an AlarmListStatistics target,
 * and routes clicks on twelve of those views to the target's single onViewClicked method. The
 * constructor does all of the binding in one pass. The unbind method reverses it: it nulls the
 * seventeen target fields and detaches every listener that was installed. Binding and unbinding
 * must be paired, since a second unbind throws instead of doing nothing.
 */
package com.valrevan.immediateposition.ui.activity.me.alarmstatic;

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

/**
 * Keeps the target together with each clickable view, so that unbind can later reach views the
 * target itself has no field for.
 */
public class AlarmListStatistics_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value means the binding is already
     * released.
     */
    private AlarmListStatistics target;

    /**
     * Raw references to the click sources. Six of them (the start and end timer rows and the four
     * time select icons) have no matching target field, so these fields are the only handle on
     * them for removing listeners.
     */
    private View viewRightIv;
    private View viewAlarmTypeTv;
    private View viewTodayTv;
    private View viewThreeDayTv;
    private View viewOneWeekTv;
    private View viewOneMonthTv;
    private View viewTimeSelectLeftDayIv;
    private View viewTimeSelectLeftMonthIv;
    private View viewShowStartTimerLv;
    private View viewShowEndTimerLv;
    private View viewTimeSelectRightDayIv;
    private View viewTimeSelectRightMonthIv;

    @UiThread
    public AlarmListStatistics_ViewBinding(final AlarmListStatistics target, View source) {
        this.target = target;

        // A scratch variable reused for each view that needs a click listener.
        View view;
        // Looks up and casts in a single step. The quoted string only names the field in the error
        // message when the lookup fails.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
        // For views that are both a field and a click source, the lookup and the cast are split so
        // the plain View can be stored and the listener attached to it.
        view = Utils.findRequiredView(source, R.id.rightIv, "field 'rightIv' and method 'onViewClicked'");
        target.rightIv = Utils.castView(view, R.id.rightIv, "field 'rightIv'", ImageView.class);
        viewRightIv = view;
        // ButterKnife's debouncing listener drops a repeated click that arrives before the
        // previous click has finished being handled, which stops a double tap from running the
        // handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every click goes through this same method with the clicked view as its argument,
                // so the target must tell the sources apart by the view's id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.alarm_typeTv, "field 'alarm_typeTv' and method 'onViewClicked'");
        target.alarm_typeTv = Utils.castView(view, R.id.alarm_typeTv, "field 'alarm_typeTv'", TextView.class);
        viewAlarmTypeTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.todayTv, "field 'todayTv' and method 'onViewClicked'");
        target.todayTv = Utils.castView(view, R.id.todayTv, "field 'todayTv'", TextView.class);
        viewTodayTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.three_dayTv, "field 'three_dayTv' and method 'onViewClicked'");
        target.three_dayTv = Utils.castView(view, R.id.three_dayTv, "field 'three_dayTv'", TextView.class);
        viewThreeDayTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.one_weekTv, "field 'one_weekTv' and method 'onViewClicked'");
        target.one_weekTv = Utils.castView(view, R.id.one_weekTv, "field 'one_weekTv'", TextView.class);
        viewOneWeekTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.one_monthTv, "field 'one_monthTv' and method 'onViewClicked'");
        target.one_monthTv = Utils.castView(view, R.id.one_monthTv, "field 'one_monthTv'", TextView.class);
        viewOneMonthTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These views get a field but no listener, so they are only read or updated by the target.
        target.time_show_leftTv = Utils.findRequiredViewAsType(source, R.id.time_show_leftTv, "field 'time_show_leftTv'", TextView.class);
        target.time_show_rightTv = Utils.findRequiredViewAsType(source, R.id.time_show_rightTv, "field 'time_show_rightTv'", TextView.class);
        target.alarm_list_recycle = Utils.findRequiredViewAsType(source, R.id.alarm_list_recycle, "field 'alarm_list_recycle'", RecyclerView.class);
        target.choose_deviceLv = Utils.findRequiredViewAsType(source, R.id.choose_deviceLv, "field 'choose_deviceLv'", LinearLayout.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
        target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
        // The view with this id must implement RefreshLayout, otherwise the type check fails with
        // an exception.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.onLoadmore = Utils.findRequiredViewAsType(source, R.id.onLoadmore, "field 'onLoadmore'", TextView.class);
        target.currentDeviceTv = Utils.findRequiredViewAsType(source, R.id.currentDeviceTv, "field 'currentDeviceTv'", TextView.class);
        // From here on, the views only receive a click listener and are not assigned to any target
        // field.
        view = Utils.findRequiredView(source, R.id.show_start_timerLv, "method 'onViewClicked'");
        viewShowStartTimerLv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.show_end_timerLv, "method 'onViewClicked'");
        viewShowEndTimerLv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.time_select_left_monthIv, "method 'onViewClicked'");
        viewTimeSelectLeftMonthIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.time_select_left_dayIv, "method 'onViewClicked'");
        viewTimeSelectLeftDayIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.time_select_right_monthIv, "method 'onViewClicked'");
        viewTimeSelectRightMonthIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.time_select_right_dayIv, "method 'onViewClicked'");
        viewTimeSelectRightDayIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Releases everything the constructor set up, so the target no longer holds its views and the
     * views no longer call into the target.
     */
    @Override
    @CallSuper
    public void unbind() {
        AlarmListStatistics target = this.target;
        // A second call fails here, before anything else is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before any other cleanup, so the binding counts as released even
        // if a later step throws.
        this.target = null;

        // After this point, any use of these fields inside the target will hit null, so the target
        // must not touch its views after unbinding.
        target.titleTv = null;
        target.backIv = null;
        target.rightIv = null;
        target.alarm_typeTv = null;
        target.todayTv = null;
        target.three_dayTv = null;
        target.one_weekTv = null;
        target.one_monthTv = null;
        target.time_show_leftTv = null;
        target.time_show_rightTv = null;
        target.alarm_list_recycle = null;
        target.choose_deviceLv = null;
        target.header = null;
        target.footer = null;
        target.refreshLayout = null;
        target.onLoadmore = null;
        target.currentDeviceTv = null;

        // Each anonymous listener holds a reference to the target. Removing them means a view that
        // outlives this binding no longer keeps the target reachable or calls into it.
        viewRightIv.setOnClickListener(null);
        viewRightIv = null;
        viewAlarmTypeTv.setOnClickListener(null);
        viewAlarmTypeTv = null;
        viewTodayTv.setOnClickListener(null);
        viewTodayTv = null;
        viewThreeDayTv.setOnClickListener(null);
        viewThreeDayTv = null;
        viewOneWeekTv.setOnClickListener(null);
        viewOneWeekTv = null;
        viewOneMonthTv.setOnClickListener(null);
        viewOneMonthTv = null;
        viewShowStartTimerLv.setOnClickListener(null);
        viewShowStartTimerLv = null;
        viewShowEndTimerLv.setOnClickListener(null);
        viewShowEndTimerLv = null;
        viewTimeSelectLeftMonthIv.setOnClickListener(null);
        viewTimeSelectLeftMonthIv = null;
        viewTimeSelectLeftDayIv.setOnClickListener(null);
        viewTimeSelectLeftDayIv = null;
        viewTimeSelectRightMonthIv.setOnClickListener(null);
        viewTimeSelectRightMonthIv = null;
        viewTimeSelectRightDayIv.setOnClickListener(null);
        viewTimeSelectRightDayIv = null;
    }
}
