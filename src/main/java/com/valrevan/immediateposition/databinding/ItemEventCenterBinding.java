/*
 * Holds typed references to the fifteen views of the item_event_center layout under a
 * ConstraintLayout root. These are two FrameLayouts, an ImageView, a RoundedImageView from the
 * roundedimageview library, a MediumBoldTextView and ten TextViews. The inflate overloads inflate
 * the layout and pass its root to bind, and bind can also be called on a root obtained elsewhere.
 * bind resolves each child by id in one pass, stopping at the first absent one and throwing with
 * that id's resource name. A returned holder therefore has every field set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.view.MediumBoldTextView;

public final class ItemEventCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flDo;

  @NonNull
  public final FrameLayout flStatus;

  @NonNull
  public final ImageView ivEventRisk;

  /**
   * Typed as RoundedImageView, so the view under iv_pic must be that class or a subclass for bind
   * to succeed.
   */
  @NonNull
  public final RoundedImageView ivPic;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceNameTitle;

  @NonNull
  public final TextView tvDo;

  /**
   * Typed as MediumBoldTextView; bind casts the view found under tv_event_name to this type.
   */
  @NonNull
  public final MediumBoldTextView tvEventName;

  @NonNull
  public final TextView tvEventStatus;

  @NonNull
  public final TextView tvImei;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSpeedTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  private ItemEventCenterBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flDo,
      @NonNull FrameLayout flStatus, @NonNull ImageView ivEventRisk, @NonNull RoundedImageView ivPic,
      @NonNull TextView tvAddress, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDeviceNameTitle, @NonNull TextView tvDo,
      @NonNull MediumBoldTextView tvEventName, @NonNull TextView tvEventStatus,
      @NonNull TextView tvImei, @NonNull TextView tvSpeed, @NonNull TextView tvSpeedTitle,
      @NonNull TextView tvTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.flDo = flDo;
    this.flStatus = flStatus;
    this.ivEventRisk = ivEventRisk;
    this.ivPic = ivPic;
    this.tvAddress = tvAddress;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceNameTitle = tvDeviceNameTitle;
    this.tvDo = tvDo;
    this.tvEventName = tvEventName;
    this.tvEventStatus = tvEventStatus;
    this.tvImei = tvImei;
    this.tvSpeed = tvSpeed;
    this.tvSpeedTitle = tvSpeedTitle;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the returned root has no parent-derived layout parameters and
    // sits in no hierarchy until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached so bind receives it directly. Attaching happens afterwards
    // through addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_event_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // For example, if tv_speed is absent, the lookups for fl_do through tv_imei succeed, and the
    // block exits with id equal to R.id.tv_speed. tv_speed_title, tv_time and tv_user_name are
    // never looked up.
    missingId: {
      id = R.id.fl_do;
      FrameLayout flDo = ViewBindings.findChildViewById(rootView, id);
      if (flDo == null) {
        break missingId;
      }

      id = R.id.fl_status;
      FrameLayout flStatus = ViewBindings.findChildViewById(rootView, id);
      if (flStatus == null) {
        break missingId;
      }

      id = R.id.iv_event_risk;
      ImageView ivEventRisk = ViewBindings.findChildViewById(rootView, id);
      if (ivEventRisk == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      RoundedImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_name_title;
      TextView tvDeviceNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_do;
      TextView tvDo = ViewBindings.findChildViewById(rootView, id);
      if (tvDo == null) {
        break missingId;
      }

      id = R.id.tv_event_name;
      // The generic lookup casts at this assignment, so a view of another class under
      // tv_event_name throws ClassCastException rather than counting as missing.
      MediumBoldTextView tvEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvEventName == null) {
        break missingId;
      }

      id = R.id.tv_event_status;
      TextView tvEventStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvEventStatus == null) {
        break missingId;
      }

      id = R.id.tv_imei;
      TextView tvImei = ViewBindings.findChildViewById(rootView, id);
      if (tvImei == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_speed_title;
      TextView tvSpeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout root; the arguments follow the constructor's
      // parameter order, which matches the field order.
      return new ItemEventCenterBinding((ConstraintLayout) rootView, flDo, flStatus, ivEventRisk,
          ivPic, tvAddress, tvDeviceName, tvDeviceNameTitle, tvDo, tvEventName, tvEventStatus,
          tvImei, tvSpeed, tvSpeedTitle, tvTime, tvUserName);
    }
    // getResourceName turns the stored id into a package:id/name string for the message; in the
    // tv_speed case above, it ends in id/tv_speed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
