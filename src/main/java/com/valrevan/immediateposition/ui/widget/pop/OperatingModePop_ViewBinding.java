/*
 * Binds the cancel and confirm text buttons and the grade input of an OperatingModePop onto that
 * popup's fields, and routes both buttons' clicks to its onViewClicked. The constructor runs once
 * against the popup's inflated view. unbind may run only once: it nulls the popup's fields, then
 * uses the stored button views to detach their listeners.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrevan.gljdw.R;

public class OperatingModePop_ViewBinding implements Unbinder {
  private OperatingModePop target;

  /**
   * Kept next to the target's own field so unbind can remove the listener after the target field
   * is nulled.
   */
  private View cancelTvView;

  private View confirmTvView;

  @UiThread
  public OperatingModePop_ViewBinding(OperatingModePop target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cancelTv, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancelTv, "field 'cancelTv'", TextView.class);
    cancelTvView = view;
    // ButterKnife's debouncing listener ignores a repeated click that arrives in quick succession,
    // so one tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmTv, "field 'confirmTv' and method 'onViewClicked'");
    target.confirmTv = Utils.castView(view, R.id.confirmTv, "field 'confirmTv'", TextView.class);
    confirmTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The grade input has no click handler, so it is only looked up and cast, and no view is kept
    // for unbind.
    target.gradeEt = Utils.findRequiredViewAsType(source, R.id.gradeEt, "field 'gradeEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperatingModePop target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelTv = null;
    target.confirmTv = null;
    target.gradeEt = null;

    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    confirmTvView.setOnClickListener(null);
    confirmTvView = null;
  }
}
