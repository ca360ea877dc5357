/*
 * Wraps the view_wrapper_map_view layout, whose root is itself a WrapperMapView, so binding needs
 * no child lookups: the root and myMapView both refer to the same view object.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.view.map.WrapperMapView;

public final class ViewWrapperMapViewBinding implements ViewBinding {
  @NonNull
  private final WrapperMapView rootView;

  @NonNull
  public final WrapperMapView myMapView;

  private ViewWrapperMapViewBinding(@NonNull WrapperMapView rootView,
      @NonNull WrapperMapView myMapView) {
    this.rootView = rootView;
    this.myMapView = myMapView;
  }

  @Override
  @NonNull
  public WrapperMapView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWrapperMapViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWrapperMapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the new root, not parent.
    View root = inflater.inflate(R.layout.view_wrapper_map_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWrapperMapViewBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException whose message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The single bound view is the root cast to WrapperMapView, so a root of any other type fails
    // here with ClassCastException.
    WrapperMapView myMapView = (WrapperMapView) rootView;

    return new ViewWrapperMapViewBinding((WrapperMapView) rootView, myMapView);
  }
}
