/*
 * Binds views from an inflated layout onto a DevicePopBaiDuActivity, in ButterKnife's style. The
 * constructor looks up four LinearLayout rows by id, stores them in the activity's fields and
 * sends each row's clicks to the activity's single onViewClicked method; it also stores one
 * ImageView that gets no click handler. unbind reverses this work, and it can run only once per
 * binding.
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

public class DevicePopBaiDuActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private DevicePopBaiDuActivity target;

    /**
     * These keep the clickable views so unbind can detach their listeners after the activity's
     * fields are already null.
     */
    private View trackLvView;
    private View replayLvView;
    private View infoLvView;
    private View settingLvView;

    @UiThread
    public DevicePopBaiDuActivity_ViewBinding(final DevicePopBaiDuActivity target, View view) {
        this.target = target;

        // findRequiredView throws if the id is missing from the layout, and the description string
        // names the field in that error.
        View trackView = Utils.findRequiredView(view, R.id.trackLv, "field 'trackLv' and method 'onViewClicked'");
        target.trackLv = Utils.castView(trackView, R.id.trackLv, "field 'trackLv'", LinearLayout.class);
        this.trackLvView = trackView;
        // Each debouncing listener drops a click that follows another too quickly. All four rows
        // call one handler, so onViewClicked must tell them apart by the clicked view's id.
        trackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View replayView = Utils.findRequiredView(view, R.id.replayLv, "field 'replayLv' and method 'onViewClicked'");
        target.replayLv = Utils.castView(replayView, R.id.replayLv, "field 'replayLv'", LinearLayout.class);
        this.replayLvView = replayView;
        replayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View infoView = Utils.findRequiredView(view, R.id.infoLv, "field 'infoLv' and method 'onViewClicked'");
        target.infoLv = Utils.castView(infoView, R.id.infoLv, "field 'infoLv'", LinearLayout.class);
        this.infoLvView = infoView;
        infoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View settingView = Utils.findRequiredView(view, R.id.settingLv, "field 'settingLv' and method 'onViewClicked'");
        target.settingLv = Utils.castView(settingView, R.id.settingLv, "field 'settingLv'", LinearLayout.class);
        this.settingLvView = settingView;
        settingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // This view has no listener, so it needs no stored View field for unbind.
        target.message_alarm = Utils.findRequiredViewAsType(view, R.id.message_alarm, "field 'message_alarm'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DevicePopBaiDuActivity target = this.target;
        // A repeated unbind fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.trackLv = null;
        target.replayLv = null;
        target.infoLv = null;
        target.settingLv = null;
        target.message_alarm = null;

        // The anonymous listeners capture the activity, so clearing them stops the views from
        // keeping it reachable.
        this.trackLvView.setOnClickListener(null);
        this.trackLvView = null;
        this.replayLvView.setOnClickListener(null);
        this.replayLvView = null;
        this.infoLvView.setOnClickListener(null);
        this.infoLvView = null;
        this.settingLvView.setOnClickListener(null);
        this.settingLvView = null;

    }
}
