/*
 * Gives typed access to the voltage analysis marker layout, a LinearLayout root with three text
 * views for acc, time and voltage. Both inflate overloads build the tree from the layout resource
 * and pass its root to bind. bind resolves every child by id before any wrapper is built, so a
 * returned instance always holds all three views and callers write to the fields without further
 * lookups.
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

public final class LayoutVoltageAnalysisMarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAcc;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVoltage;

  private LayoutVoltageAnalysisMarkerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAcc, @NonNull TextView tvTime, @NonNull TextView tvVoltage) {
    this.rootView = rootView;
    this.tvAcc = tvAcc;
    this.tvTime = tvTime;
    this.tvVoltage = tvVoltage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVoltageAnalysisMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVoltageAnalysisMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching is false lets the inflater build the root's layout params
    // from parent without adding it. Attaching is done by hand below, so when attachToParent is
    // true parent must not be null.
    View root = inflater.inflate(R.layout.layout_voltage_analysis_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVoltageAnalysisMarkerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the id that failed.
    // For example, if tv_acc is found but tv_time is not, id is R.id.tv_time, tv_voltage is never
    // searched, and the exception names tv_time.
    missingId: {
      id = R.id.tv_acc;
      TextView tvAcc = ViewBindings.findChildViewById(rootView, id);
      if (tvAcc == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_voltage;
      TextView tvVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tvVoltage == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root that is not a
      // LinearLayout fails here with ClassCastException rather than with the missing-view message.
      return new LayoutVoltageAnalysisMarkerBinding((LinearLayout) rootView, tvAcc, tvTime,
          tvVoltage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
