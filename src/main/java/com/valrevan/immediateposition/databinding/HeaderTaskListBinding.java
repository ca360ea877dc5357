/*
 * Binds a header layout that exposes no child views, only its LinearLayout root, which the inflate
 * overloads create from header_task_list and pass to bind.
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

public final class HeaderTaskListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HeaderTaskListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_task_list, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderTaskListBinding bind(@NonNull View rootView) {
    // With no children to look up, nothing else touches rootView, and casting null does not throw,
    // so without this guard a null would become the stored root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a LinearLayout.
    return new HeaderTaskListBinding((LinearLayout) rootView);
  }
}
