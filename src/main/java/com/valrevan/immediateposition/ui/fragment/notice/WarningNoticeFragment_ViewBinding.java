/*
 * Binds WarningNoticeFragment's RecyclerView, no-data RelativeLayout and SmartRefreshLayout fields
 * to views found in the inflated layout. unbind clears them so the fragment no longer holds those
 * views.
 */
package com.valrevan.immediateposition.ui.fragment.notice;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrevan.immediateposition.R;

public class WarningNoticeFragment_ViewBinding implements Unbinder {
    private WarningNoticeFragment target;

    /**
     * All three ids must be present in source with matching types. Otherwise construction throws
     * at the first lookup that fails, and any fields before it are already assigned.
     */
    @UiThread
    public WarningNoticeFragment_ViewBinding(WarningNoticeFragment target, View source) {
        this.target = target;

        target.rv_warning_notice = Utils.findRequiredViewAsType(source, R.id.rv_warning_notice, "field 'rv_warning_notice'", RecyclerView.class);
        target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", RelativeLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WarningNoticeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind call throw instead of running
        // again.
        this.target = null;

        target.rv_warning_notice = null;
        target.ll_no_data = null;
        target.mRefreshLayout = null;
    }
}
