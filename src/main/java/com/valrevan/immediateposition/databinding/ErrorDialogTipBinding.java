/*
 * Binds the error_dialog_tip layout, exposing a button, a LinearLayout child and three text views.
 * The inflate overloads build the tree and delegate to bind, which callers may also use on a tree
 * they already have. bind resolves the five ids in a fixed order and returns a binding only when
 * all are found. Otherwise it throws a NullPointerException whose message names the first missing
 * resource.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ErrorDialogTipBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView addFailTv;

    @NonNull
    public final Button errorTipBt;

    @NonNull
    public final LinearLayout errorTipLv;

    @NonNull
    public final TextView errorTipTv;

    @NonNull
    public final TextView sucessfulTv;

    private ErrorDialogTipBinding(@NonNull LinearLayout rootView, @NonNull TextView addFailTv, @NonNull Button errorTipBt, @NonNull LinearLayout errorTipLv, @NonNull TextView errorTipTv, @NonNull TextView sucessfulTv) {
        this.rootView = rootView;
        this.addFailTv = addFailTv;
        this.errorTipBt = errorTipBt;
        this.errorTipLv = errorTipLv;
        this.errorTipTv = errorTipTv;
        this.sucessfulTv = sucessfulTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ErrorDialogTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ErrorDialogTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept off during inflation so the returned view is the inflated root. The
        // parent still decides the root's layout params, and addView attaches it only when asked.
        View root = inflater.inflate(R.layout.error_dialog_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ErrorDialogTipBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The order is add_failTv, error_tipBt, error_tipLv, error_tipTv, sucessfulTv. When
            // several are absent, the error names only the earliest in this order.
            id = R.id.add_failTv;
            TextView addFailTv = ViewBindings.findChildViewById(rootView, id);
            if (addFailTv == null) {
                break missingId;
            }

            id = R.id.error_tipBt;
            // The result is cast to Button by the assignment, so a view of another type under this
            // id fails with ClassCastException rather than the missing-view error.
            Button errorTipBt = ViewBindings.findChildViewById(rootView, id);
            if (errorTipBt == null) {
                break missingId;
            }

            id = R.id.error_tipLv;
            LinearLayout errorTipLv = ViewBindings.findChildViewById(rootView, id);
            if (errorTipLv == null) {
                break missingId;
            }

            id = R.id.error_tipTv;
            TextView errorTipTv = ViewBindings.findChildViewById(rootView, id);
            if (errorTipTv == null) {
                break missingId;
            }

            id = R.id.sucessfulTv;
            TextView sucessfulTv = ViewBindings.findChildViewById(rootView, id);
            if (sucessfulTv == null) {
                break missingId;
            }

            // The root is cast only after all five lookups pass, so a root that is not a
            // LinearLayout surfaces as ClassCastException here.
            return new ErrorDialogTipBinding((LinearLayout) rootView, addFailTv, errorTipBt,
                    errorTipLv, errorTipTv, sucessfulTv);
        }
        // For example, if error_tipTv is absent, id holds R.id.error_tipTv at the break, and the
        // message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
