/*
 * Binds the group row holder's name text, choose icon and row layout to views looked up by id in
 * the row view, and releases them on unbind. Binding must happen first, because unbind relies on
 * the stored target to decide whether it may still run.
 */
package com.valrevan.immediateposition.ui.adapter.monitor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrevan.immediateposition.R;

public class MonitorGroupListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MonitorGroupListAdapter.ViewHolder target;
  @UiThread
  public MonitorGroupListAdapter$ViewHolder_ViewBinding(MonitorGroupListAdapter.ViewHolder target, View source) {
    this.target = target;
    target.group_nameTv = Utils.findRequiredViewAsType(source, R.id.group_nameTv, "field 'group_nameTv'", TextView.class);
    target.group_chooseIv = Utils.findRequiredViewAsType(source, R.id.group_chooseIv, "field 'group_chooseIv'", ImageView.class);
    target.itemLv = Utils.findRequiredViewAsType(source, R.id.itemLv, "field 'itemLv'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitorGroupListAdapter.ViewHolder target = this.target;
    // The first unbind clears target before nulling the fields, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.group_nameTv = null;
    target.group_chooseIv = null;
    target.itemLv = null;
  }
}
