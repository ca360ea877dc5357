/*
 * Binds the dialog's views for ButterKnife: the constructor finds the title, the option field and
 * the two buttons in the source view and assigns them to the target's fields. It also attaches
 * click listeners that send both button clicks to target.onViewClicked. unbind reverses all of
 * this and may run only once.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrevan.immediateposition.R;

public class OilElectricitySettingPop_ViewBinding implements Unbinder {
  private OilElectricitySettingPop target;

  private View okBtnView;

  private View cancelBtnView;

  @UiThread
  public OilElectricitySettingPop_ViewBinding(OilElectricitySettingPop target, View source) {
    this.target = target;

    View view;
    // These lookups throw if a view is missing or has the wrong type, and the description string
    // goes into that exception message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.view_title_tv, "field 'titleTv'", TextView.class);
    target.oilElectricityTv = Utils.findRequiredViewAsType(source, R.id.oil_electricity_tv, "field 'oilElectricityTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok_btn, "field 'okBtn' and method 'onViewClicked'");
    target.okBtn = Utils.castView(view, R.id.ok_btn, "field 'okBtn'", TextView.class);
    // The button views are kept so unbind can detach their listeners later.
    okBtnView = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled, so a double tap does not report twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn' and method 'onViewClicked'");
    target.cancelBtn = Utils.castView(view, R.id.cancel_btn, "field 'cancelBtn'", TextView.class);
    cancelBtnView = view;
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
    OilElectricitySettingPop target = this.target;
    // target is cleared before the fields, so a second unbind call fails here instead of acting on
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.oilElectricityTv = null;
    target.okBtn = null;
    target.cancelBtn = null;

    // Removing the listeners stops the button views from keeping a reference to the dialog.
    okBtnView.setOnClickListener(null);
    okBtnView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
  }
}
