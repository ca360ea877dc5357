/*
 * Binds DevicePopActivity's four tab layouts and alarm icon to views under a given root, and sends
 * clicks on the tabs to onViewClicked. A missing id makes the lookup throw. unbind clears those
 * fields, detaches the tab listeners and may run only once.
 */
package com.valrevan.immediateposition.ui.activity.monitor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrevan.gljdw.R;

public class DevicePopActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected and rejected.
     */
    private DevicePopActivity target;

    /**
     * The views are kept here so their listeners can be removed after the activity fields are
     * nulled.
     */
    private View viewTrackLv;
    private View viewReplayLv;
    private View viewInfoLv;
    private View viewSettingLv;

    @UiThread
    public DevicePopActivity_ViewBinding(final DevicePopActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the string names the field and method
        // in that error.
        view = Utils.findRequiredView(source, R.id.trackLv, "field 'trackLv' and method 'onViewClicked'");
        target.trackLv = Utils.castView(view, R.id.trackLv, "field 'trackLv'", LinearLayout.class);
        viewTrackLv = view;
        // DevicePopActivity may replace this listener on trackLv or replayLv with its own toast
        // listener after binding.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.replayLv, "field 'replayLv' and method 'onViewClicked'");
        target.replayLv = Utils.castView(view, R.id.replayLv, "field 'replayLv'", LinearLayout.class);
        viewReplayLv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.infoLv, "field 'infoLv' and method 'onViewClicked'");
        target.infoLv = Utils.castView(view, R.id.infoLv, "field 'infoLv'", LinearLayout.class);
        viewInfoLv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.settingLv, "field 'settingLv' and method 'onViewClicked'");
        target.settingLv = Utils.castView(view, R.id.settingLv, "field 'settingLv'", LinearLayout.class);
        viewSettingLv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The alarm icon gets no listener, so only its field is set and cleared.
        target.message_alarm = Utils.findRequiredViewAsType(source, R.id.message_alarm, "field 'message_alarm'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DevicePopActivity target = this.target;
        // Fails fast if bindings were cleared before; target is nulled before any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.trackLv = null;
        target.replayLv = null;
        target.infoLv = null;
        target.settingLv = null;
        target.message_alarm = null;

        // Setting null removes whatever listener the view has now, including a toast listener the
        // activity installed in place of this one.
        viewTrackLv.setOnClickListener(null);
        viewTrackLv = null;
        viewReplayLv.setOnClickListener(null);
        viewReplayLv = null;
        viewInfoLv.setOnClickListener(null);
        viewInfoLv = null;
        viewSettingLv.setOnClickListener(null);
        viewSettingLv = null;
    }
}
