/*
 * Binds seven view fields of RecordVoiceSettingPop from its layout and sends clicks on the OK and
 * cancel buttons to its onViewClicked method, passing the clicked view. On unbind, the fields are
 * nulled, the click listeners are removed and the target is cleared, so a second unbind throws
 * IllegalStateException.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrevan.immediateposition.R;

public class RecordVoiceSettingPop_ViewBinding implements Unbinder {
    private RecordVoiceSettingPop target;

    /**
     * The two button views are kept only so unbind can detach the click listeners set here.
     */
    private View okBtnView;
    private View cancelBtnView;

    @UiThread
    public RecordVoiceSettingPop_ViewBinding(final RecordVoiceSettingPop target, View source) {
        this.target = target;

        target.auto_recording_sc = Utils.findRequiredViewAsType(source, R.id.auto_recording_sc, "field 'auto_recording_sc'", SwitchCompat.class);
        target.recording_time_ll = Utils.findRequiredViewAsType(source, R.id.recording_time_ll, "field 'recording_time_ll'", LinearLayout.class);
        target.auto_recording_ll = Utils.findRequiredViewAsType(source, R.id.auto_recording_ll, "field 'auto_recording_ll'", LinearLayout.class);
        target.recording_sensitivity_ll = Utils.findRequiredViewAsType(source, R.id.recording_sensitivity_ll, "field 'recording_sensitivity_ll'", LinearLayout.class);
        target.recording_type_tv = Utils.findRequiredViewAsType(source, R.id.recording_type_tv, "field 'recording_type_tv'", TextView.class);
        target.tv_auto_recording_sensitivity = Utils.findRequiredViewAsType(source, R.id.tv_auto_recording_sensitivity, "field 'tv_auto_recording_sensitivity'", TextView.class);
        target.tv_recording_time = Utils.findRequiredViewAsType(source, R.id.tv_recording_time, "field 'tv_recording_time'", TextView.class);
        // findRequiredView checks only that the view exists; the description string names the
        // bound method in its failure message.
        okBtnView = Utils.findRequiredView(source, R.id.ok_btn, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a fast double tap runs onViewClicked once.
        okBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Cancel uses the same handler as OK; onViewClicked receives the clicked view as its
        // argument.
        cancelBtnView = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onViewClicked'");
        cancelBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RecordVoiceSettingPop target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.auto_recording_sc = null;
        target.recording_time_ll = null;
        target.auto_recording_ll = null;
        target.recording_sensitivity_ll = null;
        target.recording_type_tv = null;
        target.tv_auto_recording_sensitivity = null;
        target.tv_recording_time = null;

        // The anonymous listeners capture target, so removing them also drops those references to
        // the fragment.
        okBtnView.setOnClickListener(null);
        okBtnView = null;
        cancelBtnView.setOnClickListener(null);
        cancelBtnView = null;
    }
}
