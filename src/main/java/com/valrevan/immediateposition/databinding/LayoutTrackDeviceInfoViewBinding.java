/*
 * Wraps an inflated track-device-info layout in a holder so callers reach its twenty child views
 * through final fields instead of repeated id lookups. Callers either inflate the layout with one
 * of the two inflate methods or pass an already inflated root to bind. Both paths end in bind,
 * which resolves every child id in a fixed order and only then calls the private constructor. If
 * any expected child is absent, no binding is produced and a NullPointerException names the first
 * missing id.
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
 * Holds the root LinearLayout plus references to twenty views found under it; every field is final
 * and set once by the constructor, so the references never change after bind returns.
 */
public final class LayoutTrackDeviceInfoViewBinding implements ViewBinding {
    /**
     * Root of the bound tree; bind casts the view it receives to LinearLayout before storing it
     * here, so a root of any other type fails with ClassCastException instead of being stored.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clLayout;

    @NonNull
    public final ImageView ivLocation;

    @NonNull
    public final ImageView ivNavigationEn;

    @NonNull
    public final ImageView ivNavigationZh;

    @NonNull
    public final ImageView ivStreetViewEn;

    @NonNull
    public final ImageView ivStreetViewZh;

    @NonNull
    public final ImageView ivTime;

    @NonNull
    public final LinearLayout llDistance;

    @NonNull
    public final LinearLayout llMore;

    @NonNull
    public final LinearLayout llNavigation;

    @NonNull
    public final LinearLayout llReplay;

    @NonNull
    public final LinearLayout llStreetView;

    @NonNull
    public final TextView tvDeviceStatus;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvLocationContent;

    @NonNull
    public final TextView tvNavigation;

    @NonNull
    public final TextView tvPositionType;

    @NonNull
    public final TextView tvStreetView;

    @NonNull
    public final TextView tvTimeContent;

    @NonNull
    public final TextView tvUnit;

    /**
     * Private so that instances come only from bind, which has already checked that every argument
     * is non-null; the parameter order must match the argument order of the single call in bind.
     */
    private LayoutTrackDeviceInfoViewBinding(@NonNull LinearLayout rootView,
                                             @NonNull ConstraintLayout clLayout, @NonNull ImageView ivLocation,
                                             @NonNull ImageView ivNavigationEn, @NonNull ImageView ivNavigationZh,
                                             @NonNull ImageView ivStreetViewEn, @NonNull ImageView ivStreetViewZh,
                                             @NonNull ImageView ivTime, @NonNull LinearLayout llDistance,
                                             @NonNull LinearLayout llMore, @NonNull LinearLayout llNavigation,
                                             @NonNull LinearLayout llReplay, @NonNull LinearLayout llStreetView,
                                             @NonNull TextView tvDeviceStatus, @NonNull TextView tvDistance,
                                             @NonNull TextView tvLocationContent, @NonNull TextView tvNavigation,
                                             @NonNull TextView tvPositionType, @NonNull TextView tvStreetView,
                                             @NonNull TextView tvTimeContent, @NonNull TextView tvUnit) {
        this.rootView = rootView;
        this.clLayout = clLayout;
        this.ivLocation = ivLocation;
        this.ivNavigationEn = ivNavigationEn;
        this.ivNavigationZh = ivNavigationZh;
        this.ivStreetViewEn = ivStreetViewEn;
        this.ivStreetViewZh = ivStreetViewZh;
        this.ivTime = ivTime;
        this.llDistance = llDistance;
        this.llMore = llMore;
        this.llNavigation = llNavigation;
        this.llReplay = llReplay;
        this.llStreetView = llStreetView;
        this.tvDeviceStatus = tvDeviceStatus;
        this.tvDistance = tvDistance;
        this.tvLocationContent = tvLocationContent;
        this.tvNavigation = tvNavigation;
        this.tvPositionType = tvPositionType;
        this.tvStreetView = tvStreetView;
        this.tvTimeContent = tvTimeContent;
        this.tvUnit = tvUnit;
    }

