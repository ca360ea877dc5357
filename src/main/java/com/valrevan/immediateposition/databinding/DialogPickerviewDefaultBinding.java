/*
 * Wraps the root LinearLayout of dialog_pickerview_default plus four descendants: TextViews under
 * btn_cancel, btn_confirm and tv_title, and a plain View under divider. bind requires all four and
 * throws NullPointerException naming the first absent one. Both inflate overloads delegate to it.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class DialogPickerviewDefaultBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed TextView, so bind accepts any TextView or subclass, such as Button, placed at
     * btn_cancel.
     */
    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnConfirm;

    /**
     * Typed only as View, so the layout may use any view class for divider without breaking bind.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView tvTitle;

    private DialogPickerviewDefaultBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView btnCancel,
            @NonNull TextView btnConfirm,
            @NonNull View divider,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.divider = divider;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogPickerviewDefaultBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            // Lookups run cancel, confirm, divider, title; if both btn_confirm and tv_title are
            // missing, id is R.id.btn_confirm when the block is left, so only btn_confirm is
            // reported.
            id = R.id.btn_cancel;
            TextView btnCancel = ViewBindings.findChildViewById(view, R.id.btn_cancel);
            if (btnCancel != null) {
                id = R.id.btn_confirm;
                TextView btnConfirm = ViewBindings.findChildViewById(view, R.id.btn_confirm);
                if (btnConfirm != null) {
                    id = R.id.divider;
                    View divider = ViewBindings.findChildViewById(view, R.id.divider);
                    if (divider != null) {
                        id = R.id.tv_title;
                        TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title);
                        if (tvTitle != null) {
                            // The root cast comes last, after every child is found; a root that is
                            // not a LinearLayout raises ClassCastException here.
                            return new DialogPickerviewDefaultBinding((LinearLayout) view, btnCancel,
                                    btnConfirm, divider, tvTitle);
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogPickerviewDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPickerviewDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and then calling addView means a true attachToParent
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_pickerview_default, parent, false);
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
