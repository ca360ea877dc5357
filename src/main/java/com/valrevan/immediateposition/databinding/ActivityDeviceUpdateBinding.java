/*
 * Binds the device-update form layout. inflate creates the tree from
 * R.layout.activity_device_update, and bind walks it, turning fifteen required children into
 * public final fields: two image views, four text views, two edit texts, a button, four linear
 * layouts, a scroll view and a title view. The root must be a ConstraintLayout. bind tries the IDs
 * one at a time in a fixed order and stops at the first missing one, throwing a
 * NullPointerException that names it, so no partly filled binding can be created.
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

/**
 * Each public field is set once in the constructor from a view that bind has already checked for
 * null, so callers can use the fields without null checks.
 */
public final class ActivityDeviceUpdateBinding implements ViewBinding {
    @NonNull
    public final ImageView chooseCustomerIv;
    @NonNull
    public final TextView deviceTypeTv;
    @NonNull
    public final LinearLayout equipmentModelLy;
    /**
     * Declared as EditText, so the view with ID imei_deviceEt must be an EditText or a subclass of
     * it, or the cast in bind throws ClassCastException.
     */
    @NonNull
    public final EditText imeiDeviceEt;
    @NonNull
    public final TextView lifelongNumberTv;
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
    public final LinearLayout timeLy;
    /**
     * Typed as the app's CommonTitleView. bind resolves it through a different ID constant than
     * the other fields, as described at that lookup.
     */
    @NonNull
    public final CommonTitleView title;
    @NonNull
    public final LinearLayout userRemarksIvLy;
    /**
     * Kept private and declared after the child fields. Only getRoot exposes it, typed as
     * ConstraintLayout because bind casts the root to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Takes the root first and then the children in field order, which is also the order bind
     * looks them up. Arguments of the same type, such as the four TextViews, can be swapped
     * without a compile error, so the argument order in bind's call must match this list.
     */
    private ActivityDeviceUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView chooseCustomerIv, @NonNull TextView deviceTypeTv, @NonNull LinearLayout equipmentModelLy, @NonNull EditText imeiDeviceEt, @NonNull TextView lifelongNumberTv, @NonNull Button okBtn, @NonNull TextView ordinaryImportPointTv, @NonNull EditText remarksEt, @NonNull ImageView scanIv, @NonNull LinearLayout superiorCustomerLy, @NonNull TextView superiorCustomerTv, @NonNull ScrollView svContainer, @NonNull LinearLayout timeLy, @NonNull CommonTitleView title, @NonNull LinearLayout userRemarksIvLy) {
        this.rootView = rootView;
        this.chooseCustomerIv = chooseCustomerIv;
        this.deviceTypeTv = deviceTypeTv;
        this.equipmentModelLy = equipmentModelLy;
        this.imeiDeviceEt = imeiDeviceEt;
        this.lifelongNumberTv = lifelongNumberTv;
        this.okBtn = okBtn;
        this.ordinaryImportPointTv = ordinaryImportPointTv;
        this.remarksEt = remarksEt;
        this.scanIv = scanIv;
        this.superiorCustomerLy = superiorCustomerLy;
        this.superiorCustomerTv = superiorCustomerTv;
        this.svContainer = svContainer;
        this.timeLy = timeLy;
        this.title = title;
        this.userRemarksIvLy = userRemarksIvLy;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityDeviceUpdateBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Shorthand for a tree with no parent and no attachment, so the root starts with no layout
        // params from a parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityDeviceUpdateBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params here, and the inflater never attaches the root.
        // When attachToParent is true, addView attaches it, so viewGroup must not be null in that
        // case.
        View inflate = layoutInflater.inflate(R.layout.activity_device_update, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Uses one nested null check per child, and the order of the checks decides which ID is
     * reported when several are missing. For example, if both okBtn and scanIv are absent, the
     * okBtn check fails first and the message names okBtn, because scanIv is never looked up.
     */
    @NonNull
    public static ActivityDeviceUpdateBinding bind(@NonNull View view) {
        // id is set again before each lookup so that, whichever check fails, it still holds the ID
        // that returned null.
        int id = R.id.choose_customerIv;
        ImageView chooseCustomerIv = (ImageView) ViewBindings.findChildViewById(view, id);
        if (chooseCustomerIv != null) {
            id = R.id.deviceTypeTv;
            TextView deviceTypeTv = (TextView) ViewBindings.findChildViewById(view, id);
            if (deviceTypeTv != null) {
                id = R.id.equipment_modelLy;
                LinearLayout equipmentModelLy = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (equipmentModelLy != null) {
                    id = R.id.imei_deviceEt;
                    // Each lookup searches only the descendants of view, so an ID that appears
                    // only on the root itself would not be found.
                    EditText imeiDeviceEt = (EditText) ViewBindings.findChildViewById(view, id);
                    if (imeiDeviceEt != null) {
                        id = R.id.lifelongNumberTv;
                        TextView lifelongNumberTv = (TextView) ViewBindings.findChildViewById(view, id);
                        if (lifelongNumberTv != null) {
                            id = R.id.okBtn;
                            Button okBtn = (Button) ViewBindings.findChildViewById(view, id);
                            if (okBtn != null) {
                                id = R.id.ordinary_import_pointTv;
                                TextView ordinaryImportPointTv = (TextView) ViewBindings.findChildViewById(view, id);
                                if (ordinaryImportPointTv != null) {
                                    id = R.id.remarksEt;
                                    EditText remarksEt = (EditText) ViewBindings.findChildViewById(view, id);
                                    if (remarksEt != null) {
                                        id = R.id.scanIv;
                                        ImageView scanIv = (ImageView) ViewBindings.findChildViewById(view, id);
                                        if (scanIv != null) {
                                            id = R.id.superior_customerLy;
                                            LinearLayout superiorCustomerLy = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                            if (superiorCustomerLy != null) {
                                                id = R.id.superior_customerTv;
                                                TextView superiorCustomerTv = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (superiorCustomerTv != null) {
                                                    id = R.id.sv_container;
                                                    ScrollView svContainer = (ScrollView) ViewBindings.findChildViewById(view, id);
                                                    if (svContainer != null) {
                                                        id = R.id.timeLy;
                                                        LinearLayout timeLy = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                        if (timeLy != null) {
                                                            // This lookup uses the ID constant from
                                                            // com.youth.banner.R, not com.valrevan.gljdw.R. The
                                                            // title view in the layout must carry that ID for
                                                            // the lookup to succeed.
                                                            id = com.youth.banner.R.id.title;
                                                            CommonTitleView title = (CommonTitleView) ViewBindings.findChildViewById(view, id);
                                                            if (title != null) {
                                                                id = R.id.user_remarksIvLy;
                                                                LinearLayout userRemarksIvLy = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                if (userRemarksIvLy != null) {
                                                                    // Reached only when all fifteen lookups succeed. The
                                                                    // cast requires the top of the tree to be a
                                                                    // ConstraintLayout.
                                                                    return new ActivityDeviceUpdateBinding((ConstraintLayout) view, chooseCustomerIv, deviceTypeTv, equipmentModelLy, imeiDeviceEt, lifelongNumberTv, okBtn, ordinaryImportPointTv, remarksEt, scanIv, superiorCustomerLy, superiorCustomerTv, svContainer, timeLy, title, userRemarksIvLy);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check falls through to here with id still holding the missing child's ID.
        // getResourceName converts that integer into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
