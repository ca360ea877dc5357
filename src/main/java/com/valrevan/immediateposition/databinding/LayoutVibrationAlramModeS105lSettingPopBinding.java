/*
 * Binds the layout_vibration_alram_mode_s105l_setting_pop layout: a title, the
 * tv_vibration_alarm_mode text view, and the included bottom-button block as a nested binding.
 * Both inflate methods create the tree and pass it to bind. bind checks the three ids in order and
 * builds the binding only when all are present, otherwise it throws a NullPointerException naming
 * the first missing one.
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

public final class LayoutVibrationAlramModeS105lSettingPopBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final TextView tvVibrationAlarmMode;

    /**
     * Nested binding whose root is the view found under useless_include_id.
     */
    @NonNull
    public final LayoutBottomButtonsPartBinding uselessIncludeId;

    private LayoutVibrationAlramModeS105lSettingPopBinding(@NonNull LinearLayout rootView,
                                                           @NonNull TextView titleTv, @NonNull TextView tvVibrationAlarmMode,
                                                           @NonNull LayoutBottomButtonsPartBinding uselessIncludeId) {
        this.rootView = rootView;
        this.titleTv = titleTv;
        this.tvVibrationAlarmMode = tvVibrationAlarmMode;
        this.uselessIncludeId = uselessIncludeId;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVibrationAlramModeS105lSettingPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVibrationAlramModeS105lSettingPopBinding inflate(@NonNull LayoutInflater inflater,
                                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters here; the addView below attaches the root
        // and needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_vibration_alram_mode_s105l_setting_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutVibrationAlramModeS105lSettingPopBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so the first missing view can be reported by name below.
        int id;
        // A break exits with id still holding the failed lookup's id; a full pass returns inside
        // the block and skips the throw.
        missingId: {
            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.tv_vibration_alarm_mode;
            TextView tvVibrationAlarmMode = ViewBindings.findChildViewById(rootView, id);
            if (tvVibrationAlarmMode == null) {
                break missingId;
            }

            id = R.id.useless_include_id;
            View uselessIncludeId = ViewBindings.findChildViewById(rootView, id);
            if (uselessIncludeId == null) {
                break missingId;
            }
            // The include's children are checked by the nested bind before this object exists, so
            // a returned binding always holds a complete nested binding.
            LayoutBottomButtonsPartBinding binduselessIncludeId = LayoutBottomButtonsPartBinding.bind(uselessIncludeId);

            // Requires a LinearLayout root; the cast fails with ClassCastException otherwise.
            return new LayoutVibrationAlramModeS105lSettingPopBinding((LinearLayout) rootView, titleTv,
                    tvVibrationAlarmMode, binduselessIncludeId);
        }
        // For example, a missing title gives a message ending in ":id/titleTv".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
