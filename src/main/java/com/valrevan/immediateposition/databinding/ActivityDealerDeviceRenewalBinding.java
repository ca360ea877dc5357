/*
 * Turns the activity_dealer_device_renewal layout into a typed holder of its eleven named child
 * views plus the LinearLayout root. Either inflate overload inflates the layout and passes its
 * root to bind. bind looks up each child by id in a fixed order and calls the private constructor
 * only when all of them are present. The first absent view stops the lookups and ends in a
 * NullPointerException naming that view's resource. All fields are final, so a binding points at
 * one inflated tree for its whole life.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;

public final class ActivityDealerDeviceRenewalBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind stores the very view it searched here,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout cardTypeRt;

  @NonNull
  public final LinearLayout dealerDeviceImeiLv;

  @NonNull
  public final TextView dealerDeviceImeiTv;

  @NonNull
  public final EditText dealerDeviceMarkEt;

  @NonNull
  public final TextView dealerDeviceNameTv;

  @NonNull
  public final TextView dealerDevicePlatformExpiresTv;

  @NonNull
  public final TextView deviceCardTypeTv;

  @NonNull
  public final TextView devicePlatformExpiresRenewalTv;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final CommonTitleView title;

  @NonNull
  public final TextView tvWordsNumber;

  private ActivityDealerDeviceRenewalBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout cardTypeRt, @NonNull LinearLayout dealerDeviceImeiLv,
      @NonNull TextView dealerDeviceImeiTv, @NonNull EditText dealerDeviceMarkEt,
      @NonNull TextView dealerDeviceNameTv, @NonNull TextView dealerDevicePlatformExpiresTv,
      @NonNull TextView deviceCardTypeTv, @NonNull TextView devicePlatformExpiresRenewalTv,
      @NonNull ImageView ivArrow, @NonNull CommonTitleView title, @NonNull TextView tvWordsNumber) {
    this.rootView = rootView;
    this.cardTypeRt = cardTypeRt;
    this.dealerDeviceImeiLv = dealerDeviceImeiLv;
    this.dealerDeviceImeiTv = dealerDeviceImeiTv;
    this.dealerDeviceMarkEt = dealerDeviceMarkEt;
    this.dealerDeviceNameTv = dealerDeviceNameTv;
    this.dealerDevicePlatformExpiresTv = dealerDevicePlatformExpiresTv;
    this.deviceCardTypeTv = deviceCardTypeTv;
    this.devicePlatformExpiresRenewalTv = devicePlatformExpiresRenewalTv;
    this.ivArrow = ivArrow;
    this.title = title;
    this.tvWordsNumber = tvWordsNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDealerDeviceRenewalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no layout params from a container, and the returned
    // tree is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDealerDeviceRenewalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching is done by
    // hand below, because inflating with attach set to true would return the parent rather than
    // the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_dealer_device_renewal, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDealerDeviceRenewalBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, so the return is
    // reached only with a full set of views.
    missingId: {
      id = R.id.card_typeRt;
      // The search covers rootView's descendants. A view that has this id but a different type
      // fails the assignment with a ClassCastException rather than yielding null.
      RelativeLayout cardTypeRt = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeRt == null) {
        break missingId;
      }

      id = R.id.dealer_device_imeiLv;
      LinearLayout dealerDeviceImeiLv = ViewBindings.findChildViewById(rootView, id);
      if (dealerDeviceImeiLv == null) {
        break missingId;
      }

      id = R.id.dealer_device_imeiTv;
      TextView dealerDeviceImeiTv = ViewBindings.findChildViewById(rootView, id);
      if (dealerDeviceImeiTv == null) {
        break missingId;
      }

      id = R.id.dealer_device_markEt;
      EditText dealerDeviceMarkEt = ViewBindings.findChildViewById(rootView, id);
      if (dealerDeviceMarkEt == null) {
        break missingId;
      }

      id = R.id.dealer_device_nameTv;
      TextView dealerDeviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (dealerDeviceNameTv == null) {
        break missingId;
      }

      id = R.id.dealer_device_platform_expiresTv;
      TextView dealerDevicePlatformExpiresTv = ViewBindings.findChildViewById(rootView, id);
      if (dealerDevicePlatformExpiresTv == null) {
        break missingId;
      }

      id = R.id.device_cardTypeTv;
      TextView deviceCardTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceCardTypeTv == null) {
        break missingId;
      }

      id = R.id.device_platform_expires_renewalTv;
      TextView devicePlatformExpiresRenewalTv = ViewBindings.findChildViewById(rootView, id);
      if (devicePlatformExpiresRenewalTv == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // Unlike the other ids, this one is read from com.youth.banner.R rather than the app's R
      // class; the search still runs inside rootView.
      id = com.youth.banner.R.id.title;
      CommonTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_words_number;
      TextView tvWordsNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWordsNumber == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws a ClassCastException.
      return new ActivityDealerDeviceRenewalBinding((LinearLayout) rootView, cardTypeRt,
          dealerDeviceImeiLv, dealerDeviceImeiTv, dealerDeviceMarkEt, dealerDeviceNameTv,
          dealerDevicePlatformExpiresTv, deviceCardTypeTv, devicePlatformExpiresRenewalTv, ivArrow,
          title, tvWordsNumber);
    }
    // This is reached only through a break. getResourceName turns the numeric id into a
    // package:type/entry name; if card_typeRt were missing, for example, the message would end in
    // id/card_typeRt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
