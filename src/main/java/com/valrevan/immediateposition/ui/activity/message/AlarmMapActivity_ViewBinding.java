/*
 * Binds the six AlarmMapActivity view fields to the views with matching ids in a source view, and
 * clears those fields again on unbind.
 */
package com.valrevan.immediateposition.ui.activity.message;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrevan.immediateposition.R;
import com.valrevan.immediateposition.ui.widget.monitor.SwitchMapStatusView;

import org.osmdroid.views.MapView;

public class AlarmMapActivity_ViewBinding implements Unbinder {
    private AlarmMapActivity target;

    @UiThread
    public AlarmMapActivity_ViewBinding(AlarmMapActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the id is missing or the view has a different
        // type, so a layout mismatch fails right away.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
        target.flBack = Utils.findRequiredViewAsType(source, R.id.fl_back, "field 'flBack'", FrameLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ivTick = Utils.findRequiredViewAsType(source, R.id.iv_tick, "field 'ivTick'", ImageView.class);
        target.switchMapStatusView = Utils.findRequiredViewAsType(source, R.id.switch_map_status_view, "field 'switchMapStatusView'", SwitchMapStatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AlarmMapActivity target = this.target;
        // The target is cleared before the fields are nulled, so a second unbind call throws
        // instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMapView = null;
        target.flBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivTick = null;
        target.switchMapStatusView = null;
    }
}
