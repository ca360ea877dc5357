/*
 * Binds WebLinkActivity's four annotated view fields to the views with matching ids under the
 * given root, and clears them again on unbind. ButterKnife.bind(this) in that activity creates it.
 * Each lookup is required, so a layout lacking one of the ids fails at bind time, and unbind may
 * be called only once.
 */
package com.valrevan.immediateposition.ui.activity.monitor;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.valrevan.gljdw.R;

public class WebLinkActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which makes a second unbind throw instead of clearing fields again.
     */
    private WebLinkActivity target;

    @UiThread
    public WebLinkActivity_ViewBinding(WebLinkActivity target, View source) {
        this.target = target;

        target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
        target.progress_loading = Utils.findRequiredViewAsType(source, R.id.progress_loading, "field 'progress_loading'", QMUIProgressBar.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebLinkActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.web_view = null;
            target.progress_loading = null;
            target.titleTv = null;
            target.backIv = null;
        }
    }
}
