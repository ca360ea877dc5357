/*
 * Binds the activity_label_select layout to typed fields: a title view, a search bar, a
 * SmartRefreshLayout, its ClassicsHeader and ClassicsFooter, and a RecyclerView. Inflate builds
 * the view tree and defers to bind. Bind finds all six children, throws on the first one missing,
 * and is the only caller of the private constructor.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.CommonSearchView;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;

public final class ActivityLabelSelectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CommonTitleView commonTitleView;

    @NonNull
    public final RecyclerView recycle;

    @NonNull
    public final ClassicsFooter refreshFooter;

    @NonNull
    public final ClassicsHeader refreshHeader;

    @NonNull
    public final SmartRefreshLayout srlLabel;

    @NonNull
    public final CommonSearchView viewSearchBar;

    /**
     * Private, so every instance comes from bind with all six views already found non-null.
     */
    private ActivityLabelSelectBinding(@NonNull ConstraintLayout rootView, @NonNull CommonTitleView commonTitleView,
            @NonNull RecyclerView recycle, @NonNull ClassicsFooter refreshFooter, @NonNull ClassicsHeader refreshHeader,
            @NonNull SmartRefreshLayout srlLabel, @NonNull CommonSearchView viewSearchBar) {
        this.rootView = rootView;
        this.commonTitleView = commonTitleView;
        this.recycle = recycle;
        this.refreshFooter = refreshFooter;
        this.refreshHeader = refreshHeader;
        this.srlLabel = srlLabel;
        this.viewSearchBar = viewSearchBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLabelSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root's layout_ attributes without params, and the view stays
        // detached.
        return inflate(inflater, null, false);
    }

    /**
     * Because attachToRoot is passed as false, parent only supplies layout params during
     * inflation. Attaching is done by addView, which needs a non-null parent when attachToParent
     * is true.
     */
    @NonNull
    public static ActivityLabelSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_label_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLabelSelectBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out with its id.
        int id;
        // Control leaves this block either by return with a complete binding or by break, with id
        // set to the child that failed.
        missingId: {
            id = R.id.common_title_view;
            CommonTitleView commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }

            id = R.id.recycle;
            RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
            if (recycle == null) {
                break missingId;
            }

            // The header and footer are found by their own ids rather than through srlLabel;
            // findChildViewById searches the root's descendants, so this works wherever they sit
            // in the tree.
            id = R.id.refresh_footer;
            ClassicsFooter refreshFooter = ViewBindings.findChildViewById(rootView, id);
            if (refreshFooter == null) {
                break missingId;
            }

            id = R.id.refresh_header;
            ClassicsHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
            if (refreshHeader == null) {
                break missingId;
            }

            id = R.id.srl_label;
            SmartRefreshLayout srlLabel = ViewBindings.findChildViewById(rootView, id);
            if (srlLabel == null) {
                break missingId;
            }

            id = R.id.view_search_bar;
            CommonSearchView viewSearchBar = ViewBindings.findChildViewById(rootView, id);
            if (viewSearchBar == null) {
                break missingId;
            }

            // The cast assumes a ConstraintLayout root; another root type throws
            // ClassCastException here even though every lookup passed.
            return new ActivityLabelSelectBinding((ConstraintLayout) rootView, commonTitleView, recycle, refreshFooter,
                    refreshHeader, srlLabel, viewSearchBar);
        }
        // Example: with no srl_label view, id equals R.id.srl_label and the message reads "Missing
        // required view with ID: package:id/srl_label".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
