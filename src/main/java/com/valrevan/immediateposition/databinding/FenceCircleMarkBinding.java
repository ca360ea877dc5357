/*
 * Binds the fence_circle_mark layout with the same field shape as the locator binding: a
 * LinearLayout root also exposed as circleLocatorLayout, an ImageView iconIv and a TextView
 * raduisTv. bind checks only the ids and the root type. It therefore accepts any
 * LinearLayout-rooted view that contains iconIv and raduisTv, and throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class FenceCircleMarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout circleLocatorLayout;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView raduisTv;

  private FenceCircleMarkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout circleLocatorLayout, @NonNull ImageView iconIv,
      @NonNull TextView raduisTv) {
    this.rootView = rootView;
    this.circleLocatorLayout = circleLocatorLayout;
    this.iconIv = iconIv;
    this.raduisTv = raduisTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FenceCircleMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FenceCircleMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind receives the layout's root instead of the parent;
    // the flag is honoured below by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fence_circle_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FenceCircleMarkBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Cast from the root rather than looked up: it is the same object as rootView and fails only
      // if the root is not a LinearLayout.
      LinearLayout circleLocatorLayout = (LinearLayout) rootView;

      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      // Reached only after iconIv was found, so a missing raduisTv alone is reported by this id.
      id = R.id.raduisTv;
      TextView raduisTv = ViewBindings.findChildViewById(rootView, id);
      if (raduisTv == null) {
        break missingId;
      }

      return new FenceCircleMarkBinding((LinearLayout) rootView, circleLocatorLayout, iconIv,
          raduisTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
