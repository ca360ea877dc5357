/*
 * Binds the car search row's text view into SearchCarAdapter.ViewHolder and clears it again on
 * unbind, so the holder's field is only valid between construction and unbind.
 */
package com.valrevan.immediateposition.ui.adapter.monitor;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrevan.gljdw.R;

public class SearchCarAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchCarAdapter.ViewHolder target;

  @UiThread
  public SearchCarAdapter$ViewHolder_ViewBinding(SearchCarAdapter.ViewHolder target, View source) {
    this.target = target;

    // ButterKnife throws if the row layout has no carTv view of type TextView, so a layout change
    // fails fast here.
    target.carTv = Utils.findRequiredViewAsType(source, R.id.carTv, "field 'carTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCarAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw instead of silently running twice.
    this.target = null;

    target.carTv = null;
  }
}
