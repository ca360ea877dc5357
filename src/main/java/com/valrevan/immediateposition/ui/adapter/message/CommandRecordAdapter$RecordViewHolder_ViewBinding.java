/*
 * Fills the six view fields of a command record row holder from its row view, from the card
 * container down to the send-type label, and clears them again on unbind. unbind nulls the same
 * fields once. A second call throws, because the target reference is already gone.
 */
package com.valrevan.immediateposition.ui.adapter.message;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrevan.immediateposition.R;

public class CommandRecordAdapter$RecordViewHolder_ViewBinding implements Unbinder {
  private CommandRecordAdapter.RecordViewHolder target;

  @UiThread
  public CommandRecordAdapter$RecordViewHolder_ViewBinding(
      CommandRecordAdapter.RecordViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the ID is absent from source or the view
    // has another type, so a layout mismatch fails at binding time.
    target.order_notice_item = Utils.findRequiredViewAsType(source, R.id.order_notice_item, "field 'order_notice_item'", CardView.class);
    target.tv_car_name = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tv_car_name'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.tv_order_name = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tv_order_name'", TextView.class);
    target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
    target.tv_send_type = Utils.findRequiredViewAsType(source, R.id.tv_send_type, "field 'tv_send_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommandRecordAdapter.RecordViewHolder target = this.target;
    // Reading and nulling target before clearing the fields makes unbind work only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_notice_item = null;
    target.tv_car_name = null;
    target.tv_order_time = null;
    target.tv_order_name = null;
    target.tv_order_status = null;
    target.tv_send_type = null;
  }
}
