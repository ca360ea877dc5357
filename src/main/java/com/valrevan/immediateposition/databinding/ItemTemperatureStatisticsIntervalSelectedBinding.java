/*
 * Wraps one inflated item_temperature_statistics_interval_selected layout, a LinearLayout root
 * holding the tv_interval_value text view, so callers reach that view through a field instead of
 * looking it up. Both inflate overloads end in bind, which checks that the child exists before
 * building the object. getRoot hands back the inflated root for adding to a list or parent.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

/**
 * @Description item_temperature_statistics_interval_selected
 */

public final class ItemTemperatureStatisticsIntervalSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvIntervalValue;

  /**
   * Private, so bind is the only way to build one, and both references have been checked non-null
   * by then.
   */
  private ItemTemperatureStatisticsIntervalSelectedBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvIntervalValue) {
    this.rootView = rootView;
    this.tvIntervalValue = tvIntervalValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemperatureStatisticsIntervalSelectedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemperatureStatisticsIntervalSelectedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout parameters without attaching.
    // Attaching happens below only when asked, and attachToParent true with a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_temperature_statistics_interval_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemperatureStatisticsIntervalSelectedBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup skip the return and jump to the shared throw below,
    // carrying the missing view's id.
    missingId: {
      AppCompatTextView tvIntervalValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_interval_value);
      if (tvIntervalValue == null) {
        id = R.id.tv_interval_value;
        break missingId;
      }

      return new ItemTemperatureStatisticsIntervalSelectedBinding((LinearLayout) rootView,
          tvIntervalValue);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
