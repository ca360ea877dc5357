/*
 * Connects the dialog's OK and Cancel views to ChaseTimeDialog.onViewClicked when constructed and
 * detaches them in unbind. The constructor fails if either view is missing from the source. unbind
 * clears target, so it can run only once and throws on a repeat call.
 */
package com.valrevan.immediateposition.ui.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.valrevan.immediateposition.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChaseTimeDialog_ViewBinding implements Unbinder {
  private ChaseTimeDialog target;

  private View okView;

  private View cancelView;

  @UiThread
  public ChaseTimeDialog_ViewBinding(final ChaseTimeDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    okView = view;
    // The listener debounces clicks, so a second click that arrives before the first has been
    // handled is ignored instead of being delivered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    okView.setOnClickListener(null);
    okView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
