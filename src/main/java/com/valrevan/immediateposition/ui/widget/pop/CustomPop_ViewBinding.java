/*
 * Binds CustomPop's RecyclerView field and gives the search row a debouncing click listener that
 * calls the target's onViewClicked; the search row itself is not stored on the target. unbind
 * clears the field and removes that listener, and throws if the binding was already released.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.valrevan.immediateposition.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CustomPop_ViewBinding implements Unbinder {
    private CustomPop target;

    /**
     * Holds the search row only so unbind can detach its listener.
     */
    private View view7f0a08bb;

    @UiThread
    public CustomPop_ViewBinding(CustomPop target, View source) {
        this.target = target;

        View view;
        target.car_tree_recycle = Utils.findRequiredViewAsType(source, R.id.car_tree_recycle, "field 'car_tree_recycle'", RecyclerView.class);
        // The row must still exist in the layout even though no field receives it.
        view = Utils.findRequiredView(source, R.id.search_lv, "method 'onViewClicked'");
        view7f0a08bb = view;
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
        CustomPop target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.car_tree_recycle = null;

        view7f0a08bb.setOnClickListener(null);
        view7f0a08bb = null;
    }
}
