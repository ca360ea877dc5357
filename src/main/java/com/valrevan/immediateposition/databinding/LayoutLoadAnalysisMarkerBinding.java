/*
 * Binds a small LinearLayout of three TextViews, reached as tvSpeed, tvTime and tvVoltage, for
 * callers that fill it with values and display it. inflate builds the tree from
 * R.layout.layout_load_analysis_marker and bind resolves the three ids, returning only when all
 * are present.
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

public final class LayoutLoadAnalysisMarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVoltage;

  private LayoutLoadAnalysisMarkerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSpeed, @NonNull TextView tvTime, @NonNull TextView tvVoltage) {
    this.rootView = rootView;
    this.tvSpeed = tvSpeed;
    this.tvTime = tvTime;
    this.tvVoltage = tvVoltage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadAnalysisMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadAnalysisMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields the layout's own root with parent-based layout
    // params; adding it is left to the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_load_analysis_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadAnalysisMarkerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // Checked in the order speed, time, voltage; with both tv_time and tv_voltage absent, the
      // exception names tv_time only.
      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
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

      // The cast to LinearLayout throws ClassCastException if bind was given a root of another
      // type.
      return new LayoutLoadAnalysisMarkerBinding((LinearLayout) rootView, tvSpeed, tvTime,
          tvVoltage);
    }
    // Reached only through a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
