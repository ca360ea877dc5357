/*
 * Wires the transfer screen's views into the activity's fields by looking each id up under the
 * given root view and casting it, failing at once if a view is missing. Clicks on the confirm
 * text, the scan icon and the target-customer row all go to the activity's single onViewClicked
 * handler. The three clickable views are kept in fields so unbind can detach their listeners
 * later. unbind must run after the constructor, clears every field the constructor set, and may
 * run only once.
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

public class DealerDeviceTransferActivity_ViewBinding implements Unbinder {
    private DealerDeviceTransferActivity target;
    /**
     * view2 holds the confirm view, view4 the scan icon and view6 the customer row, so unbind can
     * remove their listeners.
     */
    private View view2;
    private View view4;
    private View view6;

    @UiThread
    public DealerDeviceTransferActivity_ViewBinding(DealerDeviceTransferActivity target, View source) {
        this.target = target;

        View view;
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
        // The untyped view is fetched first because it is needed twice: once cast into the field
        // and once to attach the click listener.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onViewClicked'");
        target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
        view2 = view;
        // The wrapper passes the clicked view through, so onViewClicked must tell the three
        // sources apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.scanIv, "field 'scanIv' and method 'onViewClicked'");
        target.scanIv = Utils.castView(view, R.id.scanIv, "field 'scanIv'", ImageView.class);
        view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The IMEI field and the card-type text are display or input only and get no listener.
        target.imei_deviceEt = Utils.findRequiredViewAsType(source, R.id.imei_deviceEt, "field 'imei_deviceEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.target_customersLv, "field 'target_customersLv' and method 'onViewClicked'");
        target.target_customersLv = Utils.castView(view, R.id.target_customersLv, "field 'target_customersLv'", LinearLayout.class);
        view6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.device_cardTypeTv = Utils.findRequiredViewAsType(source, R.id.device_cardTypeTv, "field 'device_cardTypeTv'", TextView.class);
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DealerDeviceTransferActivity target = this.target;
        // A second call finds target already null and throws, so the bindings cannot be cleared
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes any later unbind call fail the check above.
        this.target = null;

        target.titleTv = null;
        target.backIv = null;
        target.tv_confirm = null;
        target.scanIv = null;
        target.imei_deviceEt = null;
        target.target_customersLv = null;
        target.device_cardTypeTv = null;
        target.topbar = null;

        // Listeners are detached so the kept views stop holding callbacks that reference the
        // activity.
        view2.setOnClickListener(null);
        view2 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view6.setOnClickListener(null);
        view6 = null;
    }
}
