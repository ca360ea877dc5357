/*
 * Binds MapFenceActivity's views and handlers in the ButterKnife style. The constructor finds each
 * required view in source and assigns the target's fields. It attaches debounced click listeners
 * on fence_TypeLv and backIv that call onViewClicked, and an editor-action listener on editText
 * that calls onSearch. unbind reverses this by clearing fields and listeners, and a second call
 * throws.
 */
package com.valrevan.immediateposition.ui.activity.me.fence;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrevan.immediateposition.R;
import com.valrevan.immediateposition.ui.widget.fence.FenceTypeSwitchView;

public class MapFenceActivity_ViewBinding implements Unbinder {
    private MapFenceActivity target;

    /**
     * These hold fence_TypeLv, backIv and editText so unbind can detach their listeners after the
     * target fields are cleared.
     */
    private View views;
    private View views0;
    private View views1;

    @UiThread
    public MapFenceActivity_ViewBinding(final MapFenceActivity target, View source) {
        this.target = target;

        View view;
        // Utils.findRequiredView throws when the id is absent from source; the description string
        // names the field or method in that error.
        target.typeTv = Utils.findRequiredViewAsType(source, R.id.typeTv, "field 'typeTv'", TextView.class);
        target.fence_typeIv = Utils.findRequiredViewAsType(source, R.id.fence_typeIv, "field 'fence_typeIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.fence_TypeLv, "field 'fence_TypeLv' and method 'onViewClicked'");
        target.fence_TypeLv = Utils.castView(view, R.id.fence_TypeLv, "field 'fence_TypeLv'", LinearLayout.class);
        views = view;
        // DebouncingOnClickListener drops clicks that follow too closely, in addition to
        // ClickGuard inside onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.view_status = Utils.findRequiredView(source, R.id.view_status, "field 'view_status'");
        target.fenceTypeSwitchView = Utils.findRequiredViewAsType(source, R.id.fenceTypeSwitchView, "field 'fenceTypeSwitchView'", FenceTypeSwitchView.class);
        // backIv has no field in the activity; only its click handler is bound.
        view = Utils.findRequiredView(source, R.id.backIv, "method 'onViewClicked'");
        views0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.editText, "method 'onSearch'");
        views1 = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // The listener's return value is onSearch's own, so true consumes the editor
                // action.
                return target.onSearch(textView, actionId, event);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MapFenceActivity target = this.target;
        // target doubles as the bound flag: it is nulled here, so a repeated unbind fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.typeTv = null;
        target.fence_typeIv = null;
        target.fence_TypeLv = null;
        target.view_status = null;
        target.fenceTypeSwitchView = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        views.setOnClickListener(null);
        views = null;
        views0.setOnClickListener(null);
        views0 = null;
        ((TextView) views1).setOnEditorActionListener(null);
        views1 = null;
    }
}
