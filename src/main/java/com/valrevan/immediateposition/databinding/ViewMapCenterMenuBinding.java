/*
 * Wraps the center-menu layout, whose root is a HomeCenterMenuView, and gives typed references to
 * that root and to seven of its children. inflate loads the layout and passes the view to bind.
 * bind can also be called on a view that was inflated elsewhere. bind looks up each required child
 * in order and throws at the first one that is absent, naming its resource. Every field of a
 * returned binding was therefore found. The fields are final and set once by the private
 * constructor.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.view.HomeCenterMenuView;

public final class ViewMapCenterMenuBinding implements ViewBinding {
  @NonNull
  private final HomeCenterMenuView rootView;

  @NonNull
  public final ConstraintLayout clNewMenu;

  @NonNull
  public final ImageView ivMonitorLeft;

  @NonNull
  public final ImageView ivMonitorRight;

  @NonNull
  public final RelativeLayout rlOldMenu;

  @NonNull
  public final ImageView viewCarSwitchDown;

  @NonNull
  public final ImageView viewCarSwitchUp;

  /**
   * This is the same object as the root view. bind gets it by casting the root, not by looking it
   * up.
   */
  @NonNull
  public final HomeCenterMenuView viewCenterMenu;

  @NonNull
  public final ImageView viewMenu;

  private ViewMapCenterMenuBinding(@NonNull HomeCenterMenuView rootView,
      @NonNull ConstraintLayout clNewMenu, @NonNull ImageView ivMonitorLeft,
      @NonNull ImageView ivMonitorRight, @NonNull RelativeLayout rlOldMenu,
      @NonNull ImageView viewCarSwitchDown, @NonNull ImageView viewCarSwitchUp,
      @NonNull HomeCenterMenuView viewCenterMenu, @NonNull ImageView viewMenu) {
    this.rootView = rootView;
    this.clNewMenu = clNewMenu;
    this.ivMonitorLeft = ivMonitorLeft;
    this.ivMonitorRight = ivMonitorRight;
    this.rlOldMenu = rlOldMenu;
    this.viewCarSwitchDown = viewCarSwitchDown;
    this.viewCarSwitchUp = viewCarSwitchUp;
    this.viewCenterMenu = viewCenterMenu;
    this.viewMenu = viewMenu;
  }

  @Override
  @NonNull
  public HomeCenterMenuView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMapCenterMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's own
    // layout_ attributes are dropped and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMapCenterMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params. Attaching is left to the next lines, so the
    // value handed to bind is the inflated view itself, not the parent that inflate would return
    // if it attached.
    View root = inflater.inflate(R.layout.view_map_center_menu, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null; a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMapCenterMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.cl_new_menu;
      // findChildViewById searches the root's children and their descendants, never the root
      // itself. That is why the center-menu view, which is the root, is taken by a cast further
      // down.
      ConstraintLayout clNewMenu = ViewBindings.findChildViewById(rootView, id);
      if (clNewMenu == null) {
        break missingId;
      }

      id = R.id.iv_monitor_left;
      ImageView ivMonitorLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivMonitorLeft == null) {
        break missingId;
      }

      id = R.id.iv_monitor_right;
      ImageView ivMonitorRight = ViewBindings.findChildViewById(rootView, id);
      if (ivMonitorRight == null) {
        break missingId;
      }

      id = R.id.rl_old_menu;
      RelativeLayout rlOldMenu = ViewBindings.findChildViewById(rootView, id);
      if (rlOldMenu == null) {
        break missingId;
      }

      id = R.id.view_car_switch_down;
      ImageView viewCarSwitchDown = ViewBindings.findChildViewById(rootView, id);
      if (viewCarSwitchDown == null) {
        break missingId;
      }

      id = R.id.view_car_switch_up;
      ImageView viewCarSwitchUp = ViewBindings.findChildViewById(rootView, id);
      if (viewCarSwitchUp == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view passed to bind is not a
      // HomeCenterMenuView. The constructor call repeats the same cast.
      HomeCenterMenuView viewCenterMenu = (HomeCenterMenuView) rootView;

      id = R.id.view_menu;
      ImageView viewMenu = ViewBindings.findChildViewById(rootView, id);
      if (viewMenu == null) {
        break missingId;
      }

      return new ViewMapCenterMenuBinding((HomeCenterMenuView) rootView, clNewMenu, ivMonitorLeft,
          ivMonitorRight, rlOldMenu, viewCarSwitchDown, viewCarSwitchUp, viewCenterMenu, viewMenu);
    }
    // Example: if iv_monitor_right is absent, id still holds R.id.iv_monitor_right when the block
    // is left. The message then ends with that id's full resource name, in
    // package:id/iv_monitor_right form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
