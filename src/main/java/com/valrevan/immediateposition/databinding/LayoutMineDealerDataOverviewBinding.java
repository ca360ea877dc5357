/*
 * Binds a LinearLayout overview block that contains three LinearLayout groups, three TextViews and
 * two plain Views. Both inflate overloads feed the inflated root to bind. bind resolves the eight
 * children one at a time, in the same order as the fields. The binding is created only when all
 * eight lookups succeed; otherwise a NullPointerException is thrown that names the id found
 * missing first. Every field is final and non-null once construction completes.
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

public final class LayoutMineDealerDataOverviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCustomer;

  @NonNull
  public final LinearLayout llDevice;

  @NonNull
  public final LinearLayout llExpiring;

  @NonNull
  public final TextView tvClientNumber;

  @NonNull
  public final TextView tvDeviceNumber;

  @NonNull
  public final TextView tvExpireNumber;

  /**
   * Typed only as View, so any widget class with id v_one satisfies the lookup.
   */
  @NonNull
  public final View vOne;

  @NonNull
  public final View vTwo;

  /**
   * Receives views that bind has already resolved; no argument can be null when this runs.
   */
  private LayoutMineDealerDataOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCustomer, @NonNull LinearLayout llDevice,
      @NonNull LinearLayout llExpiring, @NonNull TextView tvClientNumber,
      @NonNull TextView tvDeviceNumber, @NonNull TextView tvExpireNumber, @NonNull View vOne,
      @NonNull View vTwo) {
    this.rootView = rootView;
    this.llCustomer = llCustomer;
    this.llDevice = llDevice;
    this.llExpiring = llExpiring;
    this.tvClientNumber = tvClientNumber;
    this.tvDeviceNumber = tvDeviceNumber;
    this.tvExpireNumber = tvExpireNumber;
    this.vOne = vOne;
    this.vTwo = vTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineDealerDataOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root is returned detached and lacks
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineDealerDataOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root; with true, inflate
    // would return the parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.layout_mine_dealer_data_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineDealerDataOverviewBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Lookups run in field order, and the first failure ends the block, so if both ll_device and
    // tv_expire_number are absent only ll_device is reported.
    missingId: {
      id = R.id.ll_customer;
      LinearLayout llCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llCustomer == null) {
        break missingId;
      }

      id = R.id.ll_device;
      LinearLayout llDevice = ViewBindings.findChildViewById(rootView, id);
      if (llDevice == null) {
        break missingId;
      }

      id = R.id.ll_expiring;
      LinearLayout llExpiring = ViewBindings.findChildViewById(rootView, id);
      if (llExpiring == null) {
        break missingId;
      }

      id = R.id.tv_client_number;
      TextView tvClientNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvClientNumber == null) {
        break missingId;
      }

      id = R.id.tv_device_number;
      TextView tvDeviceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNumber == null) {
        break missingId;
      }

      id = R.id.tv_expire_number;
      TextView tvExpireNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireNumber == null) {
        break missingId;
      }

      id = R.id.v_one;
      // As with v_two, a lookup into View never fails on type, only on absence.
      View vOne = ViewBindings.findChildViewById(rootView, id);
      if (vOne == null) {
        break missingId;
      }

      id = R.id.v_two;
      View vTwo = ViewBindings.findChildViewById(rootView, id);
      if (vTwo == null) {
        break missingId;
      }

      // The cast ties bind to a LinearLayout root; any other root type throws ClassCastException
      // here.
      return new LayoutMineDealerDataOverviewBinding((LinearLayout) rootView, llCustomer, llDevice,
          llExpiring, tvClientNumber, tvDeviceNumber, tvExpireNumber, vOne, vTwo);
    }
    // Runs only after a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
