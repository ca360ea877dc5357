/*
 * Connects SettingCarActivity's view fields to views inside a given root and routes each clickable
 * view's clicks to the activity's onViewClicked. The constructor looks up every view by id, casts
 * it to the field's type, and keeps its own reference to each clickable view so unbind can detach
 * the listeners later. unbind clears the activity fields, the listeners and these references, and
 * it may run only once per binding.
 */
package com.valrevan.immediateposition.ui.activity.monitor.more;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrevan.gljdw.R;

public class SettingCarActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which marks the binding as cleared.
     */
    private SettingCarActivity target;

    /**
     * Kept apart from the activity's fields so unbind can still remove listeners after those
     * fields are nulled. viewLayoutOrder has no matching activity field at all.
     */
    private View viewLayoutOverSpeed;
    private View viewReport;
    private View viewOverSwitch;
    private View viewOverText;
    private View viewLayoutFence;
    private View viewAlarmNotification;
    private View viewShare;
    private View viewPersonalFence;
    private View viewAcc;
    private View viewLayoutOrder;

    /**
     * Each required lookup throws if the id is missing from source, and the quoted text names the
     * field or method that needed the view. titleTv and backIv are only assigned and get no click
     * listener here.
     */
    @UiThread
    public SettingCarActivity_ViewBinding(final SettingCarActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.layout_over_speed, "field 'layoutOverSpeed' and method 'onViewClicked'");
        target.layoutOverSpeed = Utils.castView(view, R.id.layout_over_speed, "field 'layoutOverSpeed'", RelativeLayout.class);
        viewLayoutOverSpeed = view;
        // The debouncing listener calls doClick, which forwards the view to onViewClicked. The
        // activity then applies its own rapid-click check by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.reportLv, "field 'reportLv' and method 'onViewClicked'");
        target.reportLv = Utils.castView(view, R.id.reportLv, "field 'reportLv'", LinearLayout.class);
        viewReport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Looked up and cast in one step, because this view is only a field and has no click
        // binding.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.overSC, "field 'overSC' and method 'onViewClicked'");
        target.overSC = Utils.castView(view, R.id.overSC, "field 'overSC'", SwitchCompat.class);
        viewOverSwitch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.overTv, "field 'overTv' and method 'onViewClicked'");
        target.overTv = Utils.castView(view, R.id.overTv, "field 'overTv'", TextView.class);
        viewOverText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_fence, "field 'layout_fence' and method 'onViewClicked'");
        target.layout_fence = Utils.castView(view, R.id.layout_fence, "field 'layout_fence'", RelativeLayout.class);
        viewLayoutFence = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.alarm_notificationSC, "field 'alarm_notificationSC' and method 'onViewClicked'");
        target.alarm_notificationSC = Utils.castView(view, R.id.alarm_notificationSC, "field 'alarm_notificationSC'", SwitchCompat.class);
        viewAlarmNotification = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shareLv, "field 'shareLv' and method 'onViewClicked'");
        target.shareLv = Utils.castView(view, R.id.shareLv, "field 'shareLv'", LinearLayout.class);
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.personal_fenceLv, "field 'personal_fenceLv' and method 'onViewClicked'");
        target.personal_fenceLv = Utils.castView(view, R.id.personal_fenceLv, "field 'personal_fenceLv'", LinearLayout.class);
        viewPersonalFence = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.accLv, "field 'accLv' and method 'onViewClicked'");
        target.accLv = Utils.castView(view, R.id.accLv, "field 'accLv'", LinearLayout.class);
        viewAcc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // layout_order is looked up only for its click, since the activity declares no field for
        // it.
        view = Utils.findRequiredView(source, R.id.layout_order, "method 'onViewClicked'");
        viewLayoutOrder = view;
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
        SettingCarActivity target = this.target;
        // A second unbind fails here instead of touching state that is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call hit the check above.
        this.target = null;

        // After this point, any activity code that reads these fields gets null.
        target.layoutOverSpeed = null;
        target.reportLv = null;
        target.titleTv = null;
        target.overSC = null;
        target.overTv = null;
        target.layout_fence = null;
        target.alarm_notificationSC = null;
        target.shareLv = null;
        target.backIv = null;
        target.personal_fenceLv = null;
        target.accLv = null;

        // Each listener is removed before its reference is dropped, so the views stop holding the
        // activity through their click listeners.
        viewLayoutOverSpeed.setOnClickListener(null);
        viewLayoutOverSpeed = null;
        viewReport.setOnClickListener(null);
        viewReport = null;
        viewOverSwitch.setOnClickListener(null);
        viewOverSwitch = null;
        viewOverText.setOnClickListener(null);
        viewOverText = null;
        viewLayoutFence.setOnClickListener(null);
        viewLayoutFence = null;
        viewAlarmNotification.setOnClickListener(null);
        viewAlarmNotification = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewPersonalFence.setOnClickListener(null);
        viewPersonalFence = null;
        viewAcc.setOnClickListener(null);
        viewAcc = null;
        viewLayoutOrder.setOnClickListener(null);
        viewLayoutOrder = null;
    }
}
