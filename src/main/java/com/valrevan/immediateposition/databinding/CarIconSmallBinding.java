/*
 * Binds car_icon_small, a LinearLayout that must contain an ImageView with ID iv_carSrc. Inflation
 * and binding run in a fixed order: the inflate overloads build the tree and bind resolves the
 * child, throwing if it is absent. The root and ivCarSrc are different views, so changes to the
 * image's size do not affect the root reference.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class CarIconSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCarSrc;

  private CarIconSmallBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCarSrc) {
    this.rootView = rootView;
    this.ivCarSrc = ivCarSrc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarIconSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarIconSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means root is the inflated LinearLayout and not parent; attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.car_icon_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarIconSmallBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_carSrc;
      // Only one view is required here, so a failed lookup always reports iv_carSrc.
      ImageView ivCarSrc = ViewBindings.findChildViewById(rootView, id);
      if (ivCarSrc == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other top view throws ClassCastException here.
      return new CarIconSmallBinding((LinearLayout) rootView, ivCarSrc);
    }
    // getResourceName gives the "package:type/entry" form of the ID, so the message shows the
    // view's name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
