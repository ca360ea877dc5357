/*
 * Binds the fragment_alarm_overview_detail layout, rooted in a DrawerLayout, to typed fields,
 * including two custom bar widgets, a RecyclerView inside a SmartRefreshLayout, frame and image
 * controls, and two text views. inflate builds the tree and passes it to bind, which looks up ten
 * children by id in a fixed order. bind stops at the first child that is missing and throws with
 * its resource name. When all ten are found it returns one holder whose fields never change.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.statistics.DateSelectionBar;
import com.valrevan.immediateposition.ui.widget.statistics.UserOrDeviceSwitchBar;

public final class FragmentAlarmOverviewDetailBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final DateSelectionBar dateSelectionBar;

    @NonNull
    public final DrawerLayout dlLayout;

    @NonNull
    public final FrameLayout flBack;

    @NonNull
    public final FrameLayout flFilter;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivFilter;

    @NonNull
    public final RecyclerView rvAlarmDetail;

    @NonNull
    public final SmartRefreshLayout srLayout;

    @NonNull
    public final TextView tvAlarmNumber;

    @NonNull
    public final TextView tvAlarmTypeTip;

    @NonNull
    public final UserOrDeviceSwitchBar userOrDeviceSwitchBar;

    private FragmentAlarmOverviewDetailBinding(@NonNull DrawerLayout rootView,
            @NonNull DateSelectionBar dateSelectionBar, @NonNull DrawerLayout dlLayout,
            @NonNull FrameLayout flBack, @NonNull FrameLayout flFilter, @NonNull ImageView ivBack,
            @NonNull ImageView ivFilter, @NonNull RecyclerView rvAlarmDetail,
            @NonNull SmartRefreshLayout srLayout, @NonNull TextView tvAlarmNumber,
            @NonNull TextView tvAlarmTypeTip, @NonNull UserOrDeviceSwitchBar userOrDeviceSwitchBar) {
        this.rootView = rootView;
        this.dateSelectionBar = dateSelectionBar;
        this.dlLayout = dlLayout;
        this.flBack = flBack;
        this.flFilter = flFilter;
        this.ivBack = ivBack;
        this.ivFilter = ivFilter;
        this.rvAlarmDetail = rvAlarmDetail;
        this.srLayout = srLayout;
        this.tvAlarmNumber = tvAlarmNumber;
        this.tvAlarmTypeTip = tvAlarmTypeTip;
        this.userOrDeviceSwitchBar = userOrDeviceSwitchBar;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAlarmOverviewDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is created without parent layout params and left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAlarmOverviewDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false here, so the inflater never adds the view itself; the
        // explicit addView below does that, and it requires parent to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_alarm_overview_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAlarmOverviewDetailBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Breaking out of this block carries the id of the failed lookup past the return to the
        // exception code. The lookups run in order, so only the first missing view is reported
        // even if several are absent.
        missingId: {
            id = R.id.date_selection_bar;
            DateSelectionBar dateSelectionBar = ViewBindings.findChildViewById(rootView, id);
            if (dateSelectionBar == null) {
                break missingId;
            }

            // The root doubles as dlLayout. This cast follows the date_selection_bar lookup, so a
            // non-DrawerLayout root that also lacks the date bar gets the missing-view exception;
            // a non-DrawerLayout root that has the date bar gets a ClassCastException here.
            DrawerLayout dlLayout = (DrawerLayout) rootView;

            id = R.id.fl_back;
            FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
            if (flBack == null) {
                break missingId;
            }

            id = R.id.fl_filter;
            FrameLayout flFilter = ViewBindings.findChildViewById(rootView, id);
            if (flFilter == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_filter;
            ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
            if (ivFilter == null) {
                break missingId;
            }

            id = R.id.rv_alarm_detail;
            RecyclerView rvAlarmDetail = ViewBindings.findChildViewById(rootView, id);
            if (rvAlarmDetail == null) {
                break missingId;
            }

            id = R.id.sr_layout;
            SmartRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
            if (srLayout == null) {
                break missingId;
            }

            id = R.id.tv_alarm_number;
            TextView tvAlarmNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvAlarmNumber == null) {
                break missingId;
            }

            id = R.id.tv_alarm_type_tip;
            TextView tvAlarmTypeTip = ViewBindings.findChildViewById(rootView, id);
            if (tvAlarmTypeTip == null) {
                break missingId;
            }

            // Example: a layout missing both iv_back and user_or_device_switch_bar reports only
            // iv_back, because bind exits at the fourth lookup before reaching this tenth one.
            id = R.id.user_or_device_switch_bar;
            UserOrDeviceSwitchBar userOrDeviceSwitchBar = ViewBindings.findChildViewById(rootView, id);
            if (userOrDeviceSwitchBar == null) {
                break missingId;
            }

            // The root is passed twice, as the private root and as dlLayout, so getRoot and
            // dlLayout return the same view.
            return new FragmentAlarmOverviewDetailBinding((DrawerLayout) rootView, dateSelectionBar,
                    dlLayout, flBack, flFilter, ivBack, ivFilter, rvAlarmDetail, srLayout,
                    tvAlarmNumber, tvAlarmTypeTip, userOrDeviceSwitchBar);
        }
        // Only reached after a break, so id holds the R.id constant set by the last lookup
        // attempted.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
