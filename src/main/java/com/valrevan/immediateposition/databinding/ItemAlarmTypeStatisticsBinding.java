/*
 * Binds item_alarm_type_statistics, a ConstraintLayout root with an icon, a ProgressBar, three
 * text fields and a placeholder view. The inflate overloads create the layout and pass its root to
 * bind. bind looks up all six children by id and constructs the binding only when none is missing;
 * otherwise it throws with the name of the first absent id.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ItemAlarmTypeStatisticsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAlarmType;

    /**
     * bind casts the view under R.id.p_bar to ProgressBar, so the layout must declare a
     * ProgressBar or a subclass there.
     */
    @NonNull
    public final ProgressBar pBar;

    @NonNull
    public final TextView tvAlarmName;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView tvPercent;

    /**
     * Kept as a plain View, so any view class is accepted under this id without a cast.
     */
    @NonNull
    public final View viewPlaceholder;

    /**
     * Reached only from bind, after each view has been checked for null.
     */
    private ItemAlarmTypeStatisticsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivAlarmType, @NonNull ProgressBar pBar,
            @NonNull TextView tvAlarmName, @NonNull TextView tvNumber, @NonNull TextView tvPercent,
            @NonNull View viewPlaceholder) {
        this.rootView = rootView;
        this.ivAlarmType = ivAlarmType;
        this.pBar = pBar;
        this.tvAlarmName = tvAlarmName;
        this.tvNumber = tvNumber;
        this.tvPercent = tvPercent;
        this.viewPlaceholder = viewPlaceholder;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAlarmTypeStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAlarmTypeStatisticsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the returned view is the item root that bind expects; the
        // optional addView comes after.
        View root = inflater.inflate(R.layout.item_alarm_type_statistics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAlarmTypeStatisticsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.iv_alarm_type;
            ImageView ivAlarmType = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAlarmType == null) {
                break missingId;
            }

            id = R.id.p_bar;
            ProgressBar pBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pBar == null) {
                break missingId;
            }

            id = R.id.tv_alarm_name;
            TextView tvAlarmName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAlarmName == null) {
                break missingId;
            }

            id = R.id.tv_number;
            TextView tvNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.tv_percent;
            TextView tvPercent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPercent == null) {
                break missingId;
            }

            id = R.id.view_placeholder;
            View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (viewPlaceholder == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
            return new ItemAlarmTypeStatisticsBinding((ConstraintLayout) rootView, ivAlarmType,
                    pBar, tvAlarmName, tvNumber, tvPercent, viewPlaceholder);
        }
        // Turns the id of the failed lookup into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
