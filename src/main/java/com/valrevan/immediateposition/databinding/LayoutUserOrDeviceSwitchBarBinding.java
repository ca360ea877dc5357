/*
 * Binds the user-or-device switch bar layout and exposes its icon, name text and click container
 * as final fields under a ConstraintLayout root. Both inflate methods end in bind, which resolves
 * the three child ids in order. It throws a NullPointerException naming the first missing one, so
 * a returned binding always has every field set.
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

/**
 * Instances come only from bind, after all three children have been found.
 */
public final class LayoutUserOrDeviceSwitchBarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivSwitchIcon;

    @NonNull
    public final LinearLayout llClickResponseContainer;

    @NonNull
    public final TextView tvName;

    private LayoutUserOrDeviceSwitchBarBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull ImageView ivSwitchIcon, @NonNull LinearLayout llClickResponseContainer,
                                               @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivSwitchIcon = ivSwitchIcon;
        this.llClickResponseContainer = llClickResponseContainer;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutUserOrDeviceSwitchBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutUserOrDeviceSwitchBarBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters; attaching is done by addView below, which
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_user_or_device_switch_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutUserOrDeviceSwitchBarBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so the first missing view can be reported by name below.
        int id;
        // Any break leaves the block with id set to the missing view's id; a full pass returns
        // from inside the block and never reaches the throw.
        missingId: {
            id = R.id.iv_switch_icon;
            ImageView ivSwitchIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivSwitchIcon == null) {
                break missingId;
            }

            id = R.id.ll_click_response_container;
            LinearLayout llClickResponseContainer = ViewBindings.findChildViewById(rootView, id);
            if (llClickResponseContainer == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout; any other root type fails with
            // ClassCastException at this cast, after all three children were found.
            return new LayoutUserOrDeviceSwitchBarBinding((ConstraintLayout) rootView, ivSwitchIcon,
                    llClickResponseContainer, tvName);
        }
        // For example, when tv_name is absent the message ends in the full resource name ending
        // ":id/tv_name".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
