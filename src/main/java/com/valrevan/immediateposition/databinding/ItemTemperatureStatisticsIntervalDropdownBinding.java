/*
 * Wraps the item_temperature_statistics_interval_dropdown layout, whose root, an
 * AppCompatTextView, is the only view bound. bind looks up no children and just checks and casts
 * the root.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valrevan.gljdw.R;

public final class ItemTemperatureStatisticsIntervalDropdownBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private ItemTemperatureStatisticsIntervalDropdownBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemperatureStatisticsIntervalDropdownBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemperatureStatisticsIntervalDropdownBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is the whole item, so attachToParent decides only whether it ends up as the
    // parent's last child.
    View root = inflater.inflate(R.layout.item_temperature_statistics_interval_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemperatureStatisticsIntervalDropdownBinding bind(@NonNull View rootView) {
    // Needed because casting null does not throw in Java. Without this check, a null root would
    // yield a binding whose getRoot() returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not an AppCompatTextView throws ClassCastException here.
    return new ItemTemperatureStatisticsIntervalDropdownBinding((AppCompatTextView) rootView);
  }
}
