/*
 * Binds the item_maintenance_metric layout, a LinearLayout holding a label text view and a value
 * text view, to typed fields. Both inflate overloads end in bind. bind looks up each child by
 * resource id and throws a NullPointerException naming the first one it cannot find. It casts the
 * root and builds the instance only after both lookups succeed, so every public field of a
 * returned binding is non-null.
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
import com.valrevan.immediateposition.ui.widget.view.MediumBoldTextView;

public final class ItemMaintenanceMetricBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvMetricLabel;

  @NonNull
  public final MediumBoldTextView tvMetricValue;

  private ItemMaintenanceMetricBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvMetricLabel, @NonNull MediumBoldTextView tvMetricValue) {
    this.rootView = rootView;
    this.tvMetricLabel = tvMetricLabel;
    this.tvMetricValue = tvMetricValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaintenanceMetricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaintenanceMetricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root's layout params can be built for it; false
    // keeps the inflater from attaching. Attaching is done by hand below, so a true attachToParent
    // with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_maintenance_metric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaintenanceMetricBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.tv_metric_label;
      AppCompatTextView tvMetricLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMetricLabel == null) {
        break missingId;
      }

      id = R.id.tv_metric_value;
      MediumBoldTextView tvMetricValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMetricValue == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a LinearLayout throws ClassCastException only
      // after both children were found.
      return new ItemMaintenanceMetricBinding((LinearLayout) rootView, tvMetricLabel, tvMetricValue);
    }
    // Example: if tv_metric_label is found but tv_metric_value is not, id holds
    // R.id.tv_metric_value here, and getResourceName turns it into its full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
