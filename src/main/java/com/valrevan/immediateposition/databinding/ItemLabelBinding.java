/*
 * Holds typed references for a label item whose ConstraintLayout root contains an icon and a bold
 * text view. inflate creates the tree and ends in bind, which looks up the two children by id and
 * builds the holder. The first absent id produces a NullPointerException naming it. clLayout is
 * not looked up: it is the root itself, so clLayout and getRoot() return the same object.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.view.MediumBoldTextView;

public final class ItemLabelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clLayout;

    @NonNull
    public final ImageView icParentDevice;

    @NonNull
    public final MediumBoldTextView tvSubTagsName;

    private ItemLabelBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clLayout,
            @NonNull ImageView icParentDevice, @NonNull MediumBoldTextView tvSubTagsName) {
        this.rootView = rootView;
        this.clLayout = clLayout;
        this.icParentDevice = icParentDevice;
        this.tvSubTagsName = tvSubTagsName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated without attaching and added by hand afterwards, which keeps the
        // returned view the layout root. attachToParent true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLabelBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing child view, keeping its id for the error.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root of another type fails with a
            // ClassCastException even if both children exist.
            ConstraintLayout clLayout = (ConstraintLayout) rootView;

            id = R.id.ic_parent_device;
            ImageView icParentDevice = ViewBindings.findChildViewById(rootView, id);
            if (icParentDevice == null) {
                break missingId;
            }

            id = R.id.tv_sub_tags_name;
            // The assignment to MediumBoldTextView casts whatever view carries this id. A view of
            // another class with that id fails with a ClassCastException instead of the
            // missing-view message.
            MediumBoldTextView tvSubTagsName = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTagsName == null) {
                break missingId;
            }

            return new ItemLabelBinding((ConstraintLayout) rootView, clLayout, icParentDevice,
                    tvSubTagsName);
        }
        // Example: if ic_parent_device is absent, id holds R.id.ic_parent_device at the break, so
        // the message names it and tv_sub_tags_name is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
