/*
 * Attaches a SavingModePop to its layout. The two clock rows, cancel and confirm each get a
 * debounced listener that calls onViewClicked, and the two rows are also gathered into the
 * dialog's items list. The clickable views are held so unbind can remove their listeners; unbind
 * may run once and then clears the list as well.
 */
package com.valrevan.immediateposition.ui.widget.dialog;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrevan.gljdw.R;

public class SavingModePop_ViewBinding implements Unbinder {
  private SavingModePop target;

  private View clock1View;

  private View clock2View;

  private View cancelView;

  private View confirmView;

  @UiThread
  public SavingModePop_ViewBinding(final SavingModePop target, View source) {
    this.target = target;

    View view;
    // Here these rows only need a listener; their typed references go into items further down.
    view = Utils.findRequiredView(source, R.id.layout_clock_1, "method 'onViewClicked'");
    clock1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_clock_2, "method 'onViewClicked'");
    clock2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rows are looked up again as ViewGroup and listed in id order; each lookup throws rather
    // than returning null, so the list holds two entries.
    target.items = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.layout_clock_1, "field 'items'", ViewGroup.class), 
        Utils.findRequiredViewAsType(source, R.id.layout_clock_2, "field 'items'", ViewGroup.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means the bindings were already cleared, so a second call throws.
    SavingModePop target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Dropping the list releases the dialog's references to both rows.
    target.items = null;

    clock1View.setOnClickListener(null);
    clock1View = null;
    clock2View.setOnClickListener(null);
    clock2View = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
