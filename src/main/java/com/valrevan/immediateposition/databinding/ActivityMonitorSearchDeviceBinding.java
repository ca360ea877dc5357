/*
 * Keeps typed references to the root LinearLayout and eight children of
 * R.layout.activity_monitor_search_device: an EditText, two ImageViews, a LinearLayout, two
 * RecyclerViews, a TextView and a plain View. Both inflate overloads produce the layout's root and
 * end in bind. bind makes every lookup and builds the instance only when all eight children are
 * present. Otherwise it reports the first missing id. The fields are final, so a binding stays
 * tied to the one view tree it was built from.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ActivityMonitorSearchDeviceBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot. It is the same object that bind received, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etDeviceInfo;

    @NonNull
    public final ImageView ivDeleteCondition;

    @NonNull
    public final ImageView ivScan;

    @NonNull
    public final LinearLayout llSearchHistory;

    @NonNull
    public final RecyclerView rvHistoryRecord;

    @NonNull
    public final RecyclerView rvSearchHistory;

    @NonNull
    public final TextView tvCancel;

    /**
     * Typed only as View, so callers need a cast to reach any subclass methods.
     */
    @NonNull
    public final View viewTop;

    /**
     * Private. bind is the only caller, and it passes arguments that were already checked to be
     * non-null.
     */
    private ActivityMonitorSearchDeviceBinding(@NonNull LinearLayout rootView, @NonNull EditText etDeviceInfo,
            @NonNull ImageView ivDeleteCondition, @NonNull ImageView ivScan, @NonNull LinearLayout llSearchHistory,
            @NonNull RecyclerView rvHistoryRecord, @NonNull RecyclerView rvSearchHistory, @NonNull TextView tvCancel,
            @NonNull View viewTop) {
        this.rootView = rootView;
        this.etDeviceInfo = etDeviceInfo;
        this.ivDeleteCondition = ivDeleteCondition;
        this.ivScan = ivScan;
        this.llSearchHistory = llSearchHistory;
        this.rvHistoryRecord = rvHistoryRecord;
        this.rvSearchHistory = rvSearchHistory;
        this.tvCancel = tvCancel;
        this.viewTop = viewTop;
    }

    /**
     * Narrows the return type to LinearLayout so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMonitorSearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-derived LayoutParams and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMonitorSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build LayoutParams. Passing false keeps the returned view as
        // the layout's root, which bind requires, and addView below does the attaching when asked.
        View root = inflater.inflate(R.layout.activity_monitor_search_device, parent, false);
        // A true attachToParent requires a non-null parent, since it is dereferenced on the next
        // line.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMonitorSearchDeviceBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error below.
        int id;
        missingId: {
            // Lookups follow this order. If rv_history_record is missing, id holds
            // rv_history_record, and the lookups for rv_search_history, tv_cancel and view_top are
            // skipped.
            id = R.id.et_device_info;
            EditText etDeviceInfo = ViewBindings.findChildViewById(rootView, id);
            if (etDeviceInfo == null) {
                break missingId;
            }

            id = R.id.iv_delete_condition;
            ImageView ivDeleteCondition = ViewBindings.findChildViewById(rootView, id);
            if (ivDeleteCondition == null) {
                break missingId;
            }

            id = R.id.iv_scan;
            ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
            if (ivScan == null) {
                break missingId;
            }

            id = R.id.ll_search_history;
            LinearLayout llSearchHistory = ViewBindings.findChildViewById(rootView, id);
            if (llSearchHistory == null) {
                break missingId;
            }

            id = R.id.rv_history_record;
            RecyclerView rvHistoryRecord = ViewBindings.findChildViewById(rootView, id);
            if (rvHistoryRecord == null) {
                break missingId;
            }

            id = R.id.rv_search_history;
            RecyclerView rvSearchHistory = ViewBindings.findChildViewById(rootView, id);
            if (rvSearchHistory == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.view_top;
            // The target type is plain View, so any kind of view with this id satisfies the
            // lookup.
            View viewTop = ViewBindings.findChildViewById(rootView, id);
            if (viewTop == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root. Any other root throws ClassCastException, and
            // only after all eight lookups have passed.
            return new ActivityMonitorSearchDeviceBinding((LinearLayout) rootView, etDeviceInfo, ivDeleteCondition,
                    ivScan, llSearchHistory, rvHistoryRecord, rvSearchHistory, tvCancel, viewTop);
        }
        // getResourceName maps the id to a package:type/entry name, for example one ending in
        // id/view_top when that child is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
