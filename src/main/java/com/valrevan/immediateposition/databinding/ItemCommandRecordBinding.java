/*
 * Binds the item_command_record layout, whose CardView root is exposed twice, as getRoot() and as
 * orderNoticeItem, alongside five TextViews. inflate builds the tree and passes it to bind. bind
 * takes orderNoticeItem straight from the root, looks up the five text views in order, and calls
 * the private constructor only when all are present.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ItemCommandRecordBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same instance as rootView, so changes through either reference affect the same card.
   */
  @NonNull
  public final CardView orderNoticeItem;

  @NonNull
  public final TextView tvCarName;

  @NonNull
  public final TextView tvOrderName;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvSendType;

  private ItemCommandRecordBinding(@NonNull CardView rootView, @NonNull CardView orderNoticeItem,
      @NonNull TextView tvCarName, @NonNull TextView tvOrderName, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvOrderTime, @NonNull TextView tvSendType) {
    this.rootView = rootView;
    this.orderNoticeItem = orderNoticeItem;
    this.tvCarName = tvCarName;
    this.tvOrderName = tvOrderName;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTime = tvOrderTime;
    this.tvSendType = tvSendType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommandRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommandRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the card itself, not the parent; attachToParent is
    // honoured by addView below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_command_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommandRecordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Taken from the root without a lookup, so it cannot be missing; a root that is not a
      // CardView fails this cast with ClassCastException before any child is searched.
      CardView orderNoticeItem = (CardView) rootView;

      id = R.id.tv_car_name;
      TextView tvCarName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarName == null) {
        break missingId;
      }

      id = R.id.tv_order_name;
      TextView tvOrderName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderName == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_send_type;
      TextView tvSendType = ViewBindings.findChildViewById(rootView, id);
      if (tvSendType == null) {
        break missingId;
      }

      return new ItemCommandRecordBinding((CardView) rootView, orderNoticeItem, tvCarName,
          tvOrderName, tvOrderStatus, tvOrderTime, tvSendType);
    }
    // id holds the last ID tried; with tv_car_name present but tv_order_name absent, for instance,
    // the message names tv_order_name and the later three are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
