/*
 * Binds the item_import_confirm layout, a LinearLayout root with two TextViews. inflate builds the
 * tree, and bind looks up tv_imei and tv_remark, returning a binding only when both exist.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ItemImportConfirmBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvImei;

    @NonNull
    public final TextView tvRemark;

    private ItemImportConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView tvImei,
            @NonNull TextView tvRemark) {
        this.rootView = rootView;
        this.tvImei = tvImei;
        this.tvRemark = tvRemark;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImportConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no LayoutParams from its layout_ attributes and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImportConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root; attaching, if requested, happens
        // below and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_import_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImportConfirmBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // tv_imei is checked first, so if both views are missing the message names tv_imei.
        missingId: {
            id = R.id.tv_imei;
            TextView tvImei = ViewBindings.findChildViewById(rootView, id);
            if (tvImei == null) {
                break missingId;
            }

            id = R.id.tv_remark;
            TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
            if (tvRemark == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ItemImportConfirmBinding((LinearLayout) rootView, tvImei, tvRemark);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so no partial binding escapes; the message is the fixed
        // prefix plus the package:id/entry name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
