/*
 * Connects an InfoActivity to its inflated layout. The constructor looks up each view by id in the
 * source view and stores it in the activity's fields. It also gives twelve layout rows a click
 * listener that forwards to the activity's onViewClicked. Those row views are kept in this
 * object's own fields so unbind can detach the listeners later. unbind is meant to be called once;
 * afterwards the activity's view fields are null and taps on the rows no longer reach it.
 */
package com.valrevan.immediateposition.ui.activity.monitor.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrevan.gljdw.R;

public class InfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; set in the constructor and cleared by unbind, which treats
   * null here as a sign that unbinding already happened.
   */
  private InfoActivity target;

  /**
   * Each of the following View fields holds one clickable row only so unbind can remove its
   * listener; layout_device_type, carlogoLy and lat_lonLv are also stored on the activity, the
   * rest are not.
   */
  private View layoutDeviceTypeView;

  private View carlogoLyView;

  private View latLonLyView;

  private View carSimLayoutView;

  private View imeiLayoutView;

  private View carNameLayoutView;

  private View carNoLayoutView;

  private View alarmLayoutView;

  private View startTimeLayoutView;

  private View endTimeLayoutView;

  private View contactLayoutView;

  private View contactNumLayoutView;

  /**
   * Must run on the UI thread after the layout has been inflated into source. Each required lookup
   * throws if the id is missing, and each typed lookup throws if the view is not of the given
   * class; the quoted string names the field or method in that error.
   */
  @UiThread
  public InfoActivity_ViewBinding(InfoActivity target, View source) {
    this.target = target;

    View view;
    target.textCarName = Utils.findRequiredViewAsType(source, R.id.carNameTv, "field 'textCarName'", TextView.class);
    target.textCarNo = Utils.findRequiredViewAsType(source, R.id.carNoTv, "field 'textCarNo'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    target.imeiTv = Utils.findRequiredViewAsType(source, R.id.imeiTv, "field 'imeiTv'", TextView.class);
    target.deviceTv = Utils.findRequiredViewAsType(source, R.id.deviceTv, "field 'deviceTv'", TextView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.startTimeTv, "field 'startTimeTv'", TextView.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.endTimeTv, "field 'endTimeTv'", TextView.class);
    target.contactTv = Utils.findRequiredViewAsType(source, R.id.contactTv, "field 'contactTv'", TextView.class);
    target.contactNumTv = Utils.findRequiredViewAsType(source, R.id.contactNumTv, "field 'contactNumTv'", TextView.class);
    target.text_title_car_id = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'text_title_car_id'", TextView.class);
    // The row is found once as a plain View and then cast, so the same object becomes the activity
    // field and carries the listener.
    view = Utils.findRequiredView(source, R.id.layout_device_type, "field 'layoutDeviceType' and method 'onViewClicked'");
    target.layoutDeviceType = Utils.castView(view, R.id.layout_device_type, "field 'layoutDeviceType'", LinearLayout.class);
    layoutDeviceTypeView = view;
    // Every row listener calls the same onViewClicked with the tapped view, so the activity tells
    // rows apart by view id; the debouncing base class filters repeated clicks before doClick
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Uses the constructor's target parameter rather than the field, so clearing the field in
        // unbind does not stop this call; only removing the listener does.
        target.onViewClicked(v);
      }
    });
    target.gpsTimeTv = Utils.findRequiredViewAsType(source, R.id.gpsTimeTv, "field 'gpsTimeTv'", TextView.class);
    target.signalTimeTv = Utils.findRequiredViewAsType(source, R.id.signalTimeTv, "field 'signalTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.carlogoLy, "field 'carlogoLy' and method 'onViewClicked'");
    target.carlogoLy = Utils.castView(view, R.id.carlogoLy, "field 'carlogoLy'", LinearLayout.class);
    carlogoLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.carlogoIv = Utils.findRequiredViewAsType(source, R.id.carlogoIv, "field 'carlogoIv'", ImageView.class);
    target.red_alarmIv = Utils.findRequiredViewAsType(source, R.id.red_alarmIv, "field 'red_alarmIv'", ImageView.class);
    target.lat_lonTv = Utils.findRequiredViewAsType(source, R.id.lat_lonTv, "field 'lat_lonTv'", TextView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lat_lonLv, "field 'lat_lonLv' and method 'onViewClicked'");
    target.lat_lonLv = Utils.castView(view, R.id.lat_lonLv, "field 'lat_lonLv'", LinearLayout.class);
    latLonLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the rows are bound only for clicks and get no field on the activity, so the
    // description names only the method.
    view = Utils.findRequiredView(source, R.id.layout_car_sim, "method 'onViewClicked'");
    carSimLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_imei, "method 'onViewClicked'");
    imeiLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.carNameLy, "method 'onViewClicked'");
    carNameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.carNoLy, "method 'onViewClicked'");
    carNoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.alarmLy, "method 'onViewClicked'");
    alarmLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_start_time, "method 'onViewClicked'");
    startTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_end_time, "method 'onViewClicked'");
    endTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.contactRl, "method 'onViewClicked'");
    contactLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.contactNumRl, "method 'onViewClicked'");
    contactNumLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the activity's references to its views and the rows' listeners; a second call throws
   * because target is already null by then.
   */
  @Override
  @CallSuper
  public void unbind() {
    InfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other work, so any later call sees null and fails at the check above.
    this.target = null;

    // The activity's fields are nulled so it no longer holds the view tree after unbinding.
    target.textCarName = null;
    target.textCarNo = null;
    target.numTv = null;
    target.imeiTv = null;
    target.deviceTv = null;
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.contactTv = null;
    target.contactNumTv = null;
    target.text_title_car_id = null;
    target.layoutDeviceType = null;
    target.gpsTimeTv = null;
    target.signalTimeTv = null;
    target.carlogoLy = null;
    target.carlogoIv = null;
    target.red_alarmIv = null;
    target.lat_lonTv = null;
    target.backIv = null;
    target.lat_lonLv = null;

    // Listeners are removed because each one still refers to the activity; otherwise a tap after
    // unbind would call onViewClicked on an activity whose view fields are null.
    layoutDeviceTypeView.setOnClickListener(null);
    layoutDeviceTypeView = null;
    carlogoLyView.setOnClickListener(null);
    carlogoLyView = null;
    latLonLyView.setOnClickListener(null);
    latLonLyView = null;
    carSimLayoutView.setOnClickListener(null);
    carSimLayoutView = null;
    imeiLayoutView.setOnClickListener(null);
    imeiLayoutView = null;
    carNameLayoutView.setOnClickListener(null);
    carNameLayoutView = null;
    carNoLayoutView.setOnClickListener(null);
    carNoLayoutView = null;
    alarmLayoutView.setOnClickListener(null);
    alarmLayoutView = null;
    startTimeLayoutView.setOnClickListener(null);
    startTimeLayoutView = null;
    endTimeLayoutView.setOnClickListener(null);
    endTimeLayoutView = null;
    contactLayoutView.setOnClickListener(null);
    contactLayoutView = null;
    contactNumLayoutView.setOnClickListener(null);
    contactNumLayoutView = null;
  }
}
