/*
 * Binds the views of the instruction notice layout. inflate builds the view tree and hands it to
 * bind, which looks up each required child by id, wraps the included no-data layout in its own
 * binding, and returns an instance holding direct references. The first child that cannot be found
 * stops the lookup and raises a NullPointerException naming that id. A caller therefore gets
 * either a complete binding or an exception, never one with a null field.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gljdw.R;

/**
 * Instances come only from bind, since the constructor is private, and every field is final and
 * set once there.
 */
public final class FragmentInstructionNoticeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ClassicsFooter footer;

    @NonNull
    public final ClassicsHeader header;

    @NonNull
    public final TextView onLoadmore;

    @NonNull
    public final RecyclerView orderList;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final LayoutNoDataBinding tvOrderNoDataTip;

    /**
     * Takes the views in the order bind finds them and stores them unchanged.
     */
    private FragmentInstructionNoticeBinding(@NonNull LinearLayout rootView,
            @NonNull ClassicsFooter footer, @NonNull ClassicsHeader header,
            @NonNull TextView onLoadmore, @NonNull RecyclerView orderList,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull LayoutNoDataBinding tvOrderNoDataTip) {
        this.rootView = rootView;
        this.footer = footer;
        this.header = header;
        this.onLoadmore = onLoadmore;
        this.orderList = orderList;
        this.refreshLayout = refreshLayout;
        this.tvOrderNoDataTip = tvOrderNoDataTip;
    }

    /**
     * Returns the same view that was passed to bind, already cast to LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and stays detached.
     */
    @NonNull
    public static FragmentInstructionNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInstructionNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, because with attachToRoot true the inflater would return
        // parent instead of the layout root. A given parent only supplies layout params, and
        // attaching is done by hand below so bind always receives the layout's own root.
        View root = inflater.inflate(R.layout.fragment_instruction_notice, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout, or the cast at the end throws ClassCastException, and that
     * cast only runs after all six lookups succeed.
     */
    @NonNull
    public static FragmentInstructionNoticeBinding bind(@NonNull View rootView) {
        // Any required view that is missing breaks out and its id is reported below.
        int id;
        missingId: {
            id = R.id.footer;
            ClassicsFooter footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            id = R.id.header;
            ClassicsHeader header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.onLoadmore;
            TextView onLoadmore = ViewBindings.findChildViewById(rootView, id);
            if (onLoadmore == null) {
                break missingId;
            }

            id = R.id.order_list;
            RecyclerView orderList = ViewBindings.findChildViewById(rootView, id);
            if (orderList == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_order_no_data_tip;
            // The included layout is looked up as a plain View and then handed to
            // LayoutNoDataBinding.bind, which wraps it.
            View tvOrderNoDataTip = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderNoDataTip == null) {
                break missingId;
            }
            LayoutNoDataBinding binding_tvOrderNoDataTip = LayoutNoDataBinding.bind(tvOrderNoDataTip);

            return new FragmentInstructionNoticeBinding((LinearLayout) rootView, footer, header,
                    onLoadmore, orderList, refreshLayout, binding_tvOrderNoDataTip);
        }
        // id still holds the value set before the failed lookup. For example, if footer and header
        // are found but onLoadmore is not, id is R.id.onLoadmore and getResourceName gives its
        // full name in the form package:id/onLoadmore.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
