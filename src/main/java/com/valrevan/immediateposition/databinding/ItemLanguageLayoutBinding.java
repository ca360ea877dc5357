/*
 * Holds typed references for a language-list row with a LinearLayout root, an image, an inner
 * LinearLayout and two text views. Both inflate overloads end in bind, which looks up the four
 * children in field order and builds the holder only when all are found. The first absent id stops
 * binding with a NullPointerException naming that resource. Unlike the root returned by getRoot(),
 * llLanguageItem comes from an id lookup, so the layout must contain a child with that id.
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

public final class ItemLanguageLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView languageIv;

    /**
     * Found by id among rootView's children rather than taken from the root, so it is a distinct
     * required view.
     */
    @NonNull
    public final LinearLayout llLanguageItem;

    @NonNull
    public final TextView tvNativeName;

    @NonNull
    public final TextView tvSubtitle;

    private ItemLanguageLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView languageIv,
            @NonNull LinearLayout llLanguageItem, @NonNull TextView tvNativeName,
            @NonNull TextView tvSubtitle) {
        this.rootView = rootView;
        this.languageIv = languageIv;
        this.llLanguageItem = llLanguageItem;
        this.tvNativeName = tvNativeName;
        this.tvSubtitle = tvSubtitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLanguageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLanguageLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation runs detached, and the root is then added by hand when attachToParent is true.
        // This keeps the returned view the layout root; a null parent with attachToParent true
        // fails at addView.
        View root = inflater.inflate(R.layout.item_language_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLanguageLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing child view, keeping its id for the error.
        int id;
        missingId: {
            id = R.id.languageIv;
            ImageView languageIv = ViewBindings.findChildViewById(rootView, id);
            if (languageIv == null) {
                break missingId;
            }

            id = R.id.ll_language_item;
            LinearLayout llLanguageItem = ViewBindings.findChildViewById(rootView, id);
            if (llLanguageItem == null) {
                break missingId;
            }

            // Checked after languageIv and ll_language_item. If several children are missing, only
            // the first one in this order appears in the error.
            id = R.id.tv_native_name;
            TextView tvNativeName = ViewBindings.findChildViewById(rootView, id);
            if (tvNativeName == null) {
                break missingId;
            }

            id = R.id.tv_subtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after all four lookups succeed. A root
            // of another type therefore fails with a ClassCastException rather than the
            // missing-view message.
            return new ItemLanguageLayoutBinding((LinearLayout) rootView, languageIv, llLanguageItem,
                    tvNativeName, tvSubtitle);
        }
        // Example: with languageIv and ll_language_item present but tv_native_name absent, id
        // holds R.id.tv_native_name, so the message names it and tv_subtitle is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
