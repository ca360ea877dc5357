/*
 * Binds the views of hgv_layout directly inside a container the caller supplies: a grid, a
 * horizontal scroll view and a SeekBar. There is no standalone inflate. The layout's views are
 * added into parent, and parent itself becomes the root, so getRoot returns that container as a
 * plain View. bind then finds the three children beneath it, throwing and naming the first absent
 * id.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.view.horizontalGV.ExHorizontalScrollView;
import com.valrevan.immediateposition.ui.widget.view.horizontalGV.NoScrollGridView;

public final class HgvLayoutBinding implements ViewBinding {
  /**
   * Holds the caller's container, not a view created from the layout, so its type is only known to
   * be View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final NoScrollGridView hgvGrid;

  @NonNull
  public final SeekBar hgvIndicator;

  @NonNull
  public final ExHorizontalScrollView hgvScroll;

  private HgvLayoutBinding(@NonNull View rootView, @NonNull NoScrollGridView hgvGrid,
      @NonNull SeekBar hgvIndicator, @NonNull ExHorizontalScrollView hgvScroll) {
    this.rootView = rootView;
    this.hgvGrid = hgvGrid;
    this.hgvIndicator = hgvIndicator;
    this.hgvScroll = hgvScroll;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HgvLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required; this check turns a null into an immediate NullPointerException with
    // the message parent, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent right away.
    inflater.inflate(R.layout.hgv_layout, parent);
    // Binds against parent, not a separate inflated root, so the lookups search everything under
    // the container, including views that were already in it.
    return bind(parent);
  }

  @NonNull
  public static HgvLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.hgv_grid;
      NoScrollGridView hgvGrid = ViewBindings.findChildViewById(rootView, id);
      if (hgvGrid == null) {
        break missingId;
      }

      id = R.id.hgv_indicator;
      SeekBar hgvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (hgvIndicator == null) {
        break missingId;
      }

      id = R.id.hgv_scroll;
      ExHorizontalScrollView hgvScroll = ViewBindings.findChildViewById(rootView, id);
      if (hgvScroll == null) {
        break missingId;
      }

      // No cast is applied, so bind accepts a root of any View type.
      return new HgvLayoutBinding(rootView, hgvGrid, hgvIndicator, hgvScroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
