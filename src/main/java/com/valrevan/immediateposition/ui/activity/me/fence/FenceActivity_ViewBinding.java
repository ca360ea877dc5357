/*
 * Binds FenceActivity's fields to views found by id under the given source view. It wires the type
 * selector row and the back button to onViewClicked through debouncing click listeners. Editor
 * actions from the search box go to onSearch, and its return value tells the editor whether the
 * action was handled. The three views with listeners are kept here so unbind can detach them after
 * nulling the activity's fields, and a second unbind throws.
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

public class FenceActivity_ViewBinding implements Unbinder {
    private FenceActivity target;
    /**
     * These fields hold the clickable views for unbind, because the activity has no field for back
     * or et_search.
     */
    private View backView, fenceTypeLvView;
    private View searchView;

    @UiThread
    public FenceActivity_ViewBinding(final FenceActivity target, View source) {
        this.target = target;

        target.typeTv = Utils.findRequiredViewAsType(source, R.id.typeTv, "field 'typeTv'", TextView.class);
        target.fence_typeIv = Utils.findRequiredViewAsType(source, R.id.fence_typeIv, "field 'fence_typeIv'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.fence_TypeLv, "field 'fence_TypeLv' and method 'onViewClicked'");
        target.fence_TypeLv = Utils.castView(view, R.id.fence_TypeLv, "field 'fence_TypeLv'", LinearLayout.class);
        fenceTypeLvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a plain View, so no type check happens.
        target.view_status = Utils.findRequiredView(source, R.id.view_status, "field 'view_status'");
        target.fenceTypeSwitchView = Utils.findRequiredViewAsType(source, R.id.fenceTypeSwitchView, "field 'fenceTypeSwitchView'", FenceTypeSwitchView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // et_search is cast to TextView only to attach the editor listener, so a different widget
        // type in the layout would fail at bind time.
        view = Utils.findRequiredView(source, R.id.et_search, "method 'onSearch'");
        searchView = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
                return target.onSearch(p0, p1, p2);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FenceActivity target = this.target;
        // Clearing target first makes a repeated unbind throw instead of touching null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.typeTv = null;
        target.fence_typeIv = null;
        target.fence_TypeLv = null;
        target.view_status = null;
        target.fenceTypeSwitchView = null;

        fenceTypeLvView.setOnClickListener(null);
        fenceTypeLvView = null;
        backView.setOnClickListener(null);
        backView = null;
        ((TextView) searchView).setOnEditorActionListener(null);
        searchView = null;
    }
}
