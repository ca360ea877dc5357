/*
 * Holds typed references to the views of the item_acc_statistics_overview layout, whose root is a
 * LinearLayout. Callers either inflate the layout through one of the two inflate overloads or pass
 * an already inflated root to bind. Both paths end in bind, which looks up each required child by
 * id and hands them all to the private constructor. A binding is only created when every required
 * view is present, so every public field is non-null for the life of the object.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ItemAccStatisticsOverviewBinding implements ViewBinding {
    /**
     * Root of the layout as returned by getRoot; the same object is also exposed as
     * llAccItemContainer.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clAddressContainerCn;

    @NonNull
    public final ConstraintLayout clAddressContainerOther;

    @NonNull
    public final ImageView ivLocation;

    @NonNull
    public final ImageView ivLocationOther;

    /**
     * Not looked up by id: bind casts the root view itself, so this field and getRoot() refer to
     * the same LinearLayout.
     */
    @NonNull
    public final LinearLayout llAccItemContainer;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvAddressOther;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvStayingDurationData;

    @NonNull
    public final TextView tvStayingDurationTitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitleOther;

    @NonNull
    public final View viewAccStatus;

    @NonNull
    public final View viewPlaceholder;

    /**
     * Private so that instances only come from bind, which has already checked every view for
     * null; the constructor only stores the references.
     */
    private ItemAccStatisticsOverviewBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clAddressContainerCn,
            @NonNull ConstraintLayout clAddressContainerOther, @NonNull ImageView ivLocation,
            @NonNull ImageView ivLocationOther, @NonNull LinearLayout llAccItemContainer,
            @NonNull TextView tvAddress, @NonNull TextView tvAddressOther,
            @NonNull TextView tvDate, @NonNull TextView tvStayingDurationData,
            @NonNull TextView tvStayingDurationTitle, @NonNull TextView tvTitle,
            @NonNull TextView tvTitleOther, @NonNull View viewAccStatus,
            @NonNull View viewPlaceholder) {
        this.rootView = rootView;
        this.clAddressContainerCn = clAddressContainerCn;
        this.clAddressContainerOther = clAddressContainerOther;
        this.ivLocation = ivLocation;
        this.ivLocationOther = ivLocationOther;
        this.llAccItemContainer = llAccItemContainer;
        this.tvAddress = tvAddress;
        this.tvAddressOther = tvAddressOther;
        this.tvDate = tvDate;
        this.tvStayingDurationData = tvStayingDurationData;
        this.tvStayingDurationTitle = tvStayingDurationTitle;
        this.tvTitle = tvTitle;
        this.tvTitleOther = tvTitleOther;
        this.viewAccStatus = viewAccStatus;
        this.viewPlaceholder = viewPlaceholder;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAccStatisticsOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAccStatisticsOverviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root, while false keeps it
        // unattached so that inflate returns the item root and not the parent. Attachment is done
        // by hand below, and bind still receives the item root.
        View root = inflater.inflate(R.layout.item_acc_statistics_overview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAccStatisticsOverviewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.cl_address_container_cn;
            ConstraintLayout clAddressContainerCn = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clAddressContainerCn == null) {
                break missingId;
            }

            id = R.id.cl_address_container_other;
            ConstraintLayout clAddressContainerOther = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clAddressContainerOther == null) {
                break missingId;
            }

            id = R.id.iv_location;
            ImageView ivLocation = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLocation == null) {
                break missingId;
            }

            id = R.id.iv_location_other;
            ImageView ivLocationOther = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLocationOther == null) {
                break missingId;
            }

            // The container is the root itself, so no lookup or null check is made; a root that is
            // not a LinearLayout fails here with a ClassCastException.
            LinearLayout llAccItemContainer = (LinearLayout) rootView;

            id = R.id.tv_address;
            TextView tvAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_address_other;
            TextView tvAddressOther = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAddressOther == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_staying_duration_data;
            TextView tvStayingDurationData = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStayingDurationData == null) {
                break missingId;
            }

            id = R.id.tv_staying_duration_title;
            TextView tvStayingDurationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStayingDurationTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_title_other;
            TextView tvTitleOther = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitleOther == null) {
                break missingId;
            }

            id = R.id.view_acc_status;
            View viewAccStatus = ViewBindings.findChildViewById(rootView, id);
            if (viewAccStatus == null) {
                break missingId;
            }

            id = R.id.view_placeholder;
            View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (viewPlaceholder == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups succeed; the root is passed twice, once as
            // rootView and once as llAccItemContainer.
            return new ItemAccStatisticsOverviewBinding((LinearLayout) rootView,
                    clAddressContainerCn, clAddressContainerOther, ivLocation, ivLocationOther,
                    llAccItemContainer, tvAddress, tvAddressOther, tvDate, tvStayingDurationData,
                    tvStayingDurationTitle, tvTitle, tvTitleOther, viewAccStatus, viewPlaceholder);
        }
        // id still holds the value set just before the failing lookup. For example, if tv_date is
        // absent, id was last set to R.id.tv_date and that resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view fails here at binding time rather than as a null field at first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
