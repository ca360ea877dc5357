/*
 * Wires the views of a voice-message list screen into fields of a VoiceMsgActivity and sends every
 * clickable view's taps to the activity's single onViewClicked(View), which must branch on the
 * view it receives. The constructor runs once on the UI thread against an inflated view tree. It
 * finds each required view by id, casts it to the field's declared type, and, when the view is
 * clickable, also keeps it in a private View field of this binder. unbind() reverses the binding:
 * it nulls the activity's fields, then removes each listener through the views this binder kept,
 * so it works only after a complete construction and only once.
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

/**
 * Holds the activity only until unbind(). A null target marks the binding as cleared, which is how
 * a second unbind() call is detected.
 */
public class VoiceMsgActivity_ViewBinding implements Unbinder {
    private VoiceMsgActivity target;

    /**
     * Each view that has a listener is kept here as well as in the activity, because unbind()
     * clears the activity's fields first and still needs these views to detach the listeners.
     */
    private View cancelDeleteView;
    private View voiceView;

    @UiThread
    public VoiceMsgActivity_ViewBinding(final VoiceMsgActivity target, View source) {
        this.target = target;

        View view;
        // Bound as a plain View with no cast, so any view type under this id is accepted.
        target.view_status = Utils.findRequiredView(source, R.id.view_status, "field 'view_status'");
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        // The description string appears in the exception message only if the id is absent, and it
        // names both the field and the click method that depend on it.
        view = Utils.findRequiredView(source, R.id.cancel_delete_iv, "field 'cancelDeleteIv' and method 'onViewClicked'");
        // castView fails here, with the given description, if the found view is not an ImageView.
        target.cancelDeleteIv = Utils.castView(view, R.id.cancel_delete_iv, "field 'cancelDeleteIv'", ImageView.class);
        cancelDeleteView = view;
        // Every listener in this binder calls the same handler. The debouncing base class drops
        // repeated clicks that come in quick succession, so a burst of taps gives one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.voice_tv, "field 'voiceTv' and method 'onViewClicked'");
        target.voiceTv = Utils.castView(view, R.id.voice_tv, "field 'voiceTv'", TextView.class);
        voiceView = view;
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
        // RefreshLayout is an interface, so this cast checks that the view under this id
        // implements it.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
        target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
        target.settingIv = Utils.findRequiredViewAsType(source, R.id.setting_iv, "field 'settingIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.share_ly, "field 'shareLy' and method 'onViewClicked'");
        // Cast to TextView, so binding fails here if the view under share_ly is not a TextView or
        // a subclass of it.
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
        target.ll_no_data = Utils.findRequiredView(source, R.id.ll_no_data, "field 'll_no_data'");
        view = Utils.findRequiredView(source, R.id.tv_msg_tips, "field 'tvMsgTips' and method 'onViewClicked'");
        target.tvMsgTips = Utils.castView(view, R.id.tv_msg_tips, "field 'tvMsgTips'", TextView.class);
        msgTipsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // back_ly has no activity field, only a listener, so backView is the only handle unbind()
        // has for removing it.
        view = Utils.findRequiredView(source, R.id.back_ly, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Looked up by its R id, which must match an id in the
        // inflated layout or this throws.
        view = Utils.findRequiredView(source, R.id.iv_down_load, "method 'onViewClicked'");
        optionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.checkLy, "method 'onViewClicked'");
        // checkLy carries the click listener, while checkAllTv and checkAllIv are bound only as
        // fields with no listener of their own.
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
        // Copied to a local before this.target is nulled, so the fields can still be cleared after
        // the binder is marked as cleared.
        VoiceMsgActivity target = this.target;
        // A second unbind() stops here, before it reaches the view fields that the first call
        // already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view_status = null;
        target.titleTv = null;
        target.cancelDeleteIv = null;
        target.voiceTv = null;
        target.removeLy = null;
        target.checkAllTv = null;
        target.checkAllIv = null;
        target.listview = null;
        target.refreshLayout = null;
        target.header = null;
        target.footer = null;
        target.settingIv = null;
        target.shareLy = null;
        target.delLy = null;
        target.ll_no_data = null;
        target.tvMsgTips = null;

        // Each anonymous listener captures the activity as target, so it is detached from its view
        // before the view reference is dropped.
        cancelDeleteView.setOnClickListener(null);
        cancelDeleteView = null;
        voiceView.setOnClickListener(null);
        voiceView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        msgTipsView.setOnClickListener(null);
        msgTipsView = null;
        backView.setOnClickListener(null);
        backView = null;
        optionView.setOnClickListener(null);
        optionView = null;
        checkAllClickView.setOnClickListener(null);
        checkAllClickView = null;
    }

    /**
     * These are declared after the methods but are set in the constructor like the fields above.
     * unbind() calls setOnClickListener on each one, so it needs the constructor to have
     * completed.
     */
    private View shareView;
    private View deleteView;
    private View msgTipsView;
    private View backView;
    private View optionView;
    private View checkAllClickView;
}
