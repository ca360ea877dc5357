/*
 * Gives the dialog_terms_new layout typed references to its scroll container, agree text, content
 * text and title. The inflate overloads build the view tree and then delegate to bind, which
 * callers may also call directly on a tree they inflated themselves. bind resolves the four
 * children in a fixed order and constructs the binding only if every one is found. Otherwise it
 * reports the first missing id through a NullPointerException carrying the resource name.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class DialogTermsNewBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * This holds the root view itself, cast to LinearLayout in bind, so it and getRoot return the
     * same object.
     */
    @NonNull
    public final LinearLayout constantId;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView tvAgree;

    @NonNull
    public final AppCompatTextView tvContent;

    @NonNull
    public final AppCompatTextView tvTitle;

    private DialogTermsNewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout constantId, @NonNull NestedScrollView scrollView, @NonNull TextView tvAgree, @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.constantId = constantId;
        this.scrollView = scrollView;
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
    public static DialogTermsNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTermsNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false gives the root layout params that suit the
        // parent without adding it there. The explicit addView then attaches it only when the
        // caller asks.
        View root = inflater.inflate(R.layout.dialog_terms_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTermsNewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast happens before any child lookup, so a root of another type fails with
            // ClassCastException before the id checks run.
            LinearLayout constantId = (LinearLayout) rootView;

            // Lookups run in the order scroll_view, tv_agree, tv_content, tv_title. When several
            // are absent, only the earliest in this order is reported.
            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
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

            return new DialogTermsNewBinding((LinearLayout) rootView, constantId, scrollView, tvAgree,
                    tvContent, tvTitle);
        }
        // The break leaves id at the failing lookup. For example, a missing tv_agree gives a
        // message ending in the name Resources.getResourceName returns for R.id.tv_agree, in its
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
