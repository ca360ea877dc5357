/*
 * Gives typed access to eighteen views of the activity_dealer_device_functions layout: eleven
 * LinearLayouts, three plain divider Views and four TextViews, all under a LinearLayout root. Both
 * inflate methods end in bind. bind looks up each child by ID and builds the binding only when
 * every one is present; otherwise it throws with the first absent ID. No nested bindings are
 * involved, so each field is a view found directly under the root.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

/**
 * Built only by bind through the private constructor, so no field is null once a caller holds an
 * instance.
 */
public final class ActivityDealerDeviceFunctionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alarmMessageLv;

  @NonNull
  public final LinearLayout dealerAddLv;

  @NonNull
  public final LinearLayout dealerInstructionLv;

  @NonNull
  public final LinearLayout dealerPlaybackLv;

  @NonNull
  public final LinearLayout dealerSalesLv;

  @NonNull
  public final LinearLayout dealerTrackLv;

  @NonNull
  public final LinearLayout dealerTransferLv;

  @NonNull
  public final LinearLayout deviceRenewalLv;

  /**
   * The three divider fields have the plain View type, so bind accepts a view of any class under
   * those IDs. They are declared in the order One, Three, Two because that is the alphabetical
   * order of their IDs.
   */
  @NonNull
  public final View dividerLineOne;

  @NonNull
  public final View dividerLineThree;

  @NonNull
  public final View dividerLineTwo;

  @NonNull
  public final LinearLayout llDeviceDetailContainer;

  @NonNull
  public final LinearLayout modifyPasswordLv;

  /**
   * Typed as LinearLayout. bind casts whatever view carries R.id.resetTv to that type when it
   * assigns the lookup result.
   */
  @NonNull
  public final LinearLayout resetTv;

  @NonNull
  public final TextView tvDeviceExpiredData;

  @NonNull
  public final TextView tvDeviceImei;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvMachineName;

  /**
   * Private, so only bind can call it, and only after all eighteen lookups have succeeded. It
   * stores each argument in the matching field.
   */
  private ActivityDealerDeviceFunctionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alarmMessageLv, @NonNull LinearLayout dealerAddLv,
      @NonNull LinearLayout dealerInstructionLv, @NonNull LinearLayout dealerPlaybackLv,
      @NonNull LinearLayout dealerSalesLv, @NonNull LinearLayout dealerTrackLv,
      @NonNull LinearLayout dealerTransferLv, @NonNull LinearLayout deviceRenewalLv,
      @NonNull View dividerLineOne, @NonNull View dividerLineThree, @NonNull View dividerLineTwo,
      @NonNull LinearLayout llDeviceDetailContainer, @NonNull LinearLayout modifyPasswordLv,
      @NonNull LinearLayout resetTv, @NonNull TextView tvDeviceExpiredData,
      @NonNull TextView tvDeviceImei, @NonNull TextView tvDeviceType,
      @NonNull TextView tvMachineName) {
    this.rootView = rootView;
    this.alarmMessageLv = alarmMessageLv;
    this.dealerAddLv = dealerAddLv;
    this.dealerInstructionLv = dealerInstructionLv;
    this.dealerPlaybackLv = dealerPlaybackLv;
    this.dealerSalesLv = dealerSalesLv;
    this.dealerTrackLv = dealerTrackLv;
    this.dealerTransferLv = dealerTransferLv;
    this.deviceRenewalLv = deviceRenewalLv;
    this.dividerLineOne = dividerLineOne;
    this.dividerLineThree = dividerLineThree;
    this.dividerLineTwo = dividerLineTwo;
    this.llDeviceDetailContainer = llDeviceDetailContainer;
    this.modifyPasswordLv = modifyPasswordLv;
    this.resetTv = resetTv;
    this.tvDeviceExpiredData = tvDeviceExpiredData;
    this.tvDeviceImei = tvDeviceImei;
    this.tvDeviceType = tvDeviceType;
    this.tvMachineName = tvMachineName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDealerDeviceFunctionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root's layout_ parameters are ignored until the caller
    // adds the root to a tree.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since addView is called on
   * it directly.
   */
  @NonNull
  public static ActivityDealerDeviceFunctionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the returned view is the layout's own root and not the
    // parent. The attach step, when asked for, is done by addView just below.
    View root = inflater.inflate(R.layout.activity_dealer_device_functions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a failed lookup throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDealerDeviceFunctionsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The lookups run in alphabetical order of their ID names. A break at the first null result
    // skips the rest and leaves that ID in id. For example, with both resetTv and tv_machine_name
    // absent, the message names resetTv.
    missingId: {
      id = R.id.alarm_messageLv;
      LinearLayout alarmMessageLv = ViewBindings.findChildViewById(rootView, id);
      if (alarmMessageLv == null) {
        break missingId;
      }

      id = R.id.dealer_addLv;
      LinearLayout dealerAddLv = ViewBindings.findChildViewById(rootView, id);
      if (dealerAddLv == null) {
        break missingId;
      }

      id = R.id.dealer_instructionLv;
      LinearLayout dealerInstructionLv = ViewBindings.findChildViewById(rootView, id);
      if (dealerInstructionLv == null) {
        break missingId;
      }

      id = R.id.dealer_playbackLv;
      LinearLayout dealerPlaybackLv = ViewBindings.findChildViewById(rootView, id);
      if (dealerPlaybackLv == null) {
        break missingId;
      }

      id = R.id.dealer_salesLv;
      LinearLayout dealerSalesLv = ViewBindings.findChildViewById(rootView, id);
      if (dealerSalesLv == null) {
        break missingId;
      }

      id = R.id.dealer_trackLv;
      LinearLayout dealerTrackLv = ViewBindings.findChildViewById(rootView, id);
      if (dealerTrackLv == null) {
        break missingId;
      }

      id = R.id.dealer_transferLv;
      LinearLayout dealerTransferLv = ViewBindings.findChildViewById(rootView, id);
      if (dealerTransferLv == null) {
        break missingId;
      }

      id = R.id.device_renewalLv;
      LinearLayout deviceRenewalLv = ViewBindings.findChildViewById(rootView, id);
      if (deviceRenewalLv == null) {
        break missingId;
      }

      id = R.id.divider_line_one;
      View dividerLineOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerLineOne == null) {
        break missingId;
      }

      id = R.id.divider_line_three;
      View dividerLineThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerLineThree == null) {
        break missingId;
      }

      id = R.id.divider_line_two;
      View dividerLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerLineTwo == null) {
        break missingId;
      }

      id = R.id.ll_device_detail_container;
      LinearLayout llDeviceDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceDetailContainer == null) {
        break missingId;
      }

      id = R.id.modify_passwordLv;
      LinearLayout modifyPasswordLv = ViewBindings.findChildViewById(rootView, id);
      if (modifyPasswordLv == null) {
        break missingId;
      }

      id = R.id.resetTv;
      LinearLayout resetTv = ViewBindings.findChildViewById(rootView, id);
      if (resetTv == null) {
        break missingId;
      }

      id = R.id.tv_device_expired_data;
      TextView tvDeviceExpiredData = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceExpiredData == null) {
        break missingId;
      }

      id = R.id.tv_device_imei;
      TextView tvDeviceImei = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceImei == null) {
        break missingId;
      }

      id = R.id.tv_device_type;
      TextView tvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_machine_name;
      TextView tvMachineName = ViewBindings.findChildViewById(rootView, id);
      if (tvMachineName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the layout's root element to
      // be a LinearLayout, or it throws ClassCastException.
      return new ActivityDealerDeviceFunctionsBinding((LinearLayout) rootView, alarmMessageLv,
          dealerAddLv, dealerInstructionLv, dealerPlaybackLv, dealerSalesLv, dealerTrackLv,
          dealerTransferLv, deviceRenewalLv, dividerLineOne, dividerLineThree, dividerLineTwo,
          llDeviceDetailContainer, modifyPasswordLv, resetTv, tvDeviceExpiredData, tvDeviceImei,
          tvDeviceType, tvMachineName);
    }
    // Only reachable through a break, so id is the failed ID. getResourceName converts it into a
    // readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
