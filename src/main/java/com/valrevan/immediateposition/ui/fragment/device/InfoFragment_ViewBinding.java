/*
 * Wires the views of an InfoFragment layout into that fragment's fields and routes taps on
 * thirteen rows to its onViewClicked method, then undoes all of it in unbind. The constructor
 * looks up each required view by resource ID in the given root view, casts it to the declared
 * widget type and stores it on the fragment, and attaches a debouncing click listener to each
 * tappable row. The binding keeps its own references to the clickable views, so unbind can detach
 * their listeners even where the fragment has no field for them. Construct it on the UI thread
 * once per layout, and call unbind only once.
 */
package com.valrevan.immediateposition.ui.fragment.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrevan.gljdw.R;

/**
 * Implements Unbinder so the owner can release every view reference and click listener through a
 * single unbind call.
 */
public class InfoFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private InfoFragment target;

  /**
   * Held apart from the fragment's remarksRl field because unbind clears that field before it
   * removes this view's listener.
   */
  private View viewRemarksRl;

  /**
   * This field and the ones after it exist only so unbind can clear listeners; the fragment has no
   * field for these rows, so without them their listeners could not be reached.
   */
  private View viewLayoutCarSim;

  private View viewLayoutImei;

  private View viewCarNameLy;

  private View viewCarNoLy;

  private View viewAlarmLy;

  private View viewLatLonLv;

  private View viewLayoutDeviceType;

  private View viewLayoutStartTime;

  private View viewLayoutEndTime;

  private View viewContactRl;

  private View viewContactNumRl;

  private View viewCarlogoLy;

  /**
   * Assigns straight into the fragment's fields, so those fields must be visible within this
   * package; source is the root searched for every ID.
   */
  @UiThread
  public InfoFragment_ViewBinding(final InfoFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view before its listener is attached.
    View view;
    // Each lookup throws IllegalStateException if the ID is absent from source or the view is not
    // the expected class, and the quoted text names the field in that message, so a layout lacking
    // titleTv fails here at bind time rather than with a later null dereference.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
    target.lat_lonTv = Utils.findRequiredViewAsType(source, R.id.lat_lonTv, "field 'lat_lonTv'", TextView.class);
    target.red_alarmIv = Utils.findRequiredViewAsType(source, R.id.red_alarmIv, "field 'red_alarmIv'", ImageView.class);
    target.carNameTv = Utils.findRequiredViewAsType(source, R.id.carNameTv, "field 'carNameTv'", TextView.class);
    target.carlogoIv = Utils.findRequiredViewAsType(source, R.id.carlogoIv, "field 'carlogoIv'", ImageView.class);
    target.carNoTv = Utils.findRequiredViewAsType(source, R.id.carNoTv, "field 'carNoTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    target.imeiTv = Utils.findRequiredViewAsType(source, R.id.imeiTv, "field 'imeiTv'", TextView.class);
    target.deviceTv = Utils.findRequiredViewAsType(source, R.id.deviceTv, "field 'deviceTv'", TextView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.startTimeTv, "field 'startTimeTv'", TextView.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.endTimeTv, "field 'endTimeTv'", TextView.class);
    target.contactTv = Utils.findRequiredViewAsType(source, R.id.contactTv, "field 'contactTv'", TextView.class);
    target.contactNumTv = Utils.findRequiredViewAsType(source, R.id.contactNumTv, "field 'contactNumTv'", TextView.class);
    target.gpsTimeTv = Utils.findRequiredViewAsType(source, R.id.gpsTimeTv, "field 'gpsTimeTv'", TextView.class);
    target.signalTimeTv = Utils.findRequiredViewAsType(source, R.id.signalTimeTv, "field 'signalTimeTv'", TextView.class);
    target.carNameIv = Utils.findRequiredViewAsType(source, R.id.carNameIv, "field 'carNameIv'", ImageView.class);
    target.carlogo_backIv = Utils.findRequiredViewAsType(source, R.id.carlogo_backIv, "field 'carlogo_backIv'", ImageView.class);
    target.carNoIv = Utils.findRequiredViewAsType(source, R.id.carNoIv, "field 'carNoIv'", ImageView.class);
    target.numIv = Utils.findRequiredViewAsType(source, R.id.numIv, "field 'numIv'", ImageView.class);
    target.contactIv = Utils.findRequiredViewAsType(source, R.id.contactIv, "field 'contactIv'", ImageView.class);
    target.contactNumIv = Utils.findRequiredViewAsType(source, R.id.contactNumIv, "field 'contactNumIv'", ImageView.class);
    target.remarksTv = Utils.findRequiredViewAsType(source, R.id.remarksTv, "field 'remarksTv'", TextView.class);
    target.remarksIv = Utils.findRequiredViewAsType(source, R.id.remarksIv, "field 'remarksIv'", ImageView.class);
    // remarksRl is both a field and a click target, so it is found once as a plain View, then cast
    // to RelativeLayout for the field and kept untyped for removing the listener.
    view = Utils.findRequiredView(source, R.id.remarksRl, "field 'remarksRl' and method 'onViewClicked'");
    target.remarksRl = Utils.castView(view, R.id.remarksRl, "field 'remarksRl'", RelativeLayout.class);
    viewRemarksRl = view;
    // Every listener forwards to the same onViewClicked, so the fragment has to tell rows apart by
    // the clicked view's ID; the debouncing base class ignores a repeat tap that arrives before it
    // re-enables itself, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is the final constructor parameter captured by this listener, so the view keeps
        // the fragment reachable until unbind removes the listener.
        target.onViewClicked(v);
      }
    });
    // From here on the rows have no fragment field; the message names only the method, and the
    // lookup still throws if the ID is missing.
    view = Utils.findRequiredView(source, R.id.layout_car_sim, "method 'onViewClicked'");
    viewLayoutCarSim = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_imei, "method 'onViewClicked'");
    viewLayoutImei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.carNameLy, "method 'onViewClicked'");
    viewCarNameLy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.carNoLy, "method 'onViewClicked'");
    viewCarNoLy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.alarmLy, "method 'onViewClicked'");
    viewAlarmLy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lat_lonLv, "method 'onViewClicked'");
    viewLatLonLv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_device_type, "method 'onViewClicked'");
    viewLayoutDeviceType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_start_time, "method 'onViewClicked'");
    viewLayoutStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_end_time, "method 'onViewClicked'");
    viewLayoutEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.contactRl, "method 'onViewClicked'");
    viewContactRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.contactNumRl, "method 'onViewClicked'");
    viewContactNumRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.carlogoLy, "method 'onViewClicked'");
    viewCarlogoLy = view;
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
    // Read into a local before the field is nulled so the lines below can still reach the
    // fragment.
    InfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields the constructor assigned are nulled; the click-only rows have no fragment
    // fields to clear.
    target.titleTv = null;
    target.backIv = null;
    target.lat_lonTv = null;
    target.red_alarmIv = null;
    target.carNameTv = null;
    target.carlogoIv = null;
    target.carNoTv = null;
    target.numTv = null;
    target.imeiTv = null;
    target.deviceTv = null;
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.contactTv = null;
    target.contactNumTv = null;
    target.gpsTimeTv = null;
    target.signalTimeTv = null;
    target.carNameIv = null;
    target.carlogo_backIv = null;
    target.carNoIv = null;
    target.numIv = null;
    target.contactIv = null;
    target.contactNumIv = null;
    target.remarksTv = null;
    target.remarksIv = null;
    target.remarksRl = null;

    // Removing each listener drops the fragment reference captured inside it, and nulling the
    // binding's field then drops the view; every one of the thirteen was set in the constructor,
    // so none of these calls meets a null.
    viewRemarksRl.setOnClickListener(null);
    viewRemarksRl = null;
    viewLayoutCarSim.setOnClickListener(null);
    viewLayoutCarSim = null;
    viewLayoutImei.setOnClickListener(null);
    viewLayoutImei = null;
    viewCarNameLy.setOnClickListener(null);
    viewCarNameLy = null;
    viewCarNoLy.setOnClickListener(null);
    viewCarNoLy = null;
    viewAlarmLy.setOnClickListener(null);
    viewAlarmLy = null;
    viewLatLonLv.setOnClickListener(null);
    viewLatLonLv = null;
    viewLayoutDeviceType.setOnClickListener(null);
    viewLayoutDeviceType = null;
    viewLayoutStartTime.setOnClickListener(null);
    viewLayoutStartTime = null;
    viewLayoutEndTime.setOnClickListener(null);
    viewLayoutEndTime = null;
    viewContactRl.setOnClickListener(null);
    viewContactRl = null;
    viewContactNumRl.setOnClickListener(null);
    viewContactNumRl = null;
    // After this last row neither the binding nor the fragment holds any view bound here.
    viewCarlogoLy.setOnClickListener(null);
    viewCarlogoLy = null;
  }
}
