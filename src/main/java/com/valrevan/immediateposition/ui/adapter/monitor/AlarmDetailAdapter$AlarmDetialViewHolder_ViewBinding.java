/*
 * Wires the six view fields of the alarm-detail row holder to views found by id in the row's view,
 * and clears them again on unbind. The constructor fills every field from the source view. Unbind
 * nulls the fields and drops the holder reference, so a second unbind fails rather than passing
 * silently.
 */
package com.valrevan.immediateposition.ui.adapter.monitor;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.vipulasri.timelineview.TimelineView;
import com.valrevan.immediateposition.R;

public class AlarmDetailAdapter$AlarmDetialViewHolder_ViewBinding implements Unbinder {
  private AlarmDetailAdapter.AlarmDetialViewHolder target;
  @UiThread
  public AlarmDetailAdapter$AlarmDetialViewHolder_ViewBinding(AlarmDetailAdapter.AlarmDetialViewHolder target, View source) {
    this.target = target;
    // Each lookup throws if the id is missing or the view is not of the given class, and the
    // quoted field name goes into that error message.
    target.mTimelineView = Utils.findRequiredViewAsType(source, R.id.mTimelineView, "field 'mTimelineView'", TimelineView.class);
    target.tvCarname = Utils.findRequiredViewAsType(source, R.id.tv_carname, "field 'tvCarname'", TextView.class);
    target.tvAlarmType = Utils.findRequiredViewAsType(source, R.id.tv_alarm_type, "field 'tvAlarmType'", TextView.class);
    target.tvAlarmTime = Utils.findRequiredViewAsType(source, R.id.tv_alarm_time, "field 'tvAlarmTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmDetailAdapter.AlarmDetialViewHolder target = this.target;
    // A null target means unbind has already run, which is how a repeated call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimelineView = null;
    target.tvCarname = null;
    target.tvAlarmType = null;
    target.tvAlarmTime = null;
    target.tvAddress = null;
    target.llInfo = null;
  }
}
