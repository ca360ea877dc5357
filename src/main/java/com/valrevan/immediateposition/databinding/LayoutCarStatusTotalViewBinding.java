/*
 * Binds layout_car_status_total_view, a LinearLayout that includes two sub-layouts, and exposes
 * them as nested binding objects rather than raw views. bind finds each include's root by id,
 * passes it to the matching sub-binding's bind and stores the result. A missing include root stops
 * binding with a NullPointerException naming its id. Callers reach the inner views through
 * normalView and scrollView.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class LayoutCarStatusTotalViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the normal_view include; its own fields give access to the views inside it.
   */
  @NonNull
  public final ViewCarStatusNormalBinding normalView;

  /**
   * Binding for the scroll_view include, built the same way as normalView.
   */
  @NonNull
  public final ViewCarStatusScrollBinding scrollView;

  private LayoutCarStatusTotalViewBinding(@NonNull LinearLayout rootView,
      @NonNull ViewCarStatusNormalBinding normalView, @NonNull ViewCarStatusScrollBinding scrollView) {
    this.rootView = rootView;
    this.normalView = normalView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarStatusTotalViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCarStatusTotalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_car_status_total_view, parent, false);
    // attachToParent true needs a non-null parent, since addView on a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCarStatusTotalViewBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.normal_view;
      View normalView = ViewBindings.findChildViewById(rootView, id);
      if (normalView == null) {
        break missingId;
      }
      // The normal include is bound right away, before scroll_view is even looked up.
      ViewCarStatusNormalBinding binding_normalView = ViewCarStatusNormalBinding.bind(normalView);

      id = R.id.scroll_view;
      View scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      ViewCarStatusScrollBinding binding_scrollView = ViewCarStatusScrollBinding.bind(scrollView);

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new LayoutCarStatusTotalViewBinding((LinearLayout) rootView, binding_normalView,
          binding_scrollView);
    }
    // The message carries the resource name of normal_view or scroll_view, whichever was checked
    // first and found absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
