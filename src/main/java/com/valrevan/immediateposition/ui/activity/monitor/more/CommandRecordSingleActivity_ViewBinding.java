/*
 * Connects CommandRecordSingleActivity to its layout. The constructor fills thirty view fields on
 * the activity from source, and for eighteen TextViews and Buttons it also installs a debounced
 * click listener forwarding to target.onViewClicked. Views without listeners are fetched with
 * findRequiredViewAsType only. Clickable views are also kept in binder fields so unbind can detach
 * their listeners after nulling the activity's fields. A missing id or a wrong view class throws
 * IllegalStateException during construction, and unbind throws if called a second time.
 */
package com.valrevan.immediateposition.ui.activity.monitor.more;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrevan.gljdw.R;

public class CommandRecordSingleActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses its null value to reject a repeat call.
     */
    private CommandRecordSingleActivity target;

    /**
     * Each of these eighteen fields holds one clickable view so unbind can clear its listener.
     * Each is written once in the constructor and set to null in unbind.
     */
    private View typeOnlineView;

    private View typeOfflineView;

    private View statusSuccessView;

    private View statusFailureView;

    private View statusNoResponseView;

    private View statusSentView;

    private View statusUnsentView;

    private View statusExpiredView;

    private View timeChoseStartView;

    private View timeChoseEndView;

    private View timeTodayView;

    private View timeLast7DaysView;

    private View timeLast30DaysView;

    private View commandSettingView;

    private View commandQueryView;

    private View commandCustomizeView;

    private View okView;

    private View cancelView;

    /**
     * Runs on the main thread. The target parameter is final because all eighteen listeners
     * capture it and call onViewClicked on it directly, independent of the this.target field.
     */
    @UiThread
    public CommandRecordSingleActivity_ViewBinding(final CommandRecordSingleActivity target, View source) {
        this.target = target;

        // Scratch reference reused for every clickable view: the plain-View result of
        // findRequiredView is cast into the activity field and also stored in the matching binder
        // field.
        View view;
        // The seven views before tv_type_online get no listener, so each is found and type-checked
        // in a single call.
        target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        // rightIv is looked up by the iv_customer_chose id, not by an id matching its name.
        target.rightIv = Utils.findRequiredViewAsType(source, R.id.iv_customer_chose, "field 'rightIv'", ImageView.class);
        target.record_container = Utils.findRequiredViewAsType(source, R.id.record_container, "field 'record_container'", FrameLayout.class);
        // The cast succeeds only if the view under drawer_layout is a DrawerLayout or a subclass
        // of it.
        target.drawer_layout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer_layout'", DrawerLayout.class);
        // view_status is fetched untyped, so any View class passes.
        target.view_status = Utils.findRequiredView(source, R.id.view_status, "field 'view_status'");
        target.rl_type_container = Utils.findRequiredViewAsType(source, R.id.rl_type_container, "field 'rl_type_container'", RelativeLayout.class);
        // Clickable views start here. Each goes through the find, cast, remember and listen steps,
        // and the binder field and the listener refer to the same view object.
        view = Utils.findRequiredView(source, R.id.tv_type_online, "field 'tv_type_online' and method 'onViewClicked'");
        target.tv_type_online = Utils.castView(view, R.id.tv_type_online, "field 'tv_type_online'", TextView.class);
        typeOnlineView = view;
        // The debounced listener ignores a tap while another debounced click is pending on the
        // main thread. Its flag is shared by every such listener, so quick taps across these views
        // reach onViewClicked once per reset.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All eighteen listeners call the same onViewClicked with the tapped view, so the
                // activity's handler has to branch on the id of v.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_type_offline, "field 'tv_type_offline' and method 'onViewClicked'");
        target.tv_type_offline = Utils.castView(view, R.id.tv_type_offline, "field 'tv_type_offline'", TextView.class);
        typeOfflineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_status_success through tv_status_expired are six consecutive bindings. Each one also
        // gets its own binder field so unbind can reach it.
        view = Utils.findRequiredView(source, R.id.tv_status_success, "field 'tv_status_success' and method 'onViewClicked'");
        target.tv_status_success = Utils.castView(view, R.id.tv_status_success, "field 'tv_status_success'", TextView.class);
        statusSuccessView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_status_failure, "field 'tv_status_failure' and method 'onViewClicked'");
        target.tv_status_failure = Utils.castView(view, R.id.tv_status_failure, "field 'tv_status_failure'", TextView.class);
        statusFailureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_status_no_response, "field 'tv_status_no_response' and method 'onViewClicked'");
        target.tv_status_no_response = Utils.castView(view, R.id.tv_status_no_response, "field 'tv_status_no_response'", TextView.class);
        statusNoResponseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_status_sent, "field 'tv_status_sent' and method 'onViewClicked'");
        target.tv_status_sent = Utils.castView(view, R.id.tv_status_sent, "field 'tv_status_sent'", TextView.class);
        statusSentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_status_unsent, "field 'tv_status_unsent' and method 'onViewClicked'");
        target.tv_status_unsent = Utils.castView(view, R.id.tv_status_unsent, "field 'tv_status_unsent'", TextView.class);
        statusUnsentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_status_expired, "field 'tv_status_expired' and method 'onViewClicked'");
        target.tv_status_expired = Utils.castView(view, R.id.tv_status_expired, "field 'tv_status_expired'", TextView.class);
        statusExpiredView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The start and end time views share onViewClicked with the preset time views below; only
        // the view id tells them apart for the handler.
        view = Utils.findRequiredView(source, R.id.tv_time_chose_start, "field 'tv_time_chose_start' and method 'onViewClicked'");
        target.tv_time_chose_start = Utils.castView(view, R.id.tv_time_chose_start, "field 'tv_time_chose_start'", TextView.class);
        timeChoseStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_time_chose_end, "field 'tv_time_chose_end' and method 'onViewClicked'");
        target.tv_time_chose_end = Utils.castView(view, R.id.tv_time_chose_end, "field 'tv_time_chose_end'", TextView.class);
        timeChoseEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_time_today, "field 'tv_time_today' and method 'onViewClicked'");
        target.tv_time_today = Utils.castView(view, R.id.tv_time_today, "field 'tv_time_today'", TextView.class);
        timeTodayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_time_last_7_days, "field 'tv_time_last_7_days' and method 'onViewClicked'");
        target.tv_time_last_7_days = Utils.castView(view, R.id.tv_time_last_7_days, "field 'tv_time_last_7_days'", TextView.class);
        timeLast7DaysView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_time_last_30_days, "field 'tv_time_last_30_days' and method 'onViewClicked'");
        target.tv_time_last_30_days = Utils.castView(view, R.id.tv_time_last_30_days, "field 'tv_time_last_30_days'", TextView.class);
        timeLast30DaysView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The command views follow the same steps. Their listeners are indistinguishable apart
        // from the view passed in.
        view = Utils.findRequiredView(source, R.id.tv_command_setting, "field 'tv_command_setting' and method 'onViewClicked'");
        target.tv_command_setting = Utils.castView(view, R.id.tv_command_setting, "field 'tv_command_setting'", TextView.class);
        commandSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_command_query, "field 'tv_command_query' and method 'onViewClicked'");
        target.tv_command_query = Utils.castView(view, R.id.tv_command_query, "field 'tv_command_query'", TextView.class);
        commandQueryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The description names tvCommandCustomize, so a missing tv_command_customize id surfaces
        // with that field name in the exception message.
        view = Utils.findRequiredView(source, R.id.tv_command_customize, "field 'tvCommandCustomize' and method 'onViewClicked'");
        target.tvCommandCustomize = Utils.castView(view, R.id.tv_command_customize, "field 'tvCommandCustomize'", TextView.class);
        commandCustomizeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The two Buttons are cast against Button.class; a view under okBtn or cancel_btn that is
        // not a Button throws here.
        view = Utils.findRequiredView(source, R.id.okBtn, "field 'okBtn' and method 'onViewClicked'");
        target.okBtn = Utils.castView(view, R.id.okBtn, "field 'okBtn'", Button.class);
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // cancelBtn is looked up by the cancel_btn id.
        view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn' and method 'onViewClicked'");
        target.cancelBtn = Utils.castView(view, R.id.cancel_btn, "field 'cancelBtn'", Button.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The device detail views and ivCopyImei are bound without listeners, so this binder
        // attaches no click handling to them.
        target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
        target.tvDeviceStatus = Utils.findRequiredViewAsType(source, R.id.tv_device_status, "field 'tvDeviceStatus'", TextView.class);
        target.tvDeviceImei = Utils.findRequiredViewAsType(source, R.id.tv_device_imei, "field 'tvDeviceImei'", TextView.class);
        // tvDeviceSimmo is bound to the tv_device_simno id; the field name and the id differ, so
        // renaming either one requires editing this line.
        target.tvDeviceSimmo = Utils.findRequiredViewAsType(source, R.id.tv_device_simno, "field 'tvDeviceSimmo'", TextView.class);
        target.ivCopyImei = Utils.findRequiredViewAsType(source, R.id.iv_copy_imei, "field 'ivCopyImei'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is read into a local and the field is nulled before any clearing, so a second
        // call throws at the check.
        CommandRecordSingleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All thirty activity fields are nulled, leaving the activity with no view references from
        // this binder; the activity must not read them after unbind.
        target.backIv = null;
        target.titleTv = null;
        target.rightIv = null;
        target.record_container = null;
        target.drawer_layout = null;
        target.view_status = null;
        target.rl_type_container = null;
        target.tv_type_online = null;
        target.tv_type_offline = null;
        target.tv_status_success = null;
        target.tv_status_failure = null;
        target.tv_status_no_response = null;
        target.tv_status_sent = null;
        target.tv_status_unsent = null;
        target.tv_status_expired = null;
        target.tv_time_chose_start = null;
        target.tv_time_chose_end = null;
        target.tv_time_today = null;
        target.tv_time_last_7_days = null;
        target.tv_time_last_30_days = null;
        target.tv_command_setting = null;
        target.tv_command_query = null;
        target.tvCommandCustomize = null;
        target.okBtn = null;
        target.cancelBtn = null;
        target.tvDeviceName = null;
        target.tvDeviceStatus = null;
        target.tvDeviceImei = null;
        target.tvDeviceSimmo = null;
        target.ivCopyImei = null;

        // Each remembered view has its listener removed and its reference dropped. Removing the
        // listener matters because each one still holds the captured activity and would keep
        // calling onViewClicked.
        typeOnlineView.setOnClickListener(null);
        typeOnlineView = null;
        typeOfflineView.setOnClickListener(null);
        typeOfflineView = null;
        statusSuccessView.setOnClickListener(null);
        statusSuccessView = null;
        statusFailureView.setOnClickListener(null);
        statusFailureView = null;
        statusNoResponseView.setOnClickListener(null);
        statusNoResponseView = null;
        statusSentView.setOnClickListener(null);
        statusSentView = null;
        statusUnsentView.setOnClickListener(null);
        statusUnsentView = null;
        statusExpiredView.setOnClickListener(null);
        statusExpiredView = null;
        timeChoseStartView.setOnClickListener(null);
        timeChoseStartView = null;
        timeChoseEndView.setOnClickListener(null);
        timeChoseEndView = null;
        timeTodayView.setOnClickListener(null);
        timeTodayView = null;
        timeLast7DaysView.setOnClickListener(null);
        timeLast7DaysView = null;
        timeLast30DaysView.setOnClickListener(null);
        timeLast30DaysView = null;
        commandSettingView.setOnClickListener(null);
        commandSettingView = null;
        commandQueryView.setOnClickListener(null);
        commandQueryView = null;
        commandCustomizeView.setOnClickListener(null);
        commandCustomizeView = null;
        okView.setOnClickListener(null);
        okView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
