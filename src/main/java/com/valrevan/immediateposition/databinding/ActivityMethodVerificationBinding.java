/*
 * Wraps the activity_method_verification layout, whose root is a LinearLayout, and exposes no
 * child views. inflate builds the layout and passes it to bind, which only checks the root and
 * casts it.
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

public final class ActivityMethodVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityMethodVerificationBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMethodVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMethodVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching happens below, and it needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_method_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMethodVerificationBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, the root is the only thing checked. A null root
    // throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than LinearLayout throws ClassCastException here.
    return new ActivityMethodVerificationBinding((LinearLayout) rootView);
  }
}
