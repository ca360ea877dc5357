/*
 * Binds the imei_deviceEt input, the customer selectors and the confirm button of a
 * BatchSalesActivity layout, and forwards clicks from four views to the activity's onViewClicked.
 * Three of the click targets are also activity fields, and the scan icon is bound for clicks only.
 * All four are kept in this object's fields so unbind can remove their listeners after it has
 * nulled the activity fields. unbind runs once per binding and throws IllegalStateException on a
 * repeat call.
 */
package com.valrevan.immediateposition.ui.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrevan.gljdw.R;

public class BatchSalesActivity_ViewBinding implements Unbinder {
    private BatchSalesActivity activity;
    private View chooseCustomerClickView;
    private View targetCustomerClickView;
    private View okClickView;
    private View scanClickView;

    @UiThread
    public BatchSalesActivity_ViewBinding(final BatchSalesActivity activity, View view) {
        this.activity = activity;
        // Throws with the quoted field name if the id is missing or the view is not an EditText,
        // which ends construction there.
        activity.imei_deviceEt = Utils.findRequiredViewAsType(view, R.id.imei_deviceEt, "field 'imei_deviceEt'", EditText.class);
        // The view is found once and then cast, so the same instance backs both the activity field
        // and the click listener.
        View view1 = Utils.findRequiredView(view, R.id.choose_customerIv, "field 'choose_customerIv' and method 'onViewClicked'");
        activity.choose_customerIv = Utils.castView(view1, R.id.choose_customerIv, "field 'choose_customerIv'", ImageView.class);
        chooseCustomerClickView = view1;
        // The debouncing listener ignores clicks until its posted re-enable task runs, so a fast
        // double tap reaches onViewClicked once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClick) {
                // All four targets call this one handler, which must branch on the clicked view.
                activity.onViewClicked(doClick);
            }
        });
        activity.target_customerTv = Utils.findRequiredViewAsType(view, R.id.target_customerTv, "field 'target_customerTv'", TextView.class);
        View view2 = Utils.findRequiredView(view, R.id.target_customerLy, "field 'target_customerLy' and method 'onViewClicked'");
        activity.target_customerLy = Utils.castView(view2, R.id.target_customerLy, "field 'target_customerLy'", LinearLayout.class);
        targetCustomerClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClick) {
                activity.onViewClicked(doClick);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.okBtn, "field 'okBtn' and method 'onViewClicked'");
        activity.okBtn = Utils.castView(view3, R.id.okBtn, "field 'okBtn'", Button.class);
        okClickView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClick) {
                activity.onViewClicked(doClick);
            }
        });
        // scanIv has no activity field, so scanClickView is the only reference this binding keeps
        // to it.
        View view4 = Utils.findRequiredView(view, R.id.scanIv, "method 'onViewClicked'");
        scanClickView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClick) {
                activity.onViewClicked(doClick);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BatchSalesActivity batchSalesActivity = this.activity;
        if (batchSalesActivity != null) {
            // Nulled first, so the check above fails on any later call.
            this.activity = null;
            batchSalesActivity.imei_deviceEt = null;
            batchSalesActivity.choose_customerIv = null;
            batchSalesActivity.target_customerTv = null;
            batchSalesActivity.target_customerLy = null;
            batchSalesActivity.okBtn = null;
            // Removing each listener drops its hold on the captured activity before the view
            // reference itself is cleared.
            this.chooseCustomerClickView.setOnClickListener(null);
            this.chooseCustomerClickView = null;
            this.targetCustomerClickView.setOnClickListener(null);
            this.targetCustomerClickView = null;
            this.okClickView.setOnClickListener(null);
            this.okClickView = null;
            this.scanClickView.setOnClickListener(null);
            this.scanClickView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
