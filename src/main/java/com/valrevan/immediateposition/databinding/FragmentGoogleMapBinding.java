/*
 * Binds the fragment_google_map layout, whose root is itself a FrameLayout, so bind needs no child
 * lookup and has no missing-id path. The root doubles as vMapSmall, giving two fields for one
 * view.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrevan.gljdw.R;

public final class FragmentGoogleMapBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Holds the same object as rootView, not a separate child.
     */
    @NonNull
    public final FrameLayout vMapSmall;

    private FragmentGoogleMapBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout vMapSmall) {
        this.rootView = rootView;
        this.vMapSmall = vMapSmall;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGoogleMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGoogleMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; addView attaches, so it must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_google_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGoogleMapBinding bind(@NonNull View rootView) {
        // With no child lookup there is no resource name to report, so a null root fails here with
        // only "rootView" in the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the inflated root is not a FrameLayout.
        FrameLayout vMapSmall = (FrameLayout) rootView;

        return new FragmentGoogleMapBinding((FrameLayout) rootView, vMapSmall);
    }
}
