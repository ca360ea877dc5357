/*
 * Assigns the five view fields of a FeedBackReplayActivity from its layout and nulls them again on
 * unbind. No click listeners are attached here; the activity sets its back-button listener itself
 * in initView.
 */
package com.valrevan.immediateposition.ui.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.valrevan.immediateposition.R;

public class FeedBackReplayActivity_ViewBinding implements Unbinder {
    private FeedBackReplayActivity target;

    @UiThread
    public FeedBackReplayActivity_ViewBinding(FeedBackReplayActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.rvNotification = Utils.findRequiredViewAsType(source, R.id.rvNotification, "field 'rvNotification'", RecyclerView.class);
        target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rlNoData, "field 'rlNoData'", RelativeLayout.class);
        target.rfFooter = Utils.findRequiredViewAsType(source, R.id.rfFooter, "field 'rfFooter'", ClassicsFooter.class);
        target.rfLayout = Utils.findRequiredViewAsType(source, R.id.rfLayout, "field 'rfLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedBackReplayActivity target = this.target;
        // target also serves as the bound flag, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.rvNotification = null;
        target.rlNoData = null;
        target.rfFooter = null;
        target.rfLayout = null;
    }
}
