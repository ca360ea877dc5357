/*
 * Connects an ExpirationReminderActivity to its layout by looking up sixteen view fields by id and
 * assigning them. It also gives seven views debouncing click listeners, and every one of them
 * forwards to the activity's single onClick method. Three of the clickable views, with ids
 * clExpiredReminder, clQuickExpirationReminder and tvSelectAll, are held only in this class and
 * never written to activity fields. unbind clears the fields and detaches every listener, and it
 * throws if the bindings were already cleared.
 */
package com.valrevan.immediateposition.ui.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.immediateposition.R;

public class ExpirationReminderActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the check at the start of unbind relies on this.
     */
    private ExpirationReminderActivity target;
    /**
     * There is one field per view that received a click listener, so unbind can detach it even for
     * views that have no activity field.
     */
    private View viewExpiredReminderNumber;
    private View viewQuickExpirationReminderNumber;
    private View viewRight;
    private View viewTick;
    private View viewExpiredReminder;
    private View viewQuickExpirationReminder;
    private View viewSelectAll;

    @UiThread
    public ExpirationReminderActivity_ViewBinding(final ExpirationReminderActivity target, View source) {
        this.target = target;

        View view;
        target.srHeader = Utils.findRequiredViewAsType(source, R.id.srHeader, "field 'srHeader'", ClassicsHeader.class);
        // A view that is both a field and a click source is found once and then cast, so the same
        // instance is assigned to the activity and given the listener.
        view = Utils.findRequiredView(source, R.id.tvExpiredReminderNumber, "field 'tvExpiredReminderNumber' and method 'onClick'");
        target.tvExpiredReminderNumber = Utils.castView(view, R.id.tvExpiredReminderNumber, "field 'tvExpiredReminderNumber'", TextView.class);
        viewExpiredReminderNumber = view;
        // Every listener forwards to onClick, so that method must branch on the clicked view to
        // know which of the seven was tapped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvQuickExpirationReminderNumber, "field 'tvQuickExpirationReminderNumber' and method 'onClick'");
        target.tvQuickExpirationReminderNumber = Utils.castView(view, R.id.tvQuickExpirationReminderNumber, "field 'tvQuickExpirationReminderNumber'", TextView.class);
        viewQuickExpirationReminderNumber = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rvExpirationReminder = Utils.findRequiredViewAsType(source, R.id.rvExpirationReminder, "field 'rvExpirationReminder'", RecyclerView.class);
        target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.clBottom = Utils.findRequiredViewAsType(source, R.id.clBottom, "field 'clBottom'", ConstraintLayout.class);
        target.ivSelectAllStatus = Utils.findRequiredViewAsType(source, R.id.ivSelectAllStatus, "field 'ivSelectAllStatus'", ImageView.class);
        target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rlNoData, "field 'rlNoData'", RelativeLayout.class);
        target.tvExpiredReminder = Utils.findRequiredViewAsType(source, R.id.tvExpiredReminder, "field 'tvExpiredReminder'", TextView.class);
        target.tvStatisticsTimeContent = Utils.findRequiredViewAsType(source, R.id.tvStatisticsTimeContent, "field 'tvStatisticsTimeContent'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
        target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
        viewRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivTick, "field 'ivTick' and method 'onClick'");
        target.ivTick = Utils.castView(view, R.id.ivTick, "field 'ivTick'", ImageView.class);
        viewTick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // flRight and constantId are bound as plain View with no cast, so any view class under
        // those ids satisfies the binding.
        target.flRight = Utils.findRequiredView(source, R.id.flRight, "field 'flRight'");
        target.constantId = Utils.findRequiredView(source, R.id.constantId, "field 'constantId'");
        // This view is bound for its click only: it is kept here for unbind but not written to any
        // activity field.
        view = Utils.findRequiredView(source, R.id.clExpiredReminder, "method 'onClick'");
        viewExpiredReminder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.clQuickExpirationReminder, "method 'onClick'");
        viewQuickExpirationReminder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSelectAll, "method 'onClick'");
        viewSelectAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpirationReminderActivity target = this.target;
        // A second call fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srHeader = null;
        target.tvExpiredReminderNumber = null;
        target.tvQuickExpirationReminderNumber = null;
        target.rvExpirationReminder = null;
        target.srLayout = null;
        target.ivBack = null;
        target.clBottom = null;
        target.ivSelectAllStatus = null;
        target.rlNoData = null;
        target.tvExpiredReminder = null;
        target.tvStatisticsTimeContent = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivTick = null;
        target.flRight = null;
        target.constantId = null;

            // Detaching the listeners drops the references from these views to the activity that
            // the anonymous listener objects hold.
            viewExpiredReminderNumber.setOnClickListener(null);
            viewExpiredReminderNumber = null;
            viewQuickExpirationReminderNumber.setOnClickListener(null);
            viewQuickExpirationReminderNumber = null;
            viewRight.setOnClickListener(null);
            viewRight = null;
            viewTick.setOnClickListener(null);
            viewTick = null;
            viewExpiredReminder.setOnClickListener(null);
            viewExpiredReminder = null;
            viewQuickExpirationReminder.setOnClickListener(null);
            viewQuickExpirationReminder = null;
            viewSelectAll.setOnClickListener(null);
            viewSelectAll = null;
    }
}
