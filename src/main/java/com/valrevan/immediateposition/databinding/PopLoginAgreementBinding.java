/*
 * Binds the pop_login_agreement layout. inflate builds the tree and passes its root to bind, which
 * looks up a button, an image and two text views by id. bind builds the binding only when all four
 * exist. A missing view raises NullPointerException naming its id, and the root must be a
 * ConstraintLayout or the cast in bind fails.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class PopLoginAgreementBinding implements ViewBinding {

    /**
     * Exposed through getRoot(). bind casts the root view to ConstraintLayout, so the layout's top
     * element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnAgree;

    @NonNull
    public final ImageView ivLine;

    @NonNull
    public final TextView tvAgree;

    @NonNull
    public final TextView tvTips;

    private PopLoginAgreementBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAgree,
            @NonNull ImageView ivLine, @NonNull TextView tvAgree, @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.btnAgree = btnAgree;
        this.ivLine = ivLine;
        this.tvAgree = tvAgree;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopLoginAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout params unless attachToParent is true. In that case parent must
     * be non-null, or addView throws.
     */
    @NonNull
    public static PopLoginAgreementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pop_login_agreement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root is added, so a failed bind leaves the root attached to parent.
        return bind(root);
    }

    @NonNull
    public static PopLoginAgreementBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be reported by name.
        int id;
        // Lookups run btn_agree, iv_line, tv_agree, tv_tips. When several views are absent, the
        // message names the earliest one in that order.
        missingId: {
            id = R.id.btn_agree;
            Button btnAgree = ViewBindings.findChildViewById(rootView, id);
            if (btnAgree == null) {
                break missingId;
            }

            id = R.id.iv_line;
            ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
            if (ivLine == null) {
                break missingId;
            }

            id = R.id.tv_agree;
            TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
            if (tvAgree == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            return new PopLoginAgreementBinding((ConstraintLayout) rootView, btnAgree, ivLine,
                    tvAgree, tvTips);
        }
        // Reached only via break, with id still holding the failing lookup's resource id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
