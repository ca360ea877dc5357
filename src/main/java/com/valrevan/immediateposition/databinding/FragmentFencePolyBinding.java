/*
 * Binds the fragment_fence_poly layout, a LinearLayout with an osmdroid MapView and a TextView,
 * into an object that exposes them. bind resolves mapview and then tv_operator_tip. The first one
 * that is missing stops the lookup and raises a NullPointerException naming it, so the text view
 * is never checked when the map is absent.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

import org.osmdroid.views.MapView;

public final class FragmentFencePolyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MapView mapview;

    @NonNull
    public final TextView tvOperatorTip;

    private FragmentFencePolyBinding(@NonNull LinearLayout rootView, @NonNull MapView mapview,
            @NonNull TextView tvOperatorTip) {
        this.rootView = rootView;
        this.mapview = mapview;
        this.tvOperatorTip = tvOperatorTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFencePolyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFencePolyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the root; addView below does, and it requires a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_fence_poly, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFencePolyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.mapview;
            MapView mapview = (MapView) ViewBindings.findChildViewById(rootView, id);
            if (mapview == null) {
                break missingId;
            }

            // Reusing id means a failure here leaves it at R.id.tv_operator_tip, for example when
            // the map exists but the text view does not.
            id = R.id.tv_operator_tip;
            TextView tvOperatorTip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOperatorTip == null) {
                break missingId;
            }

            // Both lookups succeeded; the cast requires a LinearLayout root.
            return new FragmentFencePolyBinding((LinearLayout) rootView, mapview, tvOperatorTip);
        }
        // Resolves whichever id caused the break into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
