/*
 * Connects the input fields, labels and icons of an AddCustomerActivity form to the activity and
 * sends clicks on two row views to its onViewClicked handler. The constructor resolves each id
 * within the given root view and types the fields as EditText, TextView, ImageView or
 * LinearLayout. It saves the two clickable rows in its own fields because the activity has no
 * field for them. unbind reverses all of this once: it nulls every activity field and detaches
 * both listeners, and a later call throws.
 */
package com.valrevan.immediateposition.ui.activity.me;

import android.view.View;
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

public class AddCustomerActivity_ViewBinding implements Unbinder {
    private AddCustomerActivity activity;
    /**
     * Kept only so unbind can detach the listener; otherwise the row would keep its listener and,
     * through it, the activity.
     */
    private View superiorCustomerClickView;
    private View statusClickView;

    @UiThread
    public AddCustomerActivity_ViewBinding(final AddCustomerActivity activity, View view) {
        this.activity = activity;
        // A lookup fails with an exception naming the quoted field when the id is missing or the
        // view is of another type; fields assigned before that point stay set.
        activity.userTypeContainer = Utils.findRequiredViewAsType(view, R.id.user_type, "field 'userTypeContainer'", LinearLayout.class);
        activity.userTypeClickIv = Utils.findRequiredViewAsType(view, R.id.iv_user_type, "field 'userTypeClickIv'", ImageView.class);
        activity.user_typeTv = Utils.findRequiredViewAsType(view, R.id.user_typeTv, "field 'user_typeTv'", TextView.class);
        activity.superior_customerTv = Utils.findRequiredViewAsType(view, R.id.superior_customerTv, "field 'superior_customerTv'", TextView.class);
        activity.passwordEt = Utils.findRequiredViewAsType(view, R.id.passwordEt, "field 'passwordEt'", EditText.class);
        activity.confirmPasswordEt = Utils.findRequiredViewAsType(view, R.id.confirmPasswordEt, "field 'confirmPasswordEt'", EditText.class);
        activity.nameEt = Utils.findRequiredViewAsType(view, R.id.nameEt, "field 'nameEt'", EditText.class);
        activity.accountEt = Utils.findRequiredViewAsType(view, R.id.accountEt, "field 'accountEt'", EditText.class);
        activity.contactEt = Utils.findRequiredViewAsType(view, R.id.contactEt, "field 'contactEt'", EditText.class);
        activity.phoneEt = Utils.findRequiredViewAsType(view, R.id.phoneEt, "field 'phoneEt'", EditText.class);
        activity.mailboxEt = Utils.findRequiredViewAsType(view, R.id.mailboxEt, "field 'mailboxEt'", EditText.class);
        activity.addressEt = Utils.findRequiredViewAsType(view, R.id.addressEt, "field 'addressEt'", EditText.class);
        activity.tv_status = Utils.findRequiredViewAsType(view, R.id.tv_status, "field 'tv_status'", TextView.class);
        activity.et_remark = Utils.findRequiredViewAsType(view, R.id.et_remark, "field 'et_remark'", EditText.class);
        activity.tv_words_number = Utils.findRequiredViewAsType(view, R.id.tv_words_number, "field 'tv_words_number'", TextView.class);
        activity.iv_tick = Utils.findRequiredViewAsType(view, R.id.iv_tick, "field 'iv_tick'", ImageView.class);
        activity.tv_right = Utils.findRequiredViewAsType(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        // Bound for clicks only, so the description names just the method and no activity field
        // receives the view.
        View view1 = Utils.findRequiredView(view, R.id.superior_customer, "method 'onViewClicked'");
        superiorCustomerClickView = view1;
        // The debouncing listener drops clicks until its posted re-enable task runs, so a quick
        // double tap calls onViewClicked once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClick) {
                // Both click rows call the same handler, which has to distinguish them by the
                // clicked view.
                activity.onViewClicked(doClick);
            }
        });
        View view2 = Utils.findRequiredView(view, R.id.rl_status, "method 'onViewClicked'");
        statusClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClick) {
                activity.onViewClicked(doClick);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddCustomerActivity addCustomerActivity = this.activity;
        if (addCustomerActivity != null) {
            // Cleared before anything else so that a repeated call takes the exception path.
            this.activity = null;
            addCustomerActivity.userTypeContainer = null;
            addCustomerActivity.userTypeClickIv = null;
            addCustomerActivity.user_typeTv = null;
            addCustomerActivity.superior_customerTv = null;
            addCustomerActivity.passwordEt = null;
            addCustomerActivity.confirmPasswordEt = null;
            addCustomerActivity.nameEt = null;
            addCustomerActivity.accountEt = null;
            addCustomerActivity.contactEt = null;
            addCustomerActivity.phoneEt = null;
            addCustomerActivity.mailboxEt = null;
            addCustomerActivity.addressEt = null;
            addCustomerActivity.tv_status = null;
            addCustomerActivity.et_remark = null;
            addCustomerActivity.tv_words_number = null;
            addCustomerActivity.iv_tick = null;
            addCustomerActivity.tv_right = null;
            // Detaching each listener breaks the reference its anonymous class holds to the
            // captured activity.
            this.superiorCustomerClickView.setOnClickListener(null);
            this.superiorCustomerClickView = null;
            this.statusClickView.setOnClickListener(null);
            this.statusClickView = null;
            return;
        }
        // A second call finds activity already null and ends here.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
