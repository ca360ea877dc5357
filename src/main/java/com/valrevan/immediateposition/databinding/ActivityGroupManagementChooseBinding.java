/*
 * Gives typed access to the views of the activity_group_management_choose layout, whose root is a
 * RelativeLayout. Both inflate methods end in bind, which looks up each required child by id in a
 * fixed order. It also wraps three included layouts in their own binding classes and hands
 * everything to the private constructor. The object holds only final references, so it reflects
 * the view tree as it was when bind ran. If any required view is absent, bind throws rather than
 * return a partly filled binding.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

/**
 * Instances come only from bind, because the constructor is private, so every field below has been
 * checked to be non-null.
 */
public final class ActivityGroupManagementChooseBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ExpandableListView chooseCarExpandable;

    @NonNull
    public final EditText editSearch;

    @NonNull
    public final EditText etSearch;

    /**
     * Holds the binding of an included layout rather than its raw view; the views inside it are
     * reached through this object.
     */
    @NonNull
    public final LayoutStatusBarBinding flViewStatusBar;

    @NonNull
    public final ImageView imageClear;

    @NonNull
    public final ImageView imageSearch;

    @NonNull
    public final ImageView ivCloseSearch;

    @NonNull
    public final ImageView ivScan;

    @NonNull
    public final ImageView ivSearchIcon;

    @NonNull
    public final ImageView ivSort;

    /**
     * Built like flViewStatusBar: bind finds the included view and passes it to
     * ListTabLeft2Binding.bind.
     */
    @NonNull
    public final ListTabLeft2Binding layoutListTabLeft2;

    @NonNull
    public final LinearLayout layoutSearch;

    @NonNull
    public final LinearLayout llRealSearchContainer;

    @NonNull
    public final LinearLayout llSort;

    @NonNull
    public final TitleWhiteBgBinding titleView;

    @NonNull
    public final TextView tvConfirm2;

    @NonNull
    public final TextView tvTextSort;

    /**
     * Only reached after every lookup in bind has succeeded; it stores the references and does
     * nothing else.
     */
    private ActivityGroupManagementChooseBinding(@NonNull RelativeLayout rootView,
            @NonNull ExpandableListView chooseCarExpandable, @NonNull EditText editSearch,
            @NonNull EditText etSearch, @NonNull LayoutStatusBarBinding flViewStatusBar,
            @NonNull ImageView imageClear, @NonNull ImageView imageSearch,
            @NonNull ImageView ivCloseSearch, @NonNull ImageView ivScan,
            @NonNull ImageView ivSearchIcon, @NonNull ImageView ivSort,
            @NonNull ListTabLeft2Binding layoutListTabLeft2, @NonNull LinearLayout layoutSearch,
            @NonNull LinearLayout llRealSearchContainer, @NonNull LinearLayout llSort,
            @NonNull TitleWhiteBgBinding titleView, @NonNull TextView tvConfirm2,
            @NonNull TextView tvTextSort) {
        this.rootView = rootView;
        this.chooseCarExpandable = chooseCarExpandable;
        this.editSearch = editSearch;
        this.etSearch = etSearch;
        this.flViewStatusBar = flViewStatusBar;
        this.imageClear = imageClear;
        this.imageSearch = imageSearch;
        this.ivCloseSearch = ivCloseSearch;
        this.ivScan = ivScan;
        this.ivSearchIcon = ivSearchIcon;
        this.ivSort = ivSort;
        this.layoutListTabLeft2 = layoutListTabLeft2;
        this.layoutSearch = layoutSearch;
        this.llRealSearchContainer = llRealSearchContainer;
        this.llSort = llSort;
        this.titleView = titleView;
        this.tvConfirm2 = tvConfirm2;
        this.tvTextSort = tvTextSort;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGroupManagementChooseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGroupManagementChooseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so parent only supplies the root's layout params; the
        // root is added by hand just after, which needs parent to be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_group_management_choose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a required view is missing the root stays in parent when
        // the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static ActivityGroupManagementChooseBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        missingId: {
            id = R.id.choose_car_expandable;
            // findChildViewById searches below rootView, so the root's own id is never matched.
            // The result is cast to ExpandableListView at this assignment, so a view of another
            // class under this id throws ClassCastException, not the missing-view error.
            ExpandableListView chooseCarExpandable = ViewBindings.findChildViewById(rootView, id);
            if (chooseCarExpandable == null) {
                break missingId;
            }

            id = R.id.edit_search;
            EditText editSearch = ViewBindings.findChildViewById(rootView, id);
            if (editSearch == null) {
                break missingId;
            }

            id = R.id.et_search;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.fl_view_status_bar;
            View flViewStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (flViewStatusBar == null) {
                break missingId;
            }
            // Any exception from the nested bind propagates from here, before the views after this
            // one are checked.
            LayoutStatusBarBinding binding_flViewStatusBar = LayoutStatusBarBinding.bind(flViewStatusBar);

            id = R.id.image_clear;
            ImageView imageClear = ViewBindings.findChildViewById(rootView, id);
            if (imageClear == null) {
                break missingId;
            }

            id = R.id.image_search;
            ImageView imageSearch = ViewBindings.findChildViewById(rootView, id);
            if (imageSearch == null) {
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

            id = R.id.iv_search_icon;
            ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivSearchIcon == null) {
                break missingId;
            }

            id = R.id.iv_sort;
            ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
            if (ivSort == null) {
                break missingId;
            }

            id = R.id.layout_list_tab_left_2;
            View layoutListTabLeft2 = ViewBindings.findChildViewById(rootView, id);
            if (layoutListTabLeft2 == null) {
                break missingId;
            }
            ListTabLeft2Binding binding_layoutListTabLeft2 = ListTabLeft2Binding.bind(layoutListTabLeft2);

            id = R.id.layout_search;
            LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
            if (layoutSearch == null) {
                break missingId;
            }

            id = R.id.ll_real_search_container;
            LinearLayout llRealSearchContainer = ViewBindings.findChildViewById(rootView, id);
            if (llRealSearchContainer == null) {
                break missingId;
            }

            id = R.id.ll_sort;
            LinearLayout llSort = ViewBindings.findChildViewById(rootView, id);
            if (llSort == null) {
                break missingId;
            }

            id = R.id.title_view;
            View titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            TitleWhiteBgBinding binding_titleView = TitleWhiteBgBinding.bind(titleView);

            id = R.id.tv_confirm_2;
            TextView tvConfirm2 = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm2 == null) {
                break missingId;
            }

            id = R.id.tv_text_sort;
            TextView tvTextSort = ViewBindings.findChildViewById(rootView, id);
            if (tvTextSort == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a RelativeLayout; any other root
            // throws ClassCastException here, after all lookups have passed.
            return new ActivityGroupManagementChooseBinding((RelativeLayout) rootView, chooseCarExpandable,
                    editSearch, etSearch, binding_flViewStatusBar, imageClear, imageSearch,
                    ivCloseSearch, ivScan, ivSearchIcon, ivSort, binding_layoutListTabLeft2,
                    layoutSearch, llRealSearchContainer, llSort, binding_titleView, tvConfirm2,
                    tvTextSort);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so a missing
        // edit_search is reported by that full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
