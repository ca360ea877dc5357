/*
 * Binds the list layout, a FrameLayout root holding a plain View and a RecyclerView. inflate
 * creates the tree and passes it to bind, which finds both children by id. It either returns a
 * binding with direct references or throws a NullPointerException naming the first id not found.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class FragmentListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View lineV2;

    @NonNull
    public final RecyclerView listGroup;

    private FragmentListBinding(@NonNull FrameLayout rootView, @NonNull View lineV2,
            @NonNull RecyclerView listGroup) {
        this.rootView = rootView;
        this.lineV2 = lineV2;
        this.listGroup = listGroup;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root, not parent, and a
        // non-null parent only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_list, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentListBinding bind(@NonNull View rootView) {
        // Any required view that is missing breaks out and its id is reported below.
        int id;
        missingId: {
            id = R.id.lineV2;
            // lineV2 is checked first, so if both children are absent the message names lineV2.
            View lineV2 = ViewBindings.findChildViewById(rootView, id);
            if (lineV2 == null) {
                break missingId;
            }

            id = R.id.list_group;
            RecyclerView listGroup = ViewBindings.findChildViewById(rootView, id);
            if (listGroup == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout, and any other root throws
            // ClassCastException.
            return new FragmentListBinding((FrameLayout) rootView, lineV2, listGroup);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
