/*
 * Attaches the five views of a timeline row to an AccStatisticFragmentAdapter view holder: the
 * marker, the state label, and the duration, time and address texts. Each view is looked up by id
 * in the inflated row. The lookups run inside the holder's ButterKnife.bind call, before the
 * holder calls initLine, so mTimelineView is already set when initLine uses it.
 */
package com.valrevan.immediateposition.ui.adapter.me.statistics;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.vipulasri.timelineview.TimelineView;
import com.valrevan.immediateposition.R;

public class AccStatisticFragmentAdapter$AlarmDetialViewHolder_ViewBinding implements Unbinder {
  private AccStatisticFragmentAdapter.AlarmDetialViewHolder target;

  @UiThread
  public AccStatisticFragmentAdapter$AlarmDetialViewHolder_ViewBinding(AccStatisticFragmentAdapter.AlarmDetialViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has another type, so the row
    // layout must provide all five views.
    target.mTimelineView = Utils.findRequiredViewAsType(source, R.id.time_marker, "field 'mTimelineView'", TimelineView.class);
    target.tvCarname = Utils.findRequiredViewAsType(source, R.id.tv_carname, "field 'tvCarname'", TextView.class);
    target.tvAlarmType = Utils.findRequiredViewAsType(source, R.id.tv_alarmType, "field 'tvAlarmType'", TextView.class);
    target.tvAlarmTime = Utils.findRequiredViewAsType(source, R.id.tv_alarmTime, "field 'tvAlarmTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccStatisticFragmentAdapter.AlarmDetialViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any second unbind throw. The five fields are then nulled so
    // the holder no longer references the row's views.
    this.target = null;

    target.mTimelineView = null;
    target.tvCarname = null;
    target.tvAlarmType = null;
    target.tvAlarmTime = null;
    target.tvAddress = null;
  }
}
