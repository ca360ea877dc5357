/*
 * Connects a VibDialog_elector to its inflated layout. The grade input, mode label and alarm label
 * are found by id and stored in the dialog. Clicks on the mode label, cancel and confirm all go to
 * the dialog's onViewClicked. The clickable views are kept here so unbind can strip their
 * listeners and clear the dialog's fields exactly once.
 */
package com.valrevan.immediateposition.ui.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrevan.gljdw.R;

public class VibDialog_elector_ViewBinding implements Unbinder {
    private VibDialog_elector target;

    private View methodView;

    private View confirmView;

    private View cancelView;

    @UiThread
    public VibDialog_elector_ViewBinding(final VibDialog_elector target, View source) {
        this.target = target;

        View view;
        target.gradeEt = Utils.findRequiredViewAsType(source, R.id.gradeEt, "field 'gradeEt'", EditText.class);
        // One lookup serves both as the dialog's methodTv field and as a click target.
        view = Utils.findRequiredView(source, R.id.methodTv, "field 'methodTv' and method 'onViewClicked'");
        target.methodTv = Utils.castView(view, R.id.methodTv, "field 'methodTv'", TextView.class);
        methodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.alarm_type = Utils.findRequiredViewAsType(source, R.id.alarm_type, "field 'alarm_type'", TextView.class);
        // Lookups fail with an exception if the layout lacks the id, so layout changes surface at
        // bind time.
        view = Utils.findRequiredView(source, R.id.text_cancel, "method 'onViewClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_confirm, "method 'onViewClicked'");
        confirmView = view;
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
        VibDialog_elector target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that a repeated unbind throws rather than touching released views.
        this.target = null;

        target.gradeEt = null;
        target.methodTv = null;
        target.alarm_type = null;

        // Removing the listeners stops these views from holding onto the dialog.
        methodView.setOnClickListener(null);
        methodView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
