/*
 * Looks up five views of RenewNotificationActivity by id, checks each against its field type, and
 * stores it on the activity; unbind nulls the same five fields. No listeners are attached, so
 * unbind has nothing to detach, and a second unbind throws IllegalStateException because the first
 * call clears target.
 */
package com.valrevan.immediateposition.ui.activity.message;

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
import com.valrevan.immediateposition.R;

public class RenewNotificationActivity_ViewBinding implements Unbinder {
  private RenewNotificationActivity target;

  @UiThread
  public RenewNotificationActivity_ViewBinding(RenewNotificationActivity target, View source) {
    this.target = target;

    // A missing id or mismatched type fails during binding with the quoted field name in the
    // message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvNotification = Utils.findRequiredViewAsType(source, R.id.rv_notification, "field 'rvNotification'", RecyclerView.class);
    target.rfLayout = Utils.findRequiredViewAsType(source, R.id.rf_layout, "field 'rfLayout'", SmartRefreshLayout.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RenewNotificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rvNotification = null;
    target.rfLayout = null;
    target.rlNoData = null;
  }
}
