/*
 * Fills TripRecordActivity's view fields by id: the back and right icons, the title, the refresh
 * layout and its header, the trip list, the empty-data container and a status view. It adds no
 * click handlers. unbind sets every field back to null, and calling it a second time throws.
 */
package com.valrevan.immediateposition.ui.activity.monitor.track;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.immediateposition.R;

public class TripRecordActivity_ViewBinding implements Unbinder {
  private TripRecordActivity target;

  @UiThread
  public TripRecordActivity_ViewBinding(TripRecordActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.refresh_header = Utils.findRequiredViewAsType(source, R.id.refresh_header, "field 'refresh_header'", ClassicsHeader.class);
    target.rvTripRecord = Utils.findRequiredViewAsType(source, R.id.rv_trip_record, "field 'rvTripRecord'", RecyclerView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", RelativeLayout.class);
    // view_status is declared as a plain View, so it needs no cast.
    target.view_status = Utils.findRequiredView(source, R.id.view_status, "field 'view_status'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TripRecordActivity target = this.target;
    // A null target means unbind has already run, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.mRefreshLayout = null;
    target.refresh_header = null;
    target.rvTripRecord = null;
    target.ll_no_data = null;
    target.view_status = null;
  }
}
