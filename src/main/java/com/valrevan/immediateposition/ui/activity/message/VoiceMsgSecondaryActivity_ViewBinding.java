/*
 * Binds the views of a second voice-message list screen into fields of a
 * VoiceMsgSecondaryActivity. The constructor runs on the UI thread, looks up each required view by
 * id, casts it to the field's type, and attaches a debouncing listener that forwards to the
 * activity's one onViewClicked(View). Views with listeners are also kept in this binder's own
 * fields, so unbind() can detach them after nulling the activity's references. A binder serves one
 * activity and can be unbound only once, and construction must finish for unbind() to succeed.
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

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.immediateposition.R;

public class VoiceMsgSecondaryActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(). That null is the marker checked when unbind() is called again.
     */
    private VoiceMsgSecondaryActivity target;

    /**
     * Seven views carry listeners in this binder. Three are declared here and four at the end of
     * the class, and unbind() detaches all seven.
     */
    private View deleteIconView;
    private View cancelDeleteView;
    private View calendarView;

    @UiThread
    public VoiceMsgSecondaryActivity_ViewBinding(final VoiceMsgSecondaryActivity target, View source) {
        this.target = target;

        View view;
        // Bound as a plain View with no type check.
        target.view_status = Utils.findRequiredView(source, R.id.view_status, "field 'view_status'");
        // If delete_iv is missing, the thrown message names both deleteIv and onViewClicked, since
        // both depend on this id.
        view = Utils.findRequiredView(source, R.id.delete_iv, "field 'deleteIv' and method 'onViewClicked'");
        target.deleteIv = Utils.castView(view, R.id.delete_iv, "field 'deleteIv'", ImageView.class);
        deleteIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cancel_delete_iv, "field 'cancelDeleteIv' and method 'onViewClicked'");
        target.cancelDeleteIv = Utils.castView(view, R.id.cancel_delete_iv, "field 'cancelDeleteIv'", ImageView.class);
        cancelDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The field ivCalendar is bound from the setting_iv id. A failure message names the field
        // ivCalendar, not the id.
        view = Utils.findRequiredView(source, R.id.setting_iv, "field 'ivCalendar' and method 'onViewClicked'");
        target.ivCalendar = Utils.castView(view, R.id.setting_iv, "field 'ivCalendar'", ImageView.class);
        calendarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.removeLy = Utils.findRequiredViewAsType(source, R.id.remove_ly, "field 'removeLy'", LinearLayout.class);
        target.checkAllTv = Utils.findRequiredViewAsType(source, R.id.check_all_tv, "field 'checkAllTv'", TextView.class);
        target.checkAllIv = Utils.findRequiredViewAsType(source, R.id.check_all_iv, "field 'checkAllIv'", ImageView.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
        target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
        // tv_order_no_data_tip is bound untyped, so the activity sees it only as a View.
        target.tv_order_no_data_tip = Utils.findRequiredView(source, R.id.tv_order_no_data_tip, "field 'tv_order_no_data_tip'");
        view = Utils.findRequiredView(source, R.id.share_ly, "field 'shareLy' and method 'onViewClicked'");
        target.shareLy = Utils.castView(view, R.id.share_ly, "field 'shareLy'", TextView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.del_ly, "field 'delLy' and method 'onViewClicked'");
        target.delLy = Utils.castView(view, R.id.del_ly, "field 'delLy'", TextView.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvMsgTips is bound only as a field and gets no click listener in this binder.
        target.tvMsgTips = Utils.findRequiredViewAsType(source, R.id.tv_msg_tips, "field 'tvMsgTips'", TextView.class);
        // back_ly has a listener but no activity field, so backView is the only reference used to
        // detach it.
        view = Utils.findRequiredView(source, R.id.back_ly, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // findRequiredView throws if the layout has no view with this id.
        view = Utils.findRequiredView(source, R.id.checkLy, "method 'onViewClicked'");
        checkAllClickView = view;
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
        // Kept in a local so the activity's fields can be cleared after this.target is already
        // null.
        VoiceMsgSecondaryActivity target = this.target;
        // A repeated call fails here with a clear message, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view_status = null;
        target.deleteIv = null;
        target.titleTv = null;
        target.cancelDeleteIv = null;
        target.ivCalendar = null;
        target.removeLy = null;
        target.checkAllTv = null;
        target.checkAllIv = null;
        target.listview = null;
        target.refreshLayout = null;
        target.header = null;
        target.footer = null;
        target.tv_order_no_data_tip = null;
        target.shareLy = null;
        target.delLy = null;
        target.tvMsgTips = null;

        // Each listener captures the activity, so it is detached before the view reference is
        // dropped. After this the view tree no longer reaches the activity through this binder.
        deleteIconView.setOnClickListener(null);
        deleteIconView = null;
        cancelDeleteView.setOnClickListener(null);
        cancelDeleteView = null;
        calendarView.setOnClickListener(null);
        calendarView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        backView.setOnClickListener(null);
        backView = null;
        checkAllClickView.setOnClickListener(null);
        checkAllClickView = null;
    }

    /**
     * These are set in the constructor even though they are declared last. unbind() calls
     * setOnClickListener on each one, so it needs a fully completed construction.
     */
    private View shareView;
    private View deleteView;
    private View backView;
    private View checkAllClickView;
}
