/*
 * Binds the layout_verify_pop layout: a title, two password text views, the red_star_password
 * image, a LoginPasswordInputView, and a nested LayoutBottomButtonsPartBinding for the included
 * block. bind looks up the five children and the include in order, wraps the include's root in its
 * own binding, and only then builds this object. A missing child yields a NullPointerException
 * naming its id, so no partly filled binding is returned.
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
import com.valrevan.immediateposition.ui.widget.view.LoginPasswordInputView;

public final class LayoutVerifyPopBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LoginPasswordInputView editPassword;

    @NonNull
    public final ImageView redStarPassword;

    @NonNull
    public final TextView textViewPassword;

    @NonNull
    public final TextView textViewPasswordColon;

    @NonNull
    public final TextView tvTitle;

    /**
     * A nested binding rather than a plain view, so the included block's children are reached
     * through this field's own fields.
     */
    @NonNull
    public final LayoutBottomButtonsPartBinding uselessIncludeId;

    private LayoutVerifyPopBinding(@NonNull LinearLayout rootView,
                                   @NonNull LoginPasswordInputView editPassword, @NonNull ImageView redStarPassword,
                                   @NonNull TextView textViewPassword, @NonNull TextView textViewPasswordColon,
                                   @NonNull TextView tvTitle, @NonNull LayoutBottomButtonsPartBinding uselessIncludeId) {
        this.rootView = rootView;
        this.editPassword = editPassword;
        this.redStarPassword = redStarPassword;
        this.textViewPassword = textViewPassword;
        this.textViewPasswordColon = textViewPasswordColon;
        this.tvTitle = tvTitle;
        this.uselessIncludeId = uselessIncludeId;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVerifyPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVerifyPopBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters; attaching happens below and requires a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_verify_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutVerifyPopBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so the first missing view can be reported by name below.
        int id;
        missingId: {
            id = R.id.edit_password;
            // The lookup is typed as LoginPasswordInputView, so a view with this id but another
            // class fails here with ClassCastException instead of returning null.
            LoginPasswordInputView editPassword = ViewBindings.findChildViewById(rootView, id);
            if (editPassword == null) {
                break missingId;
            }

            id = R.id.red_star_password;
            ImageView redStarPassword = ViewBindings.findChildViewById(rootView, id);
            if (redStarPassword == null) {
                break missingId;
            }

            id = R.id.text_view_password;
            TextView textViewPassword = ViewBindings.findChildViewById(rootView, id);
            if (textViewPassword == null) {
                break missingId;
            }

            id = R.id.text_view_password_colon;
            TextView textViewPasswordColon = ViewBindings.findChildViewById(rootView, id);
            if (textViewPasswordColon == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.useless_include_id;
            // The include is found as a plain View first, so a missing include is reported through
            // the same missingId path as the other children.
            View uselessIncludeId = ViewBindings.findChildViewById(rootView, id);
            if (uselessIncludeId == null) {
                break missingId;
            }
            // Hands the include's root to LayoutBottomButtonsPartBinding.bind; any exception it
            // throws propagates out of this method, because nothing here catches it.
            LayoutBottomButtonsPartBinding binduselessIncludeId = LayoutBottomButtonsPartBinding.bind(uselessIncludeId);

            // Reached only after the nested binding succeeded; the cast requires the root to be a
            // LinearLayout.
            return new LayoutVerifyPopBinding((LinearLayout) rootView, editPassword, redStarPassword,
                    textViewPassword, textViewPasswordColon, tvTitle, binduselessIncludeId);
        }
        // If the include itself is absent, the message ends in ":id/useless_include_id".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
