/*
 * Wraps the oil_electricity_setting_pop layout: two TextViews and an included bottom section
 * wrapped in a LayoutBottomButtonsPartBinding. inflate builds the tree, then bind resolves the two
 * text views and the include in order. The include view is passed to
 * LayoutBottomButtonsPartBinding.bind, and the nested holder it returns is stored, so callers
 * reach the include's views through uselessIncludeId.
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

public final class OilElectricitySettingPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView oilElectricityTv;

  @NonNull
  public final TextView titleTv;

  /**
   * A nested holder, not a view; bind builds it from the view found under useless_include_id.
   */
  @NonNull
  public final LayoutBottomButtonsPartBinding uselessIncludeId;

  private OilElectricitySettingPopBinding(@NonNull LinearLayout rootView,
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
  public static OilElectricitySettingPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OilElectricitySettingPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; attachToParent true needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.oil_electricity_setting_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OilElectricitySettingPopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.oilElectricityTv;
      TextView oilElectricityTv = ViewBindings.findChildViewById(rootView, id);
      if (oilElectricityTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The include is checked for null before being wrapped, so its absence is reported by this
      // method's message; failures inside the nested bind propagate from that call.
      id = R.id.useless_include_id;
      View uselessIncludeId = ViewBindings.findChildViewById(rootView, id);
      if (uselessIncludeId == null) {
        break missingId;
      }
      LayoutBottomButtonsPartBinding binding_uselessIncludeId = LayoutBottomButtonsPartBinding.bind(uselessIncludeId);

      // The root cast requires a LinearLayout.
      return new OilElectricitySettingPopBinding((LinearLayout) rootView, oilElectricityTv, titleTv,
          binding_uselessIncludeId);
    }
    // A missing ID lands here, and the NullPointerException names whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
