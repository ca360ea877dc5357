/*
 * Binds the pop_mileage_info layout, whose LinearLayout root must contain an iv_arrow_down
 * ImageView and a tv_tip TextView; inflate builds the tree and defers to bind, which either
 * returns the binding or throws naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class PopMileageInfoBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivArrowDown;

    @NonNull
    public final TextView tvTip;

    private PopMileageInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrowDown,
                @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.ivArrowDown = ivArrowDown;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopMileageInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopMileageInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the parent only supplies LayoutParams; adding happens below
        // when requested and needs a non-null parent.
        View root = inflater.inflate(R.layout.pop_mileage_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopMileageInfoBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be reported by name.
        int id;
        missingId: {
            // iv_arrow_down is checked before tv_tip, so if both are missing the exception names
            // iv_arrow_down.
            id = R.id.iv_arrow_down;
            ImageView ivArrowDown = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowDown == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout and throws ClassCastException
            // otherwise.
            return new PopMileageInfoBinding((LinearLayout) rootView, ivArrowDown, tvTip);
        }
        // id still holds the failed lookup here and is turned into its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
