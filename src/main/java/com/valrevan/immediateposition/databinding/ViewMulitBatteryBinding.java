/*
 * Binds the battery layout: a ConstraintLayout root holding a charge-type ImageView and a
 * NewBatteryView. inflate loads the layout and defers to bind. bind looks up the icon first and
 * the battery view second, and the first one missing decides the exception message. A binding is
 * built only after both are found.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.NewBatteryView;

public final class ViewMulitBatteryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChargeType;

  @NonNull
  public final NewBatteryView viewBattery;

  /**
   * The constructor is private, so instances come only from bind, after each child has been found.
   */
  private ViewMulitBatteryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChargeType, @NonNull NewBatteryView viewBattery) {
    this.rootView = rootView;
    this.ivChargeType = ivChargeType;
    this.viewBattery = viewBattery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMulitBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMulitBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The addView below does the attaching, and it throws
    // a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.view_mulit_battery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMulitBatteryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.iv_charge_type;
      ImageView ivChargeType = ViewBindings.findChildViewById(rootView, id);
      if (ivChargeType == null) {
        break missingId;
      }

      id = R.id.view_battery;
      // findChildViewById is generic, so the value is cast on assignment. A child with this id but
      // a different view class throws ClassCastException instead of the missing-view exception.
      NewBatteryView viewBattery = ViewBindings.findChildViewById(rootView, id);
      if (viewBattery == null) {
        break missingId;
      }

      return new ViewMulitBatteryBinding((ConstraintLayout) rootView, ivChargeType, viewBattery);
    }
    // Example: if view_battery is absent, id still holds R.id.view_battery. The message names that
    // id's full resource name, and iv_charge_type is never reported in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
