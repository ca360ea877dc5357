/*
 * Binds the map type switch layout, a frame layout root holding one image view, to typed fields.
 * Both inflate methods end in bind, which reuses the root as the switch container and searches
 * only for the image view. It throws, naming that id, when the image view is absent.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class LayoutSwitchMapToSatelliteOrNormalBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Refers to the same object that getRoot returns, so changes through either reference affect
     * one view.
     */
    @NonNull
    public final FrameLayout flSwitchMapStatus;

    @NonNull
    public final ImageView ivSwitchMapStatus;

    private LayoutSwitchMapToSatelliteOrNormalBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flSwitchMapStatus, @NonNull ImageView ivSwitchMapStatus) {
        this.rootView = rootView;
        this.flSwitchMapStatus = flSwitchMapStatus;
        this.ivSwitchMapStatus = ivSwitchMapStatus;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSwitchMapToSatelliteOrNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSwitchMapToSatelliteOrNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the frame root itself is returned. When attaching, the
        // parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.layout_switch_map_to_satellite_or_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSwitchMapToSatelliteOrNormalBinding bind(@NonNull View rootView) {
        int id;
        // Only the image view can trigger the break, because the container is taken from the root
        // without a search.
        missingId: {
            // The root view itself is the switch container.
            FrameLayout flSwitchMapStatus = (FrameLayout) rootView;

            // This is the only lookup, so the error path can only ever report
            // iv_switch_map_status.
            id = R.id.iv_switch_map_status;
            // A view with this id that is not an ImageView makes the cast throw ClassCastException
            // instead of reaching the throw below.
            ImageView ivSwitchMapStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSwitchMapStatus == null) {
                break missingId;
            }

            // A root that is not a FrameLayout would already have failed at the earlier cast,
            // before the image view search.
            return new LayoutSwitchMapToSatelliteOrNormalBinding((FrameLayout) rootView,
                    flSwitchMapStatus, ivSwitchMapStatus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
