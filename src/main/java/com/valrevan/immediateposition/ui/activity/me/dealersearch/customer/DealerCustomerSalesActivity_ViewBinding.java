/*
 * Connects the sales activity's view fields and its three click targets to the inflated layout,
 * and disconnects them in unbind. The confirm button, the target customer row and the scan icon
 * all forward clicks to the single onViewClicked method, which tells them apart by view id. Each
 * of these views is kept in a field here so its listener can be removed later.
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

public class DealerCustomerSalesActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null here means the bindings are already gone.
   */
  private DealerCustomerSalesActivity target;

  private View viewTvConfirm;

  private View viewTargetCustomers;

  private View viewScan;

  @UiThread
  public DealerCustomerSalesActivity_ViewBinding(final DealerCustomerSalesActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onViewClicked'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imei_deviceEt = Utils.findRequiredViewAsType(source, R.id.imei_deviceEt, "field 'imei_deviceEt'", EditText.class);
    // The target row is both a field and a click target. It is found once, cast to LinearLayout
    // and stored in both places.
    view = Utils.findRequiredView(source, R.id.target_customersLv, "field 'target_customersLv' and method 'onViewClicked'");
    target.target_customersLv = Utils.castView(view, R.id.target_customersLv, "field 'target_customersLv'", LinearLayout.class);
    viewTargetCustomers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.device_cardTypeTv = Utils.findRequiredViewAsType(source, R.id.device_cardTypeTv, "field 'device_cardTypeTv'", TextView.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", RelativeLayout.class);
    // The scan icon has no field in the activity. It is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.scanIv, "method 'onViewClicked'");
    viewScan = view;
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
    DealerCustomerSalesActivity target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.backIv = null;
    target.tv_confirm = null;
    target.imei_deviceEt = null;
    target.target_customersLv = null;
    target.device_cardTypeTv = null;
    target.topbar = null;

    // Removing each listener drops the reference the anonymous listener holds to the activity.
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewTargetCustomers.setOnClickListener(null);
    viewTargetCustomers = null;
    viewScan.setOnClickListener(null);
    viewScan = null;
  }
}
