/*
 * Gives typed, final references to the views of the item_alert layout. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up seven required children by id and
 * hands them, with the FrameLayout root, to the private constructor. If any child is absent, bind
 * throws rather than returning a partial binding, so every field of a built instance is set.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ItemAlertBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView alarmGreen;

  @NonNull
  public final ImageView alarmMessageIv;

  @NonNull
  public final CheckBox chooseIv;

  @NonNull
  public final LinearLayout itemLv;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textDeviceId;

  @NonNull
  public final TextView textTime;

  private ItemAlertBinding(@NonNull FrameLayout rootView, @NonNull ImageView alarmGreen,
      @NonNull ImageView alarmMessageIv, @NonNull CheckBox chooseIv, @NonNull LinearLayout itemLv,
      @NonNull TextView textAddress, @NonNull TextView textDeviceId, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.alarmGreen = alarmGreen;
    this.alarmMessageIv = alarmMessageIv;
    this.chooseIv = chooseIv;
    this.itemLv = itemLv;
    this.textAddress = textAddress;
    this.textDeviceId = textDeviceId;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies LayoutParams and inflate
    // returns the layout root itself; addView then attaches it. Passing true for attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlertBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    // id sits outside the labeled block so that after a break it still holds the id of the lookup
    // that failed. Lookups follow field order, so when several children are missing, the first one
    // in that order is reported.
    missingId: {
      id = R.id.alarm_green;
      ImageView alarmGreen = ViewBindings.findChildViewById(rootView, id);
      if (alarmGreen == null) {
        break missingId;
      }

      id = R.id.alarm_messageIv;
      ImageView alarmMessageIv = ViewBindings.findChildViewById(rootView, id);
      if (alarmMessageIv == null) {
        break missingId;
      }

      id = R.id.chooseIv;
      CheckBox chooseIv = ViewBindings.findChildViewById(rootView, id);
      if (chooseIv == null) {
        break missingId;
      }

      id = R.id.itemLv;
      LinearLayout itemLv = ViewBindings.findChildViewById(rootView, id);
      if (itemLv == null) {
        break missingId;
      }

      id = R.id.text_address;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.text_device_id;
      TextView textDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (textDeviceId == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; a root of any other type throws
      // ClassCastException here, after all children were found.
      return new ItemAlertBinding((FrameLayout) rootView, alarmGreen, alarmMessageIv, chooseIv,
          itemLv, textAddress, textDeviceId, textTime);
    }
    // getResourceName turns the numeric id into its resource name, so the message says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
