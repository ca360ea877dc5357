/*
 * Connects the four row widgets of a SpeedingAdapter holder to views in the row layout, and later
 * lets go of them. The constructor finds each id in the source view with Butter Knife's required
 * lookup, which throws when a view is absent or of another type. unbind drops the holder reference
 * before nulling each field, so a second call throws.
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

public class SpeedingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpeedingAdapter.ViewHolder holder;

  @UiThread
  public SpeedingAdapter$ViewHolder_ViewBinding(SpeedingAdapter.ViewHolder target, View source) {
    this.holder = target;

    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.speedTv = Utils.findRequiredViewAsType(source, R.id.speedTv, "field 'speedTv'", TextView.class);
    target.locationIv = Utils.findRequiredViewAsType(source, R.id.locationIv, "field 'locationIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeedingAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.numTv = null;
    holder.timeTv = null;
    holder.speedTv = null;
    holder.locationIv = null;
  }
}
