/*
 * Binds a small LinearLayout whose four TextViews are found by the ids tv_mileage, tv_time,
 * tv_title and tv_unit. Both inflate overloads pass the inflated root to bind. bind checks the
 * children in that order and returns a binding holding all four, or it throws naming the first id
 * that has no matching view.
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

public final class LayoutMileageStatisticsMarkerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private; bind is the only caller, and it passes only views that were all found.
   */
  private LayoutMileageStatisticsMarkerViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMileage, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.tvMileage = tvMileage;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMileageStatisticsMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root, so the caller is responsible for adding getRoot() to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMileageStatisticsMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root rather than the parent, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.layout_mileage_statistics_marker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMileageStatisticsMarkerViewBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block, so later ids are not checked; the first absent
    // view is the one reported.
    missingId: {
      id = R.id.tv_mileage;
      TextView tvMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvMileage == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, whatever the lookups found.
      return new LayoutMileageStatisticsMarkerViewBinding((LinearLayout) rootView, tvMileage,
          tvTime, tvTitle, tvUnit);
    }
    // id here is the value set just before the failed lookup, e.g. tv_time when tv_mileage was
    // found and tv_time was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
