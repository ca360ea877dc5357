/*
 * Gives typed access to the views of the activity_group_management layout: an add-group row, a
 * RecyclerView for the group list, and an included common title. inflate inflates the layout and
 * passes the root to bind. bind looks up the three children in order, wraps the title in a
 * LayoutCommonTitleBinding, and throws naming the first view it cannot find.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ActivityGroupManagementBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout addGroupLv;

    @NonNull
    public final RecyclerView groupManagementRecycle;

    @NonNull
    public final LayoutCommonTitleBinding titleView;

    private ActivityGroupManagementBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout addGroupLv, @NonNull RecyclerView groupManagementRecycle,
            @NonNull LayoutCommonTitleBinding titleView) {
        this.rootView = rootView;
        this.addGroupLv = addGroupLv;
        this.groupManagementRecycle = groupManagementRecycle;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGroupManagementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGroupManagementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives the root its layout params only. Attaching is done after inflating, so
        // attachToParent as true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_group_management, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGroupManagementBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run in a fixed order. If both add_groupLv and group_management_recycle are
            // absent, only add_groupLv is reported, because the first break ends the search.
            id = R.id.add_groupLv;
            LinearLayout addGroupLv = ViewBindings.findChildViewById(rootView, id);
            if (addGroupLv == null) {
                break missingId;
            }

            id = R.id.group_management_recycle;
            RecyclerView groupManagementRecycle = ViewBindings.findChildViewById(rootView, id);
            if (groupManagementRecycle == null) {
                break missingId;
            }

            id = R.id.title_view;
            View titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            // title_view is the root of an included layout. It is handed to
            // LayoutCommonTitleBinding.bind, so callers reach the header's inner views through
            // titleView rather than as a plain View.
            LayoutCommonTitleBinding bindingTitleView = LayoutCommonTitleBinding.bind(titleView);

            // The LinearLayout cast runs only after all three lookups succeed. A root of another
            // type throws ClassCastException instead of the missing-view error.
            return new ActivityGroupManagementBinding((LinearLayout) rootView, addGroupLv,
                    groupManagementRecycle, bindingTitleView);
        }
        // id still holds the failed lookup, so getResourceName yields that view's
        // package:type/name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
