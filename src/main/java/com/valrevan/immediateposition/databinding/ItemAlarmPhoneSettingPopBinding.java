/*
 * Binds item_alarm_phone_setting_pop, a LinearLayout row with a number text and an included delete
 * icon bound through LayoutDeleteIconBinding. bind finds both children by id, wrapping the icon in
 * its own binding, and throws with the missing id's name when either is absent.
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

public final class ItemAlarmPhoneSettingPopBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested binding for the view found under R.id.rlDelNum; the icon's own views are reached
     * through it.
     */
    @NonNull
    public final LayoutDeleteIconBinding rlDelNum;

    @NonNull
    public final TextView tvNum;

    private ItemAlarmPhoneSettingPopBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutDeleteIconBinding rlDelNum, @NonNull TextView tvNum) {
        this.rootView = rootView;
        this.rlDelNum = rlDelNum;
        this.tvNum = tvNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAlarmPhoneSettingPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAlarmPhoneSettingPopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the item root, not the parent, reaches bind.
        View root = inflater.inflate(R.layout.item_alarm_phone_setting_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAlarmPhoneSettingPopBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.rlDelNum;
            View rlDelNum = ViewBindings.findChildViewById(rootView, id);
            if (rlDelNum == null) {
                break missingId;
            }
            // The found view is passed to LayoutDeleteIconBinding.bind before tvNum is looked up.
            LayoutDeleteIconBinding rlDelNumBinding = LayoutDeleteIconBinding.bind(rlDelNum);

            id = R.id.tvNum;
            TextView tvNum = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws a ClassCastException.
            return new ItemAlarmPhoneSettingPopBinding((LinearLayout) rootView, rlDelNumBinding,
                    tvNum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
