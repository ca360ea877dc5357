/*
 * Binds fragment_fence_area_baidu, a LinearLayout root, to two nested bindings for included
 * layouts and one FrameLayout. inflate builds the tree and hands its root to bind. bind resolves
 * the three children in order, wraps each include through its own binding class, and builds the
 * instance only when all three are present. Otherwise it throws a NullPointerException naming the
 * missing one.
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

/**
 * Binding for a view which inflates [R.layout.fragment_fence_area_baidu]
 */
public final class FragmentFenceAreaBaiduBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the view with id fence_generic_widget; its own children are resolved by
   * FenceGenericWidgetCollectionBaiduBinding.bind.
   */
  @NonNull
  public final FenceGenericWidgetCollectionBaiduBinding fenceGenericWidget;

  @NonNull
  public final FenceOperationBinding fenceOperation;

  /**
   * A plain FrameLayout reference, not a nested binding, found by id mv_bmapView.
   */
  @NonNull
  public final FrameLayout mvBmapView;

  private FragmentFenceAreaBaiduBinding(@NonNull LinearLayout rootView,
      @NonNull FenceGenericWidgetCollectionBaiduBinding fenceGenericWidget,
      @NonNull FenceOperationBinding fenceOperation, @NonNull FrameLayout mvBmapView) {
    this.rootView = rootView;
    this.fenceGenericWidget = fenceGenericWidget;
    this.fenceOperation = fenceOperation;
    this.mvBmapView = mvBmapView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFenceAreaBaiduBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFenceAreaBaiduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, because attaching is always false here. The manual
    // addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_fence_area_baidu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFenceAreaBaiduBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it holds the id of the failed
    // lookup.
    int id;
    // The lookup order is fence_generic_widget, then fence_operation, then mv_bmapView. For
    // example, if fence_operation is absent, the first nested binding is still built, the break
    // skips mv_bmapView, and the message names fence_operation.
    missingId: {
      id = R.id.fence_generic_widget;
      View fenceGenericWidget = ViewBindings.findChildViewById(rootView, id);
      if (fenceGenericWidget == null) {
        break missingId;
      }
      FenceGenericWidgetCollectionBaiduBinding binding_fenceGenericWidget = FenceGenericWidgetCollectionBaiduBinding.bind(fenceGenericWidget);

      id = R.id.fence_operation;
      View fenceOperation = ViewBindings.findChildViewById(rootView, id);
      if (fenceOperation == null) {
        break missingId;
      }
      FenceOperationBinding binding_fenceOperation = FenceOperationBinding.bind(fenceOperation);

      id = R.id.mv_bmapView;
      FrameLayout mvBmapView = ViewBindings.findChildViewById(rootView, id);
      if (mvBmapView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentFenceAreaBaiduBinding((LinearLayout) rootView, binding_fenceGenericWidget,
          binding_fenceOperation, mvBmapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
