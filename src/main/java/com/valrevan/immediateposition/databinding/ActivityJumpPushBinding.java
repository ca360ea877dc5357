/*
 * View binding for the activity_jump_push layout, whose root is a RelativeLayout and which holds
 * no other views; inflate builds the layout and then calls bind to wrap its root.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrevan.gljdw.R;

public final class ActivityJumpPushBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private ActivityJumpPushBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ActivityJumpPushBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast requires the layout's root to be a RelativeLayout.
        return new ActivityJumpPushBinding((RelativeLayout) rootView);
    }

    @NonNull
    public static ActivityJumpPushBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityJumpPushBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself; it is added by hand below, so parent must
        // be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_jump_push, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
