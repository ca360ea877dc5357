/*
 * Binds the fragment_inner_msg layout: a LinearLayout root with an ImageView, a
 * SmartRefreshLayout, a RecyclerView and two included sub-layouts, each wrapped in its own
 * binding. Both inflate overloads end in bind, which finds the five children in a fixed order and
 * fails on the first one absent.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrevan.gljdw.R;

public final class FragmentInnerMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutStatisticTimeBinding include;

  @NonNull
  public final ImageView ivFilter;

  /**
   * Unlike the root-level refresh layout of the home list binding, this one is a child view found
   * by id refreshLayout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LayoutNoDataBinding rlNoData;

  @NonNull
  public final RecyclerView rvInform;

  private FragmentInnerMsgBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutStatisticTimeBinding include, @NonNull ImageView ivFilter,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LayoutNoDataBinding rlNoData,
      @NonNull RecyclerView rvInform) {
    this.rootView = rootView;
    this.include = include;
    this.ivFilter = ivFilter;
    this.refreshLayout = refreshLayout;
    this.rlNoData = rlNoData;
    this.rvInform = rvInform;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInnerMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the result stays unattached and its layout attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInnerMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand below, so passing attachToParent as true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_inner_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInnerMsgBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Lookup order is include, iv_filter, refreshLayout, rl_no_data, rv_inform. If both
    // refreshLayout and rv_inform are absent, the error names refreshLayout, because it is checked
    // first.
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before any later lookup.
      LayoutStatisticTimeBinding binding_include = LayoutStatisticTimeBinding.bind(include);

      id = R.id.iv_filter;
      ImageView ivFilter = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_no_data;
      View rlNoData = ViewBindings.findChildViewById(rootView, id);
      if (rlNoData == null) {
        break missingId;
      }
      LayoutNoDataBinding binding_rlNoData = LayoutNoDataBinding.bind(rlNoData);

      id = R.id.rv_inform;
      RecyclerView rvInform = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvInform == null) {
        break missingId;
      }

      // The root is cast without a check, so bind accepts only a LinearLayout root.
      return new FragmentInnerMsgBinding((LinearLayout) rootView, binding_include, ivFilter,
          refreshLayout, binding_rlNoData, rvInform);
    }
    // Reached only through a break, and it names the id of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
