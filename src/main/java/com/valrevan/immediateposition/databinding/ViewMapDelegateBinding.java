/*
 * Gives typed access to a layout whose only bound view is its root FrameLayout. That root is
 * exposed both by getRoot() and as mapView. inflate loads the layout and passes it to bind, which
 * looks up no children at all.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrevan.gljdw.R;

public final class ViewMapDelegateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout mapView;

  private ViewMapDelegateBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout mapView) {
    this.rootView = rootView;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMapDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMapDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_map_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMapDelegateBinding bind(@NonNull View rootView) {
    // There are no children to look up, so this null check is bind's only validation. A root that
    // is not a FrameLayout fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // mapView and rootView end up as the same FrameLayout object.
    FrameLayout mapView = (FrameLayout) rootView;

    return new ViewMapDelegateBinding((FrameLayout) rootView, mapView);
  }
}
