/*
 * Binds the views of a TransferCustomerActivity and sends taps on the confirm button and the two
 * customer rows to its onViewClicked(View). The constructor looks up each required view, stores it
 * on the activity, and keeps its own reference to the three clickable ones. That lets unbind(),
 * which may be called only once, remove their listeners and null every field.
 */
package com.valrevan.immediateposition.ui.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrevan.gljdw.R;

public class TransferCustomerActivity_ViewBinding implements Unbinder {
  private TransferCustomerActivity target;

  /**
   * Kept only so unbind() can remove the listener; the activity's own field is cleared separately.
   */
  private View viewTvConfirm;

  private View viewCustomer;

  private View viewTargetCustomers;

  /**
   * Throws at bind time if any id is missing from source or the view has an unexpected class.
   */
  @UiThread
  public TransferCustomerActivity_ViewBinding(TransferCustomerActivity target, View source) {
    this.target = target;

    View view;
    target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onViewClicked'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    viewTvConfirm = view;
    // All three listeners call the same handler, which tells the views apart by id and adds
    // ClickGuard on top of this debounce.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer, "field 'customer' and method 'onViewClicked'");
    target.customer = Utils.castView(view, R.id.customer, "field 'customer'", LinearLayout.class);
    viewCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.target_customers, "field 'target_customers' and method 'onViewClicked'");
    target.target_customers = Utils.castView(view, R.id.target_customers, "field 'target_customers'", LinearLayout.class);
    viewTargetCustomers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.target_customersTv = Utils.findRequiredViewAsType(source, R.id.target_customersTv, "field 'target_customersTv'", TextView.class);
    target.customerTv = Utils.findRequiredViewAsType(source, R.id.customerTv, "field 'customerTv'", TextView.class);
    // topbar and the two name text views get no listener, so only their activity fields need
    // clearing later.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferCustomerActivity target = this.target;
    // A second call throws, because the view references below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.tv_confirm = null;
    target.customer = null;
    target.target_customers = null;
    target.target_customersTv = null;
    target.customerTv = null;
    target.topbar = null;

    // Detaching each listener removes the view's route back to the activity, which the anonymous
    // listener captured.
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewCustomer.setOnClickListener(null);
    viewCustomer = null;
    viewTargetCustomers.setOnClickListener(null);
    viewTargetCustomers = null;
  }
}
