/*
 * Binds VoiceActivity's view fields to the views found under a given root, looking each one up by
 * id, and sends clicks on seven of them to the activity's single onViewClicked method. The
 * constructor does all lookups and listener wiring at once. unbind reverses that by nulling the
 * activity's fields, detaching every listener it installed and clearing its own references. unbind
 * may run only once per binding, because the cleared target makes a second call throw.
 */
package com.valrevan.immediateposition.ui.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gljdw.R;

public class VoiceActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind runs; unbind sets it to null, and a null value is how a
     * repeated unbind is detected.
     */
    private VoiceActivity target;

    /**
     * Each clickable view is kept here, apart from the activity's fields, so unbind can still
     * detach its listener; backIv, checkLy and delLy exist only here because the activity has no
     * field for them.
     */
    private View viewDeleteIv;
    private View viewTimeIv;
    private View viewTvOk;
    private View viewVoiceTv;
    private View viewBackIv;
    private View viewCheckLy;
    private View viewDelLy;

    @UiThread
    public VoiceActivity_ViewBinding(final VoiceActivity target, View source) {
        this.target = target;

        // One local is reused for every view that needs both a field and a click listener.
        View view;
        target.topRt = Utils.findRequiredViewAsType(source, R.id.topRt, "field 'topRt'", RelativeLayout.class);
        // findRequiredView throws if the id is absent from source; the description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.deleteIv, "field 'deleteIv' and method 'onViewClicked'");
        target.deleteIv = Utils.castView(view, R.id.deleteIv, "field 'deleteIv'", ImageView.class);
        viewDeleteIv = view;
        // The debouncing listener drops a repeat click that arrives before the previous one is
        // dispatched, then forwards to onViewClicked, which must tell the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.timeIv, "field 'timeIv' and method 'onViewClicked'");
        target.timeIv = Utils.castView(view, R.id.timeIv, "field 'timeIv'", ImageView.class);
        viewTimeIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
        target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
        viewTvOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.voiceTv, "field 'voiceTv' and method 'onViewClicked'");
        target.voiceTv = Utils.castView(view, R.id.voiceTv, "field 'voiceTv'", TextView.class);
        viewVoiceTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.removeLy = Utils.findRequiredViewAsType(source, R.id.removeLy, "field 'removeLy'", LinearLayout.class);
        target.checkAllTv = Utils.findRequiredViewAsType(source, R.id.checkAllTv, "field 'checkAllTv'", TextView.class);
        target.checkAllIv = Utils.findRequiredViewAsType(source, R.id.checkAllIv, "field 'checkAllIv'", ImageView.class);
        // This id comes from the com.cyriro module's R class, not the app's, so the layout must
        // use that module's id.
        target.listview = Utils.findRequiredViewAsType(source, com.cyriro.R.id.listview, "field 'listview'", ListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
        target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
        target.settingIv = Utils.findRequiredViewAsType(source, R.id.settingIv, "field 'settingIv'", ImageView.class);
        // Only the click is bound here, and no activity field receives this view.
        view = Utils.findRequiredView(source, R.id.backIv, "method 'onViewClicked'");
        viewBackIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.checkLy, "method 'onViewClicked'");
        viewCheckLy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.delLy, "method 'onViewClicked'");
        viewDelLy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Fails fast on a second call; target is cleared before the fields so later calls see the
     * cleared state.
     */
    @Override
    @CallSuper
    public void unbind() {
        VoiceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity's view hierarchy be released while the activity
        // object may still be referenced.
        target.topRt = null;
        target.deleteIv = null;
        target.titleTv = null;
        target.timeIv = null;
        target.tvOk = null;
        target.voiceTv = null;
        target.removeLy = null;
        target.checkAllTv = null;
        target.checkAllIv = null;
        target.listview = null;
        target.refreshLayout = null;
        target.header = null;
        target.footer = null;
        target.settingIv = null;

        // Listeners are removed through the stored views, since the activity fields were already
        // nulled above.
        viewDeleteIv.setOnClickListener(null);
        viewDeleteIv = null;
        viewTimeIv.setOnClickListener(null);
        viewTimeIv = null;
        viewTvOk.setOnClickListener(null);
        viewTvOk = null;
        viewVoiceTv.setOnClickListener(null);
        viewVoiceTv = null;
        viewBackIv.setOnClickListener(null);
        viewBackIv = null;
        viewCheckLy.setOnClickListener(null);
        viewCheckLy = null;
        viewDelLy.setOnClickListener(null);
        viewDelLy = null;
    }
}
