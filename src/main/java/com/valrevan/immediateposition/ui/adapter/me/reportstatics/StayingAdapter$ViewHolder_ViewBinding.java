/*
 * Connects the five row widgets of a StayingAdapter holder to views in the row layout, and
 * releases them again: the number text, the start, end and stop time texts, and the location icon.
 * Each lookup uses Butter Knife's required form, which throws if the id is missing or the view has
 * another type. unbind clears the holder reference first, so calling it twice throws instead of
 * silently doing nothing.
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

public class StayingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StayingAdapter.ViewHolder holder;

  @UiThread
  public StayingAdapter$ViewHolder_ViewBinding(StayingAdapter.ViewHolder target, View source) {
    this.holder = target;

    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    target.start_timeTv = Utils.findRequiredViewAsType(source, R.id.start_timeTv, "field 'start_timeTv'", TextView.class);
    target.end_timeTv = Utils.findRequiredViewAsType(source, R.id.end_timeTv, "field 'end_timeTv'", TextView.class);
    target.locationIv = Utils.findRequiredViewAsType(source, R.id.locationIv, "field 'locationIv'", ImageView.class);
    target.stop_timeTv = Utils.findRequiredViewAsType(source, R.id.stop_timeTv, "field 'stop_timeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StayingAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.numTv = null;
    holder.start_timeTv = null;
    holder.end_timeTv = null;
    holder.locationIv = null;
    holder.stop_timeTv = null;
  }
}
