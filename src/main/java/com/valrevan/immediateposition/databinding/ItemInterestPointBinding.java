/*
 * Holds typed references to the two required children of an inflated list-item layout whose root
 * is a RelativeLayout. Both inflate overloads create the view tree and hand it to bind. bind can
 * also be called on a tree inflated elsewhere; it finds each child by id and builds the holder. A
 * missing child stops binding with a NullPointerException that names its id.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ItemInterestPointBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivPointSelectStatus;

    @NonNull
    public final TextView tvPointName;

    private ItemInterestPointBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivPointSelectStatus, @NonNull TextView tvPointName) {
        this.rootView = rootView;
        this.ivPointSelectStatus = ivPointSelectStatus;
        this.tvPointName = tvPointName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInterestPointBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInterestPointBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always runs detached, and the root is added by hand afterwards, so the
        // returned view is the layout root rather than the parent. A passed parent still supplies
        // LayoutParams for the root. attachToParent true requires a non-null parent, because
        // addView is called on it.
        View root = inflater.inflate(R.layout.item_interest_point, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInterestPointBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing child view, keeping its id for the error.
        int id;
        missingId: {
            id = R.id.iv_point_select_status;
            ImageView ivPointSelectStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivPointSelectStatus == null) {
                break missingId;
            }

            id = R.id.tv_point_name;
            TextView tvPointName = ViewBindings.findChildViewById(rootView, id);
            if (tvPointName == null) {
                break missingId;
            }

            // The cast comes after both lookups, so a root that is not a RelativeLayout fails here
            // with a ClassCastException even when both children exist.
            return new ItemInterestPointBinding((RelativeLayout) rootView, ivPointSelectStatus,
                    tvPointName);
        }
        // Example: if tv_point_name is absent, id still holds R.id.tv_point_name at the break, so
        // the message ends with its resource name in package:id/tv_point_name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
