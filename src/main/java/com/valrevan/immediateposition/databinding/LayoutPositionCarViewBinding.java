/*
 * Gives typed access to the layout_position_car_view tree: both inflate overloads build it and
 * pass the root to bind, which looks up the image by id and returns a binding or throws naming the
 * missing id.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class LayoutPositionCarViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, since bind casts the root instead of looking it up; a root that is
   * not a FrameLayout fails there with a ClassCastException.
   */
  @NonNull
  public final FrameLayout flFindCar;

  @NonNull
  public final ImageView ivPositionCar;

  private LayoutPositionCarViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flFindCar, @NonNull ImageView ivPositionCar) {
    this.rootView = rootView;
    this.flFindCar = flFindCar;
    this.ivPositionCar = ivPositionCar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPositionCarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPositionCarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params suited to parent, while
    // attaching is left to the next step.
    View root = inflater.inflate(R.layout.layout_position_car_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPositionCarViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      FrameLayout flFindCar = (FrameLayout) rootView;

      id = R.id.iv_position_car;
      ImageView ivPositionCar = ViewBindings.findChildViewById(rootView, id);
      if (ivPositionCar == null) {
        // Jumps past the return to the throw, where id still holds iv_position_car.
        break missingId;
      }

      return new LayoutPositionCarViewBinding((FrameLayout) rootView, flFindCar, ivPositionCar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
