/*
 * Connects a view holder's number label and delete container to the views with matching ids in an
 * inflated row, and releases them on unbind. The constructor fills both fields at once, so the row
 * layout must contain both ids with the expected view types.
 */
package com.valrevan.immediateposition.ui.adapter.command;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrevan.immediateposition.R;

public class AlarmPhoneSettingPopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AlarmPhoneSettingPopAdapter.ViewHolder target;

  @UiThread
  public AlarmPhoneSettingPopAdapter$ViewHolder_ViewBinding(AlarmPhoneSettingPopAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.rlDelNum = Utils.findRequiredViewAsType(source, R.id.rl_del_num, "field 'rlDelNum'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmPhoneSettingPopAdapter.ViewHolder target = this.target;
    // Unbind works only once: the target is cleared first, so a second call finds null and throws
    // instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.rlDelNum = null;
  }
}
