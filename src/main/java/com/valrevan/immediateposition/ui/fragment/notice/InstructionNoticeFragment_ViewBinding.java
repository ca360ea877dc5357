/*
 * Copies the views of an inflated layout into six fields of an InstructionNoticeFragment, and
 * clears them again. The constructor fills each field before the fragment uses it, and unbind
 * nulls the same six fields, once only, so the fragment stops holding its old views.
 */
package com.valrevan.immediateposition.ui.fragment.notice;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.immediateposition.R;

/**
 * Keeps the fragment it bound so that unbind can reach the same fields; it becomes null once
 * unbind has run.
 */
public class InstructionNoticeFragment_ViewBinding implements Unbinder {
    private InstructionNoticeFragment target;

    @UiThread
    public InstructionNoticeFragment_ViewBinding(InstructionNoticeFragment target, View source) {
        this.target = target;

        // Each lookup searches the source view tree by id and casts to the given class;
        // ButterKnife throws, naming the quoted field, when a view is missing or of another type.
        target.order_list = Utils.findRequiredViewAsType(source, R.id.order_list, "field 'order_list'", RecyclerView.class);
        target.tv_order_no_data_tip = Utils.findRequiredViewAsType(source, R.id.tv_order_no_data_tip, "field 'tv_order_no_data_tip'", RelativeLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
        target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
        target.onLoadmore = Utils.findRequiredViewAsType(source, R.id.on_loadmore, "field 'onLoadmore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InstructionNoticeFragment target = this.target;
        // A second unbind on the same binding fails here instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Drop the reference before nulling fields so this binding no longer keeps the fragment
        // reachable.
        this.target = null;

        target.order_list = null;
        target.tv_order_no_data_tip = null;
        target.refreshLayout = null;
        target.header = null;
        target.footer = null;
        target.onLoadmore = null;
    }
}
