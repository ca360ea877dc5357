/*
 * Binds the text fields and click handling of ReportAlarmTypePop to views found under a given
 * root, using ButterKnife's Utils and DebouncingOnClickListener. The constructor looks up thirteen
 * required views by id, casts each to TextView, stores it in the matching field of the target,
 * keeps its own reference to the view, and routes the view's clicks to the target's onViewClicked.
 * unbind reverses this. It nulls the target's fields, detaches each listener and drops its own
 * references, and it may run only once per binding.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrevan.gljdw.R;

public class ReportAlarmTypePop_ViewBinding implements Unbinder {
  /**
   * The popup being bound. The constructor sets it and unbind clears it first, so a null value
   * marks a binding that has already been released.
   */
  private ReportAlarmTypePop target;

  /**
   * Each of these view fields keeps the same view the target received. This lets unbind remove the
   * view's click listener after the target's own field has been nulled.
   */
  private View vibrationAlarmView;

  private View powerOffAlarmView;

  private View lowBatteryView;

  private View sosAlarmView;

  private View overSpeedAlarmView;

  private View displacementAlarmView;

  private View oilQuantityAlarmView;

  private View outFenceAlarmView;

  private View disassembleAlarmView;

  private View lightSenseAlarmView;

  private View accFireAlarmView;

  private View accFlameoutAlarmView;

  private View allAlarmView;

  /**
   * Must run on the UI thread. findRequiredView throws if the id is absent under source, and
   * castView throws if the view is not a TextView; the quoted description names the field and
   * method in the message. If a lookup fails part-way through, the fields assigned before it stay
   * set on the target.
   */
  @UiThread
  public ReportAlarmTypePop_ViewBinding(ReportAlarmTypePop target, View source) {
    this.target = target;

    // One local is reused for every lookup. After the find, cast and store steps for an id, it is
    // copied into that id's view field before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.vibration_alarmTv, "field 'vibration_alarmTv' and method 'onViewClicked'");
    target.vibration_alarmTv = Utils.castView(view, R.id.vibration_alarmTv, "field 'vibration_alarmTv'", TextView.class);
    vibrationAlarmView = view;
    // The debouncing listener ignores clicks on any debounced view until a task it posts
    // re-enables them, so a rapid double tap reaches onViewClicked once. The anonymous class
    // captures the constructor's target parameter, not the field, so the view keeps the popup
    // reachable until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All thirteen views share this one handler, and onViewClicked receives the clicked view
        // so it can tell them apart.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.power_off_alarmTv, "field 'power_off_alarmTv' and method 'onViewClicked'");
    target.power_off_alarmTv = Utils.castView(view, R.id.power_off_alarmTv, "field 'power_off_alarmTv'", TextView.class);
    powerOffAlarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.low_batteryTv, "field 'low_batteryTv' and method 'onViewClicked'");
    target.low_batteryTv = Utils.castView(view, R.id.low_batteryTv, "field 'low_batteryTv'", TextView.class);
    lowBatteryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sos_alarmTv, "field 'sos_alarmTv' and method 'onViewClicked'");
    target.sos_alarmTv = Utils.castView(view, R.id.sos_alarmTv, "field 'sos_alarmTv'", TextView.class);
    sosAlarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.over_speed_alarmTv, "field 'over_speed_alarmTv' and method 'onViewClicked'");
    target.over_speed_alarmTv = Utils.castView(view, R.id.over_speed_alarmTv, "field 'over_speed_alarmTv'", TextView.class);
    overSpeedAlarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.displacement_alarmTv, "field 'displacement_alarmTv' and method 'onViewClicked'");
    target.displacement_alarmTv = Utils.castView(view, R.id.displacement_alarmTv, "field 'displacement_alarmTv'", TextView.class);
    displacementAlarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.oil_quantity_alarmTv, "field 'oil_quantity_alarmTv' and method 'onViewClicked'");
    target.oil_quantity_alarmTv = Utils.castView(view, R.id.oil_quantity_alarmTv, "field 'oil_quantity_alarmTv'", TextView.class);
    oilQuantityAlarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.out_fence_alarmTv, "field 'out_fence_alarmTv' and method 'onViewClicked'");
    target.out_fence_alarmTv = Utils.castView(view, R.id.out_fence_alarmTv, "field 'out_fence_alarmTv'", TextView.class);
    outFenceAlarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.disassemble_alarmTv, "field 'disassemble_alarmTv' and method 'onViewClicked'");
    target.disassemble_alarmTv = Utils.castView(view, R.id.disassemble_alarmTv, "field 'disassemble_alarmTv'", TextView.class);
    disassembleAlarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.light_sense_alarmTv, "field 'light_sense_alarmTv' and method 'onViewClicked'");
    target.light_sense_alarmTv = Utils.castView(view, R.id.light_sense_alarmTv, "field 'light_sense_alarmTv'", TextView.class);
    lightSenseAlarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.acc_fire_alarmTv, "field 'acc_fire_alarmTv' and method 'onViewClicked'");
    target.acc_fire_alarmTv = Utils.castView(view, R.id.acc_fire_alarmTv, "field 'acc_fire_alarmTv'", TextView.class);
    accFireAlarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.acc_flameout_alarmTv, "field 'acc_flameout_alarmTv' and method 'onViewClicked'");
    target.acc_flameout_alarmTv = Utils.castView(view, R.id.acc_flameout_alarmTv, "field 'acc_flameout_alarmTv'", TextView.class);
    accFlameoutAlarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This is the last binding. Adding an id needs a field on the target, a view field here, a
    // block like this one, and the matching lines in unbind.
    view = Utils.findRequiredView(source, R.id.all_alarmTv, "field 'all_alarmTv' and method 'onViewClicked'");
    target.all_alarmTv = Utils.castView(view, R.id.all_alarmTv, "field 'all_alarmTv'", TextView.class);
    allAlarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Subclasses that override this must call through to it. A second call throws
   * IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReportAlarmTypePop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any of the work below, so every later call throws even if this
    // one stops part-way.
    this.target = null;

    // Nulling the target's view fields drops the popup's references to the views. The local copy
    // taken above is what still reaches the popup after the field was cleared.
    target.vibration_alarmTv = null;
    target.power_off_alarmTv = null;
    target.low_batteryTv = null;
    target.sos_alarmTv = null;
    target.over_speed_alarmTv = null;
    target.displacement_alarmTv = null;
    target.oil_quantity_alarmTv = null;
    target.out_fence_alarmTv = null;
    target.disassemble_alarmTv = null;
    target.light_sense_alarmTv = null;
    target.acc_fire_alarmTv = null;
    target.acc_flameout_alarmTv = null;
    target.all_alarmTv = null;

    // Every view field is non-null here, because the constructor either set all thirteen or threw.
    // Removing each listener breaks the link from the view to the popup that the listener's
    // captured target created; the field is nulled after that.
    vibrationAlarmView.setOnClickListener(null);
    vibrationAlarmView = null;
    powerOffAlarmView.setOnClickListener(null);
    powerOffAlarmView = null;
    lowBatteryView.setOnClickListener(null);
    lowBatteryView = null;
    sosAlarmView.setOnClickListener(null);
    sosAlarmView = null;
    overSpeedAlarmView.setOnClickListener(null);
    overSpeedAlarmView = null;
    displacementAlarmView.setOnClickListener(null);
    displacementAlarmView = null;
    oilQuantityAlarmView.setOnClickListener(null);
    oilQuantityAlarmView = null;
    outFenceAlarmView.setOnClickListener(null);
    outFenceAlarmView = null;
    disassembleAlarmView.setOnClickListener(null);
    disassembleAlarmView = null;
    lightSenseAlarmView.setOnClickListener(null);
    lightSenseAlarmView = null;
    accFireAlarmView.setOnClickListener(null);
    accFireAlarmView = null;
    accFlameoutAlarmView.setOnClickListener(null);
    accFlameoutAlarmView = null;
    allAlarmView.setOnClickListener(null);
    allAlarmView = null;
  }
}
