/*
 * Wires the views of a DeviceListActivity layout into the activity's fields and routes clicks from
 * four views to the activity's single onViewClicked handler. The constructor looks up each view by
 * id in the given root view and casts it where the field has a narrower type. It also keeps its
 * own references to the clicked views so that unbind can later detach their listeners. unbind
 * works once: it clears every bound field and listener, then rejects any further call.
 */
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

import com.valrevan.gljdw.R;

public class DeviceListActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from a completed constructor until the first unbind; unbind treats null here as the
     * sign that the bindings are already gone.
     */
    private DeviceListActivity activity;
    /**
     * Held apart from activity.titleTv because unbind nulls that activity field before it removes
     * this view's click listener.
     */
    private View titleClickView;
    private View sortClickView;
    private View searchDeviceClickView;
    private View cancelClickView;

    @UiThread
    public DeviceListActivity_ViewBinding(final DeviceListActivity activity, View view) {
        this.activity = activity;
        // findRequiredView throws an exception quoting this description if the id is absent from
        // the hierarchy, so construction stops at the first missing id and the fields assigned
        // before it stay set.
        View view1 = Utils.findRequiredView(view, R.id.titleTv, "field 'titleTv' and method 'onViewClicked'");
        // castView checks the found view against TextView and fails with the quoted description if
        // the layout uses another type there.
        activity.titleTv = Utils.castView(view1, R.id.titleTv, "field 'titleTv'", TextView.class);
        titleClickView = view1;
        // The debouncing listener ignores further clicks until its posted re-enable task runs, so
        // taps landing in the same frame reach onViewClicked once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClick) {
                // All four click targets share this handler, so onViewClicked must tell them apart
                // by the clicked view, for example by its id.
                activity.onViewClicked(doClick);
            }
        });
        activity.allTv = Utils.findRequiredViewAsType(view, R.id.allTv, "field 'allTv'", TextView.class);
        activity.onlineTv = Utils.findRequiredViewAsType(view, R.id.onlineTv, "field 'onlineTv'", TextView.class);
        activity.offlineTv = Utils.findRequiredViewAsType(view, R.id.offlineTv, "field 'offlineTv'", TextView.class);
        activity.all_line = Utils.findRequiredView(view, R.id.all_line, "field 'all_line'");
        activity.online_line = Utils.findRequiredView(view, R.id.online_line, "field 'online_line'");
        activity.offline_line = Utils.findRequiredView(view, R.id.offline_line, "field 'offline_line'");
        activity.allLv = Utils.findRequiredViewAsType(view, R.id.allLv, "field 'allLv'", LinearLayout.class);
        activity.onlineLv = Utils.findRequiredViewAsType(view, R.id.onlineLv, "field 'onlineLv'", LinearLayout.class);
        activity.offlineLv = Utils.findRequiredViewAsType(view, R.id.offlineLv, "field 'offlineLv'", LinearLayout.class);
        activity.ivSort = Utils.findRequiredViewAsType(view, R.id.iv_sort, "field 'ivSort'", ImageView.class);
        activity.tvTextSort = Utils.findRequiredViewAsType(view, R.id.tv_text_sort, "field 'tvTextSort'", TextView.class);
        View sortView = Utils.findRequiredView(view, R.id.ll_sort, "field 'llSort' and method 'onViewClicked'");
        activity.llSort = Utils.castView(sortView, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
        sortClickView = sortView;
        sortView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClick) {
                activity.onViewClicked(doClick);
            }
        });
        activity.viewTop = Utils.findRequiredView(view, R.id.view_top, "field 'viewTop'");
        // Bound for clicks only, so searchDeviceClickView is the sole reference this binding keeps
        // to it.
        View view3 = Utils.findRequiredView(view, R.id.tv_search_device, "method 'onViewClicked'");
        searchDeviceClickView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClick) {
                activity.onViewClicked(doClick);
            }
        });
        View view4 = Utils.findRequiredView(view, R.id.tv_cancel, "method 'onViewClicked'");
        cancelClickView = view4;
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
        // Reads the field once into a local so that the null check and the clearing below act on
        // the same reference.
        DeviceListActivity deviceListActivity = this.activity;
        if (deviceListActivity != null) {
            // Cleared first so that a second unbind call reaches the exception below instead of
            // nulling the fields again.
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
            // Removing the listener drops the anonymous class's hold on the captured activity, so
            // this view no longer keeps the activity reachable.
            this.titleClickView.setOnClickListener(null);
            this.titleClickView = null;
            this.sortClickView.setOnClickListener(null);
            this.sortClickView = null;
            this.searchDeviceClickView.setOnClickListener(null);
            this.searchDeviceClickView = null;
            this.cancelClickView.setOnClickListener(null);
            this.cancelClickView = null;
            return;
        }
        // Reached on a repeat call: after a completed constructor, activity is null only once
        // unbind has run.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
