/*
 * Wraps the activity_acc_statistics_data_statistics_edtion layout in typed fields for its title
 * view, date and user/device bars, drawer, refresh layout and header, list, and two count text
 * views. The inflate overloads build the tree and pass its root to bind. bind resolves nine
 * children by id in a fixed order and then constructs the binding, with no nested include binding.
 * A missing child aborts with a NullPointerException naming its resource, so a returned binding
 * never holds null fields.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.valrevan.immediateposition.ui.widget.CommonTitleView;
import com.valrevan.immediateposition.ui.widget.statistics.DateSelectionBar;
import com.valrevan.immediateposition.ui.widget.statistics.UserOrDeviceSwitchBar;

public final class ActivityAccStatisticsDataStatisticsEdtionBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final DateSelectionBar dateSelectionBar;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ClassicsHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvAccStatistics;

  @NonNull
  public final TextView tvAccumulatedNumberOfAccOff;

  @NonNull
  public final TextView tvAccumulatedNumberOfAccOn;

  @NonNull
  public final UserOrDeviceSwitchBar userOrDeviceSwitchBar;

  /**
   * Private, so instances come only from bind once every view has been found; it only stores
   * references.
   */
  private ActivityAccStatisticsDataStatisticsEdtionBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleView commonTitleView, @NonNull DateSelectionBar dateSelectionBar,
      @NonNull DrawerLayout drawerLayout, @NonNull ClassicsHeader refreshHeader,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvAccStatistics,
      @NonNull TextView tvAccumulatedNumberOfAccOff, @NonNull TextView tvAccumulatedNumberOfAccOn,
      @NonNull UserOrDeviceSwitchBar userOrDeviceSwitchBar) {
    this.rootView = rootView;
    this.commonTitleView = commonTitleView;
    this.dateSelectionBar = dateSelectionBar;
    this.drawerLayout = drawerLayout;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.rvAccStatistics = rvAccStatistics;
    this.tvAccumulatedNumberOfAccOff = tvAccumulatedNumberOfAccOff;
    this.tvAccumulatedNumberOfAccOn = tvAccumulatedNumberOfAccOn;
    this.userOrDeviceSwitchBar = userOrDeviceSwitchBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccStatisticsDataStatisticsEdtionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccStatisticsDataStatisticsEdtionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off because inflate would return the parent when attaching, while bind
    // needs the layout root; the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_acc_statistics_data_statistics_edtion, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccStatisticsDataStatisticsEdtionBinding bind(@NonNull View rootView) {
    // Any missing required view leaves the block with its id for the error below.
    int id;
    missingId: {
      // The lookup's return type comes from the local variable, so a view of another class under
      // this id fails with a ClassCastException at the assignment rather than returning null.
      id = R.id.common_title_view;
      CommonTitleView commonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleView == null) {
        break missingId;
      }

      id = R.id.date_selection_bar;
      DateSelectionBar dateSelectionBar = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectionBar == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      // The lookup searches below rootView, so the drawer is found even though it sits inside the
      // LinearLayout root.
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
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

      id = R.id.rv_acc_statistics;
      RecyclerView rvAccStatistics = ViewBindings.findChildViewById(rootView, id);
      if (rvAccStatistics == null) {
        break missingId;
      }

      id = R.id.tv_accumulated_number_of_acc_off;
      TextView tvAccumulatedNumberOfAccOff = ViewBindings.findChildViewById(rootView, id);
      if (tvAccumulatedNumberOfAccOff == null) {
        break missingId;
      }

      id = R.id.tv_accumulated_number_of_acc_on;
      TextView tvAccumulatedNumberOfAccOn = ViewBindings.findChildViewById(rootView, id);
      if (tvAccumulatedNumberOfAccOn == null) {
        break missingId;
      }

      id = R.id.user_or_device_switch_bar;
      UserOrDeviceSwitchBar userOrDeviceSwitchBar = ViewBindings.findChildViewById(rootView, id);
      if (userOrDeviceSwitchBar == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; this layout has no include, so no
      // nested binding is built.
      return new ActivityAccStatisticsDataStatisticsEdtionBinding((LinearLayout) rootView,
          commonTitleView, dateSelectionBar, drawerLayout, refreshHeader, refreshLayout,
          rvAccStatistics, tvAccumulatedNumberOfAccOff, tvAccumulatedNumberOfAccOn,
          userOrDeviceSwitchBar);
    }
    // id holds the lookup that failed; getResourceName gives package:type/entry, e.g. a missing
    // rv_acc_statistics yields a message ending in id/rv_acc_statistics.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
