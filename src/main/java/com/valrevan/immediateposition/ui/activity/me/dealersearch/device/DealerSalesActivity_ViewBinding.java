/*
 * Binds the sales screen's views to the activity's fields by id and fails at once if any of them
 * is missing. Clicks on the confirm text and the target-customer row go to onViewClicked, which
 * switches on the view id. The two clickable views are kept so unbind can detach their listeners.
 * unbind nulls every field and throws if it is called a second time.
 */
package com.valrevan.immediateposition.ui.activity.me.dealersearch.device;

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

public class DealerSalesActivity_ViewBinding implements Unbinder {
    private DealerSalesActivity target;
    /**
     * view2 keeps the confirm view and view4 the customer row, both for unbind.
     */
    private View view2;
    private View view4;

    @UiThread
    public DealerSalesActivity_ViewBinding(DealerSalesActivity target, View source) {
        this.target = target;

        View view;
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        // backIv gets no listener here; the activity's initViews attaches its back handler.
        target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
        // The untyped view is taken first because it is needed both for the cast field and for the
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onViewClicked'");
        target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
        view2 = view;
        // Both listeners call the same handler with the clicked view, so the activity tells them
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The SIM, name, customer, remark and IMEI views are display or input only and get no
        // listener.
        target.device_simTv = Utils.findRequiredViewAsType(source, R.id.device_simTv, "field 'device_simTv'", TextView.class);
        target.deviceNameTv = Utils.findRequiredViewAsType(source, R.id.deviceNameTv, "field 'deviceNameTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.target_customersLv, "field 'target_customersLv' and method 'onViewClicked'");
        target.target_customersLv = Utils.castView(view, R.id.target_customersLv, "field 'target_customersLv'", LinearLayout.class);
        view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.target_customerTv = Utils.findRequiredViewAsType(source, R.id.target_customerTv, "field 'target_customerTv'", TextView.class);
        target.dealer_device_markEt = Utils.findRequiredViewAsType(source, R.id.dealer_device_markEt, "field 'dealer_device_markEt'", EditText.class);
        target.dealer_device_imeiTv = Utils.findRequiredViewAsType(source, R.id.dealer_device_imeiTv, "field 'dealer_device_imeiTv'", TextView.class);
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DealerSalesActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes any later unbind call fail the check above.
        this.target = null;

        target.titleTv = null;
        target.backIv = null;
        target.tv_confirm = null;
        target.device_simTv = null;
        target.deviceNameTv = null;
        target.target_customersLv = null;
        target.target_customerTv = null;
        target.dealer_device_markEt = null;
        target.dealer_device_imeiTv = null;
        target.topbar = null;

        // Detaching the listeners stops the kept views from holding callbacks that reference the
        // activity.
        view2.setOnClickListener(null);
        view2 = null;
        view4.setOnClickListener(null);
        view4 = null;
    }
}
