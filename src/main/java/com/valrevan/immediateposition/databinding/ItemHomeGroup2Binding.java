/*
 * Binds the item_home_group_2 layout to typed fields. inflate builds the view tree and passes its
 * root to bind. bind finds six child views by id and either returns a binding holding them or
 * throws. The private constructor is reached only from bind, after every lookup has succeeded, so
 * each public field of a returned binding is non-null. Code that already has the inflated tree can
 * call bind directly.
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
import com.valrevan.immediateposition.ui.widget.view.MediumBoldTextView;

public final class ItemHomeGroup2Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout groupRl;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final View lineV2;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final MediumBoldTextView tvName;

    @NonNull
    public final TextView tvNum;

    private ItemHomeGroup2Binding(@NonNull FrameLayout rootView, @NonNull LinearLayout groupRl,
            @NonNull ImageView ivArrow, @NonNull View lineV2, @NonNull LinearLayout llContent,
            @NonNull MediumBoldTextView tvName, @NonNull TextView tvNum) {
        this.rootView = rootView;
        this.groupRl = groupRl;
        this.ivArrow = ivArrow;
        this.lineV2 = lineV2;
        this.llContent = llContent;
        this.tvName = tvName;
        this.tvNum = tvNum;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so the root's layout_ attributes get no LayoutParams and the view stays
     * detached until the caller adds it.
     */
    @NonNull
    public static ItemHomeGroup2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeGroup2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout root instead of the parent, while the
        // parent still supplies LayoutParams; attaching is left to the check below.
        View root = inflater.inflate(R.layout.item_home_group_2, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeGroup2Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // When several views are missing, the first in this order is reported: if both iv_arrow
        // and tv_num are absent, the message names iv_arrow.
        missingId: {
            id = R.id.groupRl;
            // Assignment casts the result, so a view with this id but of another class throws
            // ClassCastException instead of breaking out of the block.
            LinearLayout groupRl = ViewBindings.findChildViewById(rootView, id);
            if (groupRl == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.lineV2;
            View lineV2 = ViewBindings.findChildViewById(rootView, id);
            if (lineV2 == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.tv_name;
            MediumBoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            // The root cast throws ClassCastException when the layout root is not a FrameLayout.
            return new ItemHomeGroup2Binding((FrameLayout) rootView, groupRl, ivArrow, lineV2,
                    llContent, tvName, tvNum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
