/*
 * Wraps the name_pop_baidu layout: a LinearLayout root that also serves as nameLy, an ImageView, a
 * TextView and a plain status View. inflate produces the tree, and bind checks the three children
 * in order. It builds the holder through the private constructor only when all three are found;
 * otherwise it throws NullPointerException naming the first missing ID.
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

public final class NamePopBaiduBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView carNameIv;

  /**
   * Same object as rootView; bind assigns it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final LinearLayout nameLy;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final View statusView;

  private NamePopBaiduBinding(@NonNull LinearLayout rootView, @NonNull ImageView carNameIv,
      @NonNull LinearLayout nameLy, @NonNull TextView nameTv, @NonNull View statusView) {
    this.rootView = rootView;
    this.carNameIv = carNameIv;
    this.nameLy = nameLy;
    this.nameTv = nameTv;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NamePopBaiduBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NamePopBaiduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.name_pop_baidu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NamePopBaiduBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first, so the message after the block names whichever check broke out.
      id = R.id.carName_Iv;
      ImageView carNameIv = ViewBindings.findChildViewById(rootView, id);
      if (carNameIv == null) {
        break missingId;
      }

      // Lookups search only beneath the root, so the root's own role is filled by a cast. A root
      // of another type throws ClassCastException here, after carName_Iv has already been found.
      LinearLayout nameLy = (LinearLayout) rootView;

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.statusView;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      return new NamePopBaiduBinding((LinearLayout) rootView, carNameIv, nameLy, nameTv,
          statusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
