/*
 * Binds the device list guide tip layout: a RelativeLayout root with one LinearLayout and one
 * ImageView child. bind finds both by id and keeps them as final fields. Go by the declared types
 * rather than the names: hintImg is a LinearLayout and tvKnow an ImageView. A view of another
 * class under either id makes bind fail with a ClassCastException.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class LayoutDeviceListGuideTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as LinearLayout, so ImageView methods are not available on it directly.
   */
  @NonNull
  public final LinearLayout hintImg;

  /**
   * Typed as ImageView, so TextView setters are not available on it.
   */
  @NonNull
  public final ImageView tvKnow;

  private LayoutDeviceListGuideTipBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout hintImg, @NonNull ImageView tvKnow) {
    this.rootView = rootView;
    this.hintImg = hintImg;
    this.tvKnow = tvKnow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceListGuideTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceListGuideTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_device_list_guide_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceListGuideTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // hint_img is checked first, so when both views are missing the error names it and tv_know
      // is never searched.
      id = R.id.hint_img;
      LinearLayout hintImg = ViewBindings.findChildViewById(rootView, id);
      if (hintImg == null) {
        break missingId;
      }

      id = R.id.tv_know;
      ImageView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      // The root is cast after the lookups, so a wrong root class surfaces only once both children
      // are found.
      return new LayoutDeviceListGuideTipBinding((RelativeLayout) rootView, hintImg, tvKnow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
