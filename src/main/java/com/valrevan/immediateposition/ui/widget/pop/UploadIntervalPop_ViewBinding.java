/*
 * Wires UploadIntervalPop to its layout. The constructor fills the popup's three view fields and
 * routes clicks on the cancel and OK views to onViewClicked, and unbind reverses all of it. The
 * view references are kept only so unbind can clear their listeners. Calling unbind a second time
 * throws IllegalStateException.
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

public class UploadIntervalPop_ViewBinding implements Unbinder {
  private UploadIntervalPop target;

  private View cancelTvView;

  private View okTvView;

  @UiThread
  public UploadIntervalPop_ViewBinding(UploadIntervalPop target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.moveEt = Utils.findRequiredViewAsType(source, R.id.moveEt, "field 'moveEt'", EditText.class);
    target.staticEt = Utils.findRequiredViewAsType(source, R.id.staticEt, "field 'staticEt'", EditText.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cancelTv, "method 'onViewClicked'");
    cancelTvView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.okTv, "method 'onViewClicked'");
    okTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    UploadIntervalPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moveEt = null;
    target.staticEt = null;
    target.titleTv = null;

    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    okTvView.setOnClickListener(null);
    okTvView = null;
  }
}
