/*
 * Holds typed references to the twelve required children of the activity_service_provider_profile
 * layout, plus its root LinearLayout. Both inflate overloads inflate the layout and pass the
 * result to bind. bind resolves every child in a fixed order and builds the instance only when all
 * are found; otherwise it throws, naming the first missing ID. The fields are final and set once
 * by the private constructor, so an instance always points at the same views.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ActivityServiceProviderProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contactTv;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RelativeLayout layoutAddress;

  @NonNull
  public final RelativeLayout layoutContact;

  @NonNull
  public final RelativeLayout layoutServiceProvider;

  @NonNull
  public final RelativeLayout layoutTelephone;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final TextView providerTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout topbar;

  @NonNull
  public final TextView tvAddress;

  /**
   * Private, so bind is the only way to get an instance, and only after every lookup has
   * succeeded.
   */
  private ActivityServiceProviderProfileBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contactTv, @NonNull ImageView imageBack, @NonNull ImageView ivArrow,
      @NonNull RelativeLayout layoutAddress, @NonNull RelativeLayout layoutContact,
      @NonNull RelativeLayout layoutServiceProvider, @NonNull RelativeLayout layoutTelephone,
      @NonNull TextView phoneTv, @NonNull TextView providerTv, @NonNull TextView titleTv,
      @NonNull RelativeLayout topbar, @NonNull TextView tvAddress) {
    this.rootView = rootView;
    this.contactTv = contactTv;
    this.imageBack = imageBack;
    this.ivArrow = ivArrow;
    this.layoutAddress = layoutAddress;
    this.layoutContact = layoutContact;
    this.layoutServiceProvider = layoutServiceProvider;
    this.layoutTelephone = layoutTelephone;
    this.phoneTv = phoneTv;
    this.providerTv = providerTv;
    this.titleTv = titleTv;
    this.topbar = topbar;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceProviderProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceProviderProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params for the root here. Attachment happens
    // separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_service_provider_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceProviderProfileBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just tried,
    // so the code after the block knows which view was absent. For example, if layout_contact and
    // phoneTv are both missing, the checks stop at layout_contact and phoneTv is never looked up.
    missingId: {
      id = R.id.contactTv;
      // findChildViewById searches rootView's descendants and returns null when none has this ID.
      // If a view with the ID exists but has another class, the assignment throws
      // ClassCastException.
      TextView contactTv = ViewBindings.findChildViewById(rootView, id);
      if (contactTv == null) {
        break missingId;
      }

      id = R.id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.layout_address;
      RelativeLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layout_contact;
      RelativeLayout layoutContact = ViewBindings.findChildViewById(rootView, id);
      if (layoutContact == null) {
        break missingId;
      }

      id = R.id.layout_service_provider;
      RelativeLayout layoutServiceProvider = ViewBindings.findChildViewById(rootView, id);
      if (layoutServiceProvider == null) {
        break missingId;
      }

      id = R.id.layout_telephone;
      RelativeLayout layoutTelephone = ViewBindings.findChildViewById(rootView, id);
      if (layoutTelephone == null) {
        break missingId;
      }

      id = R.id.phoneTv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.providerTv;
      TextView providerTv = ViewBindings.findChildViewById(rootView, id);
      if (providerTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topbar;
      RelativeLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level element is a LinearLayout; any other view type
      // throws ClassCastException here.
      return new ActivityServiceProviderProfileBinding((LinearLayout) rootView, contactTv,
          imageBack, ivArrow, layoutAddress, layoutContact, layoutServiceProvider, layoutTelephone,
          phoneTv, providerTv, titleTv, topbar, tvAddress);
    }
    // The String can reuse the label's name because Java keeps labels in a separate namespace.
    // getResourceName turns the int ID into a package:type/entry string, for example one ending in
    // id/layout_contact.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
