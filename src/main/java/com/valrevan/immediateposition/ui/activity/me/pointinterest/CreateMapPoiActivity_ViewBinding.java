/*
 * Fills the point-of-interest creation screen's title text, zoom control, locate-self control and
 * edit panel from an inflated layout, and sets no listeners. The constructor must run on the UI
 * thread after the layout is inflated, because every lookup is required and throws when its id is
 * missing or its view has another type. unbind is allowed once and clears all four fields, leaving
 * the activity with no references to the views.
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

public class CreateMapPoiActivity_ViewBinding implements Unbinder {
  private CreateMapPoiActivity target;

  @UiThread
  public CreateMapPoiActivity_ViewBinding(CreateMapPoiActivity target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.zoomView = Utils.findRequiredViewAsType(source, R.id.zoomView, "field 'zoomView'", ZoomView.class);
    target.positionItselfView = Utils.findRequiredViewAsType(source, R.id.position_itself_view, "field 'positionItselfView'", PositionItselfView.class);
    target.poiEditPanelView = Utils.findRequiredViewAsType(source, R.id.poiEditPanelView, "field 'poiEditPanelView'", PoiEditPanelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateMapPoiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.zoomView = null;
    target.positionItselfView = null;
    target.poiEditPanelView = null;
  }
}
