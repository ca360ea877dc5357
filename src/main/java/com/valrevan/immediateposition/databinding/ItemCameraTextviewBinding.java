/*
 * Binds a layout whose FrameLayout root contains a single TextView, tvCamera. inflate creates the
 * view tree from the layout resource and delegates to bind. bind looks up the text view under the
 * root and throws, naming the id, when it is absent. The shape matches the tv_camera binding for
 * the second layout, but this one is tied to a different layout resource.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ItemCameraTextviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCamera;

  private ItemCameraTextviewBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCamera) {
    this.rootView = rootView;
    this.tvCamera = tvCamera;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCameraTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater here. When attachToParent is true it is added
    // with addView, which fails if parent is null.
    View root = inflater.inflate(R.layout.item_camera_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraTextviewBinding bind(@NonNull View rootView) {
    int id;
    // break skips the return and lands on the throw, which is why id needs no initial value.
    missingId: {
      TextView tvCamera = ViewBindings.findChildViewById(rootView, R.id.tv_camera);
      if (tvCamera == null) {
        id = R.id.tv_camera;
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout. This check
      // happens only after tv_camera was found.
      return new ItemCameraTextviewBinding((FrameLayout) rootView, tvCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
