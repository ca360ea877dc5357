/*
 * Binds the item_alarm_overview_detail layout, whose ConstraintLayout root contains an included
 * divider, two images and three text fields. inflate creates the view tree and delegates to bind.
 * bind resolves each child by id, wraps the divider in its own LineF6f6f61DpHeightBinding, and
 * builds this object only when every lookup succeeds.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ItemAlarmOverviewDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested binding rather than a view; it is built from the child found under R.id.b_line, and
     * the divider's own views are reached through it.
     */
    @NonNull
    public final LineF6f6f61DpHeightBinding bLine;

    @NonNull
    public final ImageView ivAlarmType;

    @NonNull
    public final ImageView ivPosition;

    @NonNull
    public final TextView tvAlarmTime;

    @NonNull
    public final TextView tvAlarmType;

    @NonNull
    public final TextView tvCarName;

    /**
     * Called only from bind with already resolved views; it stores them unchanged.
     */
    private ItemAlarmOverviewDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull LineF6f6f61DpHeightBinding bLine, @NonNull ImageView ivAlarmType,
            @NonNull ImageView ivPosition, @NonNull TextView tvAlarmTime,
            @NonNull TextView tvAlarmType, @NonNull TextView tvCarName) {
        this.rootView = rootView;
        this.bLine = bLine;
        this.ivAlarmType = ivAlarmType;
        this.ivPosition = ivPosition;
        this.tvAlarmTime = tvAlarmTime;
        this.tvAlarmType = tvAlarmType;
        this.tvCarName = tvCarName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAlarmOverviewDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAlarmOverviewDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation so that the returned view is the item root passed to bind;
        // attachment, if asked for, happens next.
        View root = inflater.inflate(R.layout.item_alarm_overview_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAlarmOverviewDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.b_line;
            View bLine = ViewBindings.findChildViewById(rootView, id);
            if (bLine == null) {
                break missingId;
            }
            // The divider view is handed to LineF6f6f61DpHeightBinding.bind before the remaining
            // lookups, so that step runs even when a later view turns out to be missing.
            LineF6f6f61DpHeightBinding bLineBinding = LineF6f6f61DpHeightBinding.bind(bLine);

            id = R.id.iv_alarm_type;
            ImageView ivAlarmType = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAlarmType == null) {
                break missingId;
            }

            id = R.id.iv_position;
            ImageView ivPosition = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPosition == null) {
                break missingId;
            }

            id = R.id.tv_alarm_time;
            TextView tvAlarmTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAlarmTime == null) {
                break missingId;
            }

            id = R.id.tv_alarm_type;
            TextView tvAlarmType = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAlarmType == null) {
                break missingId;
            }

            id = R.id.tv_car_name;
            TextView tvCarName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCarName == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
            return new ItemAlarmOverviewDetailBinding((ConstraintLayout) rootView, bLineBinding,
                    ivAlarmType, ivPosition, tvAlarmTime, tvAlarmType, tvCarName);
        }
        // Reports the id left by the failing lookup by its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
