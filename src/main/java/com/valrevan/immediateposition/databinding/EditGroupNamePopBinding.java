/*
 * Binds the edit_group_name_pop layout, exposing a name text field and a nested binding for the
 * included bottom-buttons part. Inflation passes the new tree to bind, which finds the field and
 * the include root and wraps the include with LayoutBottomButtonsPartBinding.bind. If either id is
 * absent, bind throws with that id's resource name.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class EditGroupNamePopBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText nameEt;

    /**
     * This is a nested binding built from the view under useless_include_id, through which the
     * included buttons are reached.
     */
    @NonNull
    public final LayoutBottomButtonsPartBinding uselessIncludeId;

    private EditGroupNamePopBinding(@NonNull LinearLayout rootView, @NonNull EditText nameEt, @NonNull LayoutBottomButtonsPartBinding uselessIncludeId) {
        this.rootView = rootView;
        this.nameEt = nameEt;
        this.uselessIncludeId = uselessIncludeId;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditGroupNamePopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditGroupNamePopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated without attaching, so it is returned as the layout itself, and it
        // is added to the parent below only on request.
        View root = inflater.inflate(R.layout.edit_group_name_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditGroupNamePopBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.nameEt;
            EditText nameEt = ViewBindings.findChildViewById(rootView, id);
            if (nameEt == null) {
                break missingId;
            }

            id = R.id.useless_include_id;
            // This is checked after nameEt, so when both are missing the message names nameEt.
            View uselessIncludeId = ViewBindings.findChildViewById(rootView, id);
            if (uselessIncludeId == null) {
                break missingId;
            }
            LayoutBottomButtonsPartBinding binduselessIncludeId = LayoutBottomButtonsPartBinding.bind(uselessIncludeId);

            return new EditGroupNamePopBinding((LinearLayout) rootView, nameEt, binduselessIncludeId);
        }
        // id is the id of the lookup that failed. For example, a missing include gives a message
        // naming useless_include_id, and the nested bind is never called.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
