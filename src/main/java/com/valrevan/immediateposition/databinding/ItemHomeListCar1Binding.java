/*
 * Binds the item_home_list_car_1 layout. inflate builds the tree, and bind looks up iv_logo,
 * tv_name and tv_status, returning a binding only when all three exist and throwing otherwise.
 * Fields are final and set once, so a binding can be kept and reused for the life of its views.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ItemHomeListCar1Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvStatus;

    private ItemHomeListCar1Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
            @NonNull TextView tvName, @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.tvName = tvName;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeListCar1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeListCar1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies LayoutParams here; with attachToParent true it
        // must be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_home_list_car_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeListCar1Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Lookups run iv_logo, tv_name, tv_status, so if tv_name and tv_status are both missing,
        // the exception names tv_name.
        missingId: {
            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            // All three views were found; a root that is not a ConstraintLayout still fails here
            // with ClassCastException.
            return new ItemHomeListCar1Binding((ConstraintLayout) rootView, ivLogo, tvName,
                    tvStatus);
        }
        // getResourceName gives the full package:id/entry form, which ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
