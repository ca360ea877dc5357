/*
 * Binds the osmdroid map variant of the point-of-interest creation screen, assigning the osmdroid
 * MapView together with the title, zoom, locate-self and edit-panel views to the activity's
 * fields. Everything happens in the constructor on the UI thread, and no listeners are set. unbind
 * can run once and then nulls all five fields so the activity stops referencing the views.
 */
package com.valrevan.immediateposition.ui.activity.me.pointinterest;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrevan.immediateposition.R;
import com.valrevan.immediateposition.ui.widget.PoiEditPanelView;
import com.valrevan.immediateposition.ui.widget.monitor.PositionItselfView;
import com.valrevan.immediateposition.ui.widget.monitor.ZoomView;

import org.osmdroid.views.MapView;

public class CreatePointInterestGoogleActivity_ViewBinding implements Unbinder {
  private CreatePointInterestGoogleActivity target;

  @UiThread
  public CreatePointInterestGoogleActivity_ViewBinding(CreatePointInterestGoogleActivity target,
      View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // MapView here is osmdroid's class under the id map; a layout that puts another kind of view
    // under that id makes this lookup throw.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.zoomView = Utils.findRequiredViewAsType(source, R.id.zoomView, "field 'zoomView'", ZoomView.class);
    target.positionItselfView = Utils.findRequiredViewAsType(source, R.id.position_itself_view, "field 'positionItselfView'", PositionItselfView.class);
    target.poiEditPanelView = Utils.findRequiredViewAsType(source, R.id.poiEditPanelView, "field 'poiEditPanelView'", PoiEditPanelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatePointInterestGoogleActivity target = this.target;
    // A repeated unbind fails here because this.target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.mMapView = null;
    target.zoomView = null;
    target.positionItselfView = null;
    target.poiEditPanelView = null;
  }
}
