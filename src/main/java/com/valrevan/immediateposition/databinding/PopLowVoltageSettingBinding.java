/*
 * Binds the pop_low_voltage_setting layout, rooted at a LinearLayout, to one EditText and four
 * TextViews. inflate creates the tree and passes the root to bind. bind looks up each view by id
 * in field order and constructs the binding only if all are present. Otherwise it throws
 * NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class PopLowVoltageSettingBinding implements ViewBinding {

    /**
     * Returned by getRoot(). bind casts the root to LinearLayout, so any other root type fails
     * with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etLowVoltage;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvContentTitle;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final TextView tvTitle;

    private PopLowVoltageSettingBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etLowVoltage, @NonNull TextView tvCancel,
            @NonNull TextView tvContentTitle, @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.etLowVoltage = etLowVoltage;
        this.tvCancel = tvCancel;
        this.tvContentTitle = tvContentTitle;
        this.tvSubmit = tvSubmit;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Leaves the root unattached and without parent layout params, so the caller must add it to a
     * container.
     */
    @NonNull
    public static PopLowVoltageSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopLowVoltageSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false still applies the parent's layout
        // params but returns the root itself.
        View root = inflater.inflate(R.layout.pop_low_voltage_setting, parent, false);
        if (attachToParent) {
            // The root is attached before bind runs, so if bind throws, the root stays in parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopLowVoltageSettingBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be reported by name.
        int id;
        // A break from any check skips the return and lands at the error code below, with id set
        // to the failed lookup.
        missingId: {
            id = R.id.et_low_voltage;
            EditText etLowVoltage = ViewBindings.findChildViewById(rootView, id);
            if (etLowVoltage == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_content_title;
            TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvContentTitle == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new PopLowVoltageSettingBinding((LinearLayout) rootView, etLowVoltage, tvCancel,
                    tvContentTitle, tvSubmit, tvTitle);
        }
        // getResourceName maps the numeric id back to its name, so the message shows which view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
