/*
 * Binds fragment_door_magnet, whose root view is itself a DrawerLayout, to typed fields. It
 * exposes that root both through getRoot and as the drawerLayout field. Alongside it are an
 * ImageView, a refresh header and layout, a RecyclerView, and two included layouts, each wrapped
 * in its own binding. inflate builds the tree and passes its root to bind. bind casts the root,
 * resolves six children in order, and throws a NullPointerException naming the first one that is
 * missing.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gljdw.R;

/**
 * Binding for a view which inflates [R.layout.fragment_door_magnet]
 */
public final class FragmentDoorMagnetBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Refers to the same object as rootView; bind fills both from the one root view.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LayoutStatisticTimeBinding include;

  /**
   * A nested binding for the included view with id include_filter; its inner views are resolved by
   * LayoutDoorStatisticsFilterBinding.bind.
   */
  @NonNull
  public final LayoutDoorStatisticsFilterBinding includeFilter;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ClassicsHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDoor;

  private FragmentDoorMagnetBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull LayoutStatisticTimeBinding include,
      @NonNull LayoutDoorStatisticsFilterBinding includeFilter, @NonNull ImageView ivFilter,
      @NonNull ClassicsHeader refreshHeader, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvDoor) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.include = include;
    this.includeFilter = includeFilter;
    this.ivFilter = ivFilter;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.rvDoor = rvDoor;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoorMagnetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and the root is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoorMagnetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in the inflater call, so the parent only supplies layout params.
    // addView below attaches on request and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_door_magnet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoorMagnetBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // The root is cast before any lookup, so a root that is not a DrawerLayout fails with
    // ClassCastException rather than the missing-view exception. After that, each of the six
    // lookups sets id and breaks out on null.
    missingId: {
      // The root view itself is the drawer layout
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.include;
      View include;
      include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Bound immediately after it is found, so an exception from the nested bind surfaces before
      // the later ids are checked.
      LayoutStatisticTimeBinding binding_include = LayoutStatisticTimeBinding.bind(include);

      id = R.id.include_filter;
      View includeFilter = ViewBindings.findChildViewById(rootView, id);
      if (includeFilter == null) {
        break missingId;
      }
      LayoutDoorStatisticsFilterBinding binding_includeFilter = LayoutDoorStatisticsFilterBinding.bind(includeFilter);

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.refresh_header;
      ClassicsHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_door;
      RecyclerView rvDoor = ViewBindings.findChildViewById(rootView, id);
      if (rvDoor == null) {
        break missingId;
      }

      // The rootView argument repeats the cast already done for drawerLayout, so both fields
      // receive the same DrawerLayout.
      return new FragmentDoorMagnetBinding((DrawerLayout) rootView, drawerLayout, binding_include,
          binding_includeFilter, ivFilter, refreshHeader, refreshLayout, rvDoor);
    }
    // Example: if rv_door is absent, the five earlier lookups pass, id stays R.id.rv_door, and the
    // message ends with its package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
