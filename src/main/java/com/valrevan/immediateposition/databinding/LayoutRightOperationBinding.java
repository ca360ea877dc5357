/*
 * Binds the layout_right_operation layout, a LinearLayout root with two ImageViews, into a holder
 * with final fields. Inflation goes through bind, which finds view_layer and then view_refresh and
 * throws if either is missing. Callers therefore get either a complete binding or an exception.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class LayoutRightOperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView viewLayer;

  @NonNull
  public final ImageView viewRefresh;

  private LayoutRightOperationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView viewLayer, @NonNull ImageView viewRefresh) {
    this.rootView = rootView;
    this.viewLayer = viewLayer;
    this.viewRefresh = viewRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRightOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the inflater has no container from which to derive the
    // root's layout params, and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRightOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. Attachment happens once below, and only
    // when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_right_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRightOperationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path after id has
    // recorded which ID failed.
    missingId: {
      id = R.id.view_layer;
      ImageView viewLayer = ViewBindings.findChildViewById(rootView, id);
      if (viewLayer == null) {
        break missingId;
      }

      id = R.id.view_refresh;
      ImageView viewRefresh = ViewBindings.findChildViewById(rootView, id);
      if (viewRefresh == null) {
        break missingId;
      }

      return new LayoutRightOperationBinding((LinearLayout) rootView, viewLayer, viewRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
