/*
 * Keeps typed references to the views of the camera_setting_pop layout so that callers can reach
 * them without repeated lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up the two text views and the included bottom-buttons layout by ID, then wraps
 * the included layout in its own LayoutBottomButtonsPartBinding. A binding object is created only
 * after every required view has been found; otherwise bind throws and names the first ID it could
 * not find.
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

public final class CameraSettingPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView oilElectricityTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LayoutBottomButtonsPartBinding uselessIncludeId;

  private CameraSettingPopBinding(@NonNull LinearLayout rootView,
      @NonNull TextView oilElectricityTv, @NonNull TextView titleTv,
      @NonNull LayoutBottomButtonsPartBinding uselessIncludeId) {
    this.rootView = rootView;
    this.oilElectricityTv = oilElectricityTv;
    this.titleTv = titleTv;
    this.uselessIncludeId = uselessIncludeId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraSettingPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraSettingPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false makes inflate return the layout's own root rather than parent,
    // and bind needs that root; parent still supplies the layout params. Because the view is added
    // by hand afterwards, calling this with attachToParent true and a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.camera_setting_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraSettingPopBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.oilElectricityTv;
      // The lookups run in field order, so if several views are missing, only the first one
      // checked is reported.
      TextView oilElectricityTv = ViewBindings.findChildViewById(rootView, id);
      if (oilElectricityTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.useless_include_id;
      View uselessIncludeId = ViewBindings.findChildViewById(rootView, id);
      if (uselessIncludeId == null) {
        break missingId;
      }
      // The included layout gets its own binding, so its buttons are reached through
      // uselessIncludeId rather than as fields of this class; a failure inside that bind call
      // propagates to the caller unchanged.
      LayoutBottomButtonsPartBinding binding_uselessIncludeId = LayoutBottomButtonsPartBinding.bind(uselessIncludeId);

      return new CameraSettingPopBinding((LinearLayout) rootView, oilElectricityTv, titleTv,
          binding_uselessIncludeId);
    }
    // id still holds the last ID tried, which is the one that was missing; getResourceName turns
    // it into a readable "package:type/entry" name, so a missing titleTv gives a message ending in
    // "id/titleTv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
