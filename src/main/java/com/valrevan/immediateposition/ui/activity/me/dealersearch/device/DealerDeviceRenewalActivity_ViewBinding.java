/*
 * Assigns the renewal activity's view fields from a source view and routes clicks on the card-type
 * row and the IMEI row to onViewClicked. It keeps its own references to those two rows so unbind
 * can detach their listeners. unbind then nulls each bound field, and a second call throws.
 */
package com.valrevan.immediateposition.ui.activity.me.dealersearch.device;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrevan.immediateposition.R;

public class DealerDeviceRenewalActivity_ViewBinding implements Unbinder {
  private DealerDeviceRenewalActivity target;

  /**
   * Card-type row kept only so unbind can remove its click listener.
   */
  private View viewCardType;

  private View viewImeiLayout;

  @UiThread
  public DealerDeviceRenewalActivity_ViewBinding(DealerDeviceRenewalActivity target,
      View source) {
    this.target = target;

    View view;
    target.device_cardTypeTv = Utils.findRequiredViewAsType(source, R.id.device_cardTypeTv, "field 'device_cardTypeTv'", TextView.class);
    target.dealer_device_markEt = Utils.findRequiredViewAsType(source, R.id.dealer_device_markEt, "field 'dealer_device_markEt'", EditText.class);
    // The lookup is split into findRequiredView and castView so the same View is stored both as
    // the typed field and as the listener holder.
    view = Utils.findRequiredView(source, R.id.card_typeRt, "field 'card_typeRt' and method 'onViewClicked'");
    target.card_typeRt = Utils.castView(view, R.id.card_typeRt, "field 'card_typeRt'", RelativeLayout.class);
    viewCardType = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before passing the clicked
    // view to onViewClicked, which chooses the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.dealer_device_nameTv = Utils.findRequiredViewAsType(source, R.id.dealer_device_nameTv, "field 'dealer_device_nameTv'", TextView.class);
    target.dealer_device_imeiTv = Utils.findRequiredViewAsType(source, R.id.dealer_device_imeiTv, "field 'dealer_device_imeiTv'", TextView.class);
    target.dealer_device_platform_expiresTv = Utils.findRequiredViewAsType(source, R.id.dealer_device_platform_expiresTv, "field 'dealer_device_platform_expiresTv'", TextView.class);
    target.device_platform_expires_renewalTv = Utils.findRequiredViewAsType(source, R.id.device_platform_expires_renewalTv, "field 'device_platform_expires_renewalTv'", TextView.class);
    // Same pattern as the card-type row: the IMEI row is stored, typed as a LinearLayout, and sent
    // to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.dealer_device_imeiLv, "field 'dealer_device_imeiLv' and method 'onViewClicked'");
    target.dealer_device_imeiLv = Utils.castView(view, R.id.dealer_device_imeiLv, "field 'dealer_device_imeiLv'", LinearLayout.class);
    viewImeiLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_words_number = Utils.findRequiredViewAsType(source, R.id.tv_words_number, "field 'tv_words_number'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.iv_tick = Utils.findRequiredViewAsType(source, R.id.iv_tick, "field 'iv_tick'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealerDeviceRenewalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing fields means a repeated unbind fails at the check above
    // rather than running twice.
    this.target = null;

    target.device_cardTypeTv = null;
    target.dealer_device_markEt = null;
    target.card_typeRt = null;
    target.dealer_device_nameTv = null;
    target.dealer_device_imeiTv = null;
    target.dealer_device_platform_expiresTv = null;
    target.device_platform_expires_renewalTv = null;
    target.dealer_device_imeiLv = null;
    target.tv_words_number = null;
    target.tv_right = null;
    target.iv_tick = null;

    // The anonymous listeners capture target, so detaching them keeps the views from holding the
    // activity after unbind.
    viewCardType.setOnClickListener(null);
    viewCardType = null;
    viewImeiLayout.setOnClickListener(null);
    viewImeiLayout = null;
  }
}
