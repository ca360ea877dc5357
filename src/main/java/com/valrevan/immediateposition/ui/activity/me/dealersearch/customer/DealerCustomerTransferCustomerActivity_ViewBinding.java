/*
 * Connects the annotated fields of DealerCustomerTransferCustomerActivity to views found under the
 * given root, and routes clicks on the confirm text, the customer row and the target row to its
 * onViewClicked. The constructor fills every field, and unbind clears them and detaches the three
 * click listeners, after which the activity must not use those fields.
 */
package com.valrevan.immediateposition.ui.activity.me.dealersearch.customer;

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

public class DealerCustomerTransferCustomerActivity_ViewBinding implements Unbinder {
    private DealerCustomerTransferCustomerActivity target;

    /**
     * References to the three clickable views, kept only so unbind can remove their listeners.
     */
    private View confirmView;
    private View customerView;
    private View targetCustomersView;

    @UiThread
    public DealerCustomerTransferCustomerActivity_ViewBinding(DealerCustomerTransferCustomerActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error that includes the description string when the id is
        // absent from source or the view has another type.
        target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        // A view that has both a field and a click handler is first looked up as a plain View,
        // then cast, then given a listener.
        View confirmButton = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onViewClicked'");
        target.tv_confirm = Utils.castView(confirmButton, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
        confirmView = confirmButton;
        // DebouncingOnClickListener filters repeated taps before onViewClicked is called, and
        // onViewClicked then applies its own ClickGuard check.
        confirmButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View customerLayout = Utils.findRequiredView(source, R.id.customer, "field 'customer' and method 'onViewClicked'");
        target.customer = Utils.castView(customerLayout, R.id.customer, "field 'customer'", LinearLayout.class);
        customerView = customerLayout;
        customerLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View targetCustomersLayout = Utils.findRequiredView(source, R.id.target_customers, "field 'target_customers' and method 'onViewClicked'");
        target.target_customers = Utils.castView(targetCustomersLayout, R.id.target_customers, "field 'target_customers'", LinearLayout.class);
        targetCustomersView = targetCustomersLayout;
        targetCustomersLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.target_customersTv = Utils.findRequiredViewAsType(source, R.id.target_customersTv, "field 'target_customersTv'", TextView.class);
        target.customerTv = Utils.findRequiredViewAsType(source, R.id.customerTv, "field 'customerTv'", TextView.class);
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DealerCustomerTransferCustomerActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.backIv = null;
        target.titleTv = null;
        target.tv_confirm = null;
        target.customer = null;
        target.target_customers = null;
        target.target_customersTv = null;
        target.customerTv = null;
        target.topbar = null;

        // Removing the listeners drops the anonymous classes that capture target, so these views
        // no longer reference the activity.
        confirmView.setOnClickListener(null);
        confirmView = null;
        customerView.setOnClickListener(null);
        customerView = null;
        targetCustomersView.setOnClickListener(null);
        targetCustomersView = null;
    }
}
