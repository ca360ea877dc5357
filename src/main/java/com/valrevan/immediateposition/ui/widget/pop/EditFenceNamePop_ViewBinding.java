/*
 * Binds EditFenceNamePop's nameEt field and routes clicks on confirmTv and cancelTv to its
 * onViewClicked. unbind clears these bindings again and may run only once.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrevan.gljdw.R;

public class EditFenceNamePop_ViewBinding implements Unbinder {
  private EditFenceNamePop target;

  private View viewConfirmTv;

  private View viewCancelTv;

  @UiThread
  public EditFenceNamePop_ViewBinding(final EditFenceNamePop target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is missing from source. The
    // quoted text names what was being bound.
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.nameEt, "field 'nameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirmTv, "method 'onViewClicked'");
    viewConfirmTv = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables it
    // after the first one, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelTv, "method 'onViewClicked'");
    viewCancelTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditFenceNamePop target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEt = null;

    viewConfirmTv.setOnClickListener(null);
    viewConfirmTv = null;
    viewCancelTv.setOnClickListener(null);
    viewCancelTv = null;
  }
}
