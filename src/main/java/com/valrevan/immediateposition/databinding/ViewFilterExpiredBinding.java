/*
 * Wraps a layout made of a single ViewFilterExpired view, which serves both as the root and as the
 * filter field. inflate builds it from the layout resource, and bind wraps the root without any
 * child lookups. The only checks are therefore a null test and the cast.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.ViewFilterExpired;

public final class ViewFilterExpiredBinding implements ViewBinding {
  @NonNull
  private final ViewFilterExpired rootView;

  /**
   * Holds the same object as rootView.
   */
  @NonNull
  public final ViewFilterExpired filter;

  private ViewFilterExpiredBinding(@NonNull ViewFilterExpired rootView,
      @NonNull ViewFilterExpired filter) {
    this.rootView = rootView;
    this.filter = filter;
  }

  @Override
  @NonNull
  public ViewFilterExpired getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. The addView below attaches the view when the caller asks for it.
    View root = inflater.inflate(R.layout.view_filter_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterExpiredBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at runtime, so a null argument is caught here, with a
    // message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the view is not a ViewFilterExpired.
    ViewFilterExpired filter = (ViewFilterExpired) rootView;

    return new ViewFilterExpiredBinding((ViewFilterExpired) rootView, filter);
  }
}
