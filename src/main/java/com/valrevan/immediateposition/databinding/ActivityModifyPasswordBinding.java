/*
 * Binds R.layout.activity_modify_password to one object holding its root, a Button, three
 * LoginPasswordInputView children and a nested LayoutCommonTitleBinding. The inflate overloads
 * inflate the layout detached and delegate to bind. bind finds each child below the root and
 * reuses the root itself as llRoot. It then wraps the title_view child in its own binding, so the
 * included title bar's views are reached through that nested object.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.view.LoginPasswordInputView;

public final class ActivityModifyPasswordBinding implements ViewBinding {
    /**
     * The same object as llRoot. Both fields refer to the view that bind was given.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final LoginPasswordInputView etPasswordConfirm;

    @NonNull
    public final LoginPasswordInputView etPasswordNew;

    @NonNull
    public final LoginPasswordInputView etPasswordOld;

    /**
     * This is not the result of a lookup. bind fills it by casting the root itself, so it is
     * identical to what getRoot returns.
     */
    @NonNull
    public final LinearLayout llRoot;

    /**
     * A nested binding rather than a view. It wraps the child found under title_view.
     */
    @NonNull
    public final LayoutCommonTitleBinding titleView;

    private ActivityModifyPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
            @NonNull LoginPasswordInputView etPasswordConfirm, @NonNull LoginPasswordInputView etPasswordNew,
            @NonNull LoginPasswordInputView etPasswordOld, @NonNull LinearLayout llRoot,
            @NonNull LayoutCommonTitleBinding titleView) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.etPasswordConfirm = etPasswordConfirm;
        this.etPasswordNew = etPasswordNew;
        this.etPasswordOld = etPasswordOld;
        this.llRoot = llRoot;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent available for building the root's LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams without being attached to. bind therefore gets this
        // layout's root, not the parent, and addView below performs the attachment on request.
        View root = inflater.inflate(R.layout.activity_modify_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityModifyPasswordBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error below.
        int id;
        missingId: {
            // The first null ends the block. If et_password_new and title_view are both missing,
            // the error names only et_password_new.
            id = R.id.btn_login;
            Button btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.et_password_confirm;
            LoginPasswordInputView etPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
            if (etPasswordConfirm == null) {
                break missingId;
            }

            id = R.id.et_password_new;
            LoginPasswordInputView etPasswordNew = ViewBindings.findChildViewById(rootView, id);
            if (etPasswordNew == null) {
                break missingId;
            }

            id = R.id.et_password_old;
            LoginPasswordInputView etPasswordOld = ViewBindings.findChildViewById(rootView, id);
            if (etPasswordOld == null) {
                break missingId;
            }

            // The root needs no lookup. The cast throws ClassCastException if the layout's root is
            // not a LinearLayout, and that happens before title_view is checked.
            LinearLayout llRoot = (LinearLayout) rootView;

            id = R.id.title_view;
            View titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            // Runs only after the null check above. The found child is handed to the included
            // layout's own bind, which resolves the title bar's children.
            LayoutCommonTitleBinding binding_titleView = LayoutCommonTitleBinding.bind(titleView);

            return new ActivityModifyPasswordBinding((LinearLayout) rootView, btnLogin, etPasswordConfirm,
                    etPasswordNew, etPasswordOld, llRoot, binding_titleView);
        }
        // The int id becomes a package:type/entry name, so the message shows which id failed, for
        // example one ending in id/btn_login.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
