/*
 * Binds the item_image_view layout, a FrameLayout root holding two ImageViews. inflate builds the
 * tree, and bind looks up imageView and iv_start, returning a binding with both or throwing.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ItemImageViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView ivStart;

    private ItemImageViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView,
            @NonNull ImageView ivStart) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.ivStart = ivStart;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImageViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root's layout_ attributes give no LayoutParams and the view is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImageViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the layout root; attachToParent true with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_image_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImageViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // imageView is checked before iv_start, so if both are missing the message names
        // imageView.
        missingId: {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.iv_start;
            ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
            if (ivStart == null) {
                break missingId;
            }

            // Both views were found; a root that is not a FrameLayout throws ClassCastException
            // here.
            return new ItemImageViewBinding((FrameLayout) rootView, imageView, ivStart);
        }
        // The message ends with the full package:id/entry name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
