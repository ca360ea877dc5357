/*
 * Connects a TimeReturnSettingPop to its inflated layout. The constructor copies the four views
 * into the fragment's fields and routes clicks on the confirm and dismiss buttons to
 * onViewClicked, and unbind undoes both.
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

import com.valrevan.immediateposition.R;

public class TimeReturnSettingPop_ViewBinding implements Unbinder {
  private TimeReturnSettingPop target;

  private View view2131363576;

  private View view2131362073;

  @UiThread
  public TimeReturnSettingPop_ViewBinding(final TimeReturnSettingPop target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // that lacks one of these views fails when it is bound rather than later.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.spinnerTv = Utils.findRequiredViewAsType(source, R.id.spinner_tv, "field 'spinnerTv'", TextView.class);
    target.secondTv = Utils.findRequiredViewAsType(source, R.id.second_tv, "field 'secondTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_iv, "method 'onViewClicked'");
    view2131363576 = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so a quick double tap on confirm
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dismiss_iv, "method 'onViewClicked'");
    view2131362073 = view;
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
    TimeReturnSettingPop target = this.target;
    // target also marks whether the binding is still live: a second unbind throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.etNum = null;
    target.spinnerTv = null;
    target.secondTv = null;

    // Removing the listeners stops the views from keeping the fragment reachable after unbind.
    view2131363576.setOnClickListener(null);
    view2131363576 = null;
    view2131362073.setOnClickListener(null);
    view2131362073 = null;
  }
}
