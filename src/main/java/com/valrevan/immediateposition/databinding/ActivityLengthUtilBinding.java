/*
 * Binds activity_length_util, which has a ConstraintLayout root, to two RelativeLayouts (rlKm,
 * rlMi), two ImageViews (ivKm, ivMi) and a title view. Inflate builds the tree and hands it to
 * bind. Bind finds all five children or throws, and it is the only caller of the private
 * constructor.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;

public final class ActivityLengthUtilBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivKm;

    @NonNull
    public final ImageView ivMi;

    @NonNull
    public final RelativeLayout rlKm;

    @NonNull
    public final RelativeLayout rlMi;

    @NonNull
    public final CommonTitleView titleView;

    /**
     * Private, so every field has passed a null check in bind before it is stored.
     */
    private ActivityLengthUtilBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivKm,
            @NonNull ImageView ivMi, @NonNull RelativeLayout rlKm, @NonNull RelativeLayout rlMi,
            @NonNull CommonTitleView titleView) {
        this.rootView = rootView;
        this.ivKm = ivKm;
        this.ivMi = ivMi;
        this.rlKm = rlKm;
        this.rlMi = rlMi;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLengthUtilBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches on its own (attachToRoot false); parent only shapes the root's
     * layout params, and addView needs it non-null when attachToParent is true.
     */
    @NonNull
    public static ActivityLengthUtilBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_length_util, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLengthUtilBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out with its id.
        int id;
        // Lookups follow this order, so with both iv_km and rl_km missing, only iv_km is named in
        // the error.
        missingId: {
            id = R.id.iv_km;
            ImageView ivKm = ViewBindings.findChildViewById(rootView, id);
            if (ivKm == null) {
                break missingId;
            }

            id = R.id.iv_mi;
            ImageView ivMi = ViewBindings.findChildViewById(rootView, id);
            if (ivMi == null) {
                break missingId;
            }

            id = R.id.rl_km;
            RelativeLayout rlKm = ViewBindings.findChildViewById(rootView, id);
            if (rlKm == null) {
                break missingId;
            }

            id = R.id.rl_mi;
            RelativeLayout rlMi = ViewBindings.findChildViewById(rootView, id);
            if (rlMi == null) {
                break missingId;
            }

            // If the layout held two views with this id, the first one found while searching the
            // root's children would be bound.
            id = R.id.title_view;
            CommonTitleView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; any other type throws ClassCastException
            // here after all lookups pass.
            return new ActivityLengthUtilBinding((ConstraintLayout) rootView, ivKm, ivMi, rlKm, rlMi, titleView);
        }
        // Example: a missing rl_mi leaves id at R.id.rl_mi, giving "Missing required view with ID:
        // package:id/rl_mi".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
