/*
 * Binds the item_sim_expired_remind layout by inflating it or taking an already inflated root,
 * then finding eight TextViews by id beneath that root and holding them, with the ConstraintLayout
 * root, in one immutable object. Both inflate overloads end in bind, so a missing view fails the
 * same way whichever entry point is used. Callers reach the views through the public final fields
 * and getRoot.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ItemSimExpiredRemindBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDataLabel;

  @NonNull
  public final TextView tvDataValue;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvExpireLabel;

  @NonNull
  public final TextView tvExpireValue;

  @NonNull
  public final TextView tvImei;

  @NonNull
  public final TextView tvSmsLabel;

  @NonNull
  public final TextView tvSmsValue;

  private ItemSimExpiredRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDataLabel, @NonNull TextView tvDataValue,
      @NonNull TextView tvDeviceName, @NonNull TextView tvExpireLabel,
      @NonNull TextView tvExpireValue, @NonNull TextView tvImei, @NonNull TextView tvSmsLabel,
      @NonNull TextView tvSmsValue) {
    this.rootView = rootView;
    this.tvDataLabel = tvDataLabel;
    this.tvDataValue = tvDataValue;
    this.tvDeviceName = tvDeviceName;
    this.tvExpireLabel = tvExpireLabel;
    this.tvExpireValue = tvExpireValue;
    this.tvImei = tvImei;
    this.tvSmsLabel = tvSmsLabel;
    this.tvSmsValue = tvSmsValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimExpiredRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container-generated layout params and stays detached; pass
    // the parent through the three-argument form when the item must size against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimExpiredRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root's layout params are built for it, but attach is always
    // false, so inflate returns the item root rather than the parent; attaching is then done by
    // hand below. Passing attachToParent true requires a non-null parent, since addView is called
    // on it.
    View root = inflater.inflate(R.layout.item_sim_expired_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimExpiredRemindBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each failed lookup breaks out of this block to the throw with id still naming the view just
    // searched; reaching the return means all eight were found.
    missingId: {
      id = R.id.tv_data_label;
      TextView tvDataLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDataLabel == null) {
        break missingId;
      }

      id = R.id.tv_data_value;
      TextView tvDataValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDataValue == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_expire_label;
      TextView tvExpireLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireLabel == null) {
        break missingId;
      }

      id = R.id.tv_expire_value;
      TextView tvExpireValue = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireValue == null) {
        break missingId;
      }

      id = R.id.tv_imei;
      TextView tvImei = ViewBindings.findChildViewById(rootView, id);
      if (tvImei == null) {
        break missingId;
      }

      id = R.id.tv_sms_label;
      TextView tvSmsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsLabel == null) {
        break missingId;
      }

      id = R.id.tv_sms_value;
      TextView tvSmsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsValue == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here,
      // only after all eight lookups have succeeded.
      return new ItemSimExpiredRemindBinding((ConstraintLayout) rootView, tvDataLabel, tvDataValue,
          tvDeviceName, tvExpireLabel, tvExpireValue, tvImei, tvSmsLabel, tvSmsValue);
    }
    // getResourceName turns the int id into its full resource name. For example, if
    // tv_expire_value is found but tv_imei is not, id still holds tv_imei and the message names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
