/*
 * Wraps the root LinearLayout of dialog_message_operate, three Buttons and a plain View found
 * beneath it. bind looks up the three buttons and v_line, throwing NullPointerException with the
 * resource name of the first missing one. Otherwise it returns an instance whose clDialogRoot is
 * the root itself. Both inflate overloads end in bind.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class DialogMessageOperateBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnDialogMessageOperateCancel;

    @NonNull
    public final Button btnDialogMessageOperateDel;

    @NonNull
    public final Button btnDialogMessageOperateRead;

    /**
     * Set to the root view, not a child, so it is the same object that getRoot() returns.
     */
    @NonNull
    public final LinearLayout clDialogRoot;

    /**
     * Declared as plain View, so any view class under v_line satisfies bind.
     */
    @NonNull
    public final View vLine;

    private DialogMessageOperateBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button btnDialogMessageOperateCancel,
            @NonNull Button btnDialogMessageOperateDel,
            @NonNull Button btnDialogMessageOperateRead,
            @NonNull LinearLayout clDialogRoot,
            @NonNull View vLine) {
        this.rootView = rootView;
        this.btnDialogMessageOperateCancel = btnDialogMessageOperateCancel;
        this.btnDialogMessageOperateDel = btnDialogMessageOperateDel;
        this.btnDialogMessageOperateRead = btnDialogMessageOperateRead;
        this.clDialogRoot = clDialogRoot;
        this.vLine = vLine;
    }

    @NonNull
    public static DialogMessageOperateBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            // Each id assignment precedes its lookup so that, for example, with
            // btn_dialog_message_operate_read missing, id stays at that value and the throw after
            // the block names it while v_line is never searched.
            id = R.id.btn_dialog_message_operate_cancel;
            Button btnDialogMessageOperateCancel = ViewBindings.findChildViewById(view, R.id.btn_dialog_message_operate_cancel);
            if (btnDialogMessageOperateCancel != null) {
                id = R.id.btn_dialog_message_operate_del;
                Button btnDialogMessageOperateDel = ViewBindings.findChildViewById(view, R.id.btn_dialog_message_operate_del);
                if (btnDialogMessageOperateDel != null) {
                    id = R.id.btn_dialog_message_operate_read;
                    Button btnDialogMessageOperateRead = ViewBindings.findChildViewById(view, R.id.btn_dialog_message_operate_read);
                    if (btnDialogMessageOperateRead != null) {
                        // The root cast sits between the button lookups and the v_line lookup; a
                        // root that is not a LinearLayout throws ClassCastException only after all
                        // three buttons were found, so a missing button is reported first.
                        LinearLayout clDialogRoot = (LinearLayout) view;
                        id = R.id.v_line;
                        View vLine = ViewBindings.findChildViewById(view, R.id.v_line);
                        if (vLine != null) {
                            return new DialogMessageOperateBinding((LinearLayout) view, btnDialogMessageOperateCancel,
                                    btnDialogMessageOperateDel, btnDialogMessageOperateRead, clDialogRoot, vLine);
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogMessageOperateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMessageOperateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_message_operate, parent, false);
        // The inflater was told not to attach, so this is the only attachment; a true
        // attachToParent with a null parent throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
