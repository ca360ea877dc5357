/*
 * Binds the dialog_user_auth_config layout, exposing its password input view, its password label
 * and a nested binding for the included bottom-buttons part. Inflation hands the tree to bind,
 * which looks up the two direct children and the include root in order. It then wraps the include
 * root with LayoutBottomButtonsPartBinding.bind before assembling this binding. A missing view
 * ends the search with an exception naming that id.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.view.LoginPasswordInputView;

public final class DialogUserAuthConfigBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LoginPasswordInputView editPassword;

    @NonNull
    public final TextView textViewPassword;

    /**
     * This is a nested binding built from the view found under useless_include_id, so the included
     * layout's contents are reached through it rather than through fields on this class.
     */
    @NonNull
    public final LayoutBottomButtonsPartBinding uselessIncludeId;

    private DialogUserAuthConfigBinding(@NonNull LinearLayout rootView, @NonNull LoginPasswordInputView editPassword, @NonNull TextView textViewPassword, @NonNull LayoutBottomButtonsPartBinding uselessIncludeId) {
        this.rootView = rootView;
        this.editPassword = editPassword;
        this.textViewPassword = textViewPassword;
        this.uselessIncludeId = uselessIncludeId;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUserAuthConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUserAuthConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build the root's layout params during inflation. Attaching
        // happens separately so the returned view is always the inflated root.
        View root = inflater.inflate(R.layout.dialog_user_auth_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUserAuthConfigBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.edit_password;
            LoginPasswordInputView editPassword = ViewBindings.findChildViewById(rootView, id);
            if (editPassword == null) {
                break missingId;
            }

            id = R.id.text_view_password;
            TextView textViewPassword = ViewBindings.findChildViewById(rootView, id);
            if (textViewPassword == null) {
                break missingId;
            }

            id = R.id.useless_include_id;
            // The include root is fetched as a plain View, because it is only passed on to
            // LayoutBottomButtonsPartBinding.bind. Nothing here catches a failure raised inside
            // that call.
            View uselessIncludeId = ViewBindings.findChildViewById(rootView, id);
            if (uselessIncludeId == null) {
                break missingId;
            }
            LayoutBottomButtonsPartBinding binduselessIncludeId = LayoutBottomButtonsPartBinding.bind(uselessIncludeId);

            // The root is cast only now, after all lookups succeed. A root that is not a
            // LinearLayout therefore passes every missing-view check and then fails with
            // ClassCastException.
            return new DialogUserAuthConfigBinding((LinearLayout) rootView, editPassword,
                    textViewPassword, binduselessIncludeId);
        }
        // id still holds the failing lookup. For example, if text_view_password is absent, the
        // message names that resource, and the include is never bound.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