    /**
     * Returns the same object bind received; after inflate(inflater) it has no parent until the
     * caller adds it somewhere.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and stays
     * detached; the caller attaches getRoot() itself.
     */
    @NonNull
    public static LayoutTrackDeviceInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false even when a parent is given, so the parent only supplies
     * layout parameters suited to it and the addView below does the attaching. parent must be
     * non-null whenever attachToParent is true, since addView is called on it directly.
     */
    @NonNull
    public static LayoutTrackDeviceInfoViewBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_track_device_info_view, parent, false);
        // Attaching happens before bind, so if bind then throws for a missing child, the root has
        // already been added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each expected child under rootView in declaration order and builds the binding only
     * when every lookup succeeded. The first failed lookup leaves id holding that view's id and
     * later views are not checked: with both iv_time and tv_unit absent, only iv_time is reported.
     */
    @NonNull
    public static LayoutTrackDeviceInfoViewBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so the first missing view can be reported by name below.
        int id;
        // Every break skips the return at the end of this labelled block, so reaching the code
        // after the block always means some lookup returned null.
        missingId: {
            id = R.id.cl_layout;
            // findChildViewById returns null when no view has the id, and its generic result takes
            // the type of the variable, so a view with this id but a different class fails here
            // with ClassCastException instead.
            ConstraintLayout clLayout = ViewBindings.findChildViewById(rootView, id);
            if (clLayout == null) {
                break missingId;
            }

            id = R.id.iv_location;
            ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
            if (ivLocation == null) {
                break missingId;
            }

            id = R.id.iv_navigation_en;
            ImageView ivNavigationEn = ViewBindings.findChildViewById(rootView, id);
            if (ivNavigationEn == null) {
                break missingId;
            }

            id = R.id.iv_navigation_zh;
            ImageView ivNavigationZh = ViewBindings.findChildViewById(rootView, id);
            if (ivNavigationZh == null) {
                break missingId;
            }

            id = R.id.iv_street_view_en;
            ImageView ivStreetViewEn = ViewBindings.findChildViewById(rootView, id);
            if (ivStreetViewEn == null) {
                break missingId;
            }

            id = R.id.iv_street_view_zh;
            ImageView ivStreetViewZh = ViewBindings.findChildViewById(rootView, id);
            if (ivStreetViewZh == null) {
                break missingId;
            }

            id = R.id.iv_time;
            ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
            if (ivTime == null) {
                break missingId;
            }

            id = R.id.ll_distance;
            LinearLayout llDistance = ViewBindings.findChildViewById(rootView, id);
            if (llDistance == null) {
                break missingId;
            }

            id = R.id.ll_more;
            LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
            if (llMore == null) {
                break missingId;
            }

            id = R.id.ll_navigation;
            LinearLayout llNavigation = ViewBindings.findChildViewById(rootView, id);
            if (llNavigation == null) {
                break missingId;
            }

            id = R.id.ll_replay;
            LinearLayout llReplay = ViewBindings.findChildViewById(rootView, id);
            if (llReplay == null) {
                break missingId;
            }

            id = R.id.ll_street_view;
            LinearLayout llStreetView = ViewBindings.findChildViewById(rootView, id);
            if (llStreetView == null) {
                break missingId;
            }

            id = R.id.tv_device_status;
            TextView tvDeviceStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceStatus == null) {
                break missingId;
            }

            id = R.id.tv_distance;
            TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvDistance == null) {
                break missingId;
            }

            id = R.id.tv_location_content;
            TextView tvLocationContent = ViewBindings.findChildViewById(rootView, id);
            if (tvLocationContent == null) {
                break missingId;
            }

            id = R.id.tv_navigation;
            TextView tvNavigation = ViewBindings.findChildViewById(rootView, id);
            if (tvNavigation == null) {
                break missingId;
            }

            id = R.id.tv_position_type;
            TextView tvPositionType = ViewBindings.findChildViewById(rootView, id);
            if (tvPositionType == null) {
                break missingId;
            }

            id = R.id.tv_street_view;
            TextView tvStreetView = ViewBindings.findChildViewById(rootView, id);
            if (tvStreetView == null) {
                break missingId;
            }

            id = R.id.tv_time_content;
            TextView tvTimeContent = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeContent == null) {
                break missingId;
            }

            id = R.id.tv_unit;
            TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }

            // Reached only when all twenty lookups succeeded; this cast is what enforces a
            // LinearLayout root.
            return new LayoutTrackDeviceInfoViewBinding((LinearLayout) rootView, clLayout, ivLocation,
                    ivNavigationEn, ivNavigationZh, ivStreetViewEn, ivStreetViewZh, ivTime, llDistance,
                    llMore, llNavigation, llReplay, llStreetView, tvDeviceStatus, tvDistance, tvLocationContent,
                    tvNavigation, tvPositionType, tvStreetView, tvTimeContent, tvUnit);
        }
        // getResourceName turns the numeric id back into its full name of the form
        // package:id/entry, so a layout lacking tv_unit gives a message ending in ":id/tv_unit".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
