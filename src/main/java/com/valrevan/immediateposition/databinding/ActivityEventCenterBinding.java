/*
 * Holds typed references for the event-center screen, whose root is a DrawerLayout containing a
 * side panel, a refreshable event list, a title bar, a checkbox-style flag and a total text.
 * inflate builds the layout detached, adds it to a parent when asked, and then calls bind. bind
 * resolves each child by id in a fixed order and throws a NullPointerException naming the first id
 * it cannot find. The side panel is wrapped in its own nested binding, so eventPanelView gives
 * access to that included layout's children.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.CommonThirdTitleView;
import com.valrevan.immediateposition.ui.widget.view.CustomCheckBoxView;

public final class ActivityEventCenterBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Refers to the same object as the private rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LayoutEventSideContainerBinding eventPanelView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CommonThirdTitleView titleView;

  @NonNull
  public final CustomCheckBoxView tvSubFlag;

  @NonNull
  public final TextView tvTotal;

  private ActivityEventCenterBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull LayoutEventSideContainerBinding eventPanelView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull CommonThirdTitleView titleView, @NonNull CustomCheckBoxView tvSubFlag,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.eventPanelView = eventPanelView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
    this.tvSubFlag = tvSubFlag;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must put the returned root into a window
    // or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the returned view is the drawer root and not the parent.
    // The root is added by hand only when requested.
    View root = inflater.inflate(R.layout.activity_event_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventCenterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The root is cast before any child lookup, so a root that is not a DrawerLayout throws
      // ClassCastException even when every child exists.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.event_panel_view;
      View eventPanelView = ViewBindings.findChildViewById(rootView, id);
      if (eventPanelView == null) {
        break missingId;
      }
      // Binding the side panel recursively means a missing child inside it throws from
      // LayoutEventSideContainerBinding instead of falling through to the error path below.
      LayoutEventSideContainerBinding binding_eventPanelView = LayoutEventSideContainerBinding.bind(eventPanelView);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      CommonThirdTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_sub_flag;
      CustomCheckBoxView tvSubFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvSubFlag == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      return new ActivityEventCenterBinding((DrawerLayout) rootView, drawerLayout,
          binding_eventPanelView, recyclerView, refreshLayout, titleView, tvSubFlag, tvTotal);
    }
    // Each id is assigned just before its lookup, so id names the view that failed. For example,
    // if only tv_total is absent, every earlier check passes and the message names tv_total.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
