/*
 * Binds the triaxial vibration alarm sensitivity layout: three EditText views for the x, y and z
 * axes, a title, and the included bottom-button block as a nested binding. Inflation and binding
 * follow one path: inflate creates the tree, bind checks the children in order, and the private
 * constructor stores them. A missing child stops the process with a NullPointerException naming
 * that id.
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

public final class LayoutVibrationAlarmSensitivityTriaxialBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The three axis fields are separate EditText views; this class only holds them and does not
     * read or validate their text.
     */
    @NonNull
    public final EditText etXAxis;

    @NonNull
    public final EditText etYAxis;

    @NonNull
    public final EditText etZAxis;

    @NonNull
    public final TextView titleTv;

    /**
     * Nested binding for the included block, built by LayoutBottomButtonsPartBinding.bind inside
     * this class's bind.
     */
    @NonNull
    public final LayoutBottomButtonsPartBinding uselessIncludeId;

    private LayoutVibrationAlarmSensitivityTriaxialBinding(@NonNull LinearLayout rootView,
                                                           @NonNull EditText etXAxis, @NonNull EditText etYAxis,
                                                           @NonNull EditText etZAxis, @NonNull TextView titleTv,
                                                           @NonNull LayoutBottomButtonsPartBinding uselessIncludeId) {
        this.rootView = rootView;
        this.etXAxis = etXAxis;
        this.etYAxis = etYAxis;
        this.etZAxis = etZAxis;
        this.titleTv = titleTv;
        this.uselessIncludeId = uselessIncludeId;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVibrationAlarmSensitivityTriaxialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVibrationAlarmSensitivityTriaxialBinding inflate(@NonNull LayoutInflater inflater,
                                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout parameters only; the addView below attaches the root and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_vibration_alarm_sensitivity_triaxial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutVibrationAlarmSensitivityTriaxialBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so the first missing view can be reported by name below.
        int id;
        missingId: {
            // Axis fields are checked x, y, z, then the title, then the include; this order
            // decides which id is reported when more than one is missing.
            id = R.id.et_x_axis;
            EditText etXAxis = ViewBindings.findChildViewById(rootView, id);
            if (etXAxis == null) {
                break missingId;
            }

            id = R.id.et_y_axis;
            EditText etYAxis = ViewBindings.findChildViewById(rootView, id);
            if (etYAxis == null) {
                break missingId;
            }

            id = R.id.et_z_axis;
            EditText etZAxis = ViewBindings.findChildViewById(rootView, id);
            if (etZAxis == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.useless_include_id;
            // Looked up as a plain View so its absence takes the same missingId path before any
            // nested binding is attempted.
            View uselessIncludeId = ViewBindings.findChildViewById(rootView, id);
            if (uselessIncludeId == null) {
                break missingId;
            }
            // This object is created only after the nested bind returns; an exception from it
            // propagates to the caller.
            LayoutBottomButtonsPartBinding binduselessIncludeId = LayoutBottomButtonsPartBinding.bind(uselessIncludeId);

            return new LayoutVibrationAlarmSensitivityTriaxialBinding((LinearLayout) rootView, etXAxis,
                    etYAxis, etZAxis, titleTv, binduselessIncludeId);
        }
        // For example, a layout without et_y_axis gives a message ending in ":id/et_y_axis", even
        // if et_z_axis is also missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
