/*
 * Binds the item_hot_question layout. inflate builds the tree, and bind looks up divider,
 * iv_arrow, iv_icon and tv_title. It builds the binding only when all four are present and
 * otherwise throws with the name of the first absent id.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.view.MediumBoldTextView;

public final class ItemHotQuestionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so the divider id accepts any view class.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final RoundedImageView ivIcon;

    @NonNull
    public final MediumBoldTextView tvTitle;

    private ItemHotQuestionBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull ImageView ivArrow, @NonNull RoundedImageView ivIcon,
            @NonNull MediumBoldTextView tvTitle) {
        this.rootView = rootView;
        this.divider = divider;
        this.ivArrow = ivArrow;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHotQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHotQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout root; the parent, if any, only provides
        // LayoutParams until addView below attaches it.
        View root = inflater.inflate(R.layout.item_hot_question, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here with NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHotQuestionBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Order is divider, iv_arrow, iv_icon, tv_title; with iv_icon and tv_title both missing,
        // the message names iv_icon.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            // The view under iv_icon must be a RoundedImageView or a subclass; a plain ImageView
            // there throws ClassCastException on this assignment.
            RoundedImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_title;
            // Likewise, tv_title must be a MediumBoldTextView, not just any TextView.
            MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast to ConstraintLayout runs only after all four lookups pass.
            return new ItemHotQuestionBinding((ConstraintLayout) rootView, divider, ivArrow, ivIcon,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
