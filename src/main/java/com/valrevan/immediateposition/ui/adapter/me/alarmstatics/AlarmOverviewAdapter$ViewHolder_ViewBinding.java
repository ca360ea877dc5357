/*
 * Fills the seven TextView fields of an AlarmOverviewAdapter row holder by id and checked type. If
 * any view is missing or has another class, construction throws, and the message names the field
 * involved. unbind then nulls all seven fields and may be called once.
 */
package com.valrevan.immediateposition.ui.adapter.me.alarmstatics;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrevan.gljdw.R;

public class AlarmOverviewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AlarmOverviewAdapter.ViewHolder target;

  @UiThread
  public AlarmOverviewAdapter$ViewHolder_ViewBinding(AlarmOverviewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    target.deviceNameTv = Utils.findRequiredViewAsType(source, R.id.deviceNameTv, "field 'deviceNameTv'", TextView.class);
    target.over_speedTv = Utils.findRequiredViewAsType(source, R.id.over_speedTv, "field 'over_speedTv'", TextView.class);
    target.power_offTv = Utils.findRequiredViewAsType(source, R.id.power_offTv, "field 'power_offTv'", TextView.class);
    target.disassembleTv = Utils.findRequiredViewAsType(source, R.id.disassembleTv, "field 'disassembleTv'", TextView.class);
    target.out_fenceTv = Utils.findRequiredViewAsType(source, R.id.out_fenceTv, "field 'out_fenceTv'", TextView.class);
    target.in_fenceTv = Utils.findRequiredViewAsType(source, R.id.in_fenceTv, "field 'in_fenceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmOverviewAdapter.ViewHolder target = this.target;
    // Because target is cleared before the fields are nulled, a repeated unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numTv = null;
    target.deviceNameTv = null;
    target.over_speedTv = null;
    target.power_offTv = null;
    target.disassembleTv = null;
    target.out_fenceTv = null;
    target.in_fenceTv = null;
  }
}
