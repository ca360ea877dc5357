/*
 * Wraps the fragment_poly_map layout; this binding references no child views, so it holds only the
 * LinearLayout root.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrevan.gljdw.R;

public final class FragmentPolyMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentPolyMapBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPolyMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPolyMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate contract as the other bindings: parent supplies LayoutParams, and
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_poly_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no ids to look up, bind only rejects a null root and casts it; a root that is not a
   * LinearLayout throws ClassCastException.
   */
  @NonNull
  public static FragmentPolyMapBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentPolyMapBinding((LinearLayout) rootView);
  }
}
