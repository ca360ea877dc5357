/*
 * Fills the four view fields of an expiration reminder row holder from its row view: device name,
 * due time, renew label and check box image. unbind nulls these fields and the target, so calling
 * it twice throws.
 */
package com.valrevan.immediateposition.ui.adapter.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrevan.immediateposition.R;

public class ExpirationReminderAdapter$ExpirationReminderViewHolder_ViewBinding implements Unbinder {
  private ExpirationReminderAdapter.ExpirationReminderViewHolder target;

  @UiThread
  public ExpirationReminderAdapter$ExpirationReminderViewHolder_ViewBinding(
      ExpirationReminderAdapter.ExpirationReminderViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the row layout lacks the ID or holds another
    // widget type there.
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.tvDueTime = Utils.findRequiredViewAsType(source, R.id.tv_due_time, "field 'tvDueTime'", TextView.class);
    target.tvRenew = Utils.findRequiredViewAsType(source, R.id.tv_renew, "field 'tvRenew'", TextView.class);
    target.ivCheckBox = Utils.findRequiredViewAsType(source, R.id.iv_check_box, "field 'ivCheckBox'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpirationReminderAdapter.ExpirationReminderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first is what makes any later unbind fail the null check.
    this.target = null;

    target.tvDeviceName = null;
    target.tvDueTime = null;
    target.tvRenew = null;
    target.ivCheckBox = null;
  }
}
