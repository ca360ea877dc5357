/*
 * Binds the fragment_google_monitor2 layout, a ConstraintLayout holding one TextView, into an
 * object that exposes both. inflate creates the tree and passes it to bind. bind requires tv_test
 * and otherwise throws a NullPointerException naming that id.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class FragmentGoogleMonitor2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvTest;

    private FragmentGoogleMonitor2Binding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvTest) {
        this.rootView = rootView;
        this.tvTest = tvTest;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGoogleMonitor2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGoogleMonitor2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent contributes layout params only; addView attaches the root, so attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_google_monitor2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGoogleMonitor2Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_test;
            // The cast expects a TextView; a different widget type with this id throws
            // ClassCastException.
            TextView tvTest = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTest == null) {
                break missingId;
            }

            // The root cast requires the layout's root to be a ConstraintLayout.
            return new FragmentGoogleMonitor2Binding((ConstraintLayout) rootView, tvTest);
        }
        // Reached only on break, where id still equals R.id.tv_test.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
