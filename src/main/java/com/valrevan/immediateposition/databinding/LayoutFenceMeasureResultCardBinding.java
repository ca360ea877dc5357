/*
 * Holds typed references to the views of the fence measurement result card: an image, two text
 * lines and the LinearLayout root. Both inflate overloads end in bind. bind looks up each required
 * child by id in a fixed order and builds the holder only when every one is found. The first id
 * that is absent is turned into its resource name and thrown in a NullPointerException, so a
 * layout edit that drops a child fails at bind time.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class LayoutFenceMeasureResultCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFenceMeasureType;

  @NonNull
  public final LinearLayout llFenceMeasureResult;

  @NonNull
  public final TextView tvFenceMeasureLine1;

  @NonNull
  public final TextView tvFenceMeasureLine2;

  private LayoutFenceMeasureResultCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFenceMeasureType, @NonNull LinearLayout llFenceMeasureResult,
      @NonNull TextView tvFenceMeasureLine1, @NonNull TextView tvFenceMeasureLine2) {
    this.rootView = rootView;
    this.ivFenceMeasureType = ivFenceMeasureType;
    this.llFenceMeasureResult = llFenceMeasureResult;
    this.tvFenceMeasureLine1 = tvFenceMeasureLine1;
    this.tvFenceMeasureLine2 = tvFenceMeasureLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFenceMeasureResultCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFenceMeasureResultCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand below, so a true
    // attachToParent needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.layout_fence_measure_result_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFenceMeasureResultCardBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    missingId: {
      id = R.id.iv_fence_measure_type;
      ImageView ivFenceMeasureType = ViewBindings.findChildViewById(rootView, id);
      if (ivFenceMeasureType == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException before the text
      // views are checked.
      LinearLayout llFenceMeasureResult = (LinearLayout) rootView;

      id = R.id.tv_fence_measure_line1;
      TextView tvFenceMeasureLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFenceMeasureLine1 == null) {
        break missingId;
      }

      id = R.id.tv_fence_measure_line2;
      TextView tvFenceMeasureLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFenceMeasureLine2 == null) {
        break missingId;
      }

      return new LayoutFenceMeasureResultCardBinding((LinearLayout) rootView, ivFenceMeasureType,
          llFenceMeasureResult, tvFenceMeasureLine1, tvFenceMeasureLine2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
