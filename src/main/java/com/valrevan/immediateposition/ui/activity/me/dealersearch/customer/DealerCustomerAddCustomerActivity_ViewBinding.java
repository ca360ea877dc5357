/*
 * Finds the views of DealerCustomerAddCustomerActivity in a source view, assigns them to its
 * fields, and routes taps on four of them to onViewClicked. Each lookup is required, so a missing
 * id or a view of the wrong type fails at bind time with the field named in the message. The four
 * clickable views are also kept here so unbind can detach their listeners, and unbind clears the
 * activity's fields and may run only once.
 */
package com.valrevan.immediateposition.ui.activity.me.dealersearch.customer;

import android.view.View;
import android.widget.EditText;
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

public class DealerCustomerAddCustomerActivity_ViewBinding implements Unbinder {
  private DealerCustomerAddCustomerActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View tvConfirmView;

  private View permissionStateView;

  private View userTypeView;

  private View superiorCustomerView;

  /**
   * Reached from ButterKnife.bind in the activity's onCreate, so the layout must already be set;
   * every view id listed here has to exist in it.
   */
  @UiThread
  public DealerCustomerAddCustomerActivity_ViewBinding(final DealerCustomerAddCustomerActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
    // The view is first fetched as a plain View so the same reference can be cast into the field,
    // kept, and given the listener; the text names both field and method for the error message.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onViewClicked'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    tvConfirmView = view;
    // DebouncingOnClickListener filters repeated clicks first, and onViewClicked then applies its
    // own ClickGuard check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.permission_state, "field 'permission_state' and method 'onViewClicked'");
    target.permission_state = Utils.castView(view, R.id.permission_state, "field 'permission_state'", ImageView.class);
    permissionStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_type, "field 'user_type' and method 'onViewClicked'");
    target.user_type = Utils.castView(view, R.id.user_type, "field 'user_type'", RelativeLayout.class);
    userTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Text views are looked up directly as their type since they take no listener.
    target.user_typeTv = Utils.findRequiredViewAsType(source, R.id.user_typeTv, "field 'user_typeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.superior_customer, "field 'superior_customer' and method 'onViewClicked'");
    target.superior_customer = Utils.castView(view, R.id.superior_customer, "field 'superior_customer'", LinearLayout.class);
    superiorCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.superior_customerTv = Utils.findRequiredViewAsType(source, R.id.superior_customerTv, "field 'superior_customerTv'", TextView.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.passwordEt, "field 'passwordEt'", EditText.class);
    target.confirmPasswordEt = Utils.findRequiredViewAsType(source, R.id.confirmPasswordEt, "field 'confirmPasswordEt'", EditText.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.nameEt, "field 'nameEt'", EditText.class);
    target.accountEt = Utils.findRequiredViewAsType(source, R.id.accountEt, "field 'accountEt'", EditText.class);
    target.contactEt = Utils.findRequiredViewAsType(source, R.id.contactEt, "field 'contactEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'phoneEt'", EditText.class);
    target.mailboxEt = Utils.findRequiredViewAsType(source, R.id.mailboxEt, "field 'mailboxEt'", EditText.class);
    target.addressEt = Utils.findRequiredViewAsType(source, R.id.addressEt, "field 'addressEt'", EditText.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", RelativeLayout.class);
  }

  /**
   * A second call throws, detected by target already being null. Fields are nulled so the activity
   * no longer holds its views, and listeners are removed so the views no longer reach the
   * activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    DealerCustomerAddCustomerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.backIv = null;
    target.tv_confirm = null;
    target.permission_state = null;
    target.user_type = null;
    target.user_typeTv = null;
    target.superior_customer = null;
    target.superior_customerTv = null;
    target.passwordEt = null;
    target.confirmPasswordEt = null;
    target.nameEt = null;
    target.accountEt = null;
    target.contactEt = null;
    target.phoneEt = null;
    target.mailboxEt = null;
    target.addressEt = null;
    target.topbar = null;

    // Done after nulling the activity fields because these references are held separately here.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    permissionStateView.setOnClickListener(null);
    permissionStateView = null;
    userTypeView.setOnClickListener(null);
    userTypeView = null;
    superiorCustomerView.setOnClickListener(null);
    superiorCustomerView = null;
  }
}
