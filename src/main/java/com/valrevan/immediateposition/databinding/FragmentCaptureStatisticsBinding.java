/*
 * Binds fragment_capture_statistics, a RelativeLayout root, to typed fields. These are a CheckBox,
 * a LinearLayout, a refresh header and layout, a RelativeLayout, a RecyclerView, three TextViews,
 * and two included sub-layouts. inflate creates the view tree and sends its root to bind. bind
 * resolves eleven required children in a fixed order and builds the object only after all of them
 * are found. The first missing child ends the process with a NullPointerException naming it, so
 * every public field of a constructed binding is non-null.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gljdw.R;

/**
 * Binding for a view which inflates [R.layout.fragment_capture_statistics]
 */
public final class FragmentCaptureStatisticsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  /**
   * A nested binding for the included view with id include; its inner views are resolved by
   * LayoutStatisticTimeBinding.bind.
   */
  @NonNull
  public final LayoutStatisticTimeBinding include;

  /**
   * A nested binding for the view with id include_no_data, resolved through
   * LayoutNoDataBinding.bind.
   */
  @NonNull
  public final LayoutNoDataBinding includeNoData;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final ClassicsHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RecyclerView rvOverSpeeding;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  /**
   * Private, so instances come only from bind, directly or through inflate, after every lookup has
   * succeeded.
   */
  private FragmentCaptureStatisticsBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkBox, @NonNull LayoutStatisticTimeBinding include,
      @NonNull LayoutNoDataBinding includeNoData, @NonNull LinearLayout llSelect,
      @NonNull ClassicsHeader refreshHeader, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlBottom, @NonNull RecyclerView rvOverSpeeding,
      @NonNull TextView tvAll, @NonNull TextView tvCancel, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.include = include;
    this.includeNoData = includeNoData;
    this.llSelect = llSelect;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.rlBottom = rlBottom;
    this.rvOverSpeeding = rvOverSpeeding;
    this.tvAll = tvAll;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaptureStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and the root is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCaptureStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, because attaching is always false here. The
    // manual addView then attaches when requested, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_capture_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCaptureStatisticsBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that, after a break, it holds the id of the failed lookup
    // for the error message.
    int id;
    // Each of the eleven steps assigns id and then searches. The first null jumps past the return
    // to the throw below, and the later ids are never checked.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.include;
      View include;
      include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Binding the include immediately means an exception from LayoutStatisticTimeBinding.bind
      // comes out before the remaining lookups run.
      LayoutStatisticTimeBinding binding_include = LayoutStatisticTimeBinding.bind(include);

      id = R.id.include_no_data;
      View includeNoData = ViewBindings.findChildViewById(rootView, id);
      if (includeNoData == null) {
        break missingId;
      }
      LayoutNoDataBinding binding_includeNoData = LayoutNoDataBinding.bind(includeNoData);

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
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

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rv_over_speeding;
      RecyclerView rvOverSpeeding = ViewBindings.findChildViewById(rootView, id);
      if (rvOverSpeeding == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Unlike the other lookups, this id constant comes from the com.lzf.easyfloat library's R
      // class. It matches whichever view in the tree carries that same id value.
      id = com.lzf.easyfloat.R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // The cast requires the inflated layout's root to be a RelativeLayout.
      return new FragmentCaptureStatisticsBinding((RelativeLayout) rootView, checkBox,
          binding_include, binding_includeNoData, llSelect, refreshHeader, refreshLayout, rlBottom,
          rvOverSpeeding, tvAll, tvCancel, tvDelete);
    }
    // Example: if tv_cancel is absent, the nine lookups before it pass, id becomes R.id.tv_cancel,
    // tv_delete is never searched, and the message ends with tv_cancel's package-qualified
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
