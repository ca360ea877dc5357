/*
 * Binds the fence_type_title layout to typed view fields. inflate builds the view tree from that
 * layout and passes it to bind, which looks up each required child by id. bind then either returns
 * one holder with all five children plus the LinearLayout root, or throws naming the first id it
 * could not find. Callers read the public final fields afterwards; nothing is looked up again
 * after construction.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class FenceTypeTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backIv;

    @NonNull
    public final ImageView fenceTypeIv;

    @NonNull
    public final LinearLayout fenceTypeLv;

    @NonNull
    public final EditText searchEt;

    @NonNull
    public final TextView typeTv;

    private FenceTypeTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
            @NonNull ImageView fenceTypeIv, @NonNull LinearLayout fenceTypeLv,
            @NonNull EditText searchEt, @NonNull TextView typeTv) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.fenceTypeIv = fenceTypeIv;
        this.fenceTypeLv = fenceTypeLv;
        this.searchEt = searchEt;
        this.typeTv = typeTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FenceTypeTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root gets no parent layout params and is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FenceTypeTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view here, so the parent only supplies layout params;
        // the addView below does the attaching and needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fence_type_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FenceTypeTitleBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // A break from this labeled block skips the return and lands on the exception code with id
        // still set to the lookup that failed. For example, if typeTv is absent, the first four
        // lookups succeed, id ends as R.id.typeTv, and the message names that resource.
        missingId: {
            id = R.id.backIv;
            ImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.fence_typeIv;
            ImageView fenceTypeIv = ViewBindings.findChildViewById(rootView, id);
            if (fenceTypeIv == null) {
                break missingId;
            }

            id = R.id.fence_TypeLv;
            LinearLayout fenceTypeLv = ViewBindings.findChildViewById(rootView, id);
            if (fenceTypeLv == null) {
                break missingId;
            }

            id = R.id.searchEt;
            EditText searchEt = ViewBindings.findChildViewById(rootView, id);
            if (searchEt == null) {
                break missingId;
            }

            id = R.id.typeTv;
            TextView typeTv = ViewBindings.findChildViewById(rootView, id);
            if (typeTv == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout, and only after
            // all five lookups have succeeded.
            return new FenceTypeTitleBinding((LinearLayout) rootView, backIv, fenceTypeIv,
                    fenceTypeLv, searchEt, typeTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
