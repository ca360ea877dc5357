/*
 * Connects the views of the inflated layout to RecordingFragment's RecyclerView, RefreshLayout and
 * empty-state fields when constructed. unbind sets those fields back to null and may run only once
 * per instance.
 */
package com.valrevan.immediateposition.ui.fragment.notice;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.valrevan.immediateposition.R;

public class RecordingFragment_ViewBinding implements Unbinder {
    private RecordingFragment target;

    /**
     * Each lookup throws if the id is missing from source or the view is not of the requested
     * type, and the message names the field.
     */
    @UiThread
    public RecordingFragment_ViewBinding(RecordingFragment target, View source) {
        this.target = target;

        target.voiceRv = Utils.findRequiredViewAsType(source, R.id.voiceRv, "field 'voiceRv'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.tv_order_no_data_tip = Utils.findRequiredViewAsType(source, R.id.tv_order_no_data_tip, "field 'tv_order_no_data_tip'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecordingFragment target = this.target;
        // A second unbind call fails here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.voiceRv = null;
        target.mRefreshLayout = null;
        target.tv_order_no_data_tip = null;
    }
}
