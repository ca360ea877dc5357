/*
 * Holds typed references for a row with a LinearLayout root, two images and one text view. inflate
 * builds the tree and passes it to bind, which looks up deleteIv, parent_userTv and timeIv in that
 * order. The holder is created only when all three exist. Otherwise a NullPointerException names
 * the first absent id.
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

public final class ItemListSelectParentUserBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView deleteIv;

    @NonNull
    public final TextView parentUserTv;

    @NonNull
    public final ImageView timeIv;

    private ItemListSelectParentUserBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView deleteIv, @NonNull TextView parentUserTv,
            @NonNull ImageView timeIv) {
        this.rootView = rootView;
        this.deleteIv = deleteIv;
        this.parentUserTv = parentUserTv;
        this.timeIv = timeIv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemListSelectParentUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemListSelectParentUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and added manually, so the returned binding wraps the
        // layout root, not the parent. attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_list_select_parent_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListSelectParentUserBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing child view, keeping its id for the error.
        int id;
        missingId: {
            id = R.id.deleteIv;
            ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
            if (deleteIv == null) {
                break missingId;
            }

            // Reached only if deleteIv was found. Each break leaves id set to the view that just
            // failed, which is how the error knows what to name.
            id = R.id.parent_userTv;
            TextView parentUserTv = ViewBindings.findChildViewById(rootView, id);
            if (parentUserTv == null) {
                break missingId;
            }

            id = R.id.timeIv;
            ImageView timeIv = ViewBindings.findChildViewById(rootView, id);
            if (timeIv == null) {
                break missingId;
            }

            // The cast to LinearLayout happens after all three lookups. A root of another type
            // fails here with a ClassCastException.
            return new ItemListSelectParentUserBinding((LinearLayout) rootView, deleteIv,
                    parentUserTv, timeIv);
        }
        // Example: with deleteIv and parent_userTv present and timeIv absent, id holds
        // R.id.timeIv, and the message shows its package:id/timeIv resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
