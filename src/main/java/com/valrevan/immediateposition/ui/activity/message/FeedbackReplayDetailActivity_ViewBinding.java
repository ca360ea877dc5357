/*
 * Binds the WebView, back ImageView and title TextView of a FeedbackReplayDetailActivity by id,
 * and clears them on unbind.
 */
package com.valrevan.immediateposition.ui.activity.message;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrevan.immediateposition.R;

public class FeedbackReplayDetailActivity_ViewBinding implements Unbinder {
    private FeedbackReplayDetailActivity target;

    @UiThread
    public FeedbackReplayDetailActivity_ViewBinding(FeedbackReplayDetailActivity target, View source) {
        this.target = target;

        target.wvView = Utils.findRequiredViewAsType(source, R.id.wvView, "field 'wvView'", WebView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackReplayDetailActivity target = this.target;
        // Throws on a second call, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wvView = null;
        target.ivBack = null;
        target.tvTitle = null;
    }
}
