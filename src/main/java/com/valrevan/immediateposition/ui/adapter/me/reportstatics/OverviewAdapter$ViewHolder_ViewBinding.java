/*
 * Connects the five text views of the overview row holder to views found by id in the row layout,
 * and nulls them again when unbind runs. Each lookup fails if the view is absent or is not a
 * TextView, and the message names the field.
 */
package com.valrevan.immediateposition.ui.adapter.me.reportstatics;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrevan.gljdw.R;

public class OverviewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which clears it first and then throws on any later
   * call.
   */
  private OverviewAdapter.ViewHolder target;

  @UiThread
  public OverviewAdapter$ViewHolder_ViewBinding(OverviewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    target.deviceNamTv = Utils.findRequiredViewAsType(source, R.id.deviceNamTv, "field 'deviceNamTv'", TextView.class);
    target.mileageTv = Utils.findRequiredViewAsType(source, R.id.mileageTv, "field 'mileageTv'", TextView.class);
    target.speedTv = Utils.findRequiredViewAsType(source, R.id.speedTv, "field 'speedTv'", TextView.class);
    target.stayTv = Utils.findRequiredViewAsType(source, R.id.stayTv, "field 'stayTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverviewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numTv = null;
    target.deviceNamTv = null;
    target.mileageTv = null;
    target.speedTv = null;
    target.stayTv = null;
  }
}
