/*
 * Binds the two text views of a mileage row, for the day and the mileage, to the holder by id, and
 * clears both on unbind.
 */
package com.valrevan.immediateposition.ui.adapter.me.reportstatics;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrevan.gljdw.R;

public class MileageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MileageAdapter.ViewHolder target;

  @UiThread
  public MileageAdapter$ViewHolder_ViewBinding(MileageAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mileage_timerTv = Utils.findRequiredViewAsType(source, R.id.mileage_timerTv, "field 'mileage_timerTv'", TextView.class);
    target.mileage_numTv = Utils.findRequiredViewAsType(source, R.id.mileage_numTv, "field 'mileage_numTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MileageAdapter.ViewHolder target = this.target;
    // unbind is allowed once. The target is nulled before the fields, so a repeat call hits this
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mileage_timerTv = null;
    target.mileage_numTv = null;
  }
}
