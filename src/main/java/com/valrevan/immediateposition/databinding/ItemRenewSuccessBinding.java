/*
 * Binds the item_renew_success layout: a ConstraintLayout root with one ImageView and four
 * TextViews. Callers get the binding from either inflate overload or from bind on an existing
 * view. bind looks up the five children in declaration order and stops at the first missing one,
 * reporting its resource name in a NullPointerException.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ItemRenewSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRenewalIc;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvExpirationDate;

  @NonNull
  public final TextView tvExpireDate;

  @NonNull
  public final TextView tvRenewalDate;

  /**
   * Private; only bind constructs it, after all five lookups have returned non-null views.
   */
  private ItemRenewSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRenewalIc, @NonNull TextView tvDeviceName,
      @NonNull TextView tvExpirationDate, @NonNull TextView tvExpireDate,
      @NonNull TextView tvRenewalDate) {
    this.rootView = rootView;
    this.ivRenewalIc = ivRenewalIc;
    this.tvDeviceName = tvDeviceName;
    this.tvExpirationDate = tvExpirationDate;
    this.tvExpireDate = tvExpireDate;
    this.tvRenewalDate = tvRenewalDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRenewSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRenewSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The single-argument inflate passes a null parent and false, so the view is inflated without
    // parent layout params and never attached.
    View root = inflater.inflate(R.layout.item_renew_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRenewSuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_renewal_ic;
      ImageView ivRenewalIc = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRenewalIc == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // tv_expiration_date and tv_expire_date are separate ids, each checked on its own, so a
      // layout with only one of them still fails.
      id = R.id.tv_expiration_date;
      TextView tvExpirationDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExpirationDate == null) {
        break missingId;
      }

      id = R.id.tv_expire_date;
      TextView tvExpireDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
        break missingId;
      }

      // If only tv_renewal_date is missing, the earlier four lookups succeed and the error names
      // tv_renewal_date.
      id = R.id.tv_renewal_date;
      TextView tvRenewalDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRenewalDate == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last step, so a wrong root type throws ClassCastException
      // rather than the missing-view error.
      return new ItemRenewSuccessBinding((ConstraintLayout) rootView, ivRenewalIc, tvDeviceName,
          tvExpirationDate, tvExpireDate, tvRenewalDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
