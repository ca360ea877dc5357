/*
 * Binds the Baidu-map variant of the point-of-interest creation screen: the Baidu MapView plus the
 * same title, zoom, locate-self and edit-panel views, all assigned straight into the activity's
 * fields without listeners. Lookups run in the constructor on the UI thread and throw if an id is
 * absent or a view has the wrong class. unbind can run only once and nulls all five fields.
 */
package com.valrevan.immediateposition.ui.activity.me.pointinterest;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.valrevan.immediateposition.R;
import com.valrevan.immediateposition.ui.widget.PoiEditPanelView;
import com.valrevan.immediateposition.ui.widget.monitor.PositionItselfView;
import com.valrevan.immediateposition.ui.widget.monitor.ZoomView;

public class CreatePointInterestBaiDuActivity_ViewBinding implements Unbinder {
  private CreatePointInterestBaiDuActivity target;

  @UiThread
  public CreatePointInterestBaiDuActivity_ViewBinding(CreatePointInterestBaiDuActivity target,
      View source) {
    this.target = target;

    // The map sits under bmapView here, while the osmdroid variant uses map, so each binding
    // depends on its own layout's ids.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.zoomView = Utils.findRequiredViewAsType(source, R.id.zoomView, "field 'zoomView'", ZoomView.class);
    target.positionItselfView = Utils.findRequiredViewAsType(source, R.id.position_itself_view, "field 'positionItselfView'", PositionItselfView.class);
    target.poiEditPanelView = Utils.findRequiredViewAsType(source, R.id.poiEditPanelView, "field 'poiEditPanelView'", PoiEditPanelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatePointInterestBaiDuActivity target = this.target;
    // Clearing this.target before the fields means a repeated unbind throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.titleTv = null;
    target.zoomView = null;
    target.positionItselfView = null;
    target.poiEditPanelView = null;
  }
}
