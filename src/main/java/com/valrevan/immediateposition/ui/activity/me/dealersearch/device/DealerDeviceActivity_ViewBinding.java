/*
 * Binds DealerDeviceActivity's layout to its view fields and sends the clicks of its rows to
 * onViewClicked, then undoes both in unbind. The constructor looks up each id in source, casts it,
 * and stores it on the target. For every click-bound id it also keeps the view in a private field
 * of its own, so unbind can detach the listener after the target's fields have been nulled. All
 * fourteen clickable ids share one target method, so onViewClicked must tell them apart by view
 * id. unbind works once per binding; a second call throws.
 */
package com.valrevan.immediateposition.ui.activity.me.dealersearch.device;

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

/**
 * Holds the activity only between construction and unbind; a null target marks a binding that has
 * already been cleared.
 */
public class DealerDeviceActivity_ViewBinding implements Unbinder {
  private DealerDeviceActivity target;

  /**
   * This field and the thirteen View fields after it each hold a view whose click listener this
   * binding installed, so unbind can remove those listeners.
   */
  private View deviceDetailsView;

  private View deviceRenewalView;

  private View dealerTransferView;

  private View dealerSalesView;

  private View dealerTrackView;

  private View modifyPasswordView;

  private View resetView;

  private View settingView;

  private View imeiView;

  private View dealerAddView;

  private View dealerPlaybackView;

  private View dealerInstructionView;

  private View instructionHistoryView;

  private View alarmMessageView;

