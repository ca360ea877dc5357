/*
 * Binds the map zoom control layout. bind finds the minus and plus frames under the root and
 * exposes the root a second time as llMapOperator. Both inflate overloads go through bind, so a
 * layout without either frame fails as soon as the object is created.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class LayoutZoomViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMapMinus;

  @NonNull
  public final FrameLayout flMapPlus;

  @NonNull
  public final LinearLayout llMapOperator;

  private LayoutZoomViewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flMapMinus,
      @NonNull FrameLayout flMapPlus, @NonNull LinearLayout llMapOperator) {
    this.rootView = rootView;
    this.flMapMinus = flMapMinus;
    this.flMapPlus = flMapPlus;
    this.llMapOperator = llMapOperator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZoomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZoomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for layout params but not attached. It is added only when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_zoom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZoomViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // Only two ids are searched, minus before plus. On a miss, id holds the frame that was not
    // found, and the lines after this block name it in the exception.
    missingId: {
      id = R.id.fl_map_minus;
      FrameLayout flMapMinus = ViewBindings.findChildViewById(rootView, id);
      if (flMapMinus == null) {
        break missingId;
      }

      id = R.id.fl_map_plus;
      FrameLayout flMapPlus = ViewBindings.findChildViewById(rootView, id);
      if (flMapPlus == null) {
        break missingId;
      }

      // Not looked up: the root itself serves as llMapOperator, so this field and getRoot return
      // the same object.
      LinearLayout llMapOperator = (LinearLayout) rootView;

      return new LayoutZoomViewBinding((LinearLayout) rootView, flMapMinus, flMapPlus,
          llMapOperator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
