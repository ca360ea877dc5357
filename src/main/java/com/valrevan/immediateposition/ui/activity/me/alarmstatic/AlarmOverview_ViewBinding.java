/*
 * Wires an AlarmOverview to its inflated layout. The constructor finds each view by id under
 * source and stores it in the matching field of the target. It also attaches a debouncing listener
 * to eleven views, each of which forwards its click to the target's single onViewClicked(View).
 * Those eleven views are kept in fields of this binder so unbind can detach their listeners later.
 * unbind clears both the target's fields and those listeners, and it can run only once per binder,
 * since a second call throws. Construction and unbinding are marked for the UI thread.
 */
package com.valrevan.immediateposition.ui.activity.me.alarmstatic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gljdw.R;

public class AlarmOverview_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which sets it to null; a null value marks the bindings as already
     * cleared.
     */
    private AlarmOverview target;

    /**
     * Kept only so unbind can remove the click listener from this view.
     */
    private View viewRightIv;

    private View viewTodayTv;

    private View viewThreeDayTv;

    private View viewOneWeekTv;

    private View viewOneMonthTv;

    /**
     * The two picker rows and the four step arrows have no field on the target, so these binder
     * fields are the only references used to unhook their listeners.
     */
    private View viewShowStartTimerLv;

    private View viewShowEndTimerLv;

    private View viewTimeSelectLeftDayIv;

    private View viewTimeSelectRightMonthIv;

    private View viewTimeSelectRightDayIv;

    private View viewTimeSelectLeftMonthIv;

    @UiThread
    public AlarmOverview_ViewBinding(AlarmOverview target, View source) {
        this.target = target;

        // Scratch reference for each clicked view, so the view is found once and is then both cast
        // into the target field and stored for unbinding.
        View view;
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rightIv, "field 'rightIv' and method 'onViewClicked'");
        target.rightIv = Utils.castView(view, R.id.rightIv, "field 'rightIv'", ImageView.class);
        viewRightIv = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick. The
        // view passed on lets onViewClicked tell the buttons apart by id.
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
        // These views are only stored on the target and get no listener, so unbind just nulls
        // their fields.
        target.time_show_leftTv = Utils.findRequiredViewAsType(source, R.id.time_show_leftTv, "field 'time_show_leftTv'", TextView.class);
        target.time_show_rightTv = Utils.findRequiredViewAsType(source, R.id.time_show_rightTv, "field 'time_show_rightTv'", TextView.class);
        target.alarm_overview_recycle = Utils.findRequiredViewAsType(source, R.id.alarm_overview_recycle, "field 'alarm_overview_recycle'", RecyclerView.class);
        target.alarm_overviewTv = Utils.findRequiredViewAsType(source, R.id.alarm_overviewTv, "field 'alarm_overviewTv'", TextView.class);
        target.deviceNumTv = Utils.findRequiredViewAsType(source, R.id.deviceNumTv, "field 'deviceNumTv'", TextView.class);
        target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
        target.currentTopLv = Utils.findRequiredViewAsType(source, R.id.currentTopLv, "field 'currentTopLv'", LinearLayout.class);
        target.onLoadmore = Utils.findRequiredViewAsType(source, R.id.onLoadmore, "field 'onLoadmore'", TextView.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", RelativeLayout.class);
        // The lookup description names only the method, because these six views are bound for
        // clicks alone and are never stored on the target.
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
        view = Utils.findRequiredView(source, R.id.time_select_left_monthIv, "method 'onViewClicked'");
        viewTimeSelectLeftMonthIv = view;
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
        // The target is read into a local and the field is cleared before anything else runs. A
        // second unbind therefore hits the null check and throws IllegalStateException instead of
        // touching the views twice.
        AlarmOverview target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields leaves the target with no references to views from this layout.
        target.titleTv = null;
        target.backIv = null;
        target.rightIv = null;
        target.todayTv = null;
        target.three_dayTv = null;
        target.one_weekTv = null;
        target.one_monthTv = null;
        target.time_show_leftTv = null;
        target.time_show_rightTv = null;
        target.alarm_overview_recycle = null;
        target.alarm_overviewTv = null;
        target.deviceNumTv = null;
        target.tv_confirm = null;
        target.currentTopLv = null;
        target.onLoadmore = null;
        target.header = null;
        target.refreshLayout = null;
        target.topbar = null;

        // Each anonymous listener captured the target, so the listeners are removed before the
        // binder drops its references; otherwise the views would still reach the target through
        // them.
        viewRightIv.setOnClickListener(null);
        viewRightIv = null;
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
        viewTimeSelectLeftDayIv.setOnClickListener(null);
        viewTimeSelectLeftDayIv = null;
        viewTimeSelectRightMonthIv.setOnClickListener(null);
        viewTimeSelectRightMonthIv = null;
        viewTimeSelectRightDayIv.setOnClickListener(null);
        viewTimeSelectRightDayIv = null;
        viewTimeSelectLeftMonthIv.setOnClickListener(null);
        viewTimeSelectLeftMonthIv = null;
    }
}
