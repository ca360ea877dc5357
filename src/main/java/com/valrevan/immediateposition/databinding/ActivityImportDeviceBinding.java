/*
 * Wraps the activity_import_device layout in an object whose final fields point at its named
 * children, so callers reach imeiEt, remarksEt, okBtn, scanIv and the rest directly. Both inflate
 * overloads end in bind. Bind is the only code that calls the private constructor, so every
 * instance has all seventeen children found and a ConstraintLayout root. A missing child makes
 * bind throw instead of returning a partly filled object.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;

public final class ActivityImportDeviceBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is the same view bind received, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView cardTypeTv;

    @NonNull
    public final TextView deviceTypeTv;

    @NonNull
    public final LinearLayout equipmentModelLy;

    @NonNull
    public final EditText imeiEt;

    @NonNull
    public final TextView lifelongNumberTv;

    @NonNull
    public final LinearLayout llPeriod;

    @NonNull
    public final LinearLayout llVersion;

    @NonNull
    public final Button okBtn;

    @NonNull
    public final TextView ordinaryImportPointTv;

    @NonNull
    public final EditText remarksEt;

    @NonNull
    public final ImageView scanIv;

    @NonNull
    public final LinearLayout superiorCustomerLy;

    @NonNull
    public final TextView superiorCustomerTv;

    @NonNull
    public final ScrollView svContainer;

    @NonNull
    public final CommonTitleView title;

    @NonNull
    public final TextView tvVersion;

    @NonNull
    public final LinearLayout userRemarksIvLy;

    /**
     * Private, so instances come only from bind after each argument has passed its null check; the
     * constructor itself checks nothing.
     */
    private ActivityImportDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cardTypeTv,
            @NonNull TextView deviceTypeTv, @NonNull LinearLayout equipmentModelLy, @NonNull EditText imeiEt,
            @NonNull TextView lifelongNumberTv, @NonNull LinearLayout llPeriod, @NonNull LinearLayout llVersion,
            @NonNull Button okBtn, @NonNull TextView ordinaryImportPointTv, @NonNull EditText remarksEt,
            @NonNull ImageView scanIv, @NonNull LinearLayout superiorCustomerLy, @NonNull TextView superiorCustomerTv,
            @NonNull ScrollView svContainer, @NonNull CommonTitleView title, @NonNull TextView tvVersion,
            @NonNull LinearLayout userRemarksIvLy) {
        this.rootView = rootView;
        this.cardTypeTv = cardTypeTv;
        this.deviceTypeTv = deviceTypeTv;
        this.equipmentModelLy = equipmentModelLy;
        this.imeiEt = imeiEt;
        this.lifelongNumberTv = lifelongNumberTv;
        this.llPeriod = llPeriod;
        this.llVersion = llVersion;
        this.okBtn = okBtn;
        this.ordinaryImportPointTv = ordinaryImportPointTv;
        this.remarksEt = remarksEt;
        this.scanIv = scanIv;
        this.superiorCustomerLy = superiorCustomerLy;
        this.superiorCustomerTv = superiorCustomerTv;
        this.svContainer = svContainer;
        this.title = title;
        this.tvVersion = tvVersion;
        this.userRemarksIvLy = userRemarksIvLy;
    }

    /**
     * The return type is narrowed to ConstraintLayout, so callers need no cast to use
     * constraint-specific methods on the root.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container from which to build layout params for the root
     * element, and the new tree is left detached.
     */
    @NonNull
    public static ActivityImportDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false even when attaching, so parent only supplies the root's
     * layout params and attachment is done afterwards with addView. When attachToParent is true,
     * parent must be non-null, or addView throws a NullPointerException.
     */
    @NonNull
    public static ActivityImportDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_import_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so if a child is missing the exception is thrown while
        // the root already sits inside parent.
        return bind(root);
    }

    @NonNull
    public static ActivityImportDeviceBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out with its id.
        int id;
        // Every failed lookup jumps to the shared error code below with id still holding the id
        // that failed; a full success returns from inside the block and never reaches that code.
        missingId: {
            // Lookups run in this fixed order, so when several children are missing only the first
            // of them is reported, e.g. card_typeTv ahead of deviceTypeTv.
            id = R.id.card_typeTv;
            TextView cardTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (cardTypeTv == null) {
                break missingId;
            }

            id = R.id.deviceTypeTv;
            TextView deviceTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (deviceTypeTv == null) {
                break missingId;
            }

            id = R.id.equipment_modelLy;
            LinearLayout equipmentModelLy = ViewBindings.findChildViewById(rootView, id);
            if (equipmentModelLy == null) {
                break missingId;
            }

            id = R.id.imeiEt;
            EditText imeiEt = ViewBindings.findChildViewById(rootView, id);
            if (imeiEt == null) {
                break missingId;
            }

            id = R.id.lifelongNumberTv;
            TextView lifelongNumberTv = ViewBindings.findChildViewById(rootView, id);
            if (lifelongNumberTv == null) {
                break missingId;
            }

            id = R.id.ll_period;
            LinearLayout llPeriod = ViewBindings.findChildViewById(rootView, id);
            if (llPeriod == null) {
                break missingId;
            }

            id = R.id.ll_version;
            LinearLayout llVersion = ViewBindings.findChildViewById(rootView, id);
            if (llVersion == null) {
                break missingId;
            }

            id = R.id.okBtn;
            Button okBtn = ViewBindings.findChildViewById(rootView, id);
            if (okBtn == null) {
                break missingId;
            }

            id = R.id.ordinary_import_pointTv;
            TextView ordinaryImportPointTv = ViewBindings.findChildViewById(rootView, id);
            if (ordinaryImportPointTv == null) {
                break missingId;
            }

            id = R.id.remarksEt;
            EditText remarksEt = ViewBindings.findChildViewById(rootView, id);
            if (remarksEt == null) {
                break missingId;
            }

            id = R.id.scanIv;
            ImageView scanIv = ViewBindings.findChildViewById(rootView, id);
            if (scanIv == null) {
                break missingId;
            }

            id = R.id.superior_customerLy;
            LinearLayout superiorCustomerLy = ViewBindings.findChildViewById(rootView, id);
            if (superiorCustomerLy == null) {
                break missingId;
            }

            id = R.id.superior_customerTv;
            TextView superiorCustomerTv = ViewBindings.findChildViewById(rootView, id);
            if (superiorCustomerTv == null) {
                break missingId;
            }

            id = R.id.sv_container;
            ScrollView svContainer = ViewBindings.findChildViewById(rootView, id);
            if (svContainer == null) {
                break missingId;
            }

            // This id constant is read from com.youth.banner.R rather than the app's R class;
            // findChildViewById matches on the integer alone, so the lookup succeeds only if that
            // value equals the id on the layout's title view.
            id = com.youth.banner.R.id.title;
            CommonTitleView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            id = R.id.user_remarksIvLy;
            LinearLayout userRemarksIvLy = ViewBindings.findChildViewById(rootView, id);
            if (userRemarksIvLy == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException here, after all seventeen lookups have already succeeded.
            return new ActivityImportDeviceBinding((ConstraintLayout) rootView, cardTypeTv, deviceTypeTv,
                    equipmentModelLy, imeiEt, lifelongNumberTv, llPeriod, llVersion, okBtn, ordinaryImportPointTv,
                    remarksEt, scanIv, superiorCustomerLy, superiorCustomerTv, svContainer, title, tvVersion,
                    userRemarksIvLy);
        }
        // Example: if okBtn is absent, id still equals R.id.okBtn, getResourceName gives a name of
        // the form "package:id/okBtn", and the message becomes "Missing required view with ID:
        // package:id/okBtn". The views found before it are dropped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
