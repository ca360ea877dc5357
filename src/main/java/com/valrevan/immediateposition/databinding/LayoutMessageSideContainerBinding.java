/*
 * Binds a LinearLayout root that holds three custom panel views, looked up by id as
 * AlarmPanelView, InnerMsgPanelView and CommandPanelView. Inflation and direct binding both end in
 * bind, which stops at the first panel it cannot find and throws a NullPointerException naming
 * that id. The root is stored twice, as rootView and as menuLayoutLeft, so both fields refer to
 * the same LinearLayout.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.monitor.AlarmPanelView;
import com.valrevan.immediateposition.ui.widget.monitor.CommandPanelView;
import com.valrevan.immediateposition.ui.widget.monitor.InnerMsgPanelView;

public final class LayoutMessageSideContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlarmPanelView includeAlarmOverviewFilter;

  @NonNull
  public final InnerMsgPanelView includeInnerMsgFilter;

  @NonNull
  public final CommandPanelView includeInstructionFilter;

  /**
   * Refers to the same object as rootView, because bind fills it from the root rather than from an
   * id lookup.
   */
  @NonNull
  public final LinearLayout menuLayoutLeft;

  private LayoutMessageSideContainerBinding(@NonNull LinearLayout rootView,
      @NonNull AlarmPanelView includeAlarmOverviewFilter,
      @NonNull InnerMsgPanelView includeInnerMsgFilter,
      @NonNull CommandPanelView includeInstructionFilter, @NonNull LinearLayout menuLayoutLeft) {
    this.rootView = rootView;
    this.includeAlarmOverviewFilter = includeAlarmOverviewFilter;
    this.includeInnerMsgFilter = includeInnerMsgFilter;
    this.includeInstructionFilter = includeInstructionFilter;
    this.menuLayoutLeft = menuLayoutLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageSideContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageSideContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the inflated LinearLayout itself
    // and not the parent.
    View root = inflater.inflate(R.layout.layout_message_side_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageSideContainerBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.include_alarm_overview_filter;
      // The generic result is assigned straight to the panel type, so a view with this id but
      // another class fails with a ClassCastException instead of returning null.
      AlarmPanelView includeAlarmOverviewFilter = ViewBindings.findChildViewById(rootView, id);
      if (includeAlarmOverviewFilter == null) {
        break missingId;
      }

      id = R.id.include_inner_msg_filter;
      InnerMsgPanelView includeInnerMsgFilter = ViewBindings.findChildViewById(rootView, id);
      if (includeInnerMsgFilter == null) {
        break missingId;
      }

      id = R.id.include_instruction_filter;
      CommandPanelView includeInstructionFilter = ViewBindings.findChildViewById(rootView, id);
      if (includeInstructionFilter == null) {
        break missingId;
      }

      // No lookup is needed because this view is the root itself, so it has no failure path of its
      // own.
      LinearLayout menuLayoutLeft = (LinearLayout) rootView;

      return new LayoutMessageSideContainerBinding((LinearLayout) rootView,
          includeAlarmOverviewFilter, includeInnerMsgFilter, includeInstructionFilter,
          menuLayoutLeft);
    }
    // If the first two panels are found and only include_instruction_filter is absent, id still
    // holds that entry, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
