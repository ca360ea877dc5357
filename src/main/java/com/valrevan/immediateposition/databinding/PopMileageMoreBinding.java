/*
 * Binds the pop_mileage_more layout. inflate builds the tree and passes its root to bind, which
 * requires two ImageViews and two LinearLayouts below a LinearLayout root and returns a binding
 * holding them. The fields are final and set once, so a binding has no state beyond these
 * references, and any missing id ends bind with a NullPointerException.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class PopMileageMoreBinding implements ViewBinding {

    /**
     * Exposed through getRoot as LinearLayout, the type bind casts the passed view to.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivArrowDown;

    @NonNull
    public final ImageView ivArrowUp;

    @NonNull
    public final LinearLayout llDelete;

    @NonNull
    public final LinearLayout llEdit;

    private PopMileageMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrowDown,
                @NonNull ImageView ivArrowUp, @NonNull LinearLayout llDelete,
                @NonNull LinearLayout llEdit) {
        this.rootView = rootView;
        this.ivArrowDown = ivArrowDown;
        this.ivArrowUp = ivArrowUp;
        this.llDelete = llDelete;
        this.llEdit = llEdit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopMileageMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopMileageMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed even when not attaching, so it can supply LayoutParams for the
        // root.
        View root = inflater.inflate(R.layout.pop_mileage_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also usable on a view inflated elsewhere, as long as it is a LinearLayout holding all four
     * ids as descendants; the root itself is not searched.
     */
    @NonNull
    public static PopMileageMoreBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.iv_arrow_down;
            // The lookup order is arrow down, arrow up, delete, edit, so with ll_delete and
            // ll_edit both absent only ll_delete is reported.
            ImageView ivArrowDown = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowDown == null) {
                break missingId;
            }

            id = R.id.iv_arrow_up;
            ImageView ivArrowUp = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowUp == null) {
                break missingId;
            }

            id = R.id.ll_delete;
            LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
            if (llDelete == null) {
                break missingId;
            }

            id = R.id.ll_edit;
            LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
            if (llEdit == null) {
                break missingId;
            }

            return new PopMileageMoreBinding((LinearLayout) rootView, ivArrowDown, ivArrowUp,
                    llDelete, llEdit);
        }
        // getResourceName turns the int id into a package:type/entry string, for example
        // package:id/ll_edit when only the last lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