  /**
   * Must run on the UI thread, after the activity's content view exists, because every lookup
   * searches source and fails if the id is absent.
   */
  @UiThread
  public DealerDeviceActivity_ViewBinding(DealerDeviceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // TextView, so a layout change surfaces here at bind time rather than as a later null field.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
    // A single local is reused for every clickable view, so each one is copied to its own field
    // straight after lookup.
    View view;
    // The description string only feeds the exception message when the id is missing; it names
    // both the field and the method that depend on this view.
    view = Utils.findRequiredView(source, R.id.device_details_Lv, "field 'device_details_Lv' and method 'onViewClicked'");
    target.device_details_Lv = Utils.castView(view, R.id.device_details_Lv, "field 'device_details_Lv'", LinearLayout.class);
    deviceDetailsView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that follows another too closely, then
    // forwards the clicked view so the target can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_renewalLv, "field 'device_renewalLv' and method 'onViewClicked'");
    target.device_renewalLv = Utils.castView(view, R.id.device_renewalLv, "field 'device_renewalLv'", LinearLayout.class);
    deviceRenewalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dealer_transferLv, "field 'dealer_transferLv' and method 'onViewClicked'");
    target.dealer_transferLv = Utils.castView(view, R.id.dealer_transferLv, "field 'dealer_transferLv'", LinearLayout.class);
    dealerTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dealer_salesLv, "field 'dealer_salesLv' and method 'onViewClicked'");
    target.dealer_salesLv = Utils.castView(view, R.id.dealer_salesLv, "field 'dealer_salesLv'", LinearLayout.class);
    dealerSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // dealer_device_imeiTv is bound for display only and gets no listener, so it has no private
    // field and unbind only nulls it on the target.
    target.dealer_device_imeiTv = Utils.findRequiredViewAsType(source, R.id.dealer_device_imeiTv, "field 'dealer_device_imeiTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dealer_trackLv, "field 'dealer_trackLv' and method 'onViewClicked'");
    target.dealer_trackLv = Utils.castView(view, R.id.dealer_trackLv, "field 'dealer_trackLv'", LinearLayout.class);
    dealerTrackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_passwordLv, "field 'modify_passwordLv' and method 'onViewClicked'");
    target.modify_passwordLv = Utils.castView(view, R.id.modify_passwordLv, "field 'modify_passwordLv'", LinearLayout.class);
    modifyPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.resetTv, "field 'resetTv' and method 'onViewClicked'");
    // resetTv is cast to LinearLayout despite its name, so the layout must declare this id as a
    // LinearLayout or a subclass, or castView throws.
    target.resetTv = Utils.castView(view, R.id.resetTv, "field 'resetTv'", LinearLayout.class);
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingLv, "field 'settingLv' and method 'onViewClicked'");
    target.settingLv = Utils.castView(view, R.id.settingLv, "field 'settingLv'", LinearLayout.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imeiTv, "field 'imeiTv' and method 'onViewClicked'");
    // imeiTv, like resetTv, is cast to LinearLayout rather than TextView.
    target.imeiTv = Utils.castView(view, R.id.imeiTv, "field 'imeiTv'", LinearLayout.class);
    imeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dealer_addLv, "field 'dealer_addLv' and method 'onViewClicked'");
    target.dealer_addLv = Utils.castView(view, R.id.dealer_addLv, "field 'dealer_addLv'", LinearLayout.class);
    dealerAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dealer_playbackLv, "field 'dealer_playbackLv' and method 'onViewClicked'");
    target.dealer_playbackLv = Utils.castView(view, R.id.dealer_playbackLv, "field 'dealer_playbackLv'", LinearLayout.class);
    dealerPlaybackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dealer_instructionLv, "field 'dealer_instructionLv' and method 'onViewClicked'");
    target.dealer_instructionLv = Utils.castView(view, R.id.dealer_instructionLv, "field 'dealer_instructionLv'", LinearLayout.class);
    dealerInstructionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.instruction_historyLv, "field 'instruction_historyLv' and method 'onViewClicked'");
    target.instruction_historyLv = Utils.castView(view, R.id.instruction_historyLv, "field 'instruction_historyLv'", LinearLayout.class);
    instructionHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // alarm_messageLv is bound for its click alone and is never stored on the target, so
    // alarmMessageView is the only reference that lets unbind clear its listener.
    view = Utils.findRequiredView(source, R.id.alarm_messageLv, "method 'onViewClicked'");
    alarmMessageView = view;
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
    DealerDeviceActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before the views are released so this binding no longer holds the activity
    // once unbinding starts.
    this.target = null;

    // Only the fields this binding assigned are nulled; the activity's other state is left alone.
    target.titleTv = null;
    target.backIv = null;
    target.device_details_Lv = null;
    target.device_renewalLv = null;
    target.dealer_transferLv = null;
    target.dealer_salesLv = null;
    target.dealer_device_imeiTv = null;
    target.dealer_trackLv = null;
    target.modify_passwordLv = null;
    target.resetTv = null;
    target.settingLv = null;
    target.imeiTv = null;
    target.dealer_addLv = null;
    target.dealer_playbackLv = null;
    target.dealer_instructionLv = null;
    target.instruction_historyLv = null;

    // Setting a null listener drops the anonymous listener, which holds a reference to the
    // activity, before the view reference is dropped.
    deviceDetailsView.setOnClickListener(null);
    deviceDetailsView = null;
    deviceRenewalView.setOnClickListener(null);
    deviceRenewalView = null;
    dealerTransferView.setOnClickListener(null);
    dealerTransferView = null;
    dealerSalesView.setOnClickListener(null);
    dealerSalesView = null;
    dealerTrackView.setOnClickListener(null);
    dealerTrackView = null;
    modifyPasswordView.setOnClickListener(null);
    modifyPasswordView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    imeiView.setOnClickListener(null);
    imeiView = null;
    dealerAddView.setOnClickListener(null);
    dealerAddView = null;
    dealerPlaybackView.setOnClickListener(null);
    dealerPlaybackView = null;
    dealerInstructionView.setOnClickListener(null);
    dealerInstructionView = null;
    instructionHistoryView.setOnClickListener(null);
    instructionHistoryView = null;
    // alarmMessageView is released here too, even though no target field pointed at it.
    alarmMessageView.setOnClickListener(null);
    alarmMessageView = null;
  }
}
