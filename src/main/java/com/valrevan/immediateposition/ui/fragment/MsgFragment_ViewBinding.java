/*
 * Connects MsgFragment's view fields to the views inside an inflated layout and wires the four
 * tappable views to its onViewClicked. The constructor looks up each view by id, checks its type
 * and assigns it to the fragment. It also keeps the four clickable views in fields so unbind can
 * later detach their listeners. unbind reverses all of it: it clears every view field on the
 * fragment, removes the listeners and refuses a second call. ButterKnife.bind in
 * MsgFragment.onCreateView creates this object, and onDestroyView calls its unbind.
 */
package com.valrevan.immediateposition.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrevan.gljdw.R;

public class MsgFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private MsgFragment target;

    /**
     * Kept only so unbind can remove the click listeners attached in the constructor.
     */
    private View viewRightIv;
    private View viewAlertLy;
    private View viewCommandLy;
    private View viewVoiceLy;

    @UiThread
    public MsgFragment_ViewBinding(MsgFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, and the description text goes
        // into that error message; castView then checks that the view is an ImageView.
        view = Utils.findRequiredView(source, R.id.rightIv, "field 'rightIv' and method 'onViewClicked'");
        target.rightIv = Utils.castView(view, R.id.rightIv, "field 'rightIv'", ImageView.class);
        viewRightIv = view;
        // The debouncing listener filters repeated clicks before they reach onViewClicked, which
        // also applies its own ClickGuard check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without click handling are found and type-checked in one call.
        target.dotIv_log = Utils.findRequiredViewAsType(source, R.id.dotIv_log, "field 'dotIv_log'", ImageView.class);
        target.dotIv_voice = Utils.findRequiredViewAsType(source, R.id.dotIv_voice, "field 'dotIv_voice'", ImageView.class);
        target.dotIv_alarm = Utils.findRequiredViewAsType(source, R.id.dotIv_alarm, "field 'dotIv_alarm'", ImageView.class);
        target.voice_machine = Utils.findRequiredViewAsType(source, R.id.voice_machine, "field 'voice_machine'", TextView.class);
        target.command_machine = Utils.findRequiredViewAsType(source, R.id.command_machine, "field 'command_machine'", TextView.class);
        target.alarm_machine = Utils.findRequiredViewAsType(source, R.id.alarm_machine, "field 'alarm_machine'", TextView.class);
        target.alarm_time = Utils.findRequiredViewAsType(source, R.id.alarm_time, "field 'alarm_time'", TextView.class);
        target.voice_time = Utils.findRequiredViewAsType(source, R.id.voice_time, "field 'voice_time'", TextView.class);
        target.command_time = Utils.findRequiredViewAsType(source, R.id.command_time, "field 'command_time'", TextView.class);
        target.alarm_type = Utils.findRequiredViewAsType(source, R.id.alarm_type, "field 'alarm_type'", TextView.class);
        target.command_type = Utils.findRequiredViewAsType(source, R.id.command_type, "field 'command_type'", TextView.class);
        target.voice_type = Utils.findRequiredViewAsType(source, R.id.voice_type, "field 'voice_type'", TextView.class);
        target.message_Ly = Utils.findRequiredViewAsType(source, R.id.message_Ly, "field 'message_Ly'", LinearLayout.class);
        target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", TextView.class);
        // alertLy, voice_Ly and commandLy are wired the same way as rightIv, all to the same
        // onViewClicked, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.alertLy, "field 'alertLy' and method 'onViewClicked'");
        target.alertLy = Utils.castView(view, R.id.alertLy, "field 'alertLy'", LinearLayout.class);
        viewAlertLy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.voice_Ly, "field 'voice_Ly' and method 'onViewClicked'");
        target.voice_Ly = Utils.castView(view, R.id.voice_Ly, "field 'voice_Ly'", LinearLayout.class);
        viewVoiceLy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.commandLy, "field 'commandLy' and method 'onViewClicked'");
        target.commandLy = Utils.castView(view, R.id.commandLy, "field 'commandLy'", LinearLayout.class);
        viewCommandLy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.command_state = Utils.findRequiredViewAsType(source, R.id.command_state, "field 'command_state'", TextView.class);
        target.voice_state = Utils.findRequiredViewAsType(source, R.id.voice_state, "field 'voice_state'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MsgFragment target = this.target;
        // The field is copied to a local and nulled before anything else, so a second unbind fails
        // here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's view fields are null, which the loadMessages callback checks
        // through message_Ly.
        target.rightIv = null;
        target.dotIv_log = null;
        target.dotIv_voice = null;
        target.dotIv_alarm = null;
        target.voice_machine = null;
        target.command_machine = null;
        target.alarm_machine = null;
        target.alarm_time = null;
        target.voice_time = null;
        target.command_time = null;
        target.alarm_type = null;
        target.command_type = null;
        target.voice_type = null;
        target.message_Ly = null;
        target.no_data = null;
        target.alertLy = null;
        target.voice_Ly = null;
        target.commandLy = null;
        target.command_state = null;
        target.voice_state = null;

        // Removing the listeners drops the views' references to listener objects that hold the
        // fragment.
        viewRightIv.setOnClickListener(null);
        viewRightIv = null;
        viewAlertLy.setOnClickListener(null);
        viewAlertLy = null;
        viewVoiceLy.setOnClickListener(null);
        viewVoiceLy = null;
        viewCommandLy.setOnClickListener(null);
        viewCommandLy = null;
    }
}
