/*
 * Binds the item_custom_info_sub layout: a RelativeLayout root holding two image views and a title
 * text view. bind is the single place where lookups happen. The inflate overloads create the view
 * and pass it to bind, which either returns a binding with every field filled or throws a
 * NullPointerException naming the missing ID.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ItemCustomInfoSubBinding implements ViewBinding {
    /**
     * Root of the layout, typed as RelativeLayout because bind casts to that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivHint;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final TextView tvTitle;

    /**
     * The constructor is private, so only bind creates instances.
     */
    private ItemCustomInfoSubBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHint,
            @NonNull ImageView ivSelect, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivHint = ivHint;
        this.ivSelect = ivSelect;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCustomInfoSubBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the view detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCustomInfoSubBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done through addView rather than by the inflater, so the value passed on
        // to bind is always the layout's own root. A null parent with attachToParent true throws
        // at addView.
        View root = inflater.inflate(R.layout.item_custom_info_sub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCustomInfoSubBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // The three lookups run in order, and id keeps the current target. If iv_hint and
            // iv_select are found but tv_title is not, the loop stops with id at R.id.tv_title.
            id = R.id.iv_hint;
            ImageView ivHint = ViewBindings.findChildViewById(rootView, id);
            if (ivHint == null) {
                break missingId;
            }

            id = R.id.iv_select;
            ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casting to RelativeLayout makes a root of another type fail with ClassCastException.
            return new ItemCustomInfoSubBinding((RelativeLayout) rootView, ivHint, ivSelect, tvTitle);
        }
        // Only a break reaches this line. The failed ID is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
