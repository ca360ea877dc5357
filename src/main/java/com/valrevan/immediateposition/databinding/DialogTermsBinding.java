/*
 * Gives the dialog_terms layout typed references to its close icon, agree text, content text and
 * title, so callers do no lookups of their own. A caller either inflates the layout here, which
 * passes the new tree to bind, or hands an already inflated tree straight to bind. bind finds each
 * required child by id in a fixed order and builds the binding only when all four are present. The
 * first absent one stops the search with an exception that names its resource.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class DialogTermsBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout constantId;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final TextView tvAgree;

    @NonNull
    public final AppCompatTextView tvContent;

    @NonNull
    public final AppCompatTextView tvTitle;

    private DialogTermsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout constantId, @NonNull ImageView ivClear, @NonNull TextView tvAgree, @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.constantId = constantId;
        this.ivClear = ivClear;
        this.tvAgree = tvAgree;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTermsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout params have no container to be resolved against,
        // and the view is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's XML layout params are built for it, but attaching is
        // forced off here and done below instead. That keeps the returned value the inflated
        // layout itself rather than the parent.
        View root = inflater.inflate(R.layout.dialog_terms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTermsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a LinearLayout fails with
            // ClassCastException instead of the missing-view error.
            LinearLayout constantId = (LinearLayout) rootView;

            id = R.id.iv_clear;
            ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.tv_agree;
            TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
            if (tvAgree == null) {
                break missingId;
            }

            id = R.id.tv_content;
            AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogTermsBinding((LinearLayout) rootView, constantId, ivClear, tvAgree,
                    tvContent, tvTitle);
        }
        // This is reached only through a break, and id still holds the id that failed. For
        // example, if tv_content is absent, id is R.id.tv_content and the message ends with that
        // resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
