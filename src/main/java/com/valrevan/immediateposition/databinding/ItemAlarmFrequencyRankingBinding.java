/*
 * Gives typed access to the item_alarm_frequency_ranking layout, whose root is a ConstraintLayout
 * with an icon, three text fields and a placeholder view. Both inflate overloads end in bind,
 * which finds each child by id and builds the binding only if none is missing.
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

public final class ItemAlarmFrequencyRankingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCarAlarmType;

    @NonNull
    public final TextView tvAlarmTime;

    @NonNull
    public final TextView tvCarName;

    @NonNull
    public final TextView tvCarStatus;

    /**
     * Held as a plain View, so bind needs no cast for it and accepts any view class under that id.
     */
    @NonNull
    public final View viewPlaceholder;

    /**
     * Only bind calls this, after every argument has been checked for null.
     */
    private ItemAlarmFrequencyRankingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivCarAlarmType, @NonNull TextView tvAlarmTime,
            @NonNull TextView tvCarName, @NonNull TextView tvCarStatus,
            @NonNull View viewPlaceholder) {
        this.rootView = rootView;
        this.ivCarAlarmType = ivCarAlarmType;
        this.tvAlarmTime = tvAlarmTime;
        this.tvCarName = tvCarName;
        this.tvCarStatus = tvCarStatus;
        this.viewPlaceholder = viewPlaceholder;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAlarmFrequencyRankingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAlarmFrequencyRankingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching keeps the returned view the item root,
        // which bind needs; the optional addView follows.
        View root = inflater.inflate(R.layout.item_alarm_frequency_ranking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAlarmFrequencyRankingBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.iv_car_alarm_type;
            ImageView ivCarAlarmType = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCarAlarmType == null) {
                break missingId;
            }

            id = R.id.tv_alarm_time;
            TextView tvAlarmTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAlarmTime == null) {
                break missingId;
            }

            id = R.id.tv_car_name;
            TextView tvCarName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCarName == null) {
                break missingId;
            }

            id = R.id.tv_car_status;
            TextView tvCarStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCarStatus == null) {
                break missingId;
            }

            id = R.id.view_placeholder;
            View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (viewPlaceholder == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
            return new ItemAlarmFrequencyRankingBinding((ConstraintLayout) rootView, ivCarAlarmType,
                    tvAlarmTime, tvCarName, tvCarStatus, viewPlaceholder);
        }
        // id is the id of the lookup that failed, and its resource name is put into the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
