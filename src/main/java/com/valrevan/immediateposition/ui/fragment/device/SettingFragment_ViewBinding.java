/*
 * Connects a SettingFragment to its inflated layout. The constructor looks up each required view
 * by id, stores it in the matching fragment field and gives every clickable view a debouncing
 * listener that forwards to onViewClicked. A reference to each clickable view is kept so unbind
 * can clear its listener. unbind nulls both the fragment's fields and these references, and
 * calling it a second time throws IllegalStateException.
 */
package com.valrevan.immediateposition.ui.fragment.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrevan.gljdw.R;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target means the bindings are already released.
   */
  private SettingFragment target;

  /**
   * Each clickable view is kept here so unbind can remove its listener even after the fragment's
   * fields are nulled.
   */
  private View viewLayoutOverSpeed;

  private View viewPersonalFenceLv;

  private View viewAlarmNotificationSC;

  private View viewOverTv;

  private View viewOverSC;

  private View viewReportLv;

  private View viewLayoutFence;

  private View viewLayoutOrder;

  private View viewAccLv;

  private View viewShareLv;

  @UiThread
  public SettingFragment_ViewBinding(SettingFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_over_speed, "field 'layoutOverSpeed' and method 'onViewClicked'");
    target.layoutOverSpeed = Utils.castView(view, R.id.layout_over_speed, "field 'layoutOverSpeed'", RelativeLayout.class);
    viewLayoutOverSpeed = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, which adds to the fragment's own ClickGuard check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reportLv, "field 'reportLv' and method 'onViewClicked'");
    target.reportLv = Utils.castView(view, R.id.reportLv, "field 'reportLv'", LinearLayout.class);
    viewReportLv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.overSC, "field 'overSC' and method 'onViewClicked'");
    target.overSC = Utils.castView(view, R.id.overSC, "field 'overSC'", SwitchCompat.class);
    viewOverSC = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.overTv, "field 'overTv' and method 'onViewClicked'");
    target.overTv = Utils.castView(view, R.id.overTv, "field 'overTv'", TextView.class);
    viewOverTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_fence, "field 'layout_fence' and method 'onViewClicked'");
    target.layout_fence = Utils.castView(view, R.id.layout_fence, "field 'layout_fence'", LinearLayout.class);
    viewLayoutFence = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.alarm_notificationSC, "field 'alarm_notificationSC' and method 'onViewClicked'");
    target.alarm_notificationSC = Utils.castView(view, R.id.alarm_notificationSC, "field 'alarm_notificationSC'", SwitchCompat.class);
    viewAlarmNotificationSC = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // titleTv and backIv take no click, so they are found and typed in one call and no reference
    // is kept.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.personal_fenceLv, "field 'personal_fenceLv' and method 'onViewClicked'");
    target.personal_fenceLv = Utils.castView(view, R.id.personal_fenceLv, "field 'personal_fenceLv'", LinearLayout.class);
    viewPersonalFenceLv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareLv, "field 'shareLv' and method 'onViewClicked'");
    target.shareLv = Utils.castView(view, R.id.shareLv, "field 'shareLv'", LinearLayout.class);
    viewShareLv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // orderLL takes no click either, because clicks go to layout_order inside it.
    target.orderLL = Utils.findRequiredViewAsType(source, R.id.orderLL, "field 'orderLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.accLv, "field 'accLv' and method 'onViewClicked'");
    target.accLv = Utils.castView(view, R.id.accLv, "field 'accLv'", LinearLayout.class);
    viewAccLv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // layout_order has a listener but no field; its id matches the layout_order case in
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.layout_order, "method 'onViewClicked'");
    viewLayoutOrder = view;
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
    SettingFragment target = this.target;
    // Reading target and clearing it before anything else makes a second unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are nulled here, which is why its callbacks check getView before using
    // them.
    target.layoutOverSpeed = null;
    target.reportLv = null;
    target.overSC = null;
    target.overTv = null;
    target.layout_fence = null;
    target.alarm_notificationSC = null;
    target.titleTv = null;
    target.backIv = null;
    target.personal_fenceLv = null;
    target.shareLv = null;
    target.orderLL = null;
    target.accLv = null;

    // Removing the listeners stops a view that outlives the binding from calling back into the
    // fragment.
    viewLayoutOverSpeed.setOnClickListener(null);
    viewLayoutOverSpeed = null;
    viewReportLv.setOnClickListener(null);
    viewReportLv = null;
    viewOverSC.setOnClickListener(null);
    viewOverSC = null;
    viewOverTv.setOnClickListener(null);
    viewOverTv = null;
    viewLayoutFence.setOnClickListener(null);
    viewLayoutFence = null;
    viewAlarmNotificationSC.setOnClickListener(null);
    viewAlarmNotificationSC = null;
    viewPersonalFenceLv.setOnClickListener(null);
    viewPersonalFenceLv = null;
    viewShareLv.setOnClickListener(null);
    viewShareLv = null;
    viewAccLv.setOnClickListener(null);
    viewAccLv = null;
    viewLayoutOrder.setOnClickListener(null);
    viewLayoutOrder = null;
  }
}
