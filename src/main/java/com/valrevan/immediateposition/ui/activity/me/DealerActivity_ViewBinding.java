/*
 * Connects a DealerActivity to the views in its inflated layout, and later disconnects them. The
 * constructor looks up each view by resource id and stores it in the matching activity field. For
 * ten views it also installs a debouncing click listener that forwards to the activity's single
 * onViewClicked method. It keeps its own references to those ten views, because unbind needs them
 * to remove the listeners. The constructor runs once on the UI thread, and unbind may succeed at
 * most once after that.
 */
package com.valrevan.immediateposition.ui.activity.me;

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

/**
 * Implements Unbinder so callers can release every binding through one unbind call.
 */
public class DealerActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value marks the bindings as already cleared.
     */
    private DealerActivity target;

    /**
     * Each of these holds a view that got a click listener, kept so unbind can detach that
     * listener without looking the view up again.
     */
    private View addCustomerView;
    private View transferCustomerView;
    private View importUserView;
    private View batchRenewalView;
    private View batchTransferView;
    private View massSalesView;
    private View transferImportPointView;
    private View transferRenewalPointView;
    private View pointHistoryView;
    private View dealerSearchView;
    /**
     * Has no activity field, because the view with id clickable is bound only for its click, so
     * this is the sole reference to it.
     */
    private View clickableView;

    @UiThread
    public DealerActivity_ViewBinding(final DealerActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: first the raw lookup, then the cast into the activity
        // field, then the stored copy and the listener.
        View view;
        // Plain fields are looked up and cast in one call; the quoted text only names the field in
        // the exception thrown if the id is missing or the view has another type.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
        // Clickable views are fetched untyped first, so the same View can be cast into the field
        // and also given the listener; the message names both uses for the failure case.
        view = Utils.findRequiredView(source, R.id.add_customer, "field 'add_customer' and method 'onViewClicked'");
        target.add_customer = Utils.castView(view, R.id.add_customer, "field 'add_customer'", RelativeLayout.class);
        addCustomerView = view;
        // The anonymous listener captures the constructor's final target parameter, not
        // this.target, so it keeps the activity reachable until unbind removes it. Debouncing
        // drops extra taps that arrive before the main thread re-enables clicking after the
        // previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Every clickable view forwards to the same onViewClicked, so the View argument is the
        // only thing that tells the activity which row was tapped; for example, a tap on the
        // trasfer_customer row passes that RelativeLayout.
        view = Utils.findRequiredView(source, R.id.trasfer_customer, "field 'trasfer_customer' and method 'onViewClicked'");
        target.trasfer_customer = Utils.castView(view, R.id.trasfer_customer, "field 'trasfer_customer'", RelativeLayout.class);
        transferCustomerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.import_user, "field 'import_user' and method 'onViewClicked'");
        target.import_user = Utils.castView(view, R.id.import_user, "field 'import_user'", RelativeLayout.class);
        importUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.batch_renewal, "field 'batch_renewal' and method 'onViewClicked'");
        target.batch_renewal = Utils.castView(view, R.id.batch_renewal, "field 'batch_renewal'", RelativeLayout.class);
        batchRenewalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.batch_transfer, "field 'batch_transfer' and method 'onViewClicked'");
        target.batch_transfer = Utils.castView(view, R.id.batch_transfer, "field 'batch_transfer'", RelativeLayout.class);
        batchTransferView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mass_sales, "field 'mass_sales' and method 'onViewClicked'");
        target.mass_sales = Utils.castView(view, R.id.mass_sales, "field 'mass_sales'", RelativeLayout.class);
        massSalesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.transfer_import_point, "field 'transfer_import_point' and method 'onViewClicked'");
        target.transfer_import_point = Utils.castView(view, R.id.transfer_import_point, "field 'transfer_import_point'", RelativeLayout.class);
        transferImportPointView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.transfer_renewal_point, "field 'transfer_renewal_point' and method 'onViewClicked'");
        target.transfer_renewal_point = Utils.castView(view, R.id.transfer_renewal_point, "field 'transfer_renewal_point'", RelativeLayout.class);
        transferRenewalPointView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.point_history, "field 'point_history' and method 'onViewClicked'");
        target.point_history = Utils.castView(view, R.id.point_history, "field 'point_history'", RelativeLayout.class);
        pointHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These eight counters are display-only: they are bound as TextViews with no listener, so
        // unbind only nulls them.
        target.customer_numberTv = Utils.findRequiredViewAsType(source, R.id.customer_numberTv, "field 'customer_numberTv'", TextView.class);
        target.totalNumberTv = Utils.findRequiredViewAsType(source, R.id.totalNumberTv, "field 'totalNumberTv'", TextView.class);
        target.stockNumberTv = Utils.findRequiredViewAsType(source, R.id.stockNumberTv, "field 'stockNumberTv'", TextView.class);
        target.expireNumberTv = Utils.findRequiredViewAsType(source, R.id.expireNumberTv, "field 'expireNumberTv'", TextView.class);
        target.ordinaryNumberTv = Utils.findRequiredViewAsType(source, R.id.ordinaryNumberTv, "field 'ordinaryNumberTv'", TextView.class);
        target.lifelongNumberTv = Utils.findRequiredViewAsType(source, R.id.lifelongNumberTv, "field 'lifelongNumberTv'", TextView.class);
        target.yearNumberTv = Utils.findRequiredViewAsType(source, R.id.yearNumberTv, "field 'yearNumberTv'", TextView.class);
        target.lifeNumberTv = Utils.findRequiredViewAsType(source, R.id.lifeNumberTv, "field 'lifeNumberTv'", TextView.class);
        // me_dealer_search is cast to LinearLayout, unlike the RelativeLayout rows above; a layout
        // that declares it as an incompatible type fails the cast here.
        view = Utils.findRequiredView(source, R.id.me_dealer_search, "field 'me_dealer_search' and method 'onViewClicked'");
        target.me_dealer_search = Utils.castView(view, R.id.me_dealer_search, "field 'me_dealer_search'", LinearLayout.class);
        dealerSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // line1 to line3 are bound as LinearLayouts with no listener, so unbind only clears the
        // fields.
        target.line1 = Utils.findRequiredViewAsType(source, butterknife.R.id.line1, "field 'line1'", LinearLayout.class);
        target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", LinearLayout.class);
        target.line3 = Utils.findRequiredViewAsType(source, butterknife.R.id.line3, "field 'line3'", LinearLayout.class);
        // Only a listener is attached here; no activity field receives this view, so the activity
        // sees it only as the View passed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.clickable, "method 'onViewClicked'");
        clickableView = view;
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
        // Copied to a local so the field can be cleared before the work below while the activity
        // is still reachable.
        DealerActivity target = this.target;
        // A second call throws instead of silently doing nothing, since the field is already null
        // after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields lets its views be collected even if the activity object
        // itself lives on.
        target.titleTv = null;
        target.backIv = null;
        target.add_customer = null;
        target.trasfer_customer = null;
        target.import_user = null;
        target.batch_renewal = null;
        target.batch_transfer = null;
        target.mass_sales = null;
        target.transfer_import_point = null;
        target.transfer_renewal_point = null;
        target.point_history = null;
        target.customer_numberTv = null;
        target.totalNumberTv = null;
        target.stockNumberTv = null;
        target.expireNumberTv = null;
        target.ordinaryNumberTv = null;
        target.lifelongNumberTv = null;
        target.yearNumberTv = null;
        target.lifeNumberTv = null;
        target.me_dealer_search = null;
        target.line1 = null;
        target.line2 = null;
        target.line3 = null;

        // Removing each listener drops the activity reference that the anonymous listener
        // captured; the view field is then nulled so this binding holds no views either.
        addCustomerView.setOnClickListener(null);
        addCustomerView = null;
        transferCustomerView.setOnClickListener(null);
        transferCustomerView = null;
        importUserView.setOnClickListener(null);
        importUserView = null;
        batchRenewalView.setOnClickListener(null);
        batchRenewalView = null;
        batchTransferView.setOnClickListener(null);
        batchTransferView = null;
        massSalesView.setOnClickListener(null);
        massSalesView = null;
        transferImportPointView.setOnClickListener(null);
        transferImportPointView = null;
        transferRenewalPointView.setOnClickListener(null);
        transferRenewalPointView = null;
        pointHistoryView.setOnClickListener(null);
        pointHistoryView = null;
        dealerSearchView.setOnClickListener(null);
        dealerSearchView = null;
        // Cleared last like the others; this view had no activity field to null above.
        clickableView.setOnClickListener(null);
        clickableView = null;
    }
}
