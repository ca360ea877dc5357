/*
 * Looks up the views of a ContactDeviceActivity layout from a root view, stores them in the
 * activity's fields and routes their events back to it, and unbind undoes all of it. Every click
 * handler forwards to the one target.onViewClicked, which has only the View it receives to tell
 * the views apart, while editor actions from the search box go to target.onSearch. The private
 * view fields exist so that unbind can detach the listeners the constructor attached. The
 * constructor runs once on the UI thread against an inflated layout, and unbind may run once
 * afterwards, since a second call throws.
 */
package com.valrevan.immediateposition.ui.activity.me;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrevan.gljdw.R;

public class ContactDeviceActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can reach the activity again; unbind sets it to null, and that null also
     * marks the binding as already released.
     */
    private ContactDeviceActivity target;

    /**
     * Views that get a listener are kept here so unbind can detach it, while views that are only
     * assigned need no field.
     */
    private View viewConfirm;
    private View viewTitle;
    private View viewSetting;
    private View viewLocation;
    private View viewSearchDevice;
    private View viewSearch;
    private View viewCloseSearch;
    private View viewScan;
    private View viewCustomerChose;
    private View viewSort;
    private View viewClickOnly;

    @UiThread
    public ContactDeviceActivity_ViewBinding(ContactDeviceActivity target, View source) {
        this.target = target;

        // Each required lookup throws, naming the quoted description, if the id is missing from
        // source or the view is not of the given type, so a layout change fails here at bind time
        // rather than later as a NullPointerException.
        target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
        target.ivSelectAll = Utils.findRequiredViewAsType(source, R.id.iv_select_all, "field 'ivSelectAll'", ImageView.class);
        target.tvSelectText = Utils.findRequiredViewAsType(source, R.id.tv_message_selected_text, "field 'tvSelectText'", TextView.class);
        // Found once as a plain View and then cast, so one reference serves both the activity
        // field and the listener that unbind must later clear.
        viewConfirm = Utils.findRequiredView(source, R.id.tv_confirm_2, "field 'tv_confirm' and method 'onViewClicked'");
        target.tv_confirm = Utils.castView(viewConfirm, R.id.tv_confirm_2, "field 'tv_confirm'", TextView.class);
        // The debouncing listener drops a click that arrives before the previous one has been
        // released on the main thread, so a quick double tap runs onViewClicked once.
        viewConfirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls through the constructor parameter captured by the anonymous class, not the
                // field, so clearing this.target in unbind does not cut this path; only removing
                // the listener does.
                target.onViewClicked(v);
            }
        });
        target.mClConfirmView = Utils.findRequiredViewAsType(source, R.id.cl_confirm, "field 'mClConfirmView'", ConstraintLayout.class);
        target.searchEdit = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'searchEdit'", EditText.class);
        target.clearImage = Utils.findRequiredViewAsType(source, R.id.image_clear, "field 'clearImage'", ImageView.class);
        target.leftLy = Utils.findRequiredViewAsType(source, R.id.leftLy, "field 'leftLy'", LinearLayout.class);
        target.rightLy = Utils.findRequiredViewAsType(source, R.id.rightLy, "field 'rightLy'", LinearLayout.class);
        viewTitle = Utils.findRequiredView(source, R.id.titleTv, "field 'titleTv' and method 'onViewClicked'");
        target.titleTv = Utils.castView(viewTitle, R.id.titleTv, "field 'titleTv'", TextView.class);
        viewTitle.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewSetting = Utils.findRequiredView(source, R.id.tv_confirm_3, "field 'tv_setting' and method 'onViewClicked'");
        target.tv_setting = Utils.castView(viewSetting, R.id.tv_confirm_3, "field 'tv_setting'", TextView.class);
        viewSetting.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewLocation = Utils.findRequiredView(source, R.id.ll_location, "field 'll_location' and method 'onViewClicked'");
        target.ll_location = Utils.castView(viewLocation, R.id.ll_location, "field 'll_location'", LinearLayout.class);
        viewLocation.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layout_search = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layout_search'", LinearLayout.class);
        target.select_accountTv = Utils.findRequiredViewAsType(source, R.id.select_accountTv, "field 'select_accountTv'", TextView.class);
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", RelativeLayout.class);
        // No type is requested here, so the view is assigned as a plain View.
        target.view_status = Utils.findRequiredView(source, R.id.view_status, "field 'view_status'");
        viewSearchDevice = Utils.findRequiredView(source, R.id.tv_search_device, "field 'tv_search_device' and method 'onViewClicked'");
        target.tv_search_device = Utils.castView(viewSearchDevice, R.id.tv_search_device, "field 'tv_search_device'", TextView.class);
        viewSearchDevice.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ll_real_search_container = Utils.findRequiredViewAsType(source, R.id.ll_real_search_container, "field 'll_real_search_container'", LinearLayout.class);
        viewSearch = Utils.findRequiredView(source, R.id.et_search, "field 'et_search' and method 'onSearch'");
        // castView here confirms the view is an EditText, which makes the TextView cast needed for
        // setOnEditorActionListener valid.
        target.et_search = Utils.castView(viewSearch, R.id.et_search, "field 'et_search'", EditText.class);
        ((TextView) viewSearch).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The boolean from onSearch goes straight back to the TextView: true tells it the
                // action was consumed, and false lets its default handling run.
                return target.onSearch(v, actionId, event);
            }
        });
        viewCloseSearch = Utils.findRequiredView(source, R.id.iv_close_search, "field 'iv_close_search' and method 'onViewClicked'");
        target.iv_close_search = Utils.castView(viewCloseSearch, R.id.iv_close_search, "field 'iv_close_search'", ImageView.class);
        viewCloseSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewScan = Utils.findRequiredView(source, R.id.iv_scan, "field 'iv_scan' and method 'onViewClicked'");
        target.iv_scan = Utils.castView(viewScan, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
        viewScan.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewCustomerChose = Utils.findRequiredView(source, R.id.iv_customer_chose, "field 'ivCustomerChose' and method 'onViewClicked'");
        target.ivCustomerChose = Utils.castView(viewCustomerChose, R.id.iv_customer_chose, "field 'ivCustomerChose'", ImageView.class);
        viewCustomerChose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'ivSort'", ImageView.class);
        target.tvTextSort = Utils.findRequiredViewAsType(source, R.id.tv_text_sort, "field 'tvTextSort'", TextView.class);
        viewSort = Utils.findRequiredView(source, R.id.ll_sort, "field 'llSort' and method 'onViewClicked'");
        target.llSort = Utils.castView(viewSort, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
        viewSort.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound for its click only, so no activity field receives this view, and viewClickOnly is
        // its sole reference for unbind.
        viewClickOnly = Utils.findRequiredView(source, R.id.ll_selected_all, "method 'onViewClicked'");
        viewClickOnly.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copied to a local before the field is cleared, so the nulling below still has an
        // activity to work on.
        ContactDeviceActivity target = this.target;
        // A second unbind finds the field already null and throws, rather than touching views that
        // were already released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the steps below, so the binding counts as released even if a later step
        // throws.
        this.target = null;

        // Nulling the activity's view fields lets the view tree be collected while the activity
        // object lives on, and activity code that reads these fields after unbind gets null.
        target.backIv = null;
        target.ivSelectAll = null;
        target.tvSelectText = null;
        target.tv_confirm = null;
        target.mClConfirmView = null;
        target.searchEdit = null;
        target.clearImage = null;
        target.leftLy = null;
        target.rightLy = null;
        target.titleTv = null;
        target.tv_setting = null;
        target.ll_location = null;
        target.layout_search = null;
        target.select_accountTv = null;
        target.topbar = null;
        target.view_status = null;
        target.tv_search_device = null;
        target.ll_real_search_container = null;
        target.et_search = null;
        target.iv_close_search = null;
        target.iv_scan = null;
        target.ivCustomerChose = null;
        target.ivSort = null;
        target.tvTextSort = null;
        target.llSort = null;

        // Each listener holds the activity, so leaving one on a view that outlives the binding
        // would keep the activity reachable.
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewTitle.setOnClickListener(null);
        viewTitle = null;
        viewSetting.setOnClickListener(null);
        viewSetting = null;
        viewLocation.setOnClickListener(null);
        viewLocation = null;
        viewSearchDevice.setOnClickListener(null);
        viewSearchDevice = null;
        ((TextView) viewSearch).setOnEditorActionListener(null);
        // The editor-action listener needs its own setter to clear it, because setOnClickListener
        // does not touch it.
        viewSearch = null;
        viewCloseSearch.setOnClickListener(null);
        viewCloseSearch = null;
        viewScan.setOnClickListener(null);
        viewScan = null;
        viewCustomerChose.setOnClickListener(null);
        viewCustomerChose = null;
        viewSort.setOnClickListener(null);
        viewSort = null;
        viewClickOnly.setOnClickListener(null);
        viewClickOnly = null;
    }
}
