/*
 * Binds the views of a statistics screen to typed fields: a back button, a title, a search box, a
 * date selection bar, a user-or-device switch bar, a scan count, and a refreshable list. inflate
 * builds the tree from R.layout.activity_bar_code_statistics and passes the root to bind. bind
 * resolves each required child by id, in the order the fields are declared, and builds the binding
 * through the private constructor. If any child is absent, bind throws a NullPointerException
 * naming the first missing id instead of returning. The root must be a LinearLayout.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.valrevan.immediateposition.ui.widget.statistics.DateSelectionBar;
import com.valrevan.immediateposition.ui.widget.statistics.UserOrDeviceSwitchBar;

public final class ActivityBarCodeStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This custom bar and userOrDeviceSwitchBar are bound by id only; the binding sets no listeners
   * or state on them.
   */
  @NonNull
  public final DateSelectionBar dateSelectionBar;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flRight;

  @NonNull
  public final FrameLayout flStart;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ClassicsHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvData;

  /**
   * searchEt and searchRt use camel-case ids, unlike the snake-case ids of the other views, and
   * bind looks them up by exactly those names.
   */
  @NonNull
  public final EditText searchEt;

  @NonNull
  public final RelativeLayout searchRt;

  @NonNull
  public final TextView tvNumberOfScan;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final UserOrDeviceSwitchBar userOrDeviceSwitchBar;

  /**
   * Callable only from bind, which guarantees that every argument has been found and cast before
   * this runs.
   */
  private ActivityBarCodeStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull DateSelectionBar dateSelectionBar, @NonNull FrameLayout flContainer,
      @NonNull FrameLayout flRight, @NonNull FrameLayout flStart, @NonNull ImageView ivBack,
      @NonNull ImageView ivSearch, @NonNull ClassicsHeader refreshHeader,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvData,
      @NonNull EditText searchEt, @NonNull RelativeLayout searchRt,
      @NonNull TextView tvNumberOfScan, @NonNull TextView tvTitle,
      @NonNull UserOrDeviceSwitchBar userOrDeviceSwitchBar) {
    this.rootView = rootView;
    this.dateSelectionBar = dateSelectionBar;
    this.flContainer = flContainer;
    this.flRight = flRight;
    this.flStart = flStart;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.rvData = rvData;
    this.searchEt = searchEt;
    this.searchRt = searchRt;
    this.tvNumberOfScan = tvNumberOfScan;
    this.tvTitle = tvTitle;
    this.userOrDeviceSwitchBar = userOrDeviceSwitchBar;
  }

  /**
   * Typed as LinearLayout because bind casts the root to that type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so no layout params come from a parent.
   */
  @NonNull
  public static ActivityBarCodeStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is accepted only when attachToParent is false; otherwise parent.addView is
   * called on it.
   */
  @NonNull
  public static ActivityBarCodeStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the inflated root rather than the parent because attachToRoot is false.
    // The parent, if given, is used only for layout params until it is added just below.
    View root = inflater.inflate(R.layout.activity_bar_code_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarCodeStatisticsBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so the error path below can report exactly which id failed.
    int id;
    // Any break leaves this block before the constructor call and goes on to the throw. Because
    // the lookups are sequential, the children after the missing one are never looked up.
    missingId: {
      id = R.id.date_selection_bar;
      DateSelectionBar dateSelectionBar =
          (DateSelectionBar) ViewBindings.findChildViewById(rootView, id);
      if (dateSelectionBar == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.fl_right;
      FrameLayout flRight = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flRight == null) {
        break missingId;
      }

      id = R.id.fl_start;
      FrameLayout flStart = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flStart == null) {
        break missingId;
      }

      // The same id name also appears in other layouts. The lookup searches only under this
      // rootView, so views from other screens cannot match.
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.refresh_header;
      ClassicsHeader refreshHeader = (ClassicsHeader) ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout =
          (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.searchEt;
      EditText searchEt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.searchRt;
      RelativeLayout searchRt = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchRt == null) {
        break missingId;
      }

      id = R.id.tv_number_of_scan;
      TextView tvNumberOfScan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfScan == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.user_or_device_switch_bar;
      UserOrDeviceSwitchBar userOrDeviceSwitchBar =
          (UserOrDeviceSwitchBar) ViewBindings.findChildViewById(rootView, id);
      if (userOrDeviceSwitchBar == null) {
        break missingId;
      }

      // If every child is found but the root is not a LinearLayout, this cast throws
      // ClassCastException rather than the missing-view exception.
      return new ActivityBarCodeStatisticsBinding((LinearLayout) rootView, dateSelectionBar,
          flContainer, flRight, flStart, ivBack, ivSearch, refreshHeader, refreshLayout, rvData,
          searchEt, searchRt, tvNumberOfScan, tvTitle, userOrDeviceSwitchBar);
    }
    // For example, if searchEt is missing, every lookup from date_selection_bar through rv_data
    // has already passed, id holds R.id.searchEt, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
