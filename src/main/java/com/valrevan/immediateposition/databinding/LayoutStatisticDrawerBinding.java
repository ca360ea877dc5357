/*
 * Binds a drawer layout whose root is a LinearLayout containing a RecyclerView with id rv_title.
 * inflate builds layout_statistic_drawer and passes its root to bind, which checks for that one
 * child. It returns a holder in which llDrawer and rootView are the same root object.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class LayoutStatisticDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDrawer;

  @NonNull
  public final RecyclerView rvTitle;

  private LayoutStatisticDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDrawer, @NonNull RecyclerView rvTitle) {
    this.rootView = rootView;
    this.llDrawer = llDrawer;
    this.rvTitle = rvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatisticDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatisticDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_statistic_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatisticDrawerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The drawer container is the root itself, so no lookup is needed. A root of any other type
      // throws ClassCastException here, before rv_title is checked.
      LinearLayout llDrawer = (LinearLayout) rootView;

      id = R.id.rv_title;
      // rv_title is the only child looked up, so it is the only id the missingId path can report.
      RecyclerView rvTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvTitle == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so both fields refer to one view.
      return new LayoutStatisticDrawerBinding((LinearLayout) rootView, llDrawer, rvTitle);
    }
    // Since rv_title is the only child that can be missing, this always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
