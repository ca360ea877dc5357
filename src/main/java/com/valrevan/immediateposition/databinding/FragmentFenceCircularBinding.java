/*
 * Binds the fragment_fence_circular layout, a LinearLayout holding an osmdroid MapView, into an
 * object that exposes the root and the map. Both inflate overloads end in bind. bind requires the
 * map view to exist and otherwise throws a NullPointerException naming its resource id.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

import org.osmdroid.views.MapView;

public final class FragmentFenceCircularBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MapView mapview;

    private FragmentFenceCircularBinding(@NonNull LinearLayout rootView, @NonNull MapView mapview) {
        this.rootView = rootView;
        this.mapview = mapview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFenceCircularBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is returned unattached and without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFenceCircularBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false; when attachToParent is true, addView attaches the root and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_fence_circular, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFenceCircularBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.mapview;
            // The lookup returns null when no view carries this id, which sends control past the
            // return to the error path.
            MapView mapview = (MapView) ViewBindings.findChildViewById(rootView, id);
            if (mapview == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout.
            return new FragmentFenceCircularBinding((LinearLayout) rootView, mapview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
