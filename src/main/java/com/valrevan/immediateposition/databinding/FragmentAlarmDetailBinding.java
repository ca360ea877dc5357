/*
 * Binds the fragment_alarm_detail layout, whose root is a DrawerLayout, to typed fields. inflate
 * creates the tree and passes it to bind, which fetches five plain views and three included
 * sub-layouts by id. Each included view is handed to its own binding class's bind, so the holder
 * exposes nested bindings rather than raw views. The first missing id aborts with an exception
 * that names it; otherwise one holder with final fields is returned.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentAlarmDetailBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final DrawerLayout dlLayout;

    @NonNull
    public final LayoutStatisticTimeBinding include;

    @NonNull
    public final LayoutAlarmOverviewFilterBinding includeFilter;

    @NonNull
    public final LayoutNoDataBinding includeNoData;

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

    private FragmentAlarmDetailBinding(@NonNull DrawerLayout rootView,
            @NonNull DrawerLayout dlLayout, @NonNull LayoutStatisticTimeBinding include,
            @NonNull LayoutAlarmOverviewFilterBinding includeFilter,
            @NonNull LayoutNoDataBinding includeNoData, @NonNull ImageView ivFilter,
            @NonNull RecyclerView rvAlarmDetail, @NonNull SmartRefreshLayout srLayout,
            @NonNull TextView tvAlarmNumber, @NonNull TextView tvAlarmTypeTip) {
        this.rootView = rootView;
        this.dlLayout = dlLayout;
        this.include = include;
        this.includeFilter = includeFilter;
        this.includeNoData = includeNoData;
        this.ivFilter = ivFilter;
        this.rvAlarmDetail = rvAlarmDetail;
        this.srLayout = srLayout;
        this.tvAlarmNumber = tvAlarmNumber;
        this.tvAlarmTypeTip = tvAlarmTypeTip;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAlarmDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAlarmDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; when attachToParent is true the root is
        // added below, so parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_alarm_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAlarmDetailBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Any break leaves this block with id holding the failed lookup, which the code after the
        // block turns into a resource name for the exception message.
        missingId: {
            // The root itself serves as dlLayout, so both fields refer to the same view. This cast
            // runs before any lookup, so a root that is not a DrawerLayout fails with
            // ClassCastException instead of the missing-view message.
            DrawerLayout dlLayout = (DrawerLayout) rootView;

            id = R.id.include;
            View include = ViewBindings.findChildViewById(rootView, id);
            if (include == null) {
                break missingId;
            }
            // Any exception from this nested bind propagates straight out of this method,
            // bypassing the missing-id message below, and the remaining lookups are skipped.
            LayoutStatisticTimeBinding includeBinding = LayoutStatisticTimeBinding.bind(include);

            id = R.id.include_filter;
            View includeFilter = ViewBindings.findChildViewById(rootView, id);
            if (includeFilter == null) {
                break missingId;
            }
            LayoutAlarmOverviewFilterBinding includeFilterBinding = LayoutAlarmOverviewFilterBinding.bind(includeFilter);

            id = R.id.include_no_data;
            View includeNoData = ViewBindings.findChildViewById(rootView, id);
            if (includeNoData == null) {
                break missingId;
            }
            LayoutNoDataBinding includeNoDataBinding = LayoutNoDataBinding.bind(includeNoData);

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

            // Worked case: if every view down to sr_layout exists but tv_alarm_number does not, id
            // is R.id.tv_alarm_number at the break, and the thrown message ends with that id's
            // resource name.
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

            return new FragmentAlarmDetailBinding((DrawerLayout) rootView, dlLayout,
                    includeBinding, includeFilterBinding, includeNoDataBinding, ivFilter,
                    rvAlarmDetail, srLayout, tvAlarmNumber, tvAlarmTypeTip);
        }
        // getResourceName turns the stored int id into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
