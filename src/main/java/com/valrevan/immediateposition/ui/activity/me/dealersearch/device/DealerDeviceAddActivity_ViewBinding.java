/*
 * Binds DealerDeviceAddActivity's title bar and form boxes to its fields and routes clicks on the
 * confirm view to onViewClicked. The constructor looks up and casts each id, failing at bind time
 * if any is missing, and keeps the confirm view so unbind can detach its listener. unbind nulls
 * every field once; a second call throws.
 */
package com.valrevan.immediateposition.ui.activity.me.dealersearch.device;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrevan.gljdw.R;

public class DealerDeviceAddActivity_ViewBinding implements Unbinder {
  private DealerDeviceAddActivity target;

  /**
   * Kept because unbind must remove the listener this binding put on the confirm view.
   */
  private View confirmView;

  @UiThread
  public DealerDeviceAddActivity_ViewBinding(DealerDeviceAddActivity target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
    View view;
    // tv_confirm is both stored on the target and given a click listener, so its lookup
    // description names both.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onViewClicked'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    confirmView = view;
    // Repeat clicks arriving too close together are dropped here, before the activity's own
    // ClickGuard check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The EditTexts are bound without listeners; the activity reads their text only when confirm
    // is pressed.
    target.device_platform_expires_renewalEv = Utils.findRequiredViewAsType(source, R.id.device_platform_expires_renewalEv, "field 'device_platform_expires_renewalEv'", EditText.class);
    target.device_passEt = Utils.findRequiredViewAsType(source, R.id.device_passEt, "field 'device_passEt'", EditText.class);
    target.device_pass_comfitEt = Utils.findRequiredViewAsType(source, R.id.device_pass_comfitEt, "field 'device_pass_comfitEt'", EditText.class);
    target.dealer_device_mailEt = Utils.findRequiredViewAsType(source, R.id.dealer_device_mailEt, "field 'dealer_device_mailEt'", EditText.class);
    target.dealer_device_addressEt = Utils.findRequiredViewAsType(source, R.id.dealer_device_addressEt, "field 'dealer_device_addressEt'", EditText.class);
    target.dealer_device_tellEt = Utils.findRequiredViewAsType(source, R.id.dealer_device_tellEt, "field 'dealer_device_tellEt'", EditText.class);
    target.dealer_device_phoneEt = Utils.findRequiredViewAsType(source, R.id.dealer_device_phoneEt, "field 'dealer_device_phoneEt'", EditText.class);
    target.dealer_device_linManeEt = Utils.findRequiredViewAsType(source, R.id.dealer_device_linManeEt, "field 'dealer_device_linManeEt'", EditText.class);
    target.dealer_device_imeiEt = Utils.findRequiredViewAsType(source, R.id.dealer_device_imeiEt, "field 'dealer_device_imeiEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealerDeviceAddActivity target = this.target;
    // A binding that was already unbound throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.backIv = null;
    target.tv_confirm = null;
    target.device_platform_expires_renewalEv = null;
    target.device_passEt = null;
    target.device_pass_comfitEt = null;
    target.dealer_device_mailEt = null;
    target.dealer_device_addressEt = null;
    target.dealer_device_tellEt = null;
    target.dealer_device_phoneEt = null;
    target.dealer_device_linManeEt = null;
    target.dealer_device_imeiEt = null;

    // The listener, which holds the activity, is removed before the view reference is dropped.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
