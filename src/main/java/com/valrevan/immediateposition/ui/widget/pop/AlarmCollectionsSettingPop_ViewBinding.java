/*
 * Binds the views of an alarm-settings popup onto its target's fields, and later releases them.
 * The constructor looks up each required view by id in source. It casts each one to ImageView or
 * SwitchCompat, and the confirm and cancel views are routed to the target's onViewClicked through
 * debouncing click listeners. unbind may run only once after that: it nulls the target's view
 * fields, detaches both listeners and clears its own references.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import com.valrevan.immediateposition.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AlarmCollectionsSettingPop_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; null afterwards marks the binding as cleared.
   */
  private AlarmCollectionsSettingPop target;

  /**
   * Kept so unbind can detach the click listener installed in the constructor.
   */
  private View confirmView;

  private View cancelView;

  @UiThread
  public AlarmCollectionsSettingPop_ViewBinding(final AlarmCollectionsSettingPop target,
      View source) {
    this.target = target;

    // Reused for both click targets, which are stored separately right after lookup.
    View view;
    // Each lookup throws if the id is absent or the view is not of the requested type; the quoted
    // text names the field in that error.
    target.titleSOSIv = Utils.findRequiredViewAsType(source, R.id.title_sos_iv, "field 'titleSOSIv'", ImageView.class);
    target.titlePowerOffIv = Utils.findRequiredViewAsType(source, R.id.title_powerOff_iv, "field 'titlePowerOffIv'", ImageView.class);
    target.titleOilIv = Utils.findRequiredViewAsType(source, R.id.title_oil_iv, "field 'titleOilIv'", ImageView.class);
    target.titleACCIv = Utils.findRequiredViewAsType(source, R.id.title_acc_iv, "field 'titleACCIv'", ImageView.class);
    target.platformNotificSOSSC = Utils.findRequiredViewAsType(source, R.id.platform_notific_sos_sc, "field 'platformNotificSOSSC'", SwitchCompat.class);
    target.platformNotificPowerOffSC = Utils.findRequiredViewAsType(source, R.id.platform_notific_powerOff_sc, "field 'platformNotificPowerOffSC'", SwitchCompat.class);
    target.platformNotificOilSC = Utils.findRequiredViewAsType(source, R.id.platform_notific_oil_sc, "field 'platformNotificOilSC'", SwitchCompat.class);
    target.platformNotificACCSC = Utils.findRequiredViewAsType(source, R.id.platform_notific_acc_sc, "field 'platformNotificACCSC'", SwitchCompat.class);
    target.platformNotificUndervoltageSC = Utils.findRequiredViewAsType(source, R.id.platform_notific_undervoltage_sc, "field 'platformNotificUndervoltageSC'", SwitchCompat.class);
    target.platformNotificOverpressureSC = Utils.findRequiredViewAsType(source, R.id.platform_notific_overpressure_sc, "field 'platformNotificOverpressureSC'", SwitchCompat.class);
    target.platformNotificPRDSC = Utils.findRequiredViewAsType(source, R.id.platform_notific_prd_sc, "field 'platformNotificPRDSC'", SwitchCompat.class);
    target.smsNotificSOSSC = Utils.findRequiredViewAsType(source, R.id.sms_notific_sos_sc, "field 'smsNotificSOSSC'", SwitchCompat.class);
    target.smsNotificPowerOffSC = Utils.findRequiredViewAsType(source, R.id.sms_notific_powerOff_sc, "field 'smsNotificPowerOffSC'", SwitchCompat.class);
    target.smsNotificOilSC = Utils.findRequiredViewAsType(source, R.id.sms_notific_oil_sc, "field 'smsNotificOilSC'", SwitchCompat.class);
    target.smsNotificACCSC = Utils.findRequiredViewAsType(source, R.id.sms_notific_acc_sc, "field 'smsNotificACCSC'", SwitchCompat.class);
    // Confirm and cancel both go to the same target method, which tells them apart by the
    // clickedView argument.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    confirmView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so rapid taps do not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onViewClicked'");
    cancelView = view;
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
    // Copied into a local so the field can be cleared before the views are released.
    AlarmCollectionsSettingPop target = this.target;
    // A second unbind call ends here with an exception, because the field was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleSOSIv = null;
    target.titlePowerOffIv = null;
    target.titleOilIv = null;
    target.titleACCIv = null;
    target.platformNotificSOSSC = null;
    target.platformNotificPowerOffSC = null;
    target.platformNotificOilSC = null;
    target.platformNotificACCSC = null;
    target.platformNotificUndervoltageSC = null;
    target.platformNotificOverpressureSC = null;
    target.platformNotificPRDSC = null;
    target.smsNotificSOSSC = null;
    target.smsNotificPowerOffSC = null;
    target.smsNotificOilSC = null;
    target.smsNotificACCSC = null;

    // Removing the listeners drops the anonymous classes' references to the target, so the target
    // is no longer reachable through views that live longer.
    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
