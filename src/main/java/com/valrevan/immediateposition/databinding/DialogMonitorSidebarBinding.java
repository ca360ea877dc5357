/*
 * Wraps the root RelativeLayout of dialog_monitor_sidebar. bind needs no child lookups: it only
 * checks and casts the root and exposes it twice, as rlLayout and through getRoot().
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

public final class DialogMonitorSidebarBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rlLayout;

    private DialogMonitorSidebarBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlLayout) {
        this.rootView = rootView;
        this.rlLayout = rlLayout;
    }

    @NonNull
    public static DialogMonitorSidebarBinding bind(@NonNull View view) {
        // The @NonNull annotation is not enforced at run time, so this check makes a null view
        // fail with NullPointerException carrying the message "rootView".
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        // rlLayout and rootView receive the same object; a root that is not a RelativeLayout
        // throws ClassCastException here.
        RelativeLayout rlLayout = (RelativeLayout) view;
        return new DialogMonitorSidebarBinding((RelativeLayout) view, rlLayout);
    }

    @NonNull
    public static DialogMonitorSidebarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMonitorSidebarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_monitor_sidebar, parent, false);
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
