/*
 * Fills the seven view fields of an alert row holder from an inflated row view, and clears them
 * again later. The constructor runs when the holder calls ButterKnife.bind, and unbind undoes that
 * work. The binding keeps a reference to the holder only until unbind.
 */
package com.valrevan.immediateposition.ui.adapter.message;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrevan.immediateposition.R;

public class AlertAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. unbind sets it to null, and that null is how a second unbind
   * is detected.
   */
  private AlertAdapter.ViewHolder target;

  @UiThread
  public AlertAdapter$ViewHolder_ViewBinding(AlertAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source by ID and casts the view to the given widget type. It throws,
    // naming the quoted field, if the view is missing or has another type, so a layout without any
    // of these IDs fails at bind time instead of on first use.
    target.textTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'textTime'", TextView.class);
    target.textDeviceId = Utils.findRequiredViewAsType(source, R.id.tv_device_id, "field 'textDeviceId'", TextView.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'textAddress'", TextView.class);
    target.alarm_green = Utils.findRequiredViewAsType(source, R.id.alarm_green, "field 'alarm_green'", ImageView.class);
    target.chooseIv = Utils.findRequiredViewAsType(source, R.id.choose, "field 'chooseIv'", CheckBox.class);
    target.itemLv = Utils.findRequiredViewAsType(source, R.id.item, "field 'itemLv'", LinearLayout.class);
    target.alarm_messageIv = Utils.findRequiredViewAsType(source, R.id.alarm_messageIv, "field 'alarm_messageIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind hits the check above and throws.
    this.target = null;

    target.textTime = null;
    target.textDeviceId = null;
    target.textAddress = null;
    target.alarm_green = null;
    target.chooseIv = null;
    target.itemLv = null;
    target.alarm_messageIv = null;
  }
}
