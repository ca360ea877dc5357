/*
 * Connects an OperationAcc screen to its inflated layout. The constructor looks up each view by id
 * in source, casts it to the expected type and stores it in the matching field of target. It also
 * routes the clicks of thirteen views to target.onViewClicked. It keeps its own references to
 * those thirteen clickable views so that unbind can later detach their listeners. The constructor
 * runs on the UI thread once the layout exists, and unbind may run only once.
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

/**
 * Implements Unbinder so the owner can keep one handle and release every view reference and click
 * listener together.
 */
public class OperationAcc_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; a null value means the bindings are
     * already gone, which is how a second unbind call is detected.
     */
    private OperationAcc target;

    /**
     * Each of these fields holds a clickable view only so unbind can remove its listener.
     * leftMonthView through rightDayView have no counterpart field on target, so these fields are
     * their only references here.
     */
    private View accOpenView;
    private View accCloseView;
    private View rightView;
    private View showStartTimerView;
    private View showEndTimerView;
    private View todayView;
    private View threeDayView;
    private View oneWeekView;
    private View oneMonthView;
    private View leftMonthView;
    private View leftDayView;
    private View rightMonthView;
    private View rightDayView;

    /**
     * Every lookup is required: if any id is missing from source, or a view has the wrong class,
     * construction stops with an exception. Fields bound before that point stay set on target.
     */
    @UiThread
    public OperationAcc_ViewBinding(final OperationAcc target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the id is absent, and it puts this
        // description string in the message so the failing field or method can be identified.
        view = Utils.findRequiredView(source, R.id.acc_openIv, "field 'acc_openTv' and method 'onViewClicked'");
        // castView checks the found view against ImageView.class and throws with the field
        // description if the layout uses another class.
        target.acc_openTv = Utils.castView(view, R.id.acc_openIv, "field 'acc_openTv'", ImageView.class);
        accOpenView = view;
        // DebouncingOnClickListener ignores further clicks that arrive before the current one has
        // been handled, so a fast double tap reaches doClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All thirteen listeners call the same onViewClicked with the clicked view, so
                // that method has to tell the sources apart itself, for example by v.getId().
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.acc_closeIv, "field 'acc_closeIv' and method 'onViewClicked'");
        target.acc_closeIv = Utils.castView(view, R.id.acc_closeIv, "field 'acc_closeIv'", ImageView.class);
        accCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one call. It is used for views
        // that only need a field and get no click handler.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rightIv, "field 'rightIv' and method 'onViewClicked'");
        target.rightIv = Utils.castView(view, R.id.rightIv, "field 'rightIv'", ImageView.class);
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The RecyclerView is only stored here; its adapter and layout manager must be set by
        // target after binding.
        target.acc_statistics_recycle = Utils.findRequiredViewAsType(source, R.id.acc_statistics_recycle, "field 'acc_statistics_recycle'", RecyclerView.class);
        target.time_select_icon_leftIv = Utils.findRequiredViewAsType(source, R.id.time_select_icon_leftIv, "field 'time_select_icon_leftIv'", ImageView.class);
        target.time_select_icon_rightIv = Utils.findRequiredViewAsType(source, R.id.time_select_icon_rightIv, "field 'time_select_icon_rightIv'", ImageView.class);
        target.time_show_leftTv = Utils.findRequiredViewAsType(source, R.id.time_show_leftTv, "field 'time_show_leftTv'", TextView.class);
        target.time_show_rightTv = Utils.findRequiredViewAsType(source, R.id.time_show_rightTv, "field 'time_show_rightTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.show_start_timerLv, "field 'show_start_timerLv' and method 'onViewClicked'");
        target.show_start_timerLv = Utils.castView(view, R.id.show_start_timerLv, "field 'show_start_timerLv'", LinearLayout.class);
        showStartTimerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.show_end_timerLv, "field 'show_end_timerLv' and method 'onViewClicked'");
        target.show_end_timerLv = Utils.castView(view, R.id.show_end_timerLv, "field 'show_end_timerLv'", LinearLayout.class);
        showEndTimerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.todayTv, "field 'todayTv' and method 'onViewClicked'");
        target.todayTv = Utils.castView(view, R.id.todayTv, "field 'todayTv'", TextView.class);
        todayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.three_dayTv, "field 'three_dayTv' and method 'onViewClicked'");
        target.three_dayTv = Utils.castView(view, R.id.three_dayTv, "field 'three_dayTv'", TextView.class);
        threeDayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.one_weekTv, "field 'one_weekTv' and method 'onViewClicked'");
        target.one_weekTv = Utils.castView(view, R.id.one_weekTv, "field 'one_weekTv'", TextView.class);
        oneWeekView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.one_monthTv, "field 'one_monthTv' and method 'onViewClicked'");
        target.one_monthTv = Utils.castView(view, R.id.one_monthTv, "field 'one_monthTv'", TextView.class);
        oneMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The header and footer must be the ClassicsHeader and ClassicsFooter classes themselves
        // or subclasses; any other refresh header in the layout makes this lookup throw.
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
        target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
        // RefreshLayout is an interface, so the cast accepts any view in the layout that
        // implements it.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.onLoadmore = Utils.findRequiredViewAsType(source, R.id.onLoadmore, "field 'onLoadmore'", TextView.class);
        target.currentDeviceTv = Utils.findRequiredViewAsType(source, R.id.currentDeviceTv, "field 'currentDeviceTv'", TextView.class);
        target.choose_deviceLv = Utils.findRequiredViewAsType(source, R.id.choose_deviceLv, "field 'choose_deviceLv'", LinearLayout.class);
        target.acc_open_numTv = Utils.findRequiredViewAsType(source, R.id.acc_open_numTv, "field 'acc_open_numTv'", TextView.class);
        target.acc_close_numTv = Utils.findRequiredViewAsType(source, R.id.acc_close_numTv, "field 'acc_close_numTv'", TextView.class);
        target.current_nameLv = Utils.findRequiredViewAsType(source, R.id.current_nameLv, "field 'current_nameLv'", LinearLayout.class);
        target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
        // These four views are bound for clicks only and are never exposed to target, so target
        // can act on them only through the view passed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.time_select_left_monthIv, "method 'onViewClicked'");
        leftMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.time_select_left_dayIv, "method 'onViewClicked'");
        leftDayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.time_select_right_monthIv, "method 'onViewClicked'");
        rightMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.time_select_right_dayIv, "method 'onViewClicked'");
        rightDayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Annotated CallSuper, so a subclass that overrides unbind must still call this method, or the
     * listeners and references below stay in place.
     */
    @Override
    @CallSuper
    public void unbind() {
        OperationAcc target = this.target;
        // Guards against a second call; after the first unbind, target is null and this throws
        // instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets so that the guard above holds even if a later step
        // throws.
        this.target = null;
    
        // Nulling the fields lets the views be collected while target itself lives on. Any later
        // use of these fields by target then fails with a NullPointerException instead of reaching
        // a detached view.
        target.acc_openTv = null;
        target.acc_closeIv = null;
        target.titleTv = null;
        target.backIv = null;
        target.rightIv = null;
        target.acc_statistics_recycle = null;
        target.time_select_icon_leftIv = null;
        target.time_select_icon_rightIv = null;
        target.time_show_leftTv = null;
        target.time_show_rightTv = null;
        target.show_start_timerLv = null;
        target.show_end_timerLv = null;
        target.todayTv = null;
        target.three_dayTv = null;
        target.one_weekTv = null;
        target.one_monthTv = null;
        target.header = null;
        target.footer = null;
        target.refreshLayout = null;
        target.onLoadmore = null;
        target.currentDeviceTv = null;
        target.choose_deviceLv = null;
        target.acc_open_numTv = null;
        target.acc_close_numTv = null;
        target.current_nameLv = null;
        target.tv_confirm = null;

        // Each anonymous listener captures target, so clearing the listener breaks the reference
        // from the view back to target. The field is then nulled so this binding no longer holds
        // the view either.
        accOpenView.setOnClickListener(null);
        accOpenView = null;
        accCloseView.setOnClickListener(null);
        accCloseView = null;
        rightView.setOnClickListener(null);
        rightView = null;
        showStartTimerView.setOnClickListener(null);
        showStartTimerView = null;
        showEndTimerView.setOnClickListener(null);
        showEndTimerView = null;
        todayView.setOnClickListener(null);
        todayView = null;
        threeDayView.setOnClickListener(null);
        threeDayView = null;
        oneWeekView.setOnClickListener(null);
        oneWeekView = null;
        oneMonthView.setOnClickListener(null);
        oneMonthView = null;
        // The arrow views get the same treatment even though target never held them, since their
        // listeners also capture target.
        leftMonthView.setOnClickListener(null);
        leftMonthView = null;
        leftDayView.setOnClickListener(null);
        leftDayView = null;
        rightMonthView.setOnClickListener(null);
        rightMonthView = null;
        rightDayView.setOnClickListener(null);
        rightDayView = null;
    }
}
