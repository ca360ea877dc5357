/*
 * Binds the grade input to a RecordingSensitivity and routes its cancel and confirm clicks to
 * onViewClicked. The two buttons are stored only here, not on the fragment, so unbind can detach
 * them. ButterKnife.bind in onCreateView creates this; unbind in onDestroyView clears it and
 * throws on a second call.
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

public class RecordingSensitivity_ViewBinding implements Unbinder {
  private RecordingSensitivity target;

  private View cancelTvView;

  private View confirmTvView;

  @UiThread
  public RecordingSensitivity_ViewBinding(RecordingSensitivity target, View source) {
    this.target = target;

    View view;
    // The grade input is looked up and cast in one step, since it has no click handler.
    target.gradeEt = Utils.findRequiredViewAsType(source, R.id.gradeEt, "field 'gradeEt'", EditText.class);
    // Only the method appears in the description, because the fragment has no field for this
    // button.
    view = Utils.findRequiredView(source, R.id.cancelTv, "method 'onViewClicked'");
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmTv, "method 'onViewClicked'");
    confirmTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordingSensitivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gradeEt = null;

    // Detaching the listeners stops late taps from reaching a fragment whose view is gone.
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    confirmTvView.setOnClickListener(null);
    confirmTvView = null;
  }
}
