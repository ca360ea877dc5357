/*
 * Binds the fence_circle_locator_baidu layout, whose LinearLayout root holds a TextView found by
 * text_raduis. The inflate overloads pass the inflated root to bind. bind returns a binding when
 * the TextView exists and otherwise throws a NullPointerException naming that id.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class FenceCircleLocatorBaiduBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, exposing the layout root under a second name.
   */
  @NonNull
  public final LinearLayout circleLocatorLayout;

  @NonNull
  public final TextView textRaduis;

  private FenceCircleLocatorBaiduBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout circleLocatorLayout, @NonNull TextView textRaduis) {
    this.rootView = rootView;
    this.circleLocatorLayout = circleLocatorLayout;
    this.textRaduis = textRaduis;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FenceCircleLocatorBaiduBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FenceCircleLocatorBaiduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, reaches bind; a true attach flag
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.fence_circle_locator_baidu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FenceCircleLocatorBaiduBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Taken from the root by cast instead of by lookup, so it has no missing-view check; a root
      // that is not a LinearLayout fails here with ClassCastException.
      LinearLayout circleLocatorLayout = (LinearLayout) rootView;

      id = R.id.text_raduis;
      TextView textRaduis = ViewBindings.findChildViewById(rootView, id);
      if (textRaduis == null) {
        break missingId;
      }

      return new FenceCircleLocatorBaiduBinding((LinearLayout) rootView, circleLocatorLayout,
          textRaduis);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
