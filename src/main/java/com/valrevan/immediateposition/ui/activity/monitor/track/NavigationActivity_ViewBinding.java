/*
 * Connects NavigationActivity's annotated view fields to the views in its layout and sends clicks
 * on the right icon and the navigation button to onViewClicked. The constructor looks up each ID
 * under source and assigns the matching field. unbind later clears the fields and detaches both
 * click listeners, and it may be called only once.
 */
package com.valrevan.immediateposition.ui.activity.monitor.track;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.valrevan.gljdw.R;

public class NavigationActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind finds null and throws.
   */
  private NavigationActivity target;

  /**
   * Kept so unbind can detach the listener set here.
   */
  private View rightIvView;

  private View navigationBtView;

  @UiThread
  public NavigationActivity_ViewBinding(final NavigationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the ID is missing under source or has another type; the string names
    // the field in that error.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rightIv, "field 'rightIv' and method 'onViewClicked'");
    target.rightIv = Utils.castView(view, R.id.rightIv, "field 'rightIv'", ImageView.class);
    rightIvView = view;
    // The debouncing listener filters repeated clicks before onViewClicked applies its own
    // ClickGuard check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distanceTv, "field 'distanceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.navigationBt, "field 'navigationBt' and method 'onViewClicked'");
    target.navigationBt = Utils.castView(view, R.id.navigationBt, "field 'navigationBt'", Button.class);
    navigationBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigationActivity target = this.target;
    // Stops a second unbind from clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.titleTv = null;
    target.backIv = null;
    target.rightIv = null;
    target.distanceTv = null;
    target.navigationBt = null;

    rightIvView.setOnClickListener(null);
    rightIvView = null;
    navigationBtView.setOnClickListener(null);
    navigationBtView = null;
  }
}
