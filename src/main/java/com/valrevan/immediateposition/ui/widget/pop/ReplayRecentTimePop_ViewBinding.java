/*
 * Binds the views of a time-range popup layout onto fields of a ReplayRecentTimePop and sends
 * clicks on its custom-time, cancel and OK views to the target's onViewClicked. The constructor
 * looks up each view under the given root, casts it and stores it on the target. The three
 * clickable views are also kept here so that unbind can detach their listeners. unbind may run
 * only once, after construction, and it nulls every field the constructor set.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrevan.gljdw.R;

public class ReplayRecentTimePop_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ReplayRecentTimePop target;

  /**
   * Held separately because unbind nulls the target's field before it detaches this view's
   * listener.
   */
  private View customTimeView;

  private View cancelView;

  private View okView;

  @UiThread
  public ReplayRecentTimePop_ViewBinding(final ReplayRecentTimePop target, View view) {
    this.target = target;

    View view1;
    // The required lookup throws with this description if the id is missing from the layout, so a
    // layout change shows up at bind time rather than on first use.
    view1 = Utils.findRequiredView(view, R.id.custom_timeTv, "field 'custom_timeTv' and method 'onViewClicked'");
    target.custom_timeTv = Utils.castView(view1, R.id.custom_timeTv, "field 'custom_timeTv'", TextView.class);
    customTimeView = view1;
    // The debouncing listener drops rapid repeat taps, so a burst of taps reaches onViewClicked
    // once.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.startTimeTv = Utils.findRequiredViewAsType(view, R.id.startTimeTv, "field 'startTimeTv'", TextView.class);
    target.endTimeTv = Utils.findRequiredViewAsType(view, R.id.endTimeTv, "field 'endTimeTv'", TextView.class);
    target.switch_lbs = Utils.findRequiredViewAsType(view, R.id.switch_lbs, "field 'switch_lbs'", SwitchCompat.class);
    view1 = Utils.findRequiredView(view, R.id.cancelTv, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view1, R.id.cancelTv, "field 'cancelTv'", TextView.class);
    cancelView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.okTv, "field 'okTv' and method 'onViewClicked'");
    target.okTv = Utils.castView(view1, R.id.okTv, "field 'okTv'", TextView.class);
    okView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplayRecentTimePop target = this.target;
    // A second call fails here, before it can touch the listener views that the first call already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.custom_timeTv = null;
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.switch_lbs = null;
    target.cancelTv = null;
    target.okTv = null;

    customTimeView.setOnClickListener(null);
    customTimeView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
