package com.valrevan.immediateposition.ui.activity.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds DeviceListActivity's view fields and click handlers to the views under a root, and
 * releases them in unbind. One instance serves one bind, and unbind may run only once.
 */
public class DeviceListActivity_ViewBinding implements Unbinder {
    private DeviceListActivity activity;
    /**
     * Each click target is kept here so unbind can detach its listener. The last two have no
     * activity field, so these fields are their only reference.
     */
    private View titleClickView;
    private View sortClickView;
    private View firstClickView;
    private View secondClickView;

    @UiThread
    public DeviceListActivity_ViewBinding(final DeviceListActivity activity, View view) {
        this.activity = activity;
        // Throws with a message naming this field and method if the root lacks the view. A layout
        // without it therefore fails at bind time rather than on first use.
        View view1 = Utils.findRequiredView(view, 2131364282, "field 'titleTv' and method 'onViewClicked'");
        activity.titleTv = Utils.castView(view1, 2131364282, "field 'titleTv'", TextView.class);
        titleClickView = view1;
        // The debouncing listener drops a repeat click that arrives before the main thread has
        // finished handling the current one. Every target calls the same onViewClicked, so the
        // activity tells them apart by the clicked view's id.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClick) {
                activity.onViewClicked(doClick);
            }
        });
        activity.allTv = Utils.findRequiredViewAsType(view, 2131361956, "field 'allTv'", TextView.class);
        activity.onlineTv = Utils.findRequiredViewAsType(view, 2131363585, "field 'onlineTv'", TextView.class);
        activity.offlineTv = Utils.findRequiredViewAsType(view, 2131363568, "field 'offlineTv'", TextView.class);
        activity.all_line = Utils.findRequiredView(view, 2131361958, "field 'all_line'");
        activity.online_line = Utils.findRequiredView(view, 2131363586, "field 'online_line'");
        activity.offline_line = Utils.findRequiredView(view, 2131363569, "field 'offline_line'");
        activity.allLv = Utils.findRequiredViewAsType(view, 2131361955, "field 'allLv'", LinearLayout.class);
        activity.onlineLv = Utils.findRequiredViewAsType(view, 2131363584, "field 'onlineLv'", LinearLayout.class);
        activity.offlineLv = Utils.findRequiredViewAsType(view, 2131363567, "field 'offlineLv'", LinearLayout.class);
        activity.ivSort = Utils.findRequiredViewAsType(view, 2131362995, "field 'ivSort'", ImageView.class);
        activity.tvTextSort = Utils.findRequiredViewAsType(view, 2131364939, "field 'tvTextSort'", TextView.class);
        View sortView = Utils.findRequiredView(view, 2131363317, "field 'llSort' and method 'onViewClicked'");
        activity.llSort = Utils.castView(sortView, 2131363317, "field 'llSort'", LinearLayout.class);
        sortClickView = sortView;
        sortView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClick) {
                activity.onViewClicked(doClick);
            }
        });
        activity.viewTop = Utils.findRequiredView(view, 2131365206, "field 'viewTop'");
        View view3 = Utils.findRequiredView(view, 2131364837, "method 'onViewClicked'");
        firstClickView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClick) {
                activity.onViewClicked(doClick);
            }
        });
        View view4 = Utils.findRequiredView(view, 2131364407, "method 'onViewClicked'");
        secondClickView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClick) {
                activity.onViewClicked(doClick);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DeviceListActivity deviceListActivity = this.activity;
        if (deviceListActivity != null) {
            // Cleared first, so a second unbind reaches the exception below instead of clearing
            // everything twice.
            this.activity = null;
            deviceListActivity.titleTv = null;
            deviceListActivity.allTv = null;
            deviceListActivity.onlineTv = null;
            deviceListActivity.offlineTv = null;
            deviceListActivity.all_line = null;
            deviceListActivity.online_line = null;
            deviceListActivity.offline_line = null;
            deviceListActivity.allLv = null;
            deviceListActivity.onlineLv = null;
            deviceListActivity.offlineLv = null;
            deviceListActivity.ivSort = null;
            deviceListActivity.tvTextSort = null;
            deviceListActivity.llSort = null;
            deviceListActivity.viewTop = null;
            // The listener captures the activity, so it is removed. Otherwise a view that outlives
            // the activity would keep it reachable.
            this.titleClickView.setOnClickListener(null);
            this.titleClickView = null;
            this.sortClickView.setOnClickListener(null);
            this.sortClickView = null;
            this.firstClickView.setOnClickListener(null);
            this.firstClickView = null;
            this.secondClickView.setOnClickListener(null);
            this.secondClickView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
