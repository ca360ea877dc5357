/*
 * Binds the fragment_barcode_statistic layout, a LinearLayout root, to typed fields: a search row,
 * a refresh header and layout, a RecyclerView, and two included sub-layouts. inflate builds the
 * view tree and passes its root to bind. bind looks up each required child in a fixed order, wraps
 * the two includes in their own binding objects, and builds the instance only when every lookup
 * succeeds. A missing child stops the process with a NullPointerException that names that child's
 * resource, so a constructed binding never holds a null field.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gljdw.R;

/**
 * Binding for a view which inflates [R.layout.fragment_barcode_statistic]
 */
public final class FragmentBarcodeStatisticBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding around the view with id include; that view's own children are resolved
   * by LayoutStatisticTimeBinding.bind, not by this class.
   */
  @NonNull
  public final LayoutStatisticTimeBinding include;

  @NonNull
  public final LayoutNoDataBinding includeNoData;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ClassicsHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final RelativeLayout searchRt;

  private FragmentBarcodeStatisticBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutStatisticTimeBinding include, @NonNull LayoutNoDataBinding includeNoData,
      @NonNull ImageView ivSearch, @NonNull ClassicsHeader refreshHeader,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvData,
      @NonNull EditText searchEt, @NonNull RelativeLayout searchRt) {
    this.rootView = rootView;
    this.include = include;
    this.includeNoData = includeNoData;
    this.ivSearch = ivSearch;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.rvData = rvData;
    this.searchEt = searchEt;
    this.searchRt = searchRt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBarcodeStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBarcodeStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so the parent only shapes layout params; attaching happens
    // by hand so bind sees the same root in both cases. attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.fragment_barcode_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBarcodeStatisticBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the error message then names.
    int id;
    // Each step sets id before its lookup and breaks out on null, so the return is reached only
    // when all eight lookups succeed. Example: if rv_data is absent, the five earlier lookups
    // pass, id becomes R.id.rv_data, the break skips the return, and the message names rv_data.
    missingId: {
      View include;
      id = R.id.include;
      include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The include is bound right after it is found, so any exception from
      // LayoutStatisticTimeBinding.bind is thrown before the later ids are checked.
      LayoutStatisticTimeBinding binding_include = LayoutStatisticTimeBinding.bind(include);

      id = R.id.include_no_data;
      View includeNoData = ViewBindings.findChildViewById(rootView, id);
      if (includeNoData == null) {
        break missingId;
      }
      LayoutNoDataBinding binding_includeNoData = LayoutNoDataBinding.bind(includeNoData);

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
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

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.searchEt;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.searchRt;
      RelativeLayout searchRt = ViewBindings.findChildViewById(rootView, id);
      if (searchRt == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentBarcodeStatisticBinding((LinearLayout) rootView, binding_include,
          binding_includeNoData, ivSearch, refreshHeader, refreshLayout, rvData, searchEt,
          searchRt);
    }
    // getResourceName returns the package-qualified name, of the form package:id/name, so the
    // message points to the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
