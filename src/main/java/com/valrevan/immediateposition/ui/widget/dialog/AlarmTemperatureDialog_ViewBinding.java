/*
 * Wires an AlarmTemperatureDialog to its inflated layout. The constructor looks up each required
 * view by id, stores typed references in the dialog's fields, and attaches debounced click
 * listeners that all route to the dialog's single onViewClicked handler. The four clickable views
 * are also kept here so unbind can detach their listeners later. unbind must come after
 * construction and may run once: it nulls both the dialog's fields and the held views, and a
 * second call throws.
 */
package com.valrevan.immediateposition.ui.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrevan.gljdw.R;

public class AlarmTemperatureDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as already cleared.
   */
  private AlarmTemperatureDialog target;

  /**
   * Held only so unbind can remove the listener; the dialog's own typeLv field is cleared
   * separately.
   */
  private View typeLvView;

  private View methodLvView;

  private View cancelTvView;

  private View confirmTvView;

  @UiThread
  public AlarmTemperatureDialog_ViewBinding(final AlarmTemperatureDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, so a layout without typeLv fails
    // here rather than later with a null field; the description string is used in that error
    // message.
    view = Utils.findRequiredView(source, R.id.typeLv, "field 'typeLv' and method 'onViewClicked'");
    target.typeLv = Utils.castView(view, R.id.typeLv, "field 'typeLv'", LinearLayout.class);
    typeLvView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap runs onViewClicked once;
    // each listener passes the clicked view so the dialog can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.methodLv, "field 'methodLv' and method 'onViewClicked'");
    target.methodLv = Utils.castView(view, R.id.methodLv, "field 'methodLv'", LinearLayout.class);
    methodLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only read or changed by the dialog and get no listener, so they are not
    // retained for unbind.
    target.temperatureEt = Utils.findRequiredViewAsType(source, R.id.temperatureEt, "field 'temperatureEt'", EditText.class);
    target.methodTv = Utils.findRequiredViewAsType(source, R.id.methodTv, "field 'methodTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.typeTv, "field 'typeTv'", TextView.class);
    target.temperatureLv = Utils.findRequiredViewAsType(source, R.id.temperatureLv, "field 'temperatureLv'", LinearLayout.class);
    // cancelTv and confirmTv have a click handler but no dialog field, so the view reference lives
    // only here.
    view = Utils.findRequiredView(source, R.id.cancelTv, "method 'onViewClicked'");
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmTv, "method 'onViewClicked'");
    confirmTvView = view;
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
    // Copying to a local first lets the field be nulled before the clears below, while those
    // clears still reach the dialog.
    AlarmTemperatureDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.typeLv = null;
    target.methodLv = null;
    target.temperatureEt = null;
    target.methodTv = null;
    target.typeTv = null;
    target.temperatureLv = null;

    // Removing listeners stops late clicks from calling into a dialog whose view fields are now
    // null.
    typeLvView.setOnClickListener(null);
    typeLvView = null;
    methodLvView.setOnClickListener(null);
    methodLvView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    confirmTvView.setOnClickListener(null);
    confirmTvView = null;
  }
}
