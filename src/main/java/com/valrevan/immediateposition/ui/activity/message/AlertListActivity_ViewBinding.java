/*
 * Wires the views of an AlertListActivity layout into that activity's fields and routes clicks on
 * four of them to its onViewClicked method. The constructor looks up each id in the source view,
 * casts it and assigns it to the target. For clickable views it also keeps the view in a private
 * field and attaches a debouncing listener. unbind reverses this by nulling the target's view
 * fields and detaching those listeners, and it can succeed only once per binding.
 */
package com.valrevan.immediateposition.ui.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrevan.immediateposition.R;

public class AlertListActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, and that is how a second unbind call is
     * detected.
     */
    private AlertListActivity target;
    /**
     * Clickable views are kept here, apart from the activity's fields, so unbind can still remove
     * their listeners after those fields are nulled.
     */
    private View viewRightIv;
    private View viewAllTv;
    private View viewDeleteTv;
    private View viewConfirm;

    @UiThread
    public AlertListActivity_ViewBinding(final AlertListActivity target, View source) {
        this.target = target;

        View view;
        target.listAlert = Utils.findRequiredViewAsType(source, R.id.list_alert, "field 'listAlert'", ListView.class);
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.right_iv, "field 'rightIv' and method 'onViewClicked'");
        target.rightIv = Utils.castView(view, R.id.right_iv, "field 'rightIv'", ImageView.class);
        viewRightIv = view;
        // All four listeners call the same onViewClicked, so the activity must tell them apart by
        // the clicked view. The debouncing base class drops a repeat click that arrives before its
        // re-enable has run on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.editLv = Utils.findRequiredViewAsType(source, R.id.edit_lv, "field 'editLv'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.all_tv, "field 'allTv' and method 'onViewClicked'");
        target.allTv = Utils.castView(view, R.id.all_tv, "field 'allTv'", TextView.class);
        viewAllTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.delete_tv, "field 'deleteTv' and method 'onViewClicked'");
        target.deleteTv = Utils.castView(view, R.id.delete_tv, "field 'deleteTv'", TextView.class);
        viewDeleteTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onViewClicked'");
        target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AlertListActivity target = this.target;
        // A second unbind fails here, before any view is touched again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listAlert = null;
        target.backIv = null;
        target.titleTv = null;
        target.rightIv = null;
        target.editLv = null;
        target.allTv = null;
        target.deleteTv = null;
        target.tv_confirm = null;

            // Clearing the listeners stops these views from holding the activity through the
            // anonymous listener objects.
            viewRightIv.setOnClickListener(null);
            viewRightIv = null;
            viewAllTv.setOnClickListener(null);
            viewAllTv = null;
            viewDeleteTv.setOnClickListener(null);
            viewDeleteTv = null;
            viewConfirm.setOnClickListener(null);
            viewConfirm = null;
    }
}
