/*
 * Connects an AlarmWakeUpDialog to its layout. Four time labels are looked up and cast into the
 * dialog's fields, and the cancel, confirm and four clock-row views are stored in the dialog and
 * given debounced listeners that call onViewClicked. Each clickable view is also held here so
 * unbind can detach its listener. Construction needs the inflated layout; unbind may run only
 * once, after which the dialog's view fields are null.
 */
package com.valrevan.immediateposition.ui.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrevan.gljdw.R;

public class AlarmWakeUpDialog_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null here is what makes a second unbind throw.
   */
  private AlarmWakeUpDialog target;

  /**
   * These six views are held only for unbind, one per listener attached in the constructor.
   */
  private View cancelView;

  private View confirmView;

  private View clock1View;

  private View clock2View;

  private View clock3View;

  private View clock4View;

  @UiThread
  public AlarmWakeUpDialog_ViewBinding(final AlarmWakeUpDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, so a bad
    // layout fails at bind time instead of later.
    target.time1Tv = Utils.findRequiredViewAsType(source, R.id.time1Tv, "field 'time1Tv'", TextView.class);
    target.time2Tv = Utils.findRequiredViewAsType(source, R.id.time2Tv, "field 'time2Tv'", TextView.class);
    target.time3Tv = Utils.findRequiredViewAsType(source, R.id.time3Tv, "field 'time3Tv'", TextView.class);
    target.time4Tv = Utils.findRequiredViewAsType(source, R.id.time4Tv, "field 'time4Tv'", TextView.class);
    // Lookup and cast are split because the same view is both stored as a field and used as a
    // click source.
    view = Utils.findRequiredView(source, R.id.text_cancel, "field 'text_cancel' and method 'onViewClicked'");
    target.text_cancel = Utils.castView(view, R.id.text_cancel, "field 'text_cancel'", TextView.class);
    cancelView = view;
    // Debouncing drops rapid repeat taps, so a double tap on cancel or confirm runs the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_confirm, "field 'text_confirm' and method 'onViewClicked'");
    target.text_confirm = Utils.castView(view, R.id.text_confirm, "field 'text_confirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The clock rows are bound as LinearLayout; a layout that uses another container type for them
    // fails this cast.
    view = Utils.findRequiredView(source, R.id.layout_clock_1, "field 'layout_clock_1' and method 'onViewClicked'");
    target.layout_clock_1 = Utils.castView(view, R.id.layout_clock_1, "field 'layout_clock_1'", LinearLayout.class);
    clock1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_clock_2, "field 'layout_clock_2' and method 'onViewClicked'");
    target.layout_clock_2 = Utils.castView(view, R.id.layout_clock_2, "field 'layout_clock_2'", LinearLayout.class);
    clock2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_clock_3, "field 'layout_clock_3' and method 'onViewClicked'");
    target.layout_clock_3 = Utils.castView(view, R.id.layout_clock_3, "field 'layout_clock_3'", LinearLayout.class);
    clock3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_clock_4, "field 'layout_clock_4' and method 'onViewClicked'");
    target.layout_clock_4 = Utils.castView(view, R.id.layout_clock_4, "field 'layout_clock_4'", LinearLayout.class);
    clock4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets this.target be nulled first while the fields below are still cleared on
    // the dialog.
    AlarmWakeUpDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the dialog's fields drops its references to the old view tree; the dialog must not
    // use them until it is bound again.
    target.time1Tv = null;
    target.time2Tv = null;
    target.time3Tv = null;
    target.time4Tv = null;
    target.text_cancel = null;
    target.text_confirm = null;
    target.layout_clock_1 = null;
    target.layout_clock_2 = null;
    target.layout_clock_3 = null;
    target.layout_clock_4 = null;

    // Listeners are removed before the views are dropped so a click queued after teardown cannot
    // reach the dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    clock1View.setOnClickListener(null);
    clock1View = null;
    clock2View.setOnClickListener(null);
    clock2View = null;
    clock3View.setOnClickListener(null);
    clock3View = null;
    clock4View.setOnClickListener(null);
    clock4View = null;
  }
}
