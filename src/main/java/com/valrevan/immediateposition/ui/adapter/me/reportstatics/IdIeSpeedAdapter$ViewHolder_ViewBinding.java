/*
 * Binds the five views of the idle speed row holder by id from the row layout, and later nulls
 * them. Each lookup has to find a view of the declared type. unbind works once per binding object
 * and throws if it is called again.
 */
package com.valrevan.immediateposition.ui.adapter.me.reportstatics;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrevan.gljdw.R;

public class IdIeSpeedAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind, so no second release runs against
   * the holder.
   */
  private IdIeSpeedAdapter.ViewHolder target;

  @UiThread
  public IdIeSpeedAdapter$ViewHolder_ViewBinding(IdIeSpeedAdapter.ViewHolder target, View source) {
    this.target = target;

    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    target.start_timeTv = Utils.findRequiredViewAsType(source, R.id.start_timeTv, "field 'start_timeTv'", TextView.class);
    target.end_timeTv = Utils.findRequiredViewAsType(source, R.id.end_timeTv, "field 'end_timeTv'", TextView.class);
    target.locationIv = Utils.findRequiredViewAsType(source, R.id.locationIv, "field 'locationIv'", ImageView.class);
    target.stop_timeTv = Utils.findRequiredViewAsType(source, R.id.stop_timeTv, "field 'stop_timeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdIeSpeedAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numTv = null;
    target.start_timeTv = null;
    target.end_timeTv = null;
    target.locationIv = null;
    target.stop_timeTv = null;
  }
}
