/*
 * Wires a CameraSelectDialog to its inflated layout. The constructor looks up the title, the
 * oil_electricity text and the OK and cancel buttons in the source view and stores them in the
 * target's fields. It also gives each button a debouncing click listener that forwards to the
 * target's onViewClicked. unbind reverses all of this and may run only once per binding.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.valrevan.immediateposition.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CameraSelectDialog_ViewBinding implements Unbinder {
    private CameraSelectDialog target;

    /**
     * Kept so unbind can detach the OK button's click listener; view7f0a0119 does the same for the
     * cancel button.
     */
    private View view7f0a06f8;
    private View view7f0a0119;

    @UiThread
    public CameraSelectDialog_ViewBinding(CameraSelectDialog target, View source) {
        this.target = target;

        View view;
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'titleTv'", TextView.class);
        target.oilElectricityTv = Utils.findRequiredViewAsType(source, R.id.oil_electricity_tv, "field 'oilElectricityTv'", TextView.class);
        // Both buttons call the same onViewClicked, so the target must tell them apart by the
        // clicked view's id.
        view = Utils.findRequiredView(source, R.id.dialog_ok, "field 'okBtn' and method 'onViewClicked'");
        target.okBtn = Utils.castView(view, R.id.dialog_ok, "field 'okBtn'", TextView.class);
        view7f0a06f8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_cancel, "field 'cancelBtn' and method 'onViewClicked'");
        target.cancelBtn = Utils.castView(view, R.id.dialog_cancel, "field 'cancelBtn'", TextView.class);
        view7f0a0119 = view;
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
        CameraSelectDialog target = this.target;
        // A second call finds target already null and throws, so each binding is released exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.oilElectricityTv = null;
        target.okBtn = null;
        target.cancelBtn = null;

        // Listeners are removed as well as fields cleared, so a late click cannot reach a dialog
        // that has already been unbound.
        view7f0a06f8.setOnClickListener(null);
        view7f0a06f8 = null;
        view7f0a0119.setOnClickListener(null);
        view7f0a0119 = null;
    }
}
