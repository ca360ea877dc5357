/*
 * Binds a BatchTransferActivity layout and routes clicks from four views to the activity's
 * onViewClicked. A user chooser row, the imei_deviceEt input, a user label, a customer icon and a
 * confirm button become activity fields. Each clickable view is also stored in this object,
 * because unbind first nulls the activity fields and still needs the views afterwards to remove
 * their listeners. unbind works once, and a second call throws IllegalStateException.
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

public class BatchTransferActivity_ViewBinding implements Unbinder {
    private BatchTransferActivity activity;
    private View userChooseClickView;
    private View chooseCustomerClickView;
    private View okClickView;
    private View scanClickView;

    @UiThread
    public BatchTransferActivity_ViewBinding(final BatchTransferActivity activity, View view) {
        this.activity = activity;
        // Lookup and cast stop construction with an exception quoting this description if
        // user_chooseLy is missing or is not a LinearLayout.
        View view1 = Utils.findRequiredView(view, R.id.user_chooseLy, "field 'user_chooseLy' and method 'onViewClicked'");
        activity.user_chooseLy = Utils.castView(view1, R.id.user_chooseLy, "field 'user_chooseLy'", LinearLayout.class);
        userChooseClickView = view1;
        // Like the other three targets, this row calls the shared onViewClicked, which must branch
        // on the clicked view.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClick) {
                activity.onViewClicked(doClick);
            }
        });
        // Found by id alone with no listener, so unbind only has to null the activity field.
        activity.imei_deviceEt = Utils.findRequiredViewAsType(view, R.id.imei_deviceEt, "field 'imei_deviceEt'", EditText.class);
        activity.user_chooseTv = Utils.findRequiredViewAsType(view, R.id.user_chooseTv, "field 'user_chooseTv'", TextView.class);
        View view2 = Utils.findRequiredView(view, R.id.choose_customerIv, "field 'choose_customerIv' and method 'onViewClicked'");
        activity.choose_customerIv = Utils.castView(view2, R.id.choose_customerIv, "field 'choose_customerIv'", ImageView.class);
        chooseCustomerClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClick) {
                activity.onViewClicked(doClick);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.okBtn, "field 'okBtn' and method 'onViewClicked'");
        activity.okBtn = Utils.castView(view3, R.id.okBtn, "field 'okBtn'", Button.class);
        okClickView = view3;
        // The debouncing listener ignores repeat clicks until its posted re-enable task runs, so a
        // double tap on the button reaches onViewClicked once.
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClick) {
                activity.onViewClicked(doClick);
            }
        });
        // This view is bound only for clicks, so no activity field points to it. scanClickView is
        // the only handle unbind has.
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
        // A local copy lets activity be nulled right away while the fields are still reached
        // through it.
        BatchTransferActivity batchTransferActivity = this.activity;
        if (batchTransferActivity != null) {
            // Nulling this before the fields means a second unbind fails the check above rather
            // than clearing again.
            this.activity = null;
            batchTransferActivity.user_chooseLy = null;
            batchTransferActivity.imei_deviceEt = null;
            batchTransferActivity.user_chooseTv = null;
            batchTransferActivity.choose_customerIv = null;
            batchTransferActivity.okBtn = null;
            // Listeners are removed so the views stop referencing the activity captured by the
            // anonymous listeners.
            this.userChooseClickView.setOnClickListener(null);
            this.userChooseClickView = null;
            this.chooseCustomerClickView.setOnClickListener(null);
            this.chooseCustomerClickView = null;
            this.okClickView.setOnClickListener(null);
            this.okClickView = null;
            this.scanClickView.setOnClickListener(null);
            this.scanClickView = null;
            return;
        }
        // Thrown when unbind finds activity already null, that is, on a repeat call.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
