/*
 * Binds activity_language, whose root is a LinearLayout, to a search field with search and close
 * icons, a RecyclerView, a title view and an included no-data layout. The included layout is found
 * like any other child, then wrapped by LayoutNoDataBinding.bind, so noDataView holds a binding
 * rather than a View. Inflate defers to bind, and only bind calls the private constructor. Bind
 * throws on the first of the six ids it cannot find.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;

public final class ActivityLanguageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView ivCloseSearch;

    @NonNull
    public final ImageView ivSearch;

    /**
     * A nested binding, not a View; it is built from the child found under R.id.no_data_view.
     */
    @NonNull
    public final LayoutNoDataBinding noDataView;

    @NonNull
    public final RecyclerView rvLanguage;

    @NonNull
    public final CommonTitleView titleView;

    /**
     * Private, so instances exist only after bind has checked every argument.
     */
    private ActivityLanguageBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
            @NonNull ImageView ivCloseSearch, @NonNull ImageView ivSearch, @NonNull LayoutNoDataBinding noDataView,
            @NonNull RecyclerView rvLanguage, @NonNull CommonTitleView titleView) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.ivCloseSearch = ivCloseSearch;
        this.ivSearch = ivSearch;
        this.noDataView = noDataView;
        this.rvLanguage = rvLanguage;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here; a true attachToParent is handled by addView below and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLanguageBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out with its id.
        int id;
        // Each break leaves id on the failing child; a complete run returns from inside the block.
        missingId: {
            id = R.id.et_search;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.iv_close_search;
            ImageView ivCloseSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseSearch == null) {
                break missingId;
            }

            id = R.id.iv_search;
            ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.no_data_view;
            // Typed only as View, because the nested bind call below supplies the typed children
            // of the included layout.
            View noDataView = ViewBindings.findChildViewById(rootView, id);
            if (noDataView == null) {
                break missingId;
            }
            // Runs before rv_language and title_view are looked up, so any failure inside it
            // surfaces ahead of theirs.
            LayoutNoDataBinding binding_noDataView = LayoutNoDataBinding.bind(noDataView);

            id = R.id.rv_language;
            RecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, id);
            if (rvLanguage == null) {
                break missingId;
            }

            id = R.id.title_view;
            CommonTitleView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The cast assumes a LinearLayout root and throws ClassCastException for any other
            // root type.
            return new ActivityLanguageBinding((LinearLayout) rootView, etSearch, ivCloseSearch, ivSearch,
                    binding_noDataView, rvLanguage, titleView);
        }
        // Example: if the close icon is missing, id equals R.id.iv_close_search and the message
        // ends in "id/iv_close_search"; the two views already found are dropped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
