/*
 * Binds a side container whose LinearLayout root holds one required EventPanelView. The root is
 * also exposed under a second field name, so the binding holds two references to one view
 * alongside the panel. bind resolves the panel, throws with its id name when the panel is absent,
 * and otherwise builds the instance.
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
import com.valrevan.immediateposition.ui.widget.monitor.EventPanelView;

public final class LayoutEventSideContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EventPanelView epvEvent;

  /**
   * Same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final LinearLayout menuLayoutLeft;

  private LayoutEventSideContainerBinding(@NonNull LinearLayout rootView,
      @NonNull EventPanelView epvEvent, @NonNull LinearLayout menuLayoutLeft) {
    this.rootView = rootView;
    this.epvEvent = epvEvent;
    this.menuLayoutLeft = menuLayoutLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEventSideContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEventSideContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the view is attached separately, and only
    // when attachToParent asks for it.
    View root = inflater.inflate(R.layout.layout_event_side_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEventSideContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.epv_event;
      // The panel is looked up before the root is cast, so a missing panel is reported as a
      // NullPointerException even when the root is not a LinearLayout.
      EventPanelView epvEvent = ViewBindings.findChildViewById(rootView, id);
      if (epvEvent == null) {
        break missingId;
      }

      LinearLayout menuLayoutLeft = (LinearLayout) rootView;

      return new LayoutEventSideContainerBinding((LinearLayout) rootView, epvEvent, menuLayoutLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
