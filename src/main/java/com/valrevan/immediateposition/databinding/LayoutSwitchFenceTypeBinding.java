/*
 * Binds the fence type switch layout to typed fields: a linear layout root holding a background
 * frame and three text views for area, circle and polygon choices. Either inflate method leads to
 * bind, which searches for the four children in a fixed order. It returns a complete binding or
 * throws, naming the first id it could not find.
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

public final class LayoutSwitchFenceTypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flBg;

    @NonNull
    public final TextView tvArea;

    @NonNull
    public final TextView tvCircle;

    @NonNull
    public final TextView tvPolygon;

    /**
     * Only stores references. Non-null values are guaranteed by the checks in bind.
     */
    private LayoutSwitchFenceTypeBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flBg, @NonNull TextView tvArea, @NonNull TextView tvCircle,
            @NonNull TextView tvPolygon) {
        this.rootView = rootView;
        this.flBg = flBg;
        this.tvArea = tvArea;
        this.tvCircle = tvCircle;
        this.tvPolygon = tvPolygon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSwitchFenceTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSwitchFenceTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the layout's own root is returned. The parent only
        // shapes layout params unless attachToParent is set, in which case it must be non-null for
        // addView.
        View root = inflater.inflate(R.layout.layout_switch_fence_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSwitchFenceTypeBinding bind(@NonNull View rootView) {
        // Updated before every lookup so the error path below can name the exact view that was
        // absent.
        int id;
        // Any missing child breaks out of this block, which skips the constructor and jumps to the
        // throw.
        missingId: {
            id = R.id.fl_bg;
            FrameLayout flBg = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flBg == null) {
                break missingId;
            }

            id = R.id.tv_area;
            // A view under this id of a class other than TextView makes the cast throw
            // ClassCastException, not the missing-id exception.
            TextView tvArea = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvArea == null) {
                break missingId;
            }

            id = R.id.tv_circle;
            TextView tvCircle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCircle == null) {
                break missingId;
            }

            id = R.id.tv_polygon;
            TextView tvPolygon = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPolygon == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here, so a root of another type fails only after
            // all four children were found.
            return new LayoutSwitchFenceTypeBinding((LinearLayout) rootView, flBg, tvArea,
                    tvCircle, tvPolygon);
        }
        // Lookup order decides the report. For example, if tv_circle and tv_polygon are both
        // missing, id stops at R.id.tv_circle and only that name appears.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
