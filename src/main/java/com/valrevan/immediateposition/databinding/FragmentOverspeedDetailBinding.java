/*
 * Binds the fragment_overspeed_detail layout to typed fields. inflate creates the tree, and bind
 * finds each required child, wraps the two included layouts in their own bindings, and passes
 * everything to the private constructor. Lookups run in order and stop at the first absent id,
 * which bind reports in a NullPointerException. The root must be a LinearLayout for the final cast
 * to succeed.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gljdw.R;

public final class FragmentOverspeedDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the view under R.id.include, giving access to that included layout's
   * children.
   */
  @NonNull
  public final LayoutStatisticTimeBinding include;

  /**
   * Nested binding for the included layout found under include_no_data.
   */
  @NonNull
  public final LayoutNoDataBinding includeNoData;

  @NonNull
  public final ClassicsHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvOverSpeeding;

  @NonNull
  public final TextView tvAccumulatedNumberOfSpeeding;

  private FragmentOverspeedDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutStatisticTimeBinding include, @NonNull LayoutNoDataBinding includeNoData,
      @NonNull ClassicsHeader refreshHeader, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvOverSpeeding,
      @NonNull TextView tvAccumulatedNumberOfSpeeding) {
    this.rootView = rootView;
    this.include = include;
    this.includeNoData = includeNoData;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.rvOverSpeeding = rvOverSpeeding;
    this.tvAccumulatedNumberOfSpeeding = tvAccumulatedNumberOfSpeeding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOverspeedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOverspeedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_overspeed_detail, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOverspeedDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each step assigns id before looking it up, so a break leaves id holding the first missing
    // view; for instance, a tree lacking refresh_header but containing include and include_no_data
    // yields a message naming refresh_header.
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Binding the included layout here means a problem inside it surfaces from
      // LayoutStatisticTimeBinding.bind before the remaining ids are checked.
      LayoutStatisticTimeBinding binding_include = LayoutStatisticTimeBinding.bind(include);

      id = R.id.include_no_data;
      View includeNoData = ViewBindings.findChildViewById(rootView, id);
      if (includeNoData == null) {
        break missingId;
      }
      LayoutNoDataBinding binding_includeNoData = LayoutNoDataBinding.bind(includeNoData);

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

      id = R.id.rv_over_speeding;
      RecyclerView rvOverSpeeding = ViewBindings.findChildViewById(rootView, id);
      if (rvOverSpeeding == null) {
        break missingId;
      }

      id = R.id.tv_accumulated_number_of_speeding;
      TextView tvAccumulatedNumberOfSpeeding = ViewBindings.findChildViewById(rootView, id);
      if (tvAccumulatedNumberOfSpeeding == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new FragmentOverspeedDetailBinding((LinearLayout) rootView, binding_include,
          binding_includeNoData, refreshHeader, refreshLayout, rvOverSpeeding,
          tvAccumulatedNumberOfSpeeding);
    }
    // getResourceName converts the recorded id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
