/*
 * Holds typed references to the vertex delete layout: a FrameLayout root and one text view. The
 * inflate overloads pass the inflated root to bind. bind checks for the text view and builds the
 * holder, or throws a NullPointerException naming the missing id.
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

public final class LayoutFenceVertexDeletePopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the root itself, the same object that getRoot returns.
   */
  @NonNull
  public final FrameLayout flFenceVertexDeletePop;

  @NonNull
  public final TextView tvFenceVertexDelete;

  private LayoutFenceVertexDeletePopBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flFenceVertexDeletePop, @NonNull TextView tvFenceVertexDelete) {
    this.rootView = rootView;
    this.flFenceVertexDeletePop = flFenceVertexDeletePop;
    this.tvFenceVertexDelete = tvFenceVertexDelete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFenceVertexDeletePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFenceVertexDeletePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout params but never lets the inflater attach. When
    // attachToParent is true the view is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_fence_vertex_delete_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFenceVertexDeletePopBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    missingId: {
      // Taken from the root by cast, not by lookup, so a root that is not a FrameLayout fails here
      // with ClassCastException.
      FrameLayout flFenceVertexDeletePop = (FrameLayout) rootView;

      id = R.id.tv_fence_vertex_delete;
      TextView tvFenceVertexDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvFenceVertexDelete == null) {
        break missingId;
      }

      return new LayoutFenceVertexDeletePopBinding((FrameLayout) rootView, flFenceVertexDeletePop,
          tvFenceVertexDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
