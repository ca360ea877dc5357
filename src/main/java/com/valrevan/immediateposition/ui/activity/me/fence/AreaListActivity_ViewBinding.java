/*
 * Connects an AreaListActivity to the views in its layout and later breaks those links. The
 * constructor looks up each required view by id in the source view and stores most of them in the
 * activity's fields. It attaches a debouncing click listener to the back icon, the three area rows
 * and the create button, and each listener forwards to the activity's single onViewClicked
 * handler, which must tell the views apart by id. The five clickable views are also kept in this
 * object's own fields so that unbind can detach their listeners after the activity's fields are
 * nulled. unbind may run only once.
 */
package com.valrevan.immediateposition.ui.activity.me.fence;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrevan.immediateposition.R;

public class AreaListActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a second unbind is detected.
     */
    private AreaListActivity target;

    /**
     * These view fields exist because unbind nulls the activity's fields first and still needs the
     * clickable views to remove their listeners.
     */
    private View ivBackView;

    private View llFirstAreaView;

    private View llSecondAreaView;

    private View llThirdlyAreaView;

    private View tvCreateView;

    @UiThread
    public AreaListActivity_ViewBinding(final AreaListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not found under source, and the description string
        // goes into the message, so a renamed id fails here at bind time.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        // castView checks the found view against ImageView and fails with the same kind of message
        // if the layout uses another widget type.
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener ignores a click that follows another too quickly, so a double
        // tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Text labels are only stored and get no listener; only the ll rows receive clicks.
        target.tvFirstArea = Utils.findRequiredViewAsType(source, R.id.tvFirstArea, "field 'tvFirstArea'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llFirstArea, "field 'llFirstArea' and method 'onViewClicked'");
        target.llFirstArea = Utils.castView(view, R.id.llFirstArea, "field 'llFirstArea'", LinearLayout.class);
        llFirstAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSecondArea = Utils.findRequiredViewAsType(source, R.id.tvSecondArea, "field 'tvSecondArea'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llSecondArea, "field 'llSecondArea' and method 'onViewClicked'");
        target.llSecondArea = Utils.castView(view, R.id.llSecondArea, "field 'llSecondArea'", LinearLayout.class);
        llSecondAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvThirdlyArea = Utils.findRequiredViewAsType(source, R.id.tvThirdlyArea, "field 'tvThirdlyArea'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llThirdlyArea, "field 'llThirdlyArea' and method 'onViewClicked'");
        target.llThirdlyArea = Utils.castView(view, R.id.llThirdlyArea, "field 'llThirdlyArea'", LinearLayout.class);
        llThirdlyAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rvArea and tvChooseTip are plain field bindings without listeners.
        target.rvArea = Utils.findRequiredViewAsType(source, R.id.rvArea, "field 'rvArea'", RecyclerView.class);
        target.tvChooseTip = Utils.findRequiredViewAsType(source, R.id.tvChooseTip, "field 'tvChooseTip'", TextView.class);
        // tvCreate is bound only for its click; the activity has no field for it, so tvCreateView
        // is the only reference.
        view = Utils.findRequiredView(source, R.id.tvCreate, "method 'onViewClicked'");
        tvCreateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AreaListActivity target = this.target;
        // Reading and clearing target first makes a second unbind throw instead of touching fields
        // that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvFirstArea = null;
        target.llFirstArea = null;
        target.tvSecondArea = null;
        target.llSecondArea = null;
        target.tvThirdlyArea = null;
        target.llThirdlyArea = null;
        target.rvArea = null;
        target.tvChooseTip = null;

        // Removing the listeners means these views no longer hold objects that reference the
        // activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        llFirstAreaView.setOnClickListener(null);
        llFirstAreaView = null;
        llSecondAreaView.setOnClickListener(null);
        llSecondAreaView = null;
        llThirdlyAreaView.setOnClickListener(null);
        llThirdlyAreaView = null;
        tvCreateView.setOnClickListener(null);
        tvCreateView = null;
    }
}
