/*
 * Connects AboutActivity's fields to views found inside a source view and routes clicks on its two
 * rows to onViewClicked. The constructor fills every annotated field; ButterKnife's required
 * lookups throw if an id is missing or the view has the wrong type. unbind reverses this by
 * clearing the fields and click listeners, and a second call throws.
 */
package com.valrevan.immediateposition.ui.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrevan.gljdw.R;

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;

    /**
     * Held so that unbind can remove the click listeners from these two views.
     */
    private View serviceProviderView;
    private View feedbackView;

    @UiThread
    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field in the exception message when the lookup fails.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", ImageView.class);
        target.layoutVersion = Utils.findRequiredViewAsType(source, R.id.layout_version, "field 'layoutVersion'", RelativeLayout.class);
        target.layoutReleaseDate = Utils.findRequiredViewAsType(source, R.id.layout_release_date, "field 'layoutReleaseDate'", RelativeLayout.class);
        // Looked up once and cast separately, because the same view serves both the field and the
        // click listener.
        view = Utils.findRequiredView(source, R.id.service_provider, "field 'service_provider' and method 'onViewClicked'");
        target.service_provider = Utils.castView(view, R.id.service_provider, "field 'service_provider'", RelativeLayout.class);
        serviceProviderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is passed on, so onViewClicked can tell the rows apart by id.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.feedbackRv, "field 'rl_feedback' and method 'onViewClicked'");
        target.rl_feedback = Utils.castView(view, R.id.feedbackRv, "field 'rl_feedback'", RelativeLayout.class);
        feedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AboutActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a second unbind call takes the exception branch above.
        this.target = null;

        target.titleTv = null;
        target.image_back = null;
        target.layoutVersion = null;
        target.layoutReleaseDate = null;
        target.service_provider = null;
        target.rl_feedback = null;

        // Removing the listeners drops the views' references to listeners that hold the activity.
        serviceProviderView.setOnClickListener(null);
        serviceProviderView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
    }
}
