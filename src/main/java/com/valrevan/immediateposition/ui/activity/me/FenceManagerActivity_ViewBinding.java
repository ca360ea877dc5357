/*
 * Looks up the views of a FenceManagerActivity layout and stores them in the activity's fields,
 * including a list, a refresh container with its header and footer, and a checkbox. It routes the
 * clicks of three views to target.onViewClicked, and unbind reverses all of this. The shared click
 * method has only the View it receives to tell them apart. The constructor runs once on the UI
 * thread, and unbind runs at most once after it.
 */
package com.valrevan.immediateposition.ui.activity.me;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gljdw.R;

public class FenceManagerActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which also uses its null value to reject a second call.
     */
    private FenceManagerActivity target;

    private View viewChooseFence;
    private View viewSubmit;
    private View viewClickOnly;

    @UiThread
    public FenceManagerActivity_ViewBinding(FenceManagerActivity target, View source) {
        this.target = target;

        // Each required lookup throws, naming the quoted description, if the id is missing or the
        // view is not of the requested type, so the layout and the fields must stay in step.
        target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.rightIv = Utils.findRequiredViewAsType(source, R.id.rightIv, "field 'rightIv'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fence_recycler, "field 'recyclerView'", RecyclerView.class);
        target.bottomLy = Utils.findRequiredViewAsType(source, R.id.bottomLy, "field 'bottomLy'", LinearLayout.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
        target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
        // The refresh layout, header and footer are only assigned here, and this binding attaches
        // no listeners from that library.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.onLoadmore = Utils.findRequiredViewAsType(source, R.id.onLoadmore, "field 'onLoadmore'", TextView.class);
        viewChooseFence = Utils.findRequiredView(source, R.id.choose_fenceLv, "field 'choose_fenceLv' and method 'onViewClicked'");
        target.choose_fenceLv = Utils.castView(viewChooseFence, R.id.choose_fenceLv, "field 'choose_fenceLv'", LinearLayout.class);
        // A click that arrives before the previous one has been released on the main thread is
        // dropped, so a double tap runs onViewClicked once.
        viewChooseFence.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.fenceIv = Utils.findRequiredViewAsType(source, R.id.fenceIv, "field 'fenceIv'", ImageView.class);
        target.fenceType_Tv = Utils.findRequiredViewAsType(source, R.id.fenceType_Tv, "field 'fenceType_Tv'", TextView.class);
        viewSubmit = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(viewSubmit, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        viewSubmit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // No type is requested, so this is stored as a plain View.
        target.view_status = Utils.findRequiredView(source, R.id.view_status, "field 'view_status'");
        // Bound for its click only, and the activity has no field for it, so viewClickOnly is kept
        // to let unbind detach the listener.
        viewClickOnly = Utils.findRequiredView(source, R.id.checkLy, "method 'onViewClicked'");
        viewClickOnly.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared before the activity's fields are nulled.
        FenceManagerActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Activity code that reads these fields after unbind gets null.
        target.backIv = null;
        target.titleTv = null;
        target.rightIv = null;
        target.recyclerView = null;
        target.bottomLy = null;
        target.checkBox = null;
        target.header = null;
        target.footer = null;
        target.refreshLayout = null;
        target.onLoadmore = null;
        target.choose_fenceLv = null;
        target.fenceIv = null;
        target.fenceType_Tv = null;
        target.tvSubmit = null;
        target.view_status = null;

        // Removing the listeners drops the views' references to the activity that each anonymous
        // listener captured.
        viewChooseFence.setOnClickListener(null);
        viewChooseFence = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewClickOnly.setOnClickListener(null);
        viewClickOnly = null;
    }
}
