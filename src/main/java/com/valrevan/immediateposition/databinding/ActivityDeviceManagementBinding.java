/*
 * Binds the device-management screen layout. inflate builds the view tree from
 * R.layout.activity_device_management and hands its root to bind. bind finds seven required
 * children by ID and stores them in final fields, wrapping one of them as a nested
 * LayoutNoDataBinding. Callers either inflate a fresh tree or call bind on a tree that already
 * exists. In both cases a missing child ends construction with a NullPointerException that names
 * its ID, so no instance exists with a null field.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.CarStatusTotalView;
import com.valrevan.immediateposition.ui.widget.SearchView;

public final class ActivityDeviceManagementBinding implements ViewBinding {
    /**
     * Root of the tree, kept private and exposed only through getRoot. It is typed as LinearLayout
     * because bind casts the root view to that class.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CarStatusTotalView carStatusView;
    /**
     * A binding for the included no-data layout rather than a plain view, so that layout's own
     * children are reached through its fields.
     */
    @NonNull
    public final LayoutNoDataBinding rlNoDataDevice;
    @NonNull
    public final RecyclerView rvDevice;
    @NonNull
    public final SearchView searchView;
    @NonNull
    public final ClassicsFooter srFooter;
    @NonNull
    public final ClassicsHeader srHeader;
    @NonNull
    public final SmartRefreshLayout srLayout;

    private ActivityDeviceManagementBinding(@NonNull LinearLayout linearLayout, @NonNull CarStatusTotalView carStatusTotalView, @NonNull LayoutNoDataBinding layoutNoDataBinding, @NonNull RecyclerView recyclerView, @NonNull SearchView searchView, @NonNull ClassicsFooter classicsFooter, @NonNull ClassicsHeader classicsHeader, @NonNull SmartRefreshLayout smartRefreshLayout) {
        this.rootView = linearLayout;
        this.carStatusView = carStatusTotalView;
        this.rlNoDataDevice = layoutNoDataBinding;
        this.rvDevice = recyclerView;
        this.searchView = searchView;
        this.srFooter = classicsFooter;
        this.srHeader = classicsHeader;
        this.srLayout = smartRefreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityDeviceManagementBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes a null parent and no attach, so the root gets no layout params from a parent
        // until something adds it to one.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityDeviceManagementBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed so the root gets layout params that suit it, but the inflater never
        // attaches it. Attaching happens only through addView when attachToParent is true, which
        // needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_device_management, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Looks up each required child beneath view in a fixed order and returns a binding only if all
     * seven are found. view itself must be a LinearLayout or the final cast throws
     * ClassCastException.
     */
    @NonNull
    public static ActivityDeviceManagementBinding bind(@NonNull View view) {
        View noDataView;
        // id always holds the ID of the lookup tried last, so the exception names the first
        // missing child. For example, if car_status_view is absent the && short-circuits, id is
        // never set to rl_no_data_device, and the message names car_status_view.
        int id = R.id.car_status_view;
        CarStatusTotalView carStatusTotalView = (CarStatusTotalView) ViewBindings.findChildViewById(view, id);
        if (carStatusTotalView != null && (noDataView = ViewBindings.findChildViewById(view, (id = R.id.rl_no_data_device))) != null) {
            // The found view is the root of the included layout, and binding it resolves that
            // layout's own children before the remaining lookups here run.
            LayoutNoDataBinding bind = LayoutNoDataBinding.bind(noDataView);
            id = R.id.rv_device;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = R.id.search_view;
                SearchView searchView = (SearchView) ViewBindings.findChildViewById(view, id);
                if (searchView != null) {
                    id = R.id.sr_footer;
                    ClassicsFooter classicsFooter = (ClassicsFooter) ViewBindings.findChildViewById(view, id);
                    if (classicsFooter != null) {
                        id = R.id.sr_header;
                        ClassicsHeader classicsHeader = (ClassicsHeader) ViewBindings.findChildViewById(view, id);
                        if (classicsHeader != null) {
                            id = R.id.sr_layout;
                            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, id);
                            if (smartRefreshLayout != null) {
                                return new ActivityDeviceManagementBinding((LinearLayout) view, carStatusTotalView, bind, recyclerView, searchView, classicsFooter, classicsHeader, smartRefreshLayout);
                            }
                        }
                    }
                }
            }
        }
        // Every failed null check falls through to here. getResourceName turns the stored integer
        // ID back into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
