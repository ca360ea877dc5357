/*
 * Gives typed access to the views of the activity_select_device layout, whose root is a
 * ConstraintLayout; four of them are the app's own widget classes. inflate builds the tree and
 * passes it to bind, which finds nine required views by id in order and gives them to the private
 * constructor. The first failed lookup makes bind throw, so a built binding never holds a null
 * field.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.CarStatusTotalView;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;
import com.valrevan.immediateposition.ui.widget.SearchView;
import com.valrevan.immediateposition.ui.widget.view.CustomCheckBoxView;

public final class ActivitySelectDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CarStatusTotalView carStatusView;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This SearchView is the app's own widget class from its ui.widget package, not the platform
   * one.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final CommonTitleView titleView;

  @NonNull
  public final TextView tvEnter;

  /**
   * Typed as CustomCheckBoxView; the view at tv_select_all must be of that class or bind throws
   * ClassCastException.
   */
  @NonNull
  public final CustomCheckBoxView tvSelectAll;

  @NonNull
  public final TextView tvTextSort;

  /**
   * Private; reached only from bind with views already checked for null.
   */
  private ActivitySelectDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CarStatusTotalView carStatusView, @NonNull ImageView ivSort,
      @NonNull LinearLayout llSort, @NonNull RecyclerView recyclerView,
      @NonNull SearchView searchView, @NonNull CommonTitleView titleView, @NonNull TextView tvEnter,
      @NonNull CustomCheckBoxView tvSelectAll, @NonNull TextView tvTextSort) {
    this.rootView = rootView;
    this.carStatusView = carStatusView;
    this.ivSort = ivSort;
    this.llSort = llSort;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.titleView = titleView;
    this.tvEnter = tvEnter;
    this.tvSelectAll = tvSelectAll;
    this.tvTextSort = tvTextSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no container LayoutParams are applied
    // to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated layout rather than parent. Attaching happens just below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes any view inflated from this layout; lookups search below rootView, not rootView itself.
   */
  @NonNull
  public static ActivitySelectDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.car_status_view;
      CarStatusTotalView carStatusView = ViewBindings.findChildViewById(rootView, id);
      if (carStatusView == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      LinearLayout llSort = ViewBindings.findChildViewById(rootView, id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.title_view;
      CommonTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_enter;
      TextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      CustomCheckBoxView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_text_sort;
      TextView tvTextSort = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSort == null) {
        break missingId;
      }

      // Reached only when all nine views were found; a root of another ViewGroup type fails this
      // ConstraintLayout cast.
      return new ActivitySelectDeviceBinding((ConstraintLayout) rootView, carStatusView, ivSort,
          llSort, recyclerView, searchView, titleView, tvEnter, tvSelectAll, tvTextSort);
    }
    // id still holds the failed lookup's id, for example tv_enter if it alone is absent, and
    // getResourceName gives package:id/tv_enter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
