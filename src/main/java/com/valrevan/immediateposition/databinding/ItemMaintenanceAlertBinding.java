/*
 * Holds typed references for the maintenance-alert card, a ConstraintLayout root with sixteen
 * required children: a guideline, an image, two LinearLayouts, a plain View and eleven text views.
 * Eight of the text views are AppCompatTextView and three are MediumBoldTextView. Both inflate
 * overloads build the tree and end in bind, which also accepts a tree inflated elsewhere. bind
 * looks the children up one at a time in field order and stops at the first absent id, throwing a
 * NullPointerException with its resource name. Only when all sixteen are found is the private
 * constructor called. The root itself is taken from rootView without a lookup.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.view.MediumBoldTextView;

public final class ItemMaintenanceAlertBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout guideline is a positioning helper rather than drawn content, but bind
     * still treats it as a required child.
     */
    @NonNull
    public final Guideline guidelineTopBg;

    @NonNull
    public final AppCompatImageView ivCarIcon;

    @NonNull
    public final LinearLayout llDetailsList;

    @NonNull
    public final LinearLayout llMainStats;

    @NonNull
    public final AppCompatTextView tvAddRecordBtn;

    /**
     * This field and the total mileage and run time fields are typed MediumBoldTextView, unlike
     * the other text fields. Changing a widget class in the layout means changing the type here,
     * in the constructor and in bind.
     */
    @NonNull
    public final MediumBoldTextView tvDeviceName;

    @NonNull
    public final AppCompatTextView tvMaintenanceTypeVal;

    @NonNull
    public final AppCompatTextView tvMileageUnit;

    @NonNull
    public final AppCompatTextView tvPlannedMileageVal;

    @NonNull
    public final AppCompatTextView tvPlannedRunTimeVal;

    @NonNull
    public final AppCompatTextView tvPlannedTimeVal;

    @NonNull
    public final AppCompatTextView tvStatusTag;

    @NonNull
    public final MediumBoldTextView tvTotalMileageVal;

    @NonNull
    public final MediumBoldTextView tvTotalRunTimeVal;

    @NonNull
    public final AppCompatTextView tvWarningTimeVal;

    /**
     * Typed only as View, so any widget class carrying v_divider_bottom satisfies bind; only its
     * absence can fail that step.
     */
    @NonNull
    public final View vDividerBottom;

    /**
     * The constructor is private, so instances come only from bind, which passes views already
     * checked non-null. Many neighbouring parameters share the type AppCompatTextView, so swapped
     * arguments still compile. The call in bind must therefore keep this exact order.
     */
    private ItemMaintenanceAlertBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guidelineTopBg, @NonNull AppCompatImageView ivCarIcon,
            @NonNull LinearLayout llDetailsList, @NonNull LinearLayout llMainStats,
            @NonNull AppCompatTextView tvAddRecordBtn, @NonNull MediumBoldTextView tvDeviceName,
            @NonNull AppCompatTextView tvMaintenanceTypeVal,
            @NonNull AppCompatTextView tvMileageUnit,
            @NonNull AppCompatTextView tvPlannedMileageVal,
            @NonNull AppCompatTextView tvPlannedRunTimeVal,
            @NonNull AppCompatTextView tvPlannedTimeVal, @NonNull AppCompatTextView tvStatusTag,
            @NonNull MediumBoldTextView tvTotalMileageVal,
            @NonNull MediumBoldTextView tvTotalRunTimeVal,
            @NonNull AppCompatTextView tvWarningTimeVal, @NonNull View vDividerBottom) {
        this.rootView = rootView;
        this.guidelineTopBg = guidelineTopBg;
        this.ivCarIcon = ivCarIcon;
        this.llDetailsList = llDetailsList;
        this.llMainStats = llMainStats;
        this.tvAddRecordBtn = tvAddRecordBtn;
        this.tvDeviceName = tvDeviceName;
        this.tvMaintenanceTypeVal = tvMaintenanceTypeVal;
        this.tvMileageUnit = tvMileageUnit;
        this.tvPlannedMileageVal = tvPlannedMileageVal;
        this.tvPlannedRunTimeVal = tvPlannedRunTimeVal;
        this.tvPlannedTimeVal = tvPlannedTimeVal;
        this.tvStatusTag = tvStatusTag;
        this.tvTotalMileageVal = tvTotalMileageVal;
        this.tvTotalRunTimeVal = tvTotalRunTimeVal;
        this.tvWarningTimeVal = tvWarningTimeVal;
        this.vDividerBottom = vDividerBottom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMaintenanceAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMaintenanceAlertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated without attaching and added by hand, so the binding always wraps
        // the layout root. attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_maintenance_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMaintenanceAlertBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing child view, keeping its id for the error.
        int id;
        missingId: {
            id = R.id.guideline_top_bg;
            // The guideline is checked first. If it is absent, no other child is searched and the
            // error names guideline_top_bg even when more views are missing.
            Guideline guidelineTopBg = ViewBindings.findChildViewById(rootView, id);
            if (guidelineTopBg == null) {
                break missingId;
            }

            id = R.id.iv_car_icon;
            AppCompatImageView ivCarIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivCarIcon == null) {
                break missingId;
            }

            id = R.id.ll_details_list;
            LinearLayout llDetailsList = ViewBindings.findChildViewById(rootView, id);
            if (llDetailsList == null) {
                break missingId;
            }

            id = R.id.ll_main_stats;
            LinearLayout llMainStats = ViewBindings.findChildViewById(rootView, id);
            if (llMainStats == null) {
                break missingId;
            }

            id = R.id.tv_add_record_btn;
            AppCompatTextView tvAddRecordBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvAddRecordBtn == null) {
                break missingId;
            }

            id = R.id.tv_device_name;
            // The assignment casts whatever view has this id to MediumBoldTextView. A view of
            // another class with this id throws a ClassCastException before the null check runs.
            MediumBoldTextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceName == null) {
                break missingId;
            }

            id = R.id.tv_maintenance_type_val;
            AppCompatTextView tvMaintenanceTypeVal = ViewBindings.findChildViewById(rootView, id);
            if (tvMaintenanceTypeVal == null) {
                break missingId;
            }

            id = R.id.tv_mileage_unit;
            AppCompatTextView tvMileageUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvMileageUnit == null) {
                break missingId;
            }

            id = R.id.tv_planned_mileage_val;
            AppCompatTextView tvPlannedMileageVal = ViewBindings.findChildViewById(rootView, id);
            if (tvPlannedMileageVal == null) {
                break missingId;
            }

            id = R.id.tv_planned_run_time_val;
            AppCompatTextView tvPlannedRunTimeVal = ViewBindings.findChildViewById(rootView, id);
            if (tvPlannedRunTimeVal == null) {
                break missingId;
            }

            id = R.id.tv_planned_time_val;
            AppCompatTextView tvPlannedTimeVal = ViewBindings.findChildViewById(rootView, id);
            if (tvPlannedTimeVal == null) {
                break missingId;
            }

            id = R.id.tv_status_tag;
            // Example: a layout lacking both tv_status_tag and tv_warning_time_val reports only
            // tv_status_tag, because it is checked earlier in this sequence.
            AppCompatTextView tvStatusTag = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusTag == null) {
                break missingId;
            }

            id = R.id.tv_total_mileage_val;
            MediumBoldTextView tvTotalMileageVal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalMileageVal == null) {
                break missingId;
            }

            id = R.id.tv_total_run_time_val;
            MediumBoldTextView tvTotalRunTimeVal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalRunTimeVal == null) {
                break missingId;
            }

            id = R.id.tv_warning_time_val;
            AppCompatTextView tvWarningTimeVal = ViewBindings.findChildViewById(rootView, id);
            if (tvWarningTimeVal == null) {
                break missingId;
            }

            id = R.id.v_divider_bottom;
            // The last lookup, typed as plain View, so any class with this id passes.
            View vDividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (vDividerBottom == null) {
                break missingId;
            }

            // Arguments follow the constructor's declared order. The root is cast to
            // ConstraintLayout only here, so a root of another type fails with a
            // ClassCastException after all sixteen lookups have passed.
            return new ItemMaintenanceAlertBinding((ConstraintLayout) rootView, guidelineTopBg,
                    ivCarIcon, llDetailsList, llMainStats, tvAddRecordBtn, tvDeviceName,
                    tvMaintenanceTypeVal, tvMileageUnit, tvPlannedMileageVal, tvPlannedRunTimeVal,
                    tvPlannedTimeVal, tvStatusTag, tvTotalMileageVal, tvTotalRunTimeVal,
                    tvWarningTimeVal, vDividerBottom);
        }
        // getResourceName turns the int id into package:type/entry form. For example, a missing
        // tv_mileage_unit yields a message ending in id/tv_mileage_unit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
