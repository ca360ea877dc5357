/*
 * Holds typed references to every child of the fragment_run_overview_detail layout, whose
 * FrameLayout root carries a date selection bar, a user-or-device switch bar, five TextViews, a
 * SmartRefreshLayout, a RecyclerView and an included no-data layout. Both inflate overloads end in
 * bind, and code that already has the view tree can call bind directly. bind finds every child by
 * id before it builds the object, so a returned binding never holds a null field. If any child is
 * missing, bind throws instead of returning. getRoot returns the FrameLayout for the fragment to
 * use as its content view.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.statistics.DateSelectionBar;
import com.valrevan.immediateposition.ui.widget.statistics.UserOrDeviceSwitchBar;

public final class FragmentRunOverviewDetailBinding implements ViewBinding {

    @NonNull
    public final DateSelectionBar dateSelectionBar;

    @NonNull
    public final TextView deviceNameTv;

    /**
     * Keeps the nested binding of the included layout rather than its raw view, so callers reach
     * the included children through that binding's own fields.
     */
    @NonNull
    public final LayoutNoDataBinding includeNoData;

    @NonNull
    public final TextView mileageTv;

    @NonNull
    public final TextView numTv;

    @NonNull
    public final RecyclerView rvDetail;

    @NonNull
    public final TextView speedTv;

    @NonNull
    public final SmartRefreshLayout srLayout;

    /**
     * Root of the tree; bind casts the view it receives to FrameLayout, so this layout's top
     * element has to be one.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView stayTv;

    @NonNull
    public final UserOrDeviceSwitchBar userOrDeviceSwitchBar;

    /**
     * Private, so the only way to get an instance is through bind, which passes only views it has
     * already checked for null.
     */
    private FragmentRunOverviewDetailBinding(@NonNull FrameLayout rootView, @NonNull DateSelectionBar dateSelectionBar, @NonNull TextView deviceNameTv, @NonNull LayoutNoDataBinding includeNoData, @NonNull TextView mileageTv, @NonNull TextView numTv, @NonNull RecyclerView rvDetail, @NonNull TextView speedTv, @NonNull SmartRefreshLayout srLayout, @NonNull TextView stayTv, @NonNull UserOrDeviceSwitchBar userOrDeviceSwitchBar) {
        this.rootView = rootView;
        this.dateSelectionBar = dateSelectionBar;
        this.deviceNameTv = deviceNameTv;
        this.includeNoData = includeNoData;
        this.mileageTv = mileageTv;
        this.numTv = numTv;
        this.rvDetail = rvDetail;
        this.speedTv = speedTv;
        this.srLayout = srLayout;
        this.stayTv = stayTv;
        this.userOrDeviceSwitchBar = userOrDeviceSwitchBar;
    }

    @NonNull
    public static FragmentRunOverviewDetailBinding bind(@NonNull View view) {
        // id is reassigned just before each lookup, so when a lookup returns null it still names
        // that view for the exception at the end. Lookups run in this fixed order and stop at the
        // first miss, so later views are never searched.
        int id = R.id.date_selection_bar;
        // findChildViewById searches the descendants of view and returns null when none has the
        // id; the cast throws ClassCastException if the view with that id is of a different class.
        DateSelectionBar dateSelectionBar = (DateSelectionBar) ViewBindings.findChildViewById(view, R.id.date_selection_bar);
        if (dateSelectionBar != null) {
            id = R.id.deviceNameTv;
            TextView deviceNameTv = (TextView) ViewBindings.findChildViewById(view, R.id.deviceNameTv);
            if (deviceNameTv != null) {
                id = R.id.include_no_data;
                View includeNoDataView = ViewBindings.findChildViewById(view, R.id.include_no_data);
                if (includeNoDataView != null) {
                    // The included view is bound through its own bind as soon as it is found,
                    // before the remaining lookups go on.
                    LayoutNoDataBinding includeNoDataBinding = LayoutNoDataBinding.bind(includeNoDataView);
                    id = R.id.mileageTv;
                    TextView mileageTv = (TextView) ViewBindings.findChildViewById(view, R.id.mileageTv);
                    if (mileageTv != null) {
                        id = R.id.numTv;
                        TextView numTv = (TextView) ViewBindings.findChildViewById(view, R.id.numTv);
                        if (numTv != null) {
                            id = R.id.rv_detail;
                            RecyclerView rvDetail = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_detail);
                            if (rvDetail != null) {
                                id = R.id.speedTv;
                                TextView speedTv = (TextView) ViewBindings.findChildViewById(view, R.id.speedTv);
                                if (speedTv != null) {
                                    id = R.id.sr_layout;
                                    SmartRefreshLayout srLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, R.id.sr_layout);
                                    if (srLayout != null) {
                                        id = R.id.stayTv;
                                        TextView stayTv = (TextView) ViewBindings.findChildViewById(view, R.id.stayTv);
                                        if (stayTv != null) {
                                            id = R.id.user_or_device_switch_bar;
                                            UserOrDeviceSwitchBar userOrDeviceSwitchBar = (UserOrDeviceSwitchBar) ViewBindings.findChildViewById(view, R.id.user_or_device_switch_bar);
                                            if (userOrDeviceSwitchBar != null) {
                                                // Reached only when all ten children were found;
                                                // view itself becomes the root, so it must be a
                                                // FrameLayout or the cast fails.
                                                return new FragmentRunOverviewDetailBinding((FrameLayout) view, dateSelectionBar, deviceNameTv, includeNoDataBinding, mileageTv, numTv, rvDetail, speedTv, srLayout, stayTv, userOrDeviceSwitchBar);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if date_selection_bar and deviceNameTv exist but include_no_data is absent, id
        // still holds R.id.include_no_data, and the message ends with that id's full resource name
        // in package:id/include_no_data form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentRunOverviewDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent, so the root gets no parent layout params and is not attached to
        // anything.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentRunOverviewDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false, and attaching is done with addView below, so the view
        // handed to bind is the layout's own root and never the parent.
        View root = layoutInflater.inflate(R.layout.fragment_run_overview_detail, viewGroup, false);
        if (attachToParent) {
            // When attachToParent is true, viewGroup must be non-null.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
