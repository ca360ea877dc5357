/*
 * Binds a GroupManagementActivity's views from a root view and releases them again. The
 * constructor finds the title text, back icon, recycler list and add-group layout by id and stores
 * them in the activity's fields. It also sends taps on the add-group layout to onViewClicked
 * through a debouncing listener. unbind nulls those fields and detaches that listener; the binding
 * holds the activity until then.
 */
package com.valrevan.immediateposition.ui.activity.monitor.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrevan.gljdw.R;

public class GroupManagementActivity_ViewBinding implements Unbinder {
    private GroupManagementActivity target;

    /**
     * Kept apart from the activity's field so unbind can still detach the click listener after
     * that field has been cleared.
     */
    private View addGroupView;

    @UiThread
    public GroupManagementActivity_ViewBinding(final GroupManagementActivity target, View source) {
        this.target = target;

        View view;
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
        target.backIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backIv'", ImageView.class);
        target.group_management_recycle = Utils.findRequiredViewAsType(source, R.id.group_management_recycle, "field 'group_management_recycle'", RecyclerView.class);
        // The description names both the field and the click method; findRequiredView uses it in
        // the exception it throws when source has no view with this id.
        view = Utils.findRequiredView(source, R.id.add_groupLv, "field 'add_groupLv' and method 'onViewClicked'");
        target.add_groupLv = Utils.castView(view, R.id.add_groupLv, "field 'add_groupLv'", LinearLayout.class);
        addGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupManagementActivity target = this.target;
        // A second call throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.backIv = null;
        target.group_management_recycle = null;
        target.add_groupLv = null;

        addGroupView.setOnClickListener(null);
        addGroupView = null;
    }
}
