/*
 * Connects AlarmModeDialog to its layout. Three labels get debounced listeners that forward to
 * onViewClicked, and the text field is only looked up. unbind later clears the dialog's fields and
 * detaches those listeners; it may run once, and a second call throws.
 */
package com.valrevan.immediateposition.ui.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrevan.gljdw.R;

public class AlarmModeDialog_ViewBinding implements Unbinder {
  private AlarmModeDialog target;

  /**
   * Kept only so that unbind can detach the listener from each of these three views.
   */
  private View viewStartTimeLimit;

  private View viewCancel;

  private View viewConfirm;

  @UiThread
  public AlarmModeDialog_ViewBinding(final AlarmModeDialog target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws here, with the quoted description in the
    // message.
    view = Utils.findRequiredView(source, R.id.start_time_limitTv, "field 'start_time_limitTv' and method 'onViewClicked'");
    target.start_time_limitTv = Utils.castView(view, R.id.start_time_limitTv, "field 'start_time_limitTv'", TextView.class);
    viewStartTimeLimit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelTv, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancelTv, "field 'cancelTv'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmTv, "field 'confirmTv' and method 'onViewClicked'");
    target.confirmTv = Utils.castView(view, R.id.confirmTv, "field 'confirmTv'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The text field is read on confirm but never clicked, so it gets no listener.
    target.time_uploadEt = Utils.findRequiredViewAsType(source, R.id.time_uploadEt, "field 'time_uploadEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmModeDialog target = this.target;
    // Guards against a second unbind of the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.start_time_limitTv = null;
    target.cancelTv = null;
    target.confirmTv = null;
    target.time_uploadEt = null;

    // Detaching the listeners drops their captured reference to the dialog.
    viewStartTimeLimit.setOnClickListener(null);
    viewStartTimeLimit = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
