/*
 * Binds the layout_search_view layout, a ConstraintLayout root holding an EditText, four
 * ImageViews, a TextView and a CustomCheckBoxView, into a holder whose fields are set once. The
 * inflate overloads load the layout and hand the root to bind. Bind treats the root as clRoot and
 * then looks up the seven children in a fixed order. The first absent ID stops the search and
 * raises an exception naming it, so a returned binding has every field non-null.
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
import com.valrevan.immediateposition.ui.widget.view.CustomCheckBoxView;

public final class LayoutSearchViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as the private root, because bind assigns both from rootView.
   */
  @NonNull
  public final ConstraintLayout clRoot;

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

  /**
   * The view under tv_sub_flag must be a CustomCheckBoxView, or the assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final CustomCheckBoxView tvSubFlag;

  private LayoutSearchViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull EditText etSearch,
      @NonNull ImageView ivCloseSearch, @NonNull ImageView ivScan, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSearchBackground, @NonNull TextView tvSearch,
      @NonNull CustomCheckBoxView tvSubFlag) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.etSearch = etSearch;
    this.ivCloseSearch = ivCloseSearch;
    this.ivScan = ivScan;
    this.ivSearch = ivSearch;
    this.ivSearchBackground = ivSearchBackground;
    this.tvSearch = tvSearch;
    this.tvSubFlag = tvSubFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. When attachToParent is true the root is added by
    // hand, so parent must not be null.
    View root = inflater.inflate(R.layout.layout_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast rather than searched for, so a root that is not a ConstraintLayout fails
      // here before any child lookup.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Lookups run in a fixed order. For example, if iv_scan and tv_search are both absent, the
      // search stops at iv_scan and the message names only that ID.
      id = R.id.et_search;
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
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_sub_flag;
      CustomCheckBoxView tvSubFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvSubFlag == null) {
        break missingId;
      }

      return new LayoutSearchViewBinding((ConstraintLayout) rootView, clRoot, etSearch,
          ivCloseSearch, ivScan, ivSearch, ivSearchBackground, tvSearch, tvSubFlag);
    }
    // getResourceName turns the numeric ID into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
