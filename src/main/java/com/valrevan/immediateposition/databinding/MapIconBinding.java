/*
 * Binds the map icon layout, a LinearLayout root with a single required image child. Both inflate
 * overloads end in bind, which looks up iv_carSrc under the root and throws with that id's
 * resource name if it is absent, so a returned binding always holds the image view.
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

public final class MapIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCarSrc;

  private MapIconBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCarSrc) {
    this.rootView = rootView;
    this.ivCarSrc = ivCarSrc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so the returned view is the layout root itself, which bind casts; attaching
    // happens afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.map_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapIconBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_carSrc;
      ImageView ivCarSrc = ViewBindings.findChildViewById(rootView, id);
      if (ivCarSrc == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type raises a ClassCastException
      // here.
      return new MapIconBinding((LinearLayout) rootView, ivCarSrc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
