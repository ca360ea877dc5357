/*
 * Connects the activity_maintenance_v2 layout to typed references for twenty-seven of its child
 * views plus the root ConstraintLayout, so calling code can reach each view without doing its own
 * lookups. Control enters through either inflate overload, which inflates the layout and passes
 * the result to bind, or goes straight to bind when the view tree already exists. bind looks up
 * every required id in a fixed order and builds an instance only when all of them are found.
 * Otherwise it throws an exception that names the first id that was absent. An instance holds
 * nothing but final view references, so each binding stays tied to the one view tree it was built
 * from.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;
import com.valrevan.immediateposition.ui.widget.view.MediumBoldTextView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The constructor is
 * private, so every instance comes from bind, and that is what keeps every field non-null.
 */
public final class ActivityMaintenanceV2Binding implements ViewBinding {
    /**
     * Held privately and exposed only through getRoot. Its type is fixed to ConstraintLayout
     * because bind casts the supplied root view to that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageView bgView;

    @NonNull
    public final AppCompatButton btnAddMaintenanceItem;

    @NonNull
    public final ConstraintLayout clBottomBar;

    @NonNull
    public final ConstraintLayout clHeaderCard;

    @NonNull
    public final ConstraintLayout clTabsSection;

    @NonNull
    public final CommonTitleView clTopBar;

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final CoordinatorLayout coordinatorContent;

    /**
     * A Guideline takes part in constraint calculations but draws nothing. It is still bound like
     * any other view, so it must be present in the layout for bind to succeed.
     */
    @NonNull
    public final Guideline guidelineVerticalCenter;

    @NonNull
    public final ConstraintLayout headerContainer;

    @NonNull
    public final AppCompatImageView ivEditMileage;

    @NonNull
    public final AppCompatImageView ivEditRunTime;

    @NonNull
    public final AppCompatImageView ivHelpIcon;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvMaintenanceList;

    /**
     * Typed as a plain View, so only View methods can be called on it without a cast.
     */
    @NonNull
    public final View titleView;

    @NonNull
    public final MediumBoldTextView tvDeviceName;

    @NonNull
    public final AppCompatTextView tvTabItems;

    @NonNull
    public final AppCompatTextView tvTabRecords;

    @NonNull
    public final AppCompatTextView tvTotalMileageLabel;

    @NonNull
    public final AppCompatTextView tvTotalMileageUnit;

    @NonNull
    public final MediumBoldTextView tvTotalMileageValue;

    @NonNull
    public final AppCompatTextView tvTotalRunTimeLabel;

    @NonNull
    public final AppCompatTextView tvTotalRunTimeUnit;

    @NonNull
    public final MediumBoldTextView tvTotalRunTimeValue;

    @NonNull
    public final AppCompatTextView tvUpdateTime;

