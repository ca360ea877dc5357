/*
 * Connects the seven widgets of an AlertTypeAdapter row holder to views in its layout: icon, name,
 * count and time, the alarm_green image, and the text_newCount and text_newCount_mirror texts. The
 * constructor uses Butter Knife's required lookups, so a missing id or a view of another class
 * throws when the holder is created rather than later at bind time. unbind first takes and clears
 * the stored holder, failing if that was already done, then nulls every field so the holder no
 * longer keeps the row's views.
 */
package com.valrevan.immediateposition.ui.adapter.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrevan.gljdw.R;

public class AlertTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AlertTypeAdapter.ViewHolder holder;

  @UiThread
  public AlertTypeAdapter$ViewHolder_ViewBinding(AlertTypeAdapter.ViewHolder target, View source) {
    this.holder = target;

    target.imageIcon = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'imageIcon'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textCount = Utils.findRequiredViewAsType(source, R.id.text_count, "field 'textCount'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    target.alarm_green = Utils.findRequiredViewAsType(source, R.id.alarm_green, "field 'alarm_green'", ImageView.class);
    target.text_newCount = Utils.findRequiredViewAsType(source, R.id.text_newCount, "field 'text_newCount'", TextView.class);
    target.text_newCount_mirror = Utils.findRequiredViewAsType(source, R.id.text_newCount_mirror, "field 'text_newCount_mirror'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertTypeAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.imageIcon = null;
    holder.textName = null;
    holder.textCount = null;
    holder.textTime = null;
    holder.alarm_green = null;
    holder.text_newCount = null;
    holder.text_newCount_mirror = null;
  }
}
