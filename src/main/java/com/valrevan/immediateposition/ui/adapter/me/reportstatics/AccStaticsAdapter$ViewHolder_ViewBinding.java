/*
 * Ties the five view fields of the ACC statistics row holder to views found by id in the row
 * layout, and clears them again on unbind. If a required view is missing from the layout or has
 * another type, the lookup fails and the message names the quoted field.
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

public class AccStaticsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AccStaticsAdapter.ViewHolder target;

  @UiThread
  public AccStaticsAdapter$ViewHolder_ViewBinding(AccStaticsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    target.acc_stateTv = Utils.findRequiredViewAsType(source, R.id.acc_stateTv, "field 'acc_stateTv'", TextView.class);
    target.location_timeTv = Utils.findRequiredViewAsType(source, R.id.location_timeTv, "field 'location_timeTv'", TextView.class);
    target.locationIv = Utils.findRequiredViewAsType(source, R.id.locationIv, "field 'locationIv'", ImageView.class);
    target.stop_timeTv = Utils.findRequiredViewAsType(source, R.id.stop_timeTv, "field 'stop_timeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccStaticsAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran on this object, so a second call fails here instead
    // of passing without notice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numTv = null;
    target.acc_stateTv = null;
    target.location_timeTv = null;
    target.locationIv = null;
    target.stop_timeTv = null;
  }
}
