/*
 * Wraps an inflated activity_point_instest layout and holds typed references to its search field,
 * two search icons, an expandable list and two included layouts. Both inflate overloads inflate
 * the layout and pass the root to bind. bind looks each id up under that root in field order,
 * wraps the two included layouts in their own bindings, and builds the instance only when every
 * lookup succeeds. The first missing id stops the search and is named in a NullPointerException.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ActivityPointInstestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivCloseSearch;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Holds the child binding built from the included no-data layout, not the included view itself.
   */
  @NonNull
  public final LayoutNoDataBinding layoutNoData;

  @NonNull
  public final ExpandableListView pointExpandable;

  @NonNull
  public final LayoutTitlePoiManagementBinding titleView;

  private ActivityPointInstestBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivCloseSearch, @NonNull ImageView ivSearch,
      @NonNull LayoutNoDataBinding layoutNoData, @NonNull ExpandableListView pointExpandable,
      @NonNull LayoutTitlePoiManagementBinding titleView) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivCloseSearch = ivCloseSearch;
    this.ivSearch = ivSearch;
    this.layoutNoData = layoutNoData;
    this.pointExpandable = pointExpandable;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointInstestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointInstestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach the view, so attaching happens only in the next
    // step. The parent is still passed so the root can take layout params from it.
    View root = inflater.inflate(R.layout.activity_point_instest, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointInstestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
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

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layout_no_data;
      View layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }
      // The included layout is bound right away, so a view missing inside it fails in
      // LayoutNoDataBinding.bind before point_expandable and title_view are looked up.
      LayoutNoDataBinding binding_layoutNoData = LayoutNoDataBinding.bind(layoutNoData);

      id = R.id.point_expandable;
      ExpandableListView pointExpandable = ViewBindings.findChildViewById(rootView, id);
      if (pointExpandable == null) {
        break missingId;
      }

      id = R.id.title_view;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      LayoutTitlePoiManagementBinding binding_titleView = LayoutTitlePoiManagementBinding.bind(titleView);

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException even
      // when every child was found.
      return new ActivityPointInstestBinding((LinearLayout) rootView, etSearch, ivCloseSearch,
          ivSearch, binding_layoutNoData, pointExpandable, binding_titleView);
    }
    // Reached only through a break, so id still holds the failed lookup. For example, if et_search
    // and iv_close_search are found but iv_search is not, the message names iv_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
