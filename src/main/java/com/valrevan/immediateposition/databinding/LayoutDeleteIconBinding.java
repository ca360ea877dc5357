/*
 * Binds a layout with no child views of interest: callers reach only its RelativeLayout root,
 * through getRoot.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrevan.gljdw.R;

public final class LayoutDeleteIconBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutDeleteIconBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeleteIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeleteIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root matching layout params. It is attached only when
    // requested, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.layout_delete_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeleteIconBinding bind(@NonNull View rootView) {
    // With no child lookups, this check and the cast below are the only validation. A null root
    // throws here, and a root of another type throws a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutDeleteIconBinding((RelativeLayout) rootView);
  }
}
