/*
 * Binds AlarmSettingListActivity's back image, title text and alarm list view from the layout by
 * id into the activity's fields. Each lookup fails if its view is absent or of another type.
 * unbind nulls those three fields and throws if called a second time, and no click listeners are
 * attached here.
 */
package com.valrevan.immediateposition.ui.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrevan.immediateposition.R;

public class AlarmSettingListActivity_ViewBinding implements Unbinder {
  private AlarmSettingListActivity target;

  @UiThread
  public AlarmSettingListActivity_ViewBinding(AlarmSettingListActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.alarmLv = Utils.findRequiredViewAsType(source, R.id.alarm_lv, "field 'alarmLv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing target first makes a repeated unbind fail with an IllegalStateException
    // instead of silently nulling fields again.
    AlarmSettingListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.alarmLv = null;
  }
}
