/*
 * Binds the drive_car_setting_pop layout: a number field with its unit label, a switch and the two
 * containers holding the switch row and the edit row, a title, and a nested binding for the
 * included bottom-buttons part. Callers inflate through this class or pass an existing tree to
 * bind. bind resolves seven ids in a fixed order, wraps the include root with
 * LayoutBottomButtonsPartBinding.bind, and then builds the binding. If any id is absent, it throws
 * an exception naming the first one missing.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class DriveCarSettingPopBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etNum;

    @NonNull
    public final TextView etNumUnit;

    @NonNull
    public final LinearLayout rebackEditLL;

    @NonNull
    public final SwitchCompat rebackSC;

    @NonNull
    public final RelativeLayout rebackSwitchRL;

    @NonNull
    public final TextView titleTv;

    /**
     * This is a nested binding over the include found under useless_include_id. Its members are
     * reached through this field rather than directly on this class.
     */
    @NonNull
    public final LayoutBottomButtonsPartBinding uselessIncludeId;

    private DriveCarSettingPopBinding(@NonNull LinearLayout rootView, @NonNull EditText etNum, @NonNull TextView etNumUnit, @NonNull LinearLayout rebackEditLL, @NonNull SwitchCompat rebackSC, @NonNull RelativeLayout rebackSwitchRL, @NonNull TextView titleTv, @NonNull LayoutBottomButtonsPartBinding uselessIncludeId) {
        this.rootView = rootView;
        this.etNum = etNum;
        this.etNumUnit = etNumUnit;
        this.rebackEditLL = rebackEditLL;
        this.rebackSC = rebackSC;
        this.rebackSwitchRL = rebackSwitchRL;
        this.titleTv = titleTv;
        this.uselessIncludeId = uselessIncludeId;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DriveCarSettingPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DriveCarSettingPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given so the root's XML layout params are built for it, but it is not
        // attached during inflation. The separate addView attaches it only when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.drive_car_setting_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DriveCarSettingPopBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // There are seven lookups in the order etNum, etNumUnit, rebackEditLL, rebackSC,
            // rebackSwitchRL, titleTv, useless_include_id, and only the first absent one is
            // reported.
            id = R.id.etNum;
            EditText etNum = ViewBindings.findChildViewById(rootView, id);
            if (etNum == null) {
                break missingId;
            }

            id = R.id.etNumUnit;
            TextView etNumUnit = ViewBindings.findChildViewById(rootView, id);
            if (etNumUnit == null) {
                break missingId;
            }

            id = R.id.rebackEditLL;
            LinearLayout rebackEditLL = ViewBindings.findChildViewById(rootView, id);
            if (rebackEditLL == null) {
                break missingId;
            }

            id = R.id.rebackSC;
            // findChildViewById returns the type of the assignment target. If the view under
            // rebackSC is not a SwitchCompat, this line fails with ClassCastException rather than
            // the missing-view error.
            SwitchCompat rebackSC = ViewBindings.findChildViewById(rootView, id);
            if (rebackSC == null) {
                break missingId;
            }

            id = R.id.rebackSwitchRL;
            RelativeLayout rebackSwitchRL = ViewBindings.findChildViewById(rootView, id);
            if (rebackSwitchRL == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.useless_include_id;
            View uselessIncludeId = ViewBindings.findChildViewById(rootView, id);
            if (uselessIncludeId == null) {
                break missingId;
            }
            // The nested binding is created only after every direct lookup has succeeded, so an
            // earlier missing id is reported before the include is bound.
            LayoutBottomButtonsPartBinding binduselessIncludeId = LayoutBottomButtonsPartBinding.bind(uselessIncludeId);

            // The root is cast only here, after all checks, so a root that is not a LinearLayout
            // fails with ClassCastException once every child has been found.
            return new DriveCarSettingPopBinding((LinearLayout) rootView, etNum, etNumUnit,
                    rebackEditLL, rebackSC, rebackSwitchRL, titleTv, binduselessIncludeId);
        }
        // For example, if rebackSwitchRL is absent, id holds R.id.rebackSwitchRL at the break, and
        // the message ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
