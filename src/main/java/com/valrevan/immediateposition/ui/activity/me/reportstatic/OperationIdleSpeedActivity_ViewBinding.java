/*
 * Connects an already inflated view tree to OperationIdleSpeedActivity. The constructor looks up
 * each view by resource id, casts it to the expected widget type and stores it in the activity's
 * fields. It then wires click and keyboard-action listeners that forward to the activity's
 * onViewClicked and onSearch. The activity reaches these views only through the fields and
 * callbacks set here, so the constructor must run before the activity touches any bound view.
 * unbind undoes both halves, clearing the activity's fields and detaching each listener it
 * attached, and may be called only once.
 */
package com.valrevan.immediateposition.ui.activity.me.reportstatic;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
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
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gljdw.R;

/**
 * Implements ButterKnife's Unbinder so the owner can release all bindings through one unbind call.
 */
public class OperationIdleSpeedActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here as the marker that the
     * bindings were already cleared.
     */
    private OperationIdleSpeedActivity target;

    /**
     * Each of these keeps a view that received a listener, so unbind can detach it. This includes
     * views that have no field on the activity, such as the timer rows and the arrow icons.
     */
    private View rightIvView;
    private View todayTvView;
    private View threeDayTvView;
    private View oneWeekTvView;
    private View oneMonthTvView;
    private View timeEtView;
    private View showStartTimerView;
    private View showEndTimerView;
    private View timeSelectLeftDayView;
    private View timeSelectRightMonthView;
    private View timeSelectRightDayView;
    private View timeSelectLeftMonthView;

    /**
     * Lookups and listener wiring both happen here, so a required id missing from source fails at
     * once. The quoted descriptions only feed the error message ButterKnife raises for a missing
     * or wrongly typed view.
     */
    @UiThread
    public OperationIdleSpeedActivity_ViewBinding(OperationIdleSpeedActivity target, View source) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
        // One scratch reference is reused for every view that needs both a field and a listener.
        // Each view is therefore copied into its own field right after lookup, before the variable
        // is overwritten.
        View view;
        view = Utils.findRequiredView(source, R.id.rightIv, "field 'rightIv' and method 'onViewClicked'");
        target.rightIv = Utils.castView(view, R.id.rightIv, "field 'rightIv'", ImageView.class);
        rightIvView = view;
        // ButterKnife's DebouncingOnClickListener ignores clicks that arrive too soon after one it
        // has just handled, so fast repeated taps reach onViewClicked once. All click views share
        // that single handler, which tells them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views bound without a listener only need the type-checked lookup.
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", RelativeLayout.class);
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

        // The time labels, layout rows, list, refresh header, footer and container get fields but
        // no listener here.
        target.time_show_leftTv = Utils.findRequiredViewAsType(source, R.id.time_show_leftTv, "field 'time_show_leftTv'", TextView.class);
        target.time_show_rightTv = Utils.findRequiredViewAsType(source, R.id.time_show_rightTv, "field 'time_show_rightTv'", TextView.class);
        target.currentDeviceTv = Utils.findRequiredViewAsType(source, R.id.currentDeviceTv, "field 'currentDeviceTv'", TextView.class);
        target.choose_deviceLv = Utils.findRequiredViewAsType(source, R.id.choose_deviceLv, "field 'choose_deviceLv'", LinearLayout.class);

        target.stay_list_recycle = Utils.findRequiredViewAsType(source, R.id.stay_list_recycle, "field 'stay_list_recycle'", RecyclerView.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
        target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.onLoadmore = Utils.findRequiredViewAsType(source, R.id.onLoadmore, "field 'onLoadmore'", TextView.class);
        target.current_nameLv = Utils.findRequiredViewAsType(source, R.id.current_nameLv, "field 'current_nameLv'", LinearLayout.class);
        target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
        // The time field gets a keyboard-action listener instead of a click listener. The boolean
        // that onSearch returns tells the widget whether the action was consumed.
        view = Utils.findRequiredView(source, R.id.timeEt, "field 'timeEt' and method 'onSearch'");
        target.timeEt = Utils.castView(view, R.id.timeEt, "field 'timeEt'", EditText.class);
        timeEtView = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return target.onSearch(v, actionId, event);
            }
        });
        // These views are wired for clicks only and never stored on the activity, so the private
        // field is the only reference unbind can use to detach them.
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
        view = Utils.findRequiredView(source, R.id.time_select_left_monthIv, "method 'onViewClicked'");
        timeSelectLeftMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        OperationIdleSpeedActivity target = this.target;
        // A second call finds target already null and throws, so unbind must run exactly once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The local copy lets the fields below be cleared through target after the instance field
        // is set to null.
        this.target = null;

        // Clearing the activity's fields stops it from holding views after the layout is torn
        // down. Any later access to them sees null.
        target.titleTv = null;
        target.backIv = null;
        target.rightIv = null;
        target.topbar = null;
        target.todayTv = null;
        target.three_dayTv = null;
        target.one_weekTv = null;
        target.one_monthTv = null;
        target.time_show_leftTv = null;
        target.time_show_rightTv = null;
        target.currentDeviceTv = null;
        target.choose_deviceLv = null;
        target.stay_list_recycle = null;
        target.header = null;
        target.footer = null;
        target.refreshLayout = null;
        target.onLoadmore = null;
        target.current_nameLv = null;
        target.tv_confirm = null;
        target.timeEt = null;

        // Each stored view has its listener removed before the reference is dropped, because the
        // anonymous listeners capture target and would keep the activity reachable through the
        // view.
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
        ((TextView) timeEtView).setOnEditorActionListener(null);
        // The time field is detached through its editor-action setter, matching how the
        // constructor wired it.
        timeEtView = null;
        showStartTimerView.setOnClickListener(null);
        showStartTimerView = null;
        showEndTimerView.setOnClickListener(null);
        showEndTimerView = null;
        timeSelectLeftDayView.setOnClickListener(null);
        timeSelectLeftDayView = null;
        timeSelectRightMonthView.setOnClickListener(null);
        timeSelectRightMonthView = null;
        timeSelectRightDayView.setOnClickListener(null);
        timeSelectRightDayView = null;
        timeSelectLeftMonthView.setOnClickListener(null);
        timeSelectLeftMonthView = null;
    }
}
