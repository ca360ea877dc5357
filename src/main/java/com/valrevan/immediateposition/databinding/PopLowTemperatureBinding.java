/*
 * Binds the pop_low_temperature layout, whose root is a LinearLayout. inflate creates the tree,
 * bind checks each required descendant by id, and the private constructor stores the views. The
 * root is bound twice, as rootView behind getRoot() and as the public llLayout field, so both
 * refer to the same object. A missing descendant stops binding with a NullPointerException naming
 * its id.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class PopLowTemperatureBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clLayout;

    /**
     * The only EditText bound here, so callers can read and set its text directly through this
     * field.
     */
    @NonNull
    public final EditText etTemperature;

    /**
     * The same object getRoot() returns. bind takes it from the root rather than searching for it.
     */
    @NonNull
    public final LinearLayout llLayout;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvTemperatureAlarmTitle;

    @NonNull
    public final TextView tvTemperatureNumTitle;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUnit;

    /**
     * rootView and llLayout arrive as the same reference, and nothing here depends on them
     * differing.
     */
    private PopLowTemperatureBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clLayout, @NonNull EditText etTemperature,
            @NonNull LinearLayout llLayout, @NonNull TextView tvCancel, @NonNull TextView tvSave,
            @NonNull TextView tvTemperatureAlarmTitle, @NonNull TextView tvTemperatureNumTitle,
            @NonNull TextView tvTips, @NonNull TextView tvTitle, @NonNull TextView tvUnit) {
        this.rootView = rootView;
        this.clLayout = clLayout;
        this.etTemperature = etTemperature;
        this.llLayout = llLayout;
        this.tvCancel = tvCancel;
        this.tvSave = tvSave;
        this.tvTemperatureAlarmTitle = tvTemperatureAlarmTitle;
        this.tvTemperatureNumTitle = tvTemperatureNumTitle;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
        this.tvUnit = tvUnit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopLowTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopLowTemperatureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value the inflated root, so bind always receives the root itself.
        // Attaching to parent is done just below instead.
        View root = inflater.inflate(R.layout.pop_low_temperature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopLowTemperatureBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be reported by name.
        int id;
        // Lookups run cl_layout, et_temperature, tv_cancel, tv_save and onward in field order. The
        // first absent id in that order is the one reported.
        missingId: {
            id = R.id.cl_layout;
            ConstraintLayout clLayout = ViewBindings.findChildViewById(rootView, id);
            if (clLayout == null) {
                break missingId;
            }

            id = R.id.et_temperature;
            EditText etTemperature = ViewBindings.findChildViewById(rootView, id);
            if (etTemperature == null) {
                break missingId;
            }

            // No lookup or null check here, because findChildViewById searches only below
            // rootView, so this field is taken from the root directly. The cast fails with
            // ClassCastException if the root is not a LinearLayout, before any later lookup runs.
            LinearLayout llLayout = (LinearLayout) rootView;

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_temperature_alarm_title;
            TextView tvTemperatureAlarmTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTemperatureAlarmTitle == null) {
                break missingId;
            }

            id = R.id.tv_temperature_num_title;
            TextView tvTemperatureNumTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTemperatureNumTitle == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_unit;
            TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }

            // rootView is passed twice: once as the root and once, already cast, as llLayout.
            return new PopLowTemperatureBinding((LinearLayout) rootView, clLayout, etTemperature,
                    llLayout, tvCancel, tvSave, tvTemperatureAlarmTitle, tvTemperatureNumTitle,
                    tvTips, tvTitle, tvUnit);
        }
        // Reached only by break, with id left at the failing lookup. The message ends with that
        // id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
