/*
 * Holds the views of the item_product_table_content layout, whose root is itself a
 * ContentTabLayout, so one view is kept twice: as the root and as ctLayout. Both inflate overloads
 * end in bind, which only checks for null and casts.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.me.ContentTabLayout;

public final class ItemProductTableContentBinding implements ViewBinding {
  @NonNull
  private final ContentTabLayout rootView;

  @NonNull
  public final ContentTabLayout ctLayout;

  /**
   * Private, so instances come only from bind.
   */
  private ItemProductTableContentBinding(@NonNull ContentTabLayout rootView,
      @NonNull ContentTabLayout ctLayout) {
    this.rootView = rootView;
    this.ctLayout = ctLayout;
  }

  @Override
  @NonNull
  public ContentTabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductTableContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductTableContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_product_table_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductTableContentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other root type throws ClassCastException here.
    ContentTabLayout ctLayout = (ContentTabLayout) rootView;

    return new ItemProductTableContentBinding((ContentTabLayout) rootView, ctLayout);
  }
}
