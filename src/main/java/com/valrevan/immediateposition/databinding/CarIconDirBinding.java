/*
 * Binds the car_icon_dir layout, whose root is a plain ImageView that also serves as ivCarSrc, so
 * both fields point at one object. Both inflate overloads end in bind, which only checks for null
 * and casts.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrevan.gljdw.R;

public final class CarIconDirBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivCarSrc;

  private CarIconDirBinding(@NonNull ImageView rootView, @NonNull ImageView ivCarSrc) {
    this.rootView = rootView;
    this.ivCarSrc = ivCarSrc;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CarIconDirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarIconDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated ImageView rather than parent; addView on a null
    // parent throws when attachToParent is true.
    View root = inflater.inflate(R.layout.car_icon_dir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarIconDirBinding bind(@NonNull View rootView) {
    // Runs even though the parameter is marked @NonNull, because the annotation gives no check at
    // run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and ivCarSrc come from the same reference; a root of any type other than ImageView
    // throws ClassCastException here.
    ImageView iv_carSrc = (ImageView) rootView;

    return new CarIconDirBinding((ImageView) rootView, iv_carSrc);
  }
}
