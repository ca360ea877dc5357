/*
 * Holds direct references to the views of a notice item whose root is a CardView: a frame, a type
 * icon, name, time and renew-tip texts, and a plain marker view. Both inflate overloads lead to
 * bind. bind looks up each child by id in a fixed order and builds the holder only when all six
 * are found; otherwise it throws with the first missing id.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ItemPlatformNoticeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout flReminder;

  @NonNull
  public final ImageView ivReminderType;

  @NonNull
  public final TextView tvReminderName;

  @NonNull
  public final TextView tvReminderTime;

  @NonNull
  public final TextView tvRenewTip;

  @NonNull
  public final View vRedReminder;

  private ItemPlatformNoticeBinding(@NonNull CardView rootView, @NonNull FrameLayout flReminder,
      @NonNull ImageView ivReminderType, @NonNull TextView tvReminderName,
      @NonNull TextView tvReminderTime, @NonNull TextView tvRenewTip, @NonNull View vRedReminder) {
    this.rootView = rootView;
    this.flReminder = flReminder;
    this.ivReminderType = ivReminderType;
    this.tvReminderName = tvReminderName;
    this.tvReminderTime = tvReminderTime;
    this.tvRenewTip = tvRenewTip;
    this.vRedReminder = vRedReminder;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlatformNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlatformNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach because attaching would make it return the parent instead
    // of the new root, and bind needs the root. The view is added by hand below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_platform_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlatformNoticeBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out so its id can be reported.
    int id;
    // Each step writes its id before searching, so after a break the variable still holds the id
    // that was not found.
    missingId: {
      id = R.id.fl_reminder;
      FrameLayout flReminder = ViewBindings.findChildViewById(rootView, id);
      if (flReminder == null) {
        break missingId;
      }

      id = R.id.iv_reminder_type;
      ImageView ivReminderType = ViewBindings.findChildViewById(rootView, id);
      if (ivReminderType == null) {
        break missingId;
      }

      id = R.id.tv_reminder_name;
      TextView tvReminderName = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderName == null) {
        break missingId;
      }

      id = R.id.tv_reminder_time;
      TextView tvReminderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderTime == null) {
        break missingId;
      }

      id = R.id.tv_renew_tip;
      TextView tvRenewTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewTip == null) {
        break missingId;
      }

      id = R.id.v_red_reminder;
      View vRedReminder = ViewBindings.findChildViewById(rootView, id);
      if (vRedReminder == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the supplied root is not a CardView.
      return new ItemPlatformNoticeBinding((CardView) rootView, flReminder, ivReminderType,
          tvReminderName, tvReminderTime, tvRenewTip, vRedReminder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
