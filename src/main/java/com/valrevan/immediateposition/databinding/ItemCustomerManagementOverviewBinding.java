/*
 * Binds the item_customer_management_overview layout to typed fields: an image, two nested
 * containers, a RecyclerView and five text views under a LinearLayout root. The llContainer field
 * is not looked up; bind assigns it the root view itself, so it and getRoot() refer to the same
 * object. Every other field comes from an ID lookup in field order. The first lookup that finds
 * nothing stops bind with a NullPointerException naming that ID. Inflation in either overload ends
 * in bind, so both ways of building an instance apply the same checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ItemCustomerManagementOverviewBinding implements ViewBinding {
    /**
     * Root of the layout. llContainer holds this same reference.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivGotoCustomerList;

    /**
     * Same object as rootView, assigned in bind without an ID lookup.
     */
    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final LinearLayout llCustomerManageContainer;

    @NonNull
    public final RecyclerView rvCustomerFunction;

    @NonNull
    public final TextView tvManagementTitle;

    @NonNull
    public final TextView tvQuantity;

    @NonNull
    public final TextView tvQuantityTitle;

    @NonNull
    public final TextView tvSubordinate;

    @NonNull
    public final TextView tvSubordinateTitle;

    /**
     * The constructor is private, so instances exist only after bind has resolved every view.
     */
    private ItemCustomerManagementOverviewBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivGotoCustomerList, @NonNull LinearLayout llContainer,
            @NonNull LinearLayout llCustomerManageContainer,
            @NonNull RecyclerView rvCustomerFunction, @NonNull TextView tvManagementTitle,
            @NonNull TextView tvQuantity, @NonNull TextView tvQuantityTitle,
            @NonNull TextView tvSubordinate, @NonNull TextView tvSubordinateTitle) {
        this.rootView = rootView;
        this.ivGotoCustomerList = ivGotoCustomerList;
        this.llContainer = llContainer;
        this.llCustomerManageContainer = llCustomerManageContainer;
        this.rvCustomerFunction = rvCustomerFunction;
        this.tvManagementTitle = tvManagementTitle;
        this.tvQuantity = tvQuantity;
        this.tvQuantityTitle = tvQuantityTitle;
        this.tvSubordinate = tvSubordinate;
        this.tvSubordinateTitle = tvSubordinateTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCustomerManagementOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the view with no parent and leaves it unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCustomerManagementOverviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, and attachment happens through addView instead. A
        // null parent with attachToParent true throws there.
        View root = inflater.inflate(R.layout.item_customer_management_overview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCustomerManagementOverviewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // id is reset before each lookup so that, on a break, it names the view that was not
            // found.
            id = R.id.iv_goto_customer_list;
            ImageView ivGotoCustomerList = ViewBindings.findChildViewById(rootView, id);
            if (ivGotoCustomerList == null) {
                break missingId;
            }

            // The root doubles as llContainer, so no lookup can fail at this step and id is left
            // unchanged. If the root is not a LinearLayout, this cast throws ClassCastException
            // before any later lookup runs.
            LinearLayout llContainer = (LinearLayout) rootView;

            // Lookups resume here in field order. For example, if tv_quantity and tv_subordinate
            // are both absent, the search stops at tv_quantity and only that ID is reported.
            id = R.id.ll_customer_manage_container;
            LinearLayout llCustomerManageContainer = ViewBindings.findChildViewById(rootView, id);
            if (llCustomerManageContainer == null) {
                break missingId;
            }

            id = R.id.rv_customer_function;
            RecyclerView rvCustomerFunction = ViewBindings.findChildViewById(rootView, id);
            if (rvCustomerFunction == null) {
                break missingId;
            }

            id = R.id.tv_management_title;
            TextView tvManagementTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvManagementTitle == null) {
                break missingId;
            }

            id = R.id.tv_quantity;
            TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
            if (tvQuantity == null) {
                break missingId;
            }

            id = R.id.tv_quantity_title;
            TextView tvQuantityTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvQuantityTitle == null) {
                break missingId;
            }

            id = R.id.tv_subordinate;
            TextView tvSubordinate = ViewBindings.findChildViewById(rootView, id);
            if (tvSubordinate == null) {
                break missingId;
            }

            id = R.id.tv_subordinate_title;
            TextView tvSubordinateTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubordinateTitle == null) {
                break missingId;
            }

            // All nine lookups and the cast have succeeded, so every argument passed here is
            // non-null.
            return new ItemCustomerManagementOverviewBinding((LinearLayout) rootView,
                    ivGotoCustomerList, llContainer, llCustomerManageContainer, rvCustomerFunction,
                    tvManagementTitle, tvQuantity, tvQuantityTitle, tvSubordinate,
                    tvSubordinateTitle);
        }
        // Reached only by a break. getResourceName turns the failed ID into a readable name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
