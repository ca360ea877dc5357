/*
 * Holds typed references for the group-row layout, whose LinearLayout root contains an arrow
 * image, a name text and an included divider layout. inflate builds the tree and passes it to
 * bind. bind checks the children in the order arrow, divider, name and stops at the first missing
 * id. The divider is kept as its own binding object rather than a plain View. parentItemLv is the
 * root itself, so parentItemLv and getRoot() return the same object.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ItemInterestPointGroupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView arrowIv;

    /**
     * Binding of the included divider layout, built from the child whose id is line_divider; that
     * layout's own views are reached through it.
     */
    @NonNull
    public final LineF6f6f61DpHeightBinding lineDivider;

    /**
     * Same object as rootView, since bind assigns the cast root here instead of looking up a
     * child.
     */
    @NonNull
    public final LinearLayout parentItemLv;

    @NonNull
    public final TextView parentNameTv;

    private ItemInterestPointGroupBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView arrowIv, @NonNull LineF6f6f61DpHeightBinding lineDivider,
            @NonNull LinearLayout parentItemLv, @NonNull TextView parentNameTv) {
        this.rootView = rootView;
        this.arrowIv = arrowIv;
        this.lineDivider = lineDivider;
        this.parentItemLv = parentItemLv;
        this.parentNameTv = parentNameTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInterestPointGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInterestPointGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation runs detached and the root is added manually, so callers always get the layout
        // root back. Passing attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_interest_point_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInterestPointGroupBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing child view, keeping its id for the error.
        int id;
        missingId: {
            id = R.id.arrowIv;
            ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
            if (arrowIv == null) {
                break missingId;
            }

            id = R.id.line_divider;
            View lineDivider = ViewBindings.findChildViewById(rootView, id);
            if (lineDivider == null) {
                break missingId;
            }
            // The found divider view is handed to the included layout's bind. Its checks therefore
            // run after arrowIv is found and before parentNameTv is looked up.
            LineF6f6f61DpHeightBinding binding_lineDivider = LineF6f6f61DpHeightBinding.bind(lineDivider);

            // No id lookup happens here. A root that is not a LinearLayout fails this cast with a
            // ClassCastException before parentNameTv is ever searched.
            LinearLayout parentItemLv = (LinearLayout) rootView;

            id = R.id.parent_NameTv;
            TextView parentNameTv = ViewBindings.findChildViewById(rootView, id);
            if (parentNameTv == null) {
                break missingId;
            }

            return new ItemInterestPointGroupBinding((LinearLayout) rootView, arrowIv,
                    binding_lineDivider, parentItemLv, parentNameTv);
        }
        // Example: with arrowIv present but line_divider absent, id holds R.id.line_divider at the
        // break, so the message names line_divider and parent_NameTv is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
