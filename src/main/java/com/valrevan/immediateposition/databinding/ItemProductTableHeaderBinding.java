/*
 * Holds the item_product_table_header layout, whose root view is a HeaderTabLayout and the only
 * bound view. That view is exposed as htTablayout, and getRoot returns the same object. The
 * inflate overloads inflate detached, optionally add the view to the parent, then hand the root to
 * bind.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.me.HeaderTabLayout;

public final class ItemProductTableHeaderBinding implements ViewBinding {
  @NonNull
  private final HeaderTabLayout rootView;

  @NonNull
  public final HeaderTabLayout htTablayout;

  private ItemProductTableHeaderBinding(@NonNull HeaderTabLayout rootView,
      @NonNull HeaderTabLayout htTablayout) {
    this.rootView = rootView;
    this.htTablayout = htTablayout;
  }

  @Override
  @NonNull
  public HeaderTabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductTableHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductTableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent for layout params without
    // attaching it. The attach, if asked for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_product_table_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductTableHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    HeaderTabLayout htTablayout = (HeaderTabLayout) rootView;

    return new ItemProductTableHeaderBinding((HeaderTabLayout) rootView, htTablayout);
  }
}
