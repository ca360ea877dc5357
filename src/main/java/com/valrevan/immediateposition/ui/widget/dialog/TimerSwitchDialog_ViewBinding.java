/*
 * Wires a TimerSwitchDialog to its inflated layout. The constructor looks up the two EditText
 * inputs and the two SwitchCompat toggles by id and stores them in the dialog's fields. It routes
 * clicks on both switches, and on the OK and cancel views, to the dialog's single onViewClicked
 * handler. Each clickable view is also kept here so unbind can detach its listener later. The
 * constructor needs the layout to exist already, and unbind may run only once; a second call
 * throws.
 */
package com.valrevan.immediateposition.ui.widget.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrevan.gljdw.R;

public class TimerSwitchDialog_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value is how unbind detects that the
     * bindings were already released.
     */
    private TimerSwitchDialog target;

    /**
     * Held only so unbind can remove the click listener; the same view is also stored in the
     * dialog's hour_switchCompat field.
     */
    private View hourSwitchView;

    private View daySwitchView;

    private View okView;

    private View cancelView;

    @UiThread
    public TimerSwitchDialog_ViewBinding(TimerSwitchDialog target, View source) {
        this.target = target;

        View view;
        target.hourEt = Utils.findRequiredViewAsType(source, R.id.hourEt, "field 'hourEt'", EditText.class);
        target.dayEt = Utils.findRequiredViewAsType(source, R.id.dayEt, "field 'dayEt'", EditText.class);
        // The lookup fails with an exception naming the field and method if the layout has no view
        // with this id, so a renamed id shows up at bind time rather than as a null later.
        view = Utils.findRequiredView(source, R.id.hour_switchCompat, "field 'hour_switchCompat' and method 'onViewClicked'");
        target.hour_switchCompat = Utils.castView(view, R.id.hour_switchCompat, "field 'hour_switchCompat'", SwitchCompat.class);
        hourSwitchView = view;
        // All four listeners call the same handler, which must tell the views apart by the id of
        // the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.day_switchCompat, "field 'day_switchCompat' and method 'onViewClicked'");
        target.day_switchCompat = Utils.castView(view, R.id.day_switchCompat, "field 'day_switchCompat'", SwitchCompat.class);
        daySwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // OK and cancel are needed only for clicks, so no dialog field is assigned for them.
        view = Utils.findRequiredView(source, R.id.okTv, "method 'onViewClicked'");
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancelTv, "method 'onViewClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TimerSwitchDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the views are released so that any later unbind call hits the check
        // above.
        this.target = null;

        target.hourEt = null;
        target.dayEt = null;
        target.hour_switchCompat = null;
        target.day_switchCompat = null;

        // Removing the listener drops the view's reference to this binding and, through it, to the
        // dialog.
        hourSwitchView.setOnClickListener(null);
        hourSwitchView = null;
        daySwitchView.setOnClickListener(null);
        daySwitchView = null;
        okView.setOnClickListener(null);
        okView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
