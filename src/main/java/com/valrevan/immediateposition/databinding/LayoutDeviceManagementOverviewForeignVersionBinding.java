/*
 * Keeps direct references to the views of one inflated layout whose root is a CardView, so callers
 * reach its image views, containers, value texts and plain views without repeated lookups. Both
 * inflate overloads create the view tree and pass it to bind. bind finds each required child by id
 * in a fixed order. It then either builds the instance through the private constructor or throws
 * at the first child it cannot find. Once built, the object never changes: every field is final
 * and set once, and getRoot returns the same CardView that bind received.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class LayoutDeviceManagementOverviewForeignVersionBinding implements ViewBinding {

    /**
     * This is the same object as cvDeviceManagementOverviewContainer, because bind passes the root
     * view into both constructor arguments.
     */
    @NonNull
    private final CardView rootView;

    /**
     * This is the root itself, not a child. bind assigns it by casting rootView, because
     * ViewBindings.findChildViewById searches only below the root and would never match the root's
     * own id.
     */
    @NonNull
    public final CardView cvDeviceManagementOverviewContainer;

    @NonNull
    public final ImageView ivDeviceImport;

    @NonNull
    public final ImageView ivDeviceManagementArrow;

    @NonNull
    public final ImageView ivDeviceRenewal;

    @NonNull
    public final ImageView ivSaleDevice;

    @NonNull
    public final ImageView ivTransferDevice;

    @NonNull
    public final LinearLayout llDeviceManageContainer;

    @NonNull
    public final LinearLayout llDeviceManagementOperatorContainer;

    @NonNull
    public final RelativeLayout rlDeviceImportContainer;

    @NonNull
    public final RelativeLayout rlDeviceRenewalContainer;

    @NonNull
    public final RelativeLayout rlSaleDeviceContainer;

    @NonNull
    public final RelativeLayout rlTransferDeviceContainer;

    @NonNull
    public final TextView tvInStockValue;

    @NonNull
    public final TextView tvPurchaseValue;

    /**
     * It is declared as a plain View, so bind checks only that a view with this id exists, not its
     * widget class. The same holds for the other View fields below.
     */
    @NonNull
    public final View vDeviceManagement1;

    @NonNull
    public final View vDeviceManagement2;

    @NonNull
    public final View vDeviceManagement3;

    @NonNull
    public final View vDeviceManagement4;

    @NonNull
    public final View vDeviceManagementLine;

    /**
     * The constructor is private, so instances come only from bind, which has already checked that
     * every argument was found. It stores the references as given.
     */
    private LayoutDeviceManagementOverviewForeignVersionBinding(@NonNull CardView rootView, @NonNull CardView cvDeviceManagementOverviewContainer,
            @NonNull ImageView ivDeviceImport, @NonNull ImageView ivDeviceManagementArrow, @NonNull ImageView ivDeviceRenewal,
            @NonNull ImageView ivSaleDevice, @NonNull ImageView ivTransferDevice, @NonNull LinearLayout llDeviceManageContainer,
            @NonNull LinearLayout llDeviceManagementOperatorContainer, @NonNull RelativeLayout rlDeviceImportContainer,
            @NonNull RelativeLayout rlDeviceRenewalContainer, @NonNull RelativeLayout rlSaleDeviceContainer,
            @NonNull RelativeLayout rlTransferDeviceContainer, @NonNull TextView tvInStockValue, @NonNull TextView tvPurchaseValue,
            @NonNull View vDeviceManagement1, @NonNull View vDeviceManagement2, @NonNull View vDeviceManagement3, @NonNull View vDeviceManagement4,
            @NonNull View vDeviceManagementLine) {
        this.rootView = rootView;
        this.cvDeviceManagementOverviewContainer = cvDeviceManagementOverviewContainer;
        this.ivDeviceImport = ivDeviceImport;
        this.ivDeviceManagementArrow = ivDeviceManagementArrow;
        this.ivDeviceRenewal = ivDeviceRenewal;
        this.ivSaleDevice = ivSaleDevice;
        this.ivTransferDevice = ivTransferDevice;
        this.llDeviceManageContainer = llDeviceManageContainer;
        this.llDeviceManagementOperatorContainer = llDeviceManagementOperatorContainer;
        this.rlDeviceImportContainer = rlDeviceImportContainer;
        this.rlDeviceRenewalContainer = rlDeviceRenewalContainer;
        this.rlSaleDeviceContainer = rlSaleDeviceContainer;
        this.rlTransferDeviceContainer = rlTransferDeviceContainer;
        this.tvInStockValue = tvInStockValue;
        this.tvPurchaseValue = tvPurchaseValue;
        this.vDeviceManagement1 = vDeviceManagement1;
        this.vDeviceManagement2 = vDeviceManagement2;
        this.vDeviceManagement3 = vDeviceManagement3;
        this.vDeviceManagement4 = vDeviceManagement4;
        this.vDeviceManagementLine = vDeviceManagementLine;
    }

    /**
     * It returns the root as CardView rather than View, so callers get the root's own class
     * without a cast.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * It inflates without a parent, so the root gets no LayoutParams from a container and stays
     * detached until the caller adds getRoot() somewhere.
     */
    @NonNull
    public static LayoutDeviceManagementOverviewForeignVersionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDeviceManagementOverviewForeignVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only to supply LayoutParams. attachToRoot is false, so inflate returns
        // the inflated root instead of the parent, and any attaching happens below through
        // addView.
        View root = inflater.inflate(R.layout.layout_device_management_overview_foreign_version, parent, false);
        // When attachToParent is true, parent must be non-null for the addView call.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child still throws even though the root may
        // already sit inside parent.
        return bind(root);
    }

    /**
     * bind can be used on a view inflated elsewhere. rootView must be a CardView, or the cast just
     * below throws ClassCastException before any lookup runs.
     */
    @NonNull
    public static LayoutDeviceManagementOverviewForeignVersionBinding bind(@NonNull View rootView) {
        // Each missing required child breaks out with its id to report it below.
        int id;
        // The success path returns inside this labelled block, so control leaves it only through a
        // break, and id then holds the child that was not found.
        missingId:
        {
            CardView cvDeviceManagementOverviewContainer = (CardView) rootView;

            // Lookups run in a fixed order and stop at the first miss. For example, if
            // iv_device_renewal and tv_in_stock_value were both absent, only iv_device_renewal
            // would be reported.
            id = R.id.iv_device_import;
            // The cast relies on the layout. A view with this id but of another class raises
            // ClassCastException, not the missing-view error.
            ImageView ivDeviceImport = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDeviceImport == null) {
                break missingId;
            }

            id = R.id.iv_device_management_arrow;
            ImageView ivDeviceManagementArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDeviceManagementArrow == null) {
                break missingId;
            }

            id = R.id.iv_device_renewal;
            ImageView ivDeviceRenewal = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDeviceRenewal == null) {
                break missingId;
            }

            id = R.id.iv_sale_device;
            ImageView ivSaleDevice = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSaleDevice == null) {
                break missingId;
            }

            id = R.id.iv_transfer_device;
            ImageView ivTransferDevice = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTransferDevice == null) {
                break missingId;
            }

            id = R.id.ll_device_manage_container;
            LinearLayout llDeviceManageContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llDeviceManageContainer == null) {
                break missingId;
            }

            id = R.id.ll_device_management_operator_container;
            LinearLayout llDeviceManagementOperatorContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llDeviceManagementOperatorContainer == null) {
                break missingId;
            }

            id = R.id.rl_device_import_container;
            RelativeLayout rlDeviceImportContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlDeviceImportContainer == null) {
                break missingId;
            }

            id = R.id.rl_device_renewal_container;
            RelativeLayout rlDeviceRenewalContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlDeviceRenewalContainer == null) {
                break missingId;
            }

            id = R.id.rl_sale_device_container;
            RelativeLayout rlSaleDeviceContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlSaleDeviceContainer == null) {
                break missingId;
            }

            id = R.id.rl_transfer_device_container;
            RelativeLayout rlTransferDeviceContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlTransferDeviceContainer == null) {
                break missingId;
            }

            id = R.id.tv_in_stock_value;
            TextView tvInStockValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInStockValue == null) {
                break missingId;
            }

            id = R.id.tv_purchase_value;
            TextView tvPurchaseValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPurchaseValue == null) {
                break missingId;
            }

            // The four numbered views and the line view are not cast, so any View subclass with
            // the matching id is accepted.
            id = R.id.v_device_management_1;
            View vDeviceManagement1 = ViewBindings.findChildViewById(rootView, id);
            if (vDeviceManagement1 == null) {
                break missingId;
            }

            id = R.id.v_device_management_2;
            View vDeviceManagement2 = ViewBindings.findChildViewById(rootView, id);
            if (vDeviceManagement2 == null) {
                break missingId;
            }

            id = R.id.v_device_management_3;
            View vDeviceManagement3 = ViewBindings.findChildViewById(rootView, id);
            if (vDeviceManagement3 == null) {
                break missingId;
            }

            id = R.id.v_device_management_4;
            View vDeviceManagement4 = ViewBindings.findChildViewById(rootView, id);
            if (vDeviceManagement4 == null) {
                break missingId;
            }

            id = R.id.v_device_management_line;
            View vDeviceManagementLine = ViewBindings.findChildViewById(rootView, id);
            if (vDeviceManagementLine == null) {
                break missingId;
            }

            // This is reached only after all eighteen lookups succeed. The root appears twice in
            // the arguments: once cast here and once already held in
            // cvDeviceManagementOverviewContainer.
            return new LayoutDeviceManagementOverviewForeignVersionBinding((CardView) rootView, cvDeviceManagementOverviewContainer, ivDeviceImport,
                    ivDeviceManagementArrow, ivDeviceRenewal, ivSaleDevice,
                    ivTransferDevice, llDeviceManageContainer, llDeviceManagementOperatorContainer, rlDeviceImportContainer,
                    rlDeviceRenewalContainer, rlSaleDeviceContainer, rlTransferDeviceContainer, tvInStockValue,
                    tvPurchaseValue, vDeviceManagement1, vDeviceManagement2, vDeviceManagement3,
                    vDeviceManagement4, vDeviceManagementLine);
        }
        // getResourceName gives the full name in the form package:id/entry. For example, the name
        // ends in :id/iv_sale_device when that view is missing, so the message points at the
        // layout entry rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure shows up at inflate or bind time, before any field could be read as null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
