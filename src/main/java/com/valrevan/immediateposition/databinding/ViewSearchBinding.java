/*
 * Binds the search-bar layout, a ConstraintLayout holding an EditText, four ImageViews and a
 * TextView. inflate loads the layout and hands it to bind. bind looks up the six children in
 * declaration order and throws at the first one missing. Otherwise it builds a binding whose
 * references are fixed for its lifetime.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ViewSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the editable search input. It is the only EditText the binding exposes.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivCloseSearch;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSearchBackground;

  @NonNull
  public final TextView tvSearch;

  private ViewSearchBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivCloseSearch, @NonNull ImageView ivScan, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSearchBackground, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivCloseSearch = ivCloseSearch;
    this.ivScan = ivScan;
    this.ivSearch = ivSearch;
    this.ivSearchBackground = ivSearchBackground;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the parent's layout params are used here. The actual attach follows, and it throws a
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.view_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.et_search;
      // The declared type is checked on assignment, so a child with this id that is not an
      // EditText throws ClassCastException instead of the missing-view exception.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_close_search;
      ImageView ivCloseSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSearch == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_background;
      ImageView ivSearchBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBackground == null) {
        break missingId;
      }

      id = R.id.tv_search;
      // This is the last lookup. Reaching the constructor means all six children were found.
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root is cast last. A non-ConstraintLayout root that still holds all six children
      // throws ClassCastException here.
      return new ViewSearchBinding((ConstraintLayout) rootView, etSearch, ivCloseSearch, ivScan,
          ivSearch, ivSearchBackground, tvSearch);
    }
    // Example: if iv_scan and tv_search are both absent, iv_scan is reported, because the lookups
    // stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