    /**
     * Only stores the references it is given and does no lookups or checks of its own. It relies
     * on bind to have rejected any missing view before this point.
     */
    private ActivityMaintenanceV2Binding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull ImageView bgView,
            @NonNull AppCompatButton btnAddMaintenanceItem, @NonNull ConstraintLayout clBottomBar,
            @NonNull ConstraintLayout clHeaderCard, @NonNull ConstraintLayout clTabsSection,
            @NonNull CommonTitleView clTopBar, @NonNull FrameLayout contentContainer,
            @NonNull CoordinatorLayout coordinatorContent,
            @NonNull Guideline guidelineVerticalCenter, @NonNull ConstraintLayout headerContainer,
            @NonNull AppCompatImageView ivEditMileage, @NonNull AppCompatImageView ivEditRunTime,
            @NonNull AppCompatImageView ivHelpIcon, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RecyclerView rvMaintenanceList, @NonNull View titleView,
            @NonNull MediumBoldTextView tvDeviceName, @NonNull AppCompatTextView tvTabItems,
            @NonNull AppCompatTextView tvTabRecords,
            @NonNull AppCompatTextView tvTotalMileageLabel,
            @NonNull AppCompatTextView tvTotalMileageUnit,
            @NonNull MediumBoldTextView tvTotalMileageValue,
            @NonNull AppCompatTextView tvTotalRunTimeLabel,
            @NonNull AppCompatTextView tvTotalRunTimeUnit,
            @NonNull MediumBoldTextView tvTotalRunTimeValue,
            @NonNull AppCompatTextView tvUpdateTime) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.bgView = bgView;
        this.btnAddMaintenanceItem = btnAddMaintenanceItem;
        this.clBottomBar = clBottomBar;
        this.clHeaderCard = clHeaderCard;
        this.clTabsSection = clTabsSection;
        this.clTopBar = clTopBar;
        this.contentContainer = contentContainer;
        this.coordinatorContent = coordinatorContent;
        this.guidelineVerticalCenter = guidelineVerticalCenter;
        this.headerContainer = headerContainer;
        this.ivEditMileage = ivEditMileage;
        this.ivEditRunTime = ivEditRunTime;
        this.ivHelpIcon = ivHelpIcon;
        this.refreshLayout = refreshLayout;
        this.rvMaintenanceList = rvMaintenanceList;
        this.titleView = titleView;
        this.tvDeviceName = tvDeviceName;
        this.tvTabItems = tvTabItems;
        this.tvTabRecords = tvTabRecords;
        this.tvTotalMileageLabel = tvTotalMileageLabel;
        this.tvTotalMileageUnit = tvTotalMileageUnit;
        this.tvTotalMileageValue = tvTotalMileageValue;
        this.tvTotalRunTimeLabel = tvTotalRunTimeLabel;
        this.tvTotalRunTimeUnit = tvTotalRunTimeUnit;
        this.tvTotalRunTimeValue = tvTotalRunTimeValue;
        this.tvUpdateTime = tvUpdateTime;
    }

    /**
     * Returns the outermost view of the inflated layout, the one to hand to a content area or
     * parent container. Every child reference in this binding sits beneath it.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form that inflates with no parent. The root gets no layout params from a parent
     * and is not attached anywhere.
     */
    @NonNull
    public static ActivityMaintenanceV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, because the view is added to it
     * directly after inflation.
     */
    @NonNull
    public static ActivityMaintenanceV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the returned value is the layout's own root rather
        // than the parent. The parent is still passed so the inflater can build layout params that
        // suit it.
        View root = inflater.inflate(R.layout.activity_maintenance_v2, parent, false);
        // Adding the view here, rather than through the inflater, keeps root pointing at the
        // layout root, which is what bind needs.
        if (attachToParent) {
            parent.addView(root);
        }
        // All lookups are left to bind, so a layout that lacks any required id fails here with the
        // same exception.
        return bind(root);
    }

    /**
     * Works on any view tree that has already been inflated. rootView must be a ConstraintLayout
     * whose descendants carry all twenty-seven ids. Lookups search beneath rootView and never
     * match rootView itself.
     */
    @NonNull
    public static ActivityMaintenanceV2Binding bind(@NonNull View rootView) {
                // Holds the id currently being looked up, so after a break it names exactly the
                // view that was not found.
                int id;
                // Any failed lookup breaks out of this labelled block, which skips the constructor
                // call and falls through to the error path. The return inside the block is the
                // only way out on success.
                missingId: {
                    // Ids are checked in this order, so when several are missing, only the first
                    // one in the sequence is reported.
                    id = R.id.app_bar_layout;
                    AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
                    if (appBarLayout == null) {
                        break missingId;
                    }
                    id = R.id.bg_view;
                    ImageView bgView = ViewBindings.findChildViewById(rootView, id);
                    if (bgView == null) {
                        break missingId;
                    }
                    id = R.id.btn_add_maintenance_item;
                    AppCompatButton btnAddMaintenanceItem = ViewBindings.findChildViewById(rootView, id);
                    if (btnAddMaintenanceItem == null) {
                        break missingId;
                    }
                    id = R.id.cl_bottom_bar;
                    ConstraintLayout clBottomBar = ViewBindings.findChildViewById(rootView, id);
                    if (clBottomBar == null) {
                        break missingId;
                    }
                    id = R.id.cl_header_card;
                    ConstraintLayout clHeaderCard = ViewBindings.findChildViewById(rootView, id);
                    if (clHeaderCard == null) {
                        break missingId;
                    }
                    id = R.id.cl_tabs_section;
                    ConstraintLayout clTabsSection = ViewBindings.findChildViewById(rootView, id);
                    if (clTabsSection == null) {
                        break missingId;
                    }
                    id = R.id.cl_top_bar;
                    CommonTitleView clTopBar = ViewBindings.findChildViewById(rootView, id);
                    if (clTopBar == null) {
                        break missingId;
                    }
                    id = R.id.content_container;
                    FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
                    if (contentContainer == null) {
                        break missingId;
                    }
                    id = R.id.coordinator_content;
                    CoordinatorLayout coordinatorContent = ViewBindings.findChildViewById(rootView, id);
                    if (coordinatorContent == null) {
                        break missingId;
                    }
                    id = R.id.guideline_vertical_center;
                    Guideline guidelineVerticalCenter = ViewBindings.findChildViewById(rootView, id);
                    if (guidelineVerticalCenter == null) {
                        break missingId;
                    }
                    id = R.id.header_container;
                    ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
                    if (headerContainer == null) {
                        break missingId;
                    }
                    id = R.id.iv_edit_mileage;
                    AppCompatImageView ivEditMileage = ViewBindings.findChildViewById(rootView, id);
                    if (ivEditMileage == null) {
                        break missingId;
                    }
                    id = R.id.iv_edit_run_time;
                    AppCompatImageView ivEditRunTime = ViewBindings.findChildViewById(rootView, id);
                    if (ivEditRunTime == null) {
                        break missingId;
                    }
                    id = R.id.iv_help_icon;
                    AppCompatImageView ivHelpIcon = ViewBindings.findChildViewById(rootView, id);
                    if (ivHelpIcon == null) {
                        break missingId;
                    }
                    id = R.id.refresh_layout;
                    SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
                    if (refreshLayout == null) {
                        break missingId;
                    }
                    id = R.id.rv_maintenance_list;
                    RecyclerView rvMaintenanceList = ViewBindings.findChildViewById(rootView, id);
                    if (rvMaintenanceList == null) {
                        break missingId;
                    }
                    id = R.id.title_view;
                    View titleView = ViewBindings.findChildViewById(rootView, id);
                    if (titleView == null) {
                        break missingId;
                    }
                    id = R.id.tv_device_name;
                    MediumBoldTextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
                    if (tvDeviceName == null) {
                        break missingId;
                    }
                    id = R.id.tv_tab_items;
                    AppCompatTextView tvTabItems = ViewBindings.findChildViewById(rootView, id);
                    if (tvTabItems == null) {
                        break missingId;
                    }
                    id = R.id.tv_tab_records;
                    AppCompatTextView tvTabRecords = ViewBindings.findChildViewById(rootView, id);
                    if (tvTabRecords == null) {
                        break missingId;
                    }
                    id = R.id.tv_total_mileage_label;
                    AppCompatTextView tvTotalMileageLabel = ViewBindings.findChildViewById(rootView, id);
                    if (tvTotalMileageLabel == null) {
                        break missingId;
                    }
                    id = R.id.tv_total_mileage_unit;
                    AppCompatTextView tvTotalMileageUnit = ViewBindings.findChildViewById(rootView, id);
                    if (tvTotalMileageUnit == null) {
                        break missingId;
                    }
                    id = R.id.tv_total_mileage_value;
                    MediumBoldTextView tvTotalMileageValue = ViewBindings.findChildViewById(rootView, id);
                    if (tvTotalMileageValue == null) {
                        break missingId;
                    }
                    id = R.id.tv_total_run_time_label;
                    AppCompatTextView tvTotalRunTimeLabel = ViewBindings.findChildViewById(rootView, id);
                    if (tvTotalRunTimeLabel == null) {
                        break missingId;
                    }
                    id = R.id.tv_total_run_time_unit;
                    AppCompatTextView tvTotalRunTimeUnit = ViewBindings.findChildViewById(rootView, id);
                    if (tvTotalRunTimeUnit == null) {
                        break missingId;
                    }
                    id = R.id.tv_total_run_time_value;
                    MediumBoldTextView tvTotalRunTimeValue = ViewBindings.findChildViewById(rootView, id);
                    if (tvTotalRunTimeValue == null) {
                        break missingId;
                    }
                    // This is the last lookup, so reaching the constructor call below means all
                    // twenty-seven views were found.
                    id = R.id.tv_update_time;
                    AppCompatTextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
                    if (tvUpdateTime == null) {
                        break missingId;
                    }

                    // The cast assumes the root of the tree is a ConstraintLayout. A root of any
                    // other type throws ClassCastException here, even after every child id was
                    // found.
                    return new ActivityMaintenanceV2Binding((ConstraintLayout) rootView, appBarLayout,
                            bgView, btnAddMaintenanceItem, clBottomBar, clHeaderCard, clTabsSection,
                            clTopBar, contentContainer, coordinatorContent, guidelineVerticalCenter,
                            headerContainer, ivEditMileage, ivEditRunTime, ivHelpIcon, refreshLayout,
                            rvMaintenanceList, titleView, tvDeviceName, tvTabItems, tvTabRecords,
                            tvTotalMileageLabel, tvTotalMileageUnit, tvTotalMileageValue,
                            tvTotalRunTimeLabel, tvTotalRunTimeUnit, tvTotalRunTimeValue,
                            tvUpdateTime);
                }
                // Turns the numeric id left in id into its full resource name. For example, if the
                // first eighteen lookups succeed and tv_tab_items is absent, the message ends with
                // the name in package:id/tv_tab_items form.
                String missingId = rootView.getResources().getResourceName(id);
                // Callers get this exception rather than a null field, so a layout that lacks a
                // required id fails at bind time instead of when the view is first used.
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
}
