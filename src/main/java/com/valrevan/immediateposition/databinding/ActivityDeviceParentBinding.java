/*
 * Binds the device-parent layout, whose LinearLayout root must contain one LinearLayout child with
 * ID ll_parent. inflate creates the tree and passes it to bind. bind either returns a binding
 * holding both views or throws a NullPointerException naming ll_parent.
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

public final class ActivityDeviceParentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout llParent;

    private ActivityDeviceParentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llParent) {
        this.rootView = rootView;
        this.llParent = llParent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityDeviceParentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityDeviceParentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only for layout params. Attaching happens through addView, which
        // needs a non-null viewGroup when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.activity_device_parent, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityDeviceParentBinding bind(@NonNull View view) {
        // ll_parent must be a descendant of view, not view itself, because findChildViewById
        // searches only beneath the given view.
        int id = R.id.ll_parent;
        LinearLayout llParent = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (llParent != null) {
            // The cast needs the top of activity_device_parent to be a LinearLayout, or it throws
            // ClassCastException.
            return new ActivityDeviceParentBinding((LinearLayout) view, llParent);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
