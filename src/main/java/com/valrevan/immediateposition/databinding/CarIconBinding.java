/*
 * Wraps the car_icon layout, whose root is itself the one RoundedImageView, so bind needs no child
 * lookup and only checks for null and casts. getRoot and ivCarSrc return the same view object.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gljdw.R;

public final class CarIconBinding implements ViewBinding {
  @NonNull
  private final RoundedImageView rootView;

  @NonNull
  public final RoundedImageView ivCarSrc;

  private CarIconBinding(@NonNull RoundedImageView rootView, @NonNull RoundedImageView ivCarSrc) {
    this.rootView = rootView;
    this.ivCarSrc = ivCarSrc;
  }

  @Override
  @NonNull
  public RoundedImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CarIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate returns the image view itself and not parent; if
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.car_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarIconBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null argument is rejected here
    // with the message "rootView" before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the layout's top view is not a RoundedImageView, this cast throws ClassCastException.
    RoundedImageView iv_carSrc = (RoundedImageView) rootView;

    return new CarIconBinding((RoundedImageView) rootView, iv_carSrc);
  }
}
