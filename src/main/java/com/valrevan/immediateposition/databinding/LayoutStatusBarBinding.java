/*
 * Binds a status-bar layout made of a FrameLayout root and a single child View with id
 * view_status. inflate builds layout_status_bar and passes its root to bind. bind returns the
 * holder, or throws if that child is absent.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class LayoutStatusBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View viewStatus;

  private LayoutStatusBarBinding(@NonNull FrameLayout rootView, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatusBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the root by hand, so the return value is this layout's
    // root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_status_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatusBarBinding bind(@NonNull View rootView) {
    // With only one required child there is no labelled block; the check and the exception are
    // inline and use R.id.view_status directly.
    View viewStatus = ViewBindings.findChildViewById(rootView, R.id.view_status);
    if (viewStatus == null) {
      String missingId = rootView.getResources().getResourceName(R.id.view_status);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the child check, so a missing view_status is reported before a
    // root of the wrong type would fail this cast.
    return new LayoutStatusBarBinding((FrameLayout) rootView, viewStatus);
  }
}
