/*
 * Wraps the inflated layout_no_data_chart tree, a RelativeLayout root holding an ImageView and a
 * TextView, in final typed fields. Either inflate overload inflates without attaching, optionally
 * adds the root to the parent, then calls bind. bind looks up iv_no_data, reuses the root as
 * rlNoData, and looks up tv_no_data. It returns a complete instance or throws a
 * NullPointerException naming the first missing id.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class LayoutNoDataChartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  /**
   * Refers to the root itself, so it and getRoot() return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final TextView tvNoData;

  private LayoutNoDataChartBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNoData,
      @NonNull RelativeLayout rlNoData, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.rlNoData = rlNoData;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoDataChartBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays unattached and gets no container layout params, so the caller adds getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoDataChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; bind must receive the inflated root, so adding happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_no_data_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoDataChartBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      // No lookup is needed, because the container is the root view itself.
      RelativeLayout rlNoData = (RelativeLayout) rootView;

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new LayoutNoDataChartBinding((RelativeLayout) rootView, ivNoData, rlNoData, tvNoData);
    }
    // id names the failed lookup, for example tv_no_data when the image was found but the text was
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
