/*
 * Binds the checkbox image and three text views of one inflated layout whose root is a
 * LinearLayout. Callers either inflate the layout here or pass an already inflated root to bind.
 * Either path ends in bind, which looks the children up in declaration order. If one is absent it
 * throws a NullPointerException naming it, so a returned binding has all four views.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ItemExpirationReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheckBox;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDueTime;

  @NonNull
  public final TextView tvRenew;

  /**
   * Private so that construction is reachable only through bind, after every child was checked.
   */
  private ItemExpirationReminderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCheckBox, @NonNull TextView tvDeviceName, @NonNull TextView tvDueTime,
      @NonNull TextView tvRenew) {
    this.rootView = rootView;
    this.ivCheckBox = ivCheckBox;
    this.tvDeviceName = tvDeviceName;
    this.tvDueTime = tvDueTime;
    this.tvRenew = tvRenew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpirationReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not applied, and the view is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpirationReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_expiration_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpirationReminderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in this order, so when several children are absent the error names the
      // earliest one in this sequence.
      id = R.id.iv_check_box;
      ImageView ivCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckBox == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_due_time;
      TextView tvDueTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDueTime == null) {
        break missingId;
      }

      id = R.id.tv_renew;
      TextView tvRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvRenew == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the root came from this layout; another root type throws
      // ClassCastException here.
      return new ItemExpirationReminderBinding((LinearLayout) rootView, ivCheckBox, tvDeviceName,
          tvDueTime, tvRenew);
    }
    // getResourceName returns a package:id/name string for the id that failed its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
