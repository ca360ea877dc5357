/*
 * Looks up six views in the command record fragment's layout by id and stores them, type-checked,
 * in the fragment's fields. A missing id or a wrong view type throws at bind time. unbind nulls
 * those fields once; a second call throws IllegalStateException because target is already null.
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

public class CommandRecordFragment_ViewBinding implements Unbinder {
  private CommandRecordFragment target;

  @UiThread
  public CommandRecordFragment_ViewBinding(CommandRecordFragment target, View source) {
    this.target = target;

    target.order_list = Utils.findRequiredViewAsType(source, R.id.order_list, "field 'order_list'", RecyclerView.class);
    target.tv_order_no_data_tip = Utils.findRequiredViewAsType(source, R.id.tv_order_no_data_tip, "field 'tv_order_no_data_tip'", RelativeLayout.class);
    // RefreshLayout is an interface, so the view with this id must implement it for the typed
    // lookup to succeed.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
    target.onLoadmore = Utils.findRequiredViewAsType(source, R.id.onLoadmore, "field 'onLoadmore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling order_list here is what the fragment's network callbacks test in order to drop
    // replies that arrive after the view is gone.
    CommandRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_list = null;
    target.tv_order_no_data_tip = null;
    target.refreshLayout = null;
    target.header = null;
    target.footer = null;
    target.onLoadmore = null;
  }
}
