/*
 * Binds the item_device_feature layout: an icon and a name inside an item LinearLayout, all under
 * a FrameLayout root. flParent is not looked up; bind assigns it the root itself, so flParent and
 * getRoot() return the same object. The remaining three views are found by ID in order. A missing
 * one stops bind with a NullPointerException naming that ID. Both inflate overloads end in bind.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ItemDeviceFeatureBinding implements ViewBinding {
    /**
     * The FrameLayout root, which flParent also refers to.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same reference as rootView, assigned in bind without an ID lookup.
     */
    @NonNull
    public final FrameLayout flParent;

    @NonNull
    public final LinearLayout item;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvName;

    /**
     * The constructor is private, so instances exist only once bind has found every view.
     */
    private ItemDeviceFeatureBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flParent,
            @NonNull LinearLayout item, @NonNull ImageView ivIcon, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.flParent = flParent;
        this.item = item;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDeviceFeatureBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the view unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDeviceFeatureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, and addView attaches the view instead. A null parent
        // with attachToParent true throws there.
        View root = inflater.inflate(R.layout.item_device_feature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDeviceFeatureBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // Taking the root as flParent needs no lookup, so id is still unset here and no break
            // can happen before it. A root that is not a FrameLayout throws ClassCastException at
            // this cast.
            FrameLayout flParent = (FrameLayout) rootView;

            // Lookups start here. If item is found but iv_icon is not, id stops at R.id.iv_icon
            // and that ID is reported.
            id = R.id.item;
            LinearLayout item = ViewBindings.findChildViewById(rootView, id);
            if (item == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Every lookup succeeded, so the constructor receives only non-null views.
            return new ItemDeviceFeatureBinding((FrameLayout) rootView, flParent, item, ivIcon,
                    tvName);
        }
        // Turns the ID left by the break into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
