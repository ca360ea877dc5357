/*
 * Binds the six views that AlarmMapBaiDuActivity reads through fields, from the map view to the
 * map-type switch, by looking each one up by id in source. unbind clears the same fields and
 * refuses a second call.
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

import com.baidu.mapapi.map.TextureMapView;
import com.valrevan.immediateposition.R;
import com.valrevan.immediateposition.ui.widget.monitor.SwitchMapStatusView;

public class AlarmMapBaiDuActivity_ViewBinding implements Unbinder {
  private AlarmMapBaiDuActivity target;

  @UiThread
  public AlarmMapBaiDuActivity_ViewBinding(AlarmMapBaiDuActivity target, View source) {
    this.target = target;

    // Any of these lookups throws, naming the field, when the id is absent or the view is of
    // another type. ButterKnife.bind in the activity then fails before readIntentData or
    // initView() run.
    target.mv_bmapView = Utils.findRequiredViewAsType(source, R.id.mv_bmap_view, "field 'mv_bmapView'", TextureMapView.class);
    target.flBack = Utils.findRequiredViewAsType(source, R.id.fl_back, "field 'flBack'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivTick = Utils.findRequiredViewAsType(source, R.id.iv_tick, "field 'ivTick'", ImageView.class);
    target.switchMapStatusView = Utils.findRequiredViewAsType(source, R.id.switchMapStatusView, "field 'switchMapStatusView'", SwitchMapStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmMapBaiDuActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mv_bmapView = null;
    target.flBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivTick = null;
    target.switchMapStatusView = null;
  }
}
