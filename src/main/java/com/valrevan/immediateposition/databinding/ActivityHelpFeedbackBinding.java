/*
 * Gives typed access to the views of activity_help_feedback, whose root is a ConstraintLayout. The
 * layout holds a SmartRefreshLayout with a ClassicsHeader, two RecyclerViews and a
 * CommonTitleView. Both inflate methods end in bind, which looks up all twelve children by id in a
 * fixed order and passes them to the private constructor. Unlike the two group-management
 * bindings, it wraps no included layouts: every field is a direct view. One id comes from a
 * library's R class.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;

public final class ActivityHelpFeedbackBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView ivCloseSearch;

    @NonNull
    public final ImageView ivScan;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final ImageView ivSearchBackground;

    @NonNull
    public final LinearLayout llSearchHistory;

    @NonNull
    public final RecyclerView recycleview;

    /**
     * Typed as ClassicsHeader, so the view under refresh_header must be that class, or bind throws
     * ClassCastException.
     */
    @NonNull
    public final ClassicsHeader refreshHeader;

    @NonNull
    public final RecyclerView rvHistoryRecord;

    @NonNull
    public final SmartRefreshLayout smartRefresh;

    /**
     * The field is the app's own CommonTitleView widget, but bind takes its id from
     * com.youth.banner.R.
     */
    @NonNull
    public final CommonTitleView title;

    @NonNull
    public final TextView tvSearch;

    /**
     * Stores references only; every check lives in bind.
     */
    private ActivityHelpFeedbackBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText etSearch, @NonNull ImageView ivCloseSearch,
            @NonNull ImageView ivScan, @NonNull ImageView ivSearch,
            @NonNull ImageView ivSearchBackground, @NonNull LinearLayout llSearchHistory,
            @NonNull RecyclerView recycleview, @NonNull ClassicsHeader refreshHeader,
            @NonNull RecyclerView rvHistoryRecord, @NonNull SmartRefreshLayout smartRefresh,
            @NonNull CommonTitleView title, @NonNull TextView tvSearch) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.ivCloseSearch = ivCloseSearch;
        this.ivScan = ivScan;
        this.ivSearch = ivSearch;
        this.ivSearchBackground = ivSearchBackground;
        this.llSearchHistory = llSearchHistory;
        this.recycleview = recycleview;
        this.refreshHeader = refreshHeader;
        this.rvHistoryRecord = rvHistoryRecord;
        this.smartRefresh = smartRefresh;
        this.title = title;
        this.tvSearch = tvSearch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout that bind cast the root to.
        return rootView;
    }

    @NonNull
    public static ActivityHelpFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so layout_ attributes on the root element are not applied at
        // inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHelpFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only provides layout params; attaching is done by hand
        // below and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_help_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root has been attached, so a missing view leaves the root in parent
        // when the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static ActivityHelpFeedbackBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        missingId: {
            id = R.id.et_search;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.iv_close_search;
            ImageView ivCloseSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseSearch == null) {
                break missingId;
            }

            id = R.id.iv_scan;
            ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
            if (ivScan == null) {
                break missingId;
            }

            id = R.id.iv_search;
            ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.iv_search_background;
            ImageView ivSearchBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivSearchBackground == null) {
                break missingId;
            }

            id = R.id.ll_search_history;
            LinearLayout llSearchHistory = ViewBindings.findChildViewById(rootView, id);
            if (llSearchHistory == null) {
                break missingId;
            }

            id = R.id.recycleview;
            RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
            if (recycleview == null) {
                break missingId;
            }

            id = R.id.refresh_header;
            // findChildViewById searches every descendant of the root, so the header is found
            // however deep it sits in the tree.
            ClassicsHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
            if (refreshHeader == null) {
                break missingId;
            }

            id = R.id.rv_history_record;
            RecyclerView rvHistoryRecord = ViewBindings.findChildViewById(rootView, id);
            if (rvHistoryRecord == null) {
                break missingId;
            }

            id = R.id.smart_refresh;
            SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
            if (smartRefresh == null) {
                break missingId;
            }

            // This id is taken from com.youth.banner.R, not the app's R, but the lookup still
            // searches this layout; the view found must be a CommonTitleView or the assignment
            // throws ClassCastException.
            id = com.youth.banner.R.id.title;
            CommonTitleView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other class throws ClassCastException here,
            // after all lookups succeed.
            return new ActivityHelpFeedbackBinding((ConstraintLayout) rootView, etSearch,
                    ivCloseSearch, ivScan, ivSearch, ivSearchBackground, llSearchHistory,
                    recycleview, refreshHeader, rvHistoryRecord, smartRefresh, title, tvSearch);
        }
        // getResourceName gives the full package:type/entry name of the missing id for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
