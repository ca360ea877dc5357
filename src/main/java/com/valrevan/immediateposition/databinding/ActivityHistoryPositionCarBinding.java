/*
 * Gives typed access to the views of activity_history_position_car, whose root is a
 * ConstraintLayout. The layout holds two ImageViews, three layout containers, five TextViews and a
 * FrameLayout. Both inflate methods end in bind, which looks up the eleven children by id in a
 * fixed order and passes them to the private constructor. The first missing child makes bind throw
 * with that view's resource name.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ActivityHistoryPositionCarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivFilter;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final TextView tvAccState;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvSpeed;

    @NonNull
    public final TextView tvTitle;

    /**
     * bind looks up only this container, not any views it may hold.
     */
    @NonNull
    public final FrameLayout vMap;

    /**
     * Reached only from bind after every lookup succeeds; it just stores the references.
     */
    private ActivityHistoryPositionCarBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivBack, @NonNull ImageView ivFilter, @NonNull LinearLayout llBottom,
            @NonNull LinearLayout llTitle, @NonNull RelativeLayout rlTitle,
            @NonNull TextView tvAccState, @NonNull TextView tvAddress, @NonNull TextView tvDate,
            @NonNull TextView tvSpeed, @NonNull TextView tvTitle, @NonNull FrameLayout vMap) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivFilter = ivFilter;
        this.llBottom = llBottom;
        this.llTitle = llTitle;
        this.rlTitle = rlTitle;
        this.tvAccState = tvAccState;
        this.tvAddress = tvAddress;
        this.tvDate = tvDate;
        this.tvSpeed = tvSpeed;
        this.tvTitle = tvTitle;
        this.vMap = vMap;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout root, so callers need no cast.
        return rootView;
    }

    @NonNull
    public static ActivityHistoryPositionCarBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout_ attributes on the root element are ignored until the view is
        // added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHistoryPositionCarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false makes the inflater build the root's layout params
        // from parent; the manual addView below requires parent to be non-null if attachToParent
        // is true.
        View root = inflater.inflate(R.layout.activity_history_position_car, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHistoryPositionCarBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        missingId: {
            id = R.id.iv_back;
            // A view of another class under this id fails with ClassCastException at this
            // assignment, not with the missing-view error.
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_filter;
            ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
            if (ivFilter == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_title;
            LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.tv_acc_state;
            TextView tvAccState = ViewBindings.findChildViewById(rootView, id);
            if (tvAccState == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_speed;
            TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeed == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_map;
            FrameLayout vMap = ViewBindings.findChildViewById(rootView, id);
            if (vMap == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a ConstraintLayout; any other root
            // throws ClassCastException after all lookups pass.
            return new ActivityHistoryPositionCarBinding((ConstraintLayout) rootView, ivBack,
                    ivFilter, llBottom, llTitle, rlTitle, tvAccState, tvAddress, tvDate, tvSpeed,
                    tvTitle, vMap);
        }
        // Converts the numeric id to its package:type/entry name so the message says which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
