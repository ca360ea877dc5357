/*
 * Fills the five view fields of an AlarmListStatisticAdapter row holder by id and checked type,
 * throwing if a view is absent or of another class. unbind nulls those fields again and can run
 * only once.
 */
package com.valrevan.immediateposition.ui.adapter.me.alarmstatics;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrevan.gljdw.R;

public class AlarmListStatisticAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AlarmListStatisticAdapter.ViewHolder target;

  @UiThread
  public AlarmListStatisticAdapter$ViewHolder_ViewBinding(AlarmListStatisticAdapter.ViewHolder target, View source) {
    this.target = target;

    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    target.alarm_timeTv = Utils.findRequiredViewAsType(source, R.id.alarm_timeTv, "field 'alarm_timeTv'", TextView.class);
    target.alarm_typeTv = Utils.findRequiredViewAsType(source, R.id.alarm_typeTv, "field 'alarm_typeTv'", TextView.class);
    target.speedTv = Utils.findRequiredViewAsType(source, R.id.speedTv, "field 'speedTv'", TextView.class);
    target.locationIv = Utils.findRequiredViewAsType(source, R.id.locationIv, "field 'locationIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmListStatisticAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be cleared
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numTv = null;
    target.alarm_timeTv = null;
    target.alarm_typeTv = null;
    target.speedTv = null;
    target.locationIv = null;
  }
}
