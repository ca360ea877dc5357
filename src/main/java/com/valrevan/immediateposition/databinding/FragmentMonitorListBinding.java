/*
 * Holds typed references to the views of the fragment_monitor_list layout, so callers need no
 * findViewById of their own. Either inflate call builds the view tree and passes its root to bind.
 * bind looks up each required child by id in a fixed order and calls the private constructor only
 * when all seven are found; otherwise it throws, naming the first missing id. Once built, the
 * object never changes, and getRoot returns the ConstraintLayout it was bound to.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.CarStatusTotalView;

public final class FragmentMonitorListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows ViewBinding's View return type to
   * ConstraintLayout.
   */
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

  @NonNull
  public final ClassicsHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvTextSort;

  private FragmentMonitorListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CarStatusTotalView carStatusView, @NonNull ImageView ivSort,
      @NonNull LinearLayout llSort, @NonNull RecyclerView recyclerView,
      @NonNull ClassicsHeader refreshHeader, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvTextSort) {
    this.rootView = rootView;
    this.carStatusView = carStatusView;
    this.ivSort = ivSort;
    this.llSort = llSort;
    this.recyclerView = recyclerView;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.tvTextSort = tvTextSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonitorListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's XML layout parameters
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonitorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view itself afterwards; passing parent still lets the
    // root's layout parameters be built for that container. attachToParent true with a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.fragment_monitor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonitorListBinding bind(@NonNull View rootView) {
    int id;
    // id is stored before each lookup, so a break leaves it on the view that was not found. Only
    // the first missing view in this order is reported: if car_status_view exists but iv_sort does
    // not, the message names iv_sort.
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

      id = R.id.refresh_header;
      ClassicsHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_text_sort;
      TextView tvTextSort = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSort == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new FragmentMonitorListBinding((ConstraintLayout) rootView, carStatusView, ivSort,
          llSort, recyclerView, refreshHeader, refreshLayout, tvTextSort);
    }
    // Reached only by a break; getResourceName turns the integer id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
