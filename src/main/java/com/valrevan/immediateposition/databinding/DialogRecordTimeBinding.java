/*
 * Wraps the root ConstraintLayout of dialog_record_time with a Button and a RecyclerView found
 * beneath it. bind finds the Button, then the RecyclerView, and throws NullPointerException naming
 * whichever is missing first. Otherwise it returns an instance where clDialogRoot and rootView
 * hold the same root object.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class DialogRecordTimeBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnDialogMessageOperateCancel;

    /**
     * The root itself, assigned by a cast in bind rather than a lookup, so it equals getRoot().
     */
    @NonNull
    public final ConstraintLayout clDialogRoot;

    @NonNull
    public final RecyclerView rlTime;

    private DialogRecordTimeBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button btnDialogMessageOperateCancel,
            @NonNull ConstraintLayout clDialogRoot,
            @NonNull RecyclerView rlTime) {
        this.rootView = rootView;
        this.btnDialogMessageOperateCancel = btnDialogMessageOperateCancel;
        this.clDialogRoot = clDialogRoot;
        this.rlTime = rlTime;
    }

    @NonNull
    public static DialogRecordTimeBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            // With only two lookups, id is either btn_dialog_message_operate_cancel or rl_time
            // when the block is left early; a missing rl_time, for example, leaves id at
            // R.id.rl_time.
            id = R.id.btn_dialog_message_operate_cancel;
            Button btnDialogMessageOperateCancel = ViewBindings.findChildViewById(view, R.id.btn_dialog_message_operate_cancel);
            if (btnDialogMessageOperateCancel != null) {
                // Cast only after the button lookup succeeds, so a root that is not a
                // ConstraintLayout throws ClassCastException only when the button exists.
                ConstraintLayout clDialogRoot = (ConstraintLayout) view;
                id = R.id.rl_time;
                RecyclerView rlTime = ViewBindings.findChildViewById(view, R.id.rl_time);
                if (rlTime != null) {
                    return new DialogRecordTimeBinding((ConstraintLayout) view, btnDialogMessageOperateCancel,
                            clDialogRoot, rlTime);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogRecordTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRecordTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes layout params; attachment happens below and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_record_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
