/*
 * Connects the details activity's view fields and click handlers to its inflated layout, and
 * undoes that in unbind. The constructor looks each view up by id, casts it to the field's type
 * and stores it on the target. Views that take clicks are also kept here so unbind can detach
 * their listeners. Both clickable views, the save button and the account row, send their clicks to
 * the single onViewClicked method, which tells them apart by view id.
 */
package com.valrevan.immediateposition.ui.activity.me.dealersearch.customer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrevan.gljdw.R;

public class DealerCustomerDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private DealerCustomerDetailsActivity target;

  private View viewAccountLayout;

  private View viewTvConfirm;

  @UiThread
  public DealerCustomerDetailsActivity_ViewBinding(final DealerCustomerDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the quoted field when the layout lacks that
    // id, so every id used here must exist in the layout.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onViewClicked'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    viewTvConfirm = view;
    // The debouncing wrapper passes the clicked view through unchanged, so onViewClicked can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dealer_device_nameEt = Utils.findRequiredViewAsType(source, R.id.dealer_device_nameEt, "field 'dealer_device_nameEt'", EditText.class);
    target.dealer_customer_contactEt = Utils.findRequiredViewAsType(source, R.id.dealer_customer_contactEt, "field 'dealer_customer_contactEt'", EditText.class);
    target.dealer_customer_phoneEt = Utils.findRequiredViewAsType(source, R.id.dealer_customer_phoneEt, "field 'dealer_customer_phoneEt'", EditText.class);
    target.dealer_customer_mailEt = Utils.findRequiredViewAsType(source, R.id.dealer_customer_mailEt, "field 'dealer_customer_mailEt'", EditText.class);
    target.dealer_customer_addressEt = Utils.findRequiredViewAsType(source, R.id.dealer_customer_addressEt, "field 'dealer_customer_addressEt'", EditText.class);
    target.dealer_device_accountTv = Utils.findRequiredViewAsType(source, R.id.dealer_device_accountTv, "field 'dealer_device_accountTv'", TextView.class);
    target.dealer_customer_typeTv = Utils.findRequiredViewAsType(source, R.id.dealer_customer_typeTv, "field 'dealer_customer_typeTv'", TextView.class);
    // The account row has no field in the activity. It is looked up only to attach the click
    // handler and is kept in viewAccountLayout for unbind.
    view = Utils.findRequiredView(source, R.id.dealer_customer_accountLv, "method 'onViewClicked'");
    viewAccountLayout = view;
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
    DealerCustomerDetailsActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.backIv = null;
    target.tv_confirm = null;
    target.dealer_device_nameEt = null;
    target.dealer_customer_contactEt = null;
    target.dealer_customer_phoneEt = null;
    target.dealer_customer_mailEt = null;
    target.dealer_customer_addressEt = null;
    target.dealer_device_accountTv = null;
    target.dealer_customer_typeTv = null;

    // Removing the listeners drops the reference each anonymous listener holds to the activity.
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewAccountLayout.setOnClickListener(null);
    viewAccountLayout = null;
  }
}
