/*
 * Binds a LinearLayout-rooted dialog layout with five text views, a RelativeLayout and an included
 * layout that gets its own nested binding. inflate builds the tree and calls bind. bind finds six
 * typed children and the include's root by id, binds the include through
 * LayoutBottomButtonsPartBinding.bind, and then builds this holder, whose fields never change. The
 * first missing id stops the process with an exception naming it.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class LayoutDrivingBehaviorModelDialogFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView alarmModeTv;

    @NonNull
    public final RelativeLayout alarmTypeRv;

    @NonNull
    public final TextView alarmTypeTitle;

    @NonNull
    public final TextView tvAlarmValue;

    @NonNull
    public final TextView tvDrivingBehaviorWarningTip;

    @NonNull
    public final TextView tvTitle;

    /**
     * It holds a binding object rather than a View, so callers reach the included layout's views
     * through that binding's fields.
     */
    @NonNull
    public final LayoutBottomButtonsPartBinding uselessIncludeId;

    /**
     * The constructor is private, so only bind creates instances, after every lookup and the
     * nested bind have completed.
     */
    private LayoutDrivingBehaviorModelDialogFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView alarmModeTv,
            @NonNull RelativeLayout alarmTypeRv, @NonNull TextView alarmTypeTitle, @NonNull TextView tvAlarmValue,
            @NonNull TextView tvDrivingBehaviorWarningTip, @NonNull TextView tvTitle,
            @NonNull LayoutBottomButtonsPartBinding uselessIncludeId) {
        this.rootView = rootView;
        this.alarmModeTv = alarmModeTv;
        this.alarmTypeRv = alarmTypeRv;
        this.alarmTypeTitle = alarmTypeTitle;
        this.tvAlarmValue = tvAlarmValue;
        this.tvDrivingBehaviorWarningTip = tvDrivingBehaviorWarningTip;
        this.tvTitle = tvTitle;
        this.uselessIncludeId = uselessIncludeId;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDrivingBehaviorModelDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used for LayoutParams only. The root is added manually when attachToParent is
     * true, which then requires parent to be non-null.
     */
    @NonNull
    public static LayoutDrivingBehaviorModelDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_driving_behavior_model_dialog_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout. Its type is checked only by the cast at construction, after
     * all lookups and the nested bind have run.
     */
    @NonNull
    public static LayoutDrivingBehaviorModelDialogFragmentBinding bind(@NonNull View rootView) {
        // Each missing required child breaks out with its id to report it below.
        int id;
        missingId:
        {
            id = R.id.alarmModeTv;
            TextView alarmModeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (alarmModeTv == null) {
                break missingId;
            }

            id = R.id.alarmTypeRv;
            RelativeLayout alarmTypeRv = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (alarmTypeRv == null) {
                break missingId;
            }

            id = R.id.alarmTypeTitle;
            TextView alarmTypeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (alarmTypeTitle == null) {
                break missingId;
            }

            id = R.id.tv_alarm_value;
            TextView tvAlarmValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAlarmValue == null) {
                break missingId;
            }

            id = R.id.tv_driving_behavior_warning_tip;
            TextView tvDrivingBehaviorWarningTip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDrivingBehaviorWarningTip == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The included root is looked up as a plain View, because only its presence matters
            // here; typed access comes from the nested binding below.
            id = R.id.useless_include_id;
            View uselessIncludeId = ViewBindings.findChildViewById(rootView, id);
            if (uselessIncludeId == null) {
                break missingId;
            }
            // The nested bind runs on the found view, so the included layout's children are
            // resolved now as well, not later.
            LayoutBottomButtonsPartBinding binding_includeId = LayoutBottomButtonsPartBinding.bind(uselessIncludeId);

            // For example, a missing tv_title would have exited before useless_include_id was
            // searched, since tv_title is looked up earlier.
            return new LayoutDrivingBehaviorModelDialogFragmentBinding((LinearLayout) rootView, alarmModeTv,
                    alarmTypeRv, alarmTypeTitle, tvAlarmValue, tvDrivingBehaviorWarningTip,
                    tvTitle, binding_includeId);
        }
        // getResourceName turns id into package:id/entry. For example, the name ends in
        // :id/alarmTypeTitle when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
