/*
 * Binds the views of the xpopup_video_map layout, including a CardView, a FrameLayout and a
 * PositionItselfView, to typed final fields. inflate builds the layout and passes its root to
 * bind. bind looks up the six required children in a fixed order. It either returns a complete
 * binding or throws with the name of the first missing ID.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.monitor.PositionItselfView;

public final class XpopupVideoMapBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView ivCloseMap;

    @NonNull
    public final ImageView ivNavigation;

    @NonNull
    public final FrameLayout mapSmall;

    @NonNull
    public final TextView tvAddress;

    /**
     * Looked up with the PositionItselfView type, so the layout must declare that class (or a
     * subclass) under v_lock_car, or the assignment in bind throws a ClassCastException.
     */
    @NonNull
    public final PositionItselfView vLockCar;

    /**
     * Private, so every instance comes from bind after all six lookups have succeeded.
     */
    private XpopupVideoMapBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
            @NonNull ImageView ivCloseMap, @NonNull ImageView ivNavigation, @NonNull FrameLayout mapSmall,
            @NonNull TextView tvAddress, @NonNull PositionItselfView vLockCar) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.ivCloseMap = ivCloseMap;
        this.ivNavigation = ivNavigation;
        this.mapSmall = mapSmall;
        this.tvAddress = tvAddress;
        this.vLockCar = vLockCar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XpopupVideoMapBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false: the root gets no container layout parameters
        // and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XpopupVideoMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root itself; the parent, when
        // given, only supplies layout parameters.
        View root = inflater.inflate(R.layout.xpopup_video_map, parent, false);
        // A null parent with attachToParent true fails here with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XpopupVideoMapBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so that a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this block with id holding that ID. A layout lacking
        // map_small stops after three successful lookups and reports map_small, never checking
        // tv_address or v_lock_car.
        missingId: {
            id = R.id.card_view;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.iv_close_map;
            ImageView ivCloseMap = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseMap == null) {
                break missingId;
            }

            id = R.id.iv_navigation;
            ImageView ivNavigation = ViewBindings.findChildViewById(rootView, id);
            if (ivNavigation == null) {
                break missingId;
            }

            id = R.id.map_small;
            FrameLayout mapSmall = ViewBindings.findChildViewById(rootView, id);
            if (mapSmall == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.v_lock_car;
            PositionItselfView vLockCar = ViewBindings.findChildViewById(rootView, id);
            if (vLockCar == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws a ClassCastException.
            return new XpopupVideoMapBinding((ConstraintLayout) rootView, cardView, ivCloseMap, ivNavigation,
                    mapSmall, tvAddress, vLockCar);
        }
        // Converts the ID to its full resource name so the exception says which view was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
