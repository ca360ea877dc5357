/*
 * Binds the fragment_staying_detail layout, whose root is a DrawerLayout, to typed fields. These
 * cover plain views, such as the refresh layout, its header, the list and two count text views,
 * plus three included sub-layouts exposed through their own binding classes. bind casts the root
 * first, then looks up each child by id in order. For an include, it finds the included root view
 * and wraps it with that layout's bind before moving on. The first id not found stops the process
 * and is reported through a NullPointerException.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gljdw.R;

public final class FragmentStayingDetailBinding implements ViewBinding {

  @NonNull private final DrawerLayout rootView;

  /**
   * Holds the same object as rootView, since bind takes both from the root itself rather than
   * looking this one up by id.
   */
  @NonNull public final DrawerLayout drawerLayout;

  /**
   * Nested binding for the view with id include, so its children are reached through this object's
   * fields rather than through this class.
   */
  @NonNull public final LayoutStatisticTimeBinding include;

  @NonNull public final LayoutStayingStatisticsFilterBinding includeFilter;

  @NonNull public final LayoutNoDataBinding includeNoData;

  @NonNull public final ImageView ivFilter;

  @NonNull public final ClassicsHeader refreshHeader;

  @NonNull public final SmartRefreshLayout refreshLayout;

  @NonNull public final RecyclerView rvStaying;

  @NonNull public final TextView tvAccOffNumberOfStays;

  @NonNull public final TextView tvAccumulatedNumberOfStays;

  private FragmentStayingDetailBinding(
      @NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout,
      @NonNull LayoutStatisticTimeBinding include,
      @NonNull LayoutStayingStatisticsFilterBinding includeFilter,
      @NonNull LayoutNoDataBinding includeNoData,
      @NonNull ImageView ivFilter,
      @NonNull ClassicsHeader refreshHeader,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvStaying,
      @NonNull TextView tvAccOffNumberOfStays,
      @NonNull TextView tvAccumulatedNumberOfStays) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.include = include;
    this.includeFilter = includeFilter;
    this.includeNoData = includeNoData;
    this.ivFilter = ivFilter;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.rvStaying = rvStaying;
    this.tvAccOffNumberOfStays = tvAccOffNumberOfStays;
    this.tvAccumulatedNumberOfStays = tvAccumulatedNumberOfStays;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStayingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStayingDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true, the parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_staying_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStayingDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any id check, so a root that is not a DrawerLayout throws
      // ClassCastException even when every child is present.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The included view's own bind runs before the next lookup, so whatever checks it makes on
      // its children happen at this point in the sequence.
      LayoutStatisticTimeBinding binding_include = LayoutStatisticTimeBinding.bind(include);

      id = R.id.include_filter;
      View includeFilter = ViewBindings.findChildViewById(rootView, id);
      if (includeFilter == null) {
        break missingId;
      }
      LayoutStayingStatisticsFilterBinding binding_includeFilter = LayoutStayingStatisticsFilterBinding.bind(includeFilter);

      id = R.id.include_no_data;
      View includeNoData = ViewBindings.findChildViewById(rootView, id);
      if (includeNoData == null) {
        break missingId;
      }
      LayoutNoDataBinding binding_includeNoData = LayoutNoDataBinding.bind(includeNoData);

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.refresh_header;
      // The header is found by its own id under the root, not through refreshLayout, so the layout
      // must give it the refresh_header id.
      ClassicsHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_staying;
      RecyclerView rvStaying = ViewBindings.findChildViewById(rootView, id);
      if (rvStaying == null) {
        break missingId;
      }

      id = R.id.tv_acc_off_number_of_stays;
      TextView tvAccOffNumberOfStays = ViewBindings.findChildViewById(rootView, id);
      if (tvAccOffNumberOfStays == null) {
        break missingId;
      }

      id = R.id.tv_accumulated_number_of_stays;
      TextView tvAccumulatedNumberOfStays = ViewBindings.findChildViewById(rootView, id);
      if (tvAccumulatedNumberOfStays == null) {
        break missingId;
      }

      // Reached only when all three includes and six plain views were found; the include fields
      // receive the wrapped bindings, not the raw views.
      return new FragmentStayingDetailBinding((DrawerLayout) rootView, drawerLayout,
          binding_include, binding_includeFilter, binding_includeNoData, ivFilter, refreshHeader,
          refreshLayout, rvStaying, tvAccOffNumberOfStays, tvAccumulatedNumberOfStays);
    }
    // For example, a layout lacking rv_staying leaves id at R.id.rv_staying, and the message ends
    // in a name of the form <package>:id/rv_staying.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
