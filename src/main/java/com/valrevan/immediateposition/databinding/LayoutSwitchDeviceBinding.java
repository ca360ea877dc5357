/*
 * Binds the switch device layout to typed fields: a linear layout root holding a frame container
 * and a tips text view. Both inflate methods end in bind, which finds the two children in order
 * and builds the binding only when both exist. Otherwise it throws, naming the first one absent.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class LayoutSwitchDeviceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flSwitchDevice;

    @NonNull
    public final TextView tvTips;

    /**
     * Arguments are already checked by bind, so the fields are never null.
     */
    private LayoutSwitchDeviceBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flSwitchDevice, @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.flSwitchDevice = flSwitchDevice;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSwitchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSwitchDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the layout's own root is returned. When attaching, the
        // parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.layout_switch_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSwitchDeviceBinding bind(@NonNull View rootView) {
        int id;
        // Exits early on the first missing child, with id left holding that child's resource id.
        missingId: {
            id = R.id.fl_switch_device;
            // If a view with this id exists but is not a FrameLayout, the cast throws
            // ClassCastException rather than taking the missing-id path.
            FrameLayout flSwitchDevice = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flSwitchDevice == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a root of another type fails here after both
            // children were found.
            return new LayoutSwitchDeviceBinding((LinearLayout) rootView, flSwitchDevice, tvTips);
        }
        // If fl_switch_device is missing, tv_tips is never searched, and the message names only
        // fl_switch_device.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
