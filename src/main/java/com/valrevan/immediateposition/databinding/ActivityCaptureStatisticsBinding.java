/*
 * Holds typed references to the views of the capture statistics layout, so callers can use them
 * without their own id lookups. Callers get an instance from inflate, which builds the view tree
 * and passes its root to bind, or from bind directly when the tree already exists. bind looks up
 * eleven required children by id in a fixed order and stops at the first one that is absent,
 * throwing with that id's resource name. A binding therefore exists only when every view was
 * found. Two of the fields wrap included sub-layouts in their own binding classes instead of
 * holding bare views.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.valrevan.immediateposition.ui.widget.CommonTitleView;
import com.valrevan.immediateposition.ui.widget.statistics.DateSelectionBar;
import com.valrevan.immediateposition.ui.widget.statistics.UserOrDeviceSwitchBar;

public final class ActivityCaptureStatisticsBinding implements ViewBinding {
  /**
   * The inflated layout root, which getRoot returns; bind casts the view it receives to
   * RelativeLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final DateSelectionBar dateSelectionBar;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout middle;

  /**
   * Binding for the included no-data sub-layout, built by LayoutNoDataBinding.bind from that
   * sub-layout's root view.
   */
  @NonNull
  public final LayoutNoDataBinding noDataView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ClassicsHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Binding for the included bottom sub-layout, built by ViewCaptureBottomBinding.bind from the
   * view found under rl_bottom.
   */
  @NonNull
  public final ViewCaptureBottomBinding rlBottom;

  @NonNull
  public final TextView tvAccumulatedNumberOfStays;

  @NonNull
  public final UserOrDeviceSwitchBar userOrDeviceSwitchBar;

  /**
   * Private, so instances come only from bind, which passes a constructor argument only after its
   * lookup succeeded.
   */
  private ActivityCaptureStatisticsBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonTitleView commonTitleView, @NonNull DateSelectionBar dateSelectionBar,
      @NonNull LinearLayout llTop, @NonNull LinearLayout middle,
      @NonNull LayoutNoDataBinding noDataView, @NonNull RecyclerView recyclerView,
      @NonNull ClassicsHeader refreshHeader, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ViewCaptureBottomBinding rlBottom, @NonNull TextView tvAccumulatedNumberOfStays,
      @NonNull UserOrDeviceSwitchBar userOrDeviceSwitchBar) {
    this.rootView = rootView;
    this.commonTitleView = commonTitleView;
    this.dateSelectionBar = dateSelectionBar;
    this.llTop = llTop;
    this.middle = middle;
    this.noDataView = noDataView;
    this.recyclerView = recyclerView;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.rlBottom = rlBottom;
    this.tvAccumulatedNumberOfStays = tvAccumulatedNumberOfStays;
    this.userOrDeviceSwitchBar = userOrDeviceSwitchBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and the
    // inflater returns the layout root itself, which is what bind needs; attaching happens below.
    View root = inflater.inflate(R.layout.activity_capture_statistics, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureStatisticsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name below.
    int id;
    // Each failed lookup breaks out of this labelled block, skips the return and reaches the throw
    // with id still holding the failed value; if recyclerView is absent, for example, id is
    // R.id.recyclerView and the four lookups after it never run.
    missingId: {
      id = R.id.common_title_view;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no descendant has the id.
      CommonTitleView commonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleView == null) {
        break missingId;
      }

      id = R.id.dateSelectionBar;
      DateSelectionBar dateSelectionBar = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectionBar == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.middle;
      LinearLayout middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.noDataView;
      View noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before later lookups, so it is
      // created even when a later view is missing and the method throws.
      LayoutNoDataBinding binding_noDataView = LayoutNoDataBinding.bind(noDataView);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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
      View rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }
      ViewCaptureBottomBinding binding_rlBottom = ViewCaptureBottomBinding.bind(rlBottom);

      id = R.id.tv_accumulated_number_of_stays;
      TextView tvAccumulatedNumberOfStays = ViewBindings.findChildViewById(rootView, id);
      if (tvAccumulatedNumberOfStays == null) {
        break missingId;
      }

      id = R.id.userOrDeviceSwitchBar;
      UserOrDeviceSwitchBar userOrDeviceSwitchBar = ViewBindings.findChildViewById(rootView, id);
      if (userOrDeviceSwitchBar == null) {
        break missingId;
      }

      return new ActivityCaptureStatisticsBinding((RelativeLayout) rootView, commonTitleView,
          dateSelectionBar, llTop, middle, binding_noDataView, recyclerView, refreshHeader,
          refreshLayout, binding_rlBottom, tvAccumulatedNumberOfStays, userOrDeviceSwitchBar);
    }
    // Resources.getResourceName returns the full package:type/entry name, so the message names the
    // missing view instead of a raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
