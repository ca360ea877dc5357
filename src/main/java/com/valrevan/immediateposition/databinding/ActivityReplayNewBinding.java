/*
 * Holds typed references to the views of the replay screen whose root is a DrawerLayout. inflate
 * creates the view tree, and bind walks a fixed list of ids, casting each found child to its
 * declared type. It then passes them all to the private constructor in one call. The root itself
 * is also exposed as drawerLayout, so rootView and drawerLayout are the same object. Any absent id
 * ends binding with an exception naming that id, and no partly filled instance is ever created.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.MapDelegateView;
import com.valrevan.immediateposition.ui.widget.monitor.PositionItselfView;
import com.valrevan.immediateposition.ui.widget.monitor.ReplayBottomNewView;
import com.valrevan.immediateposition.ui.widget.monitor.SingleDeviceOperationView;
import com.valrevan.immediateposition.ui.widget.monitor.ZoomView;

public final class ActivityReplayNewBinding implements ViewBinding {

  /**
   * Same instance as the public drawerLayout field; getRoot returns it typed as DrawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final Guideline g1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivReplayStatus;

  @NonNull
  public final ImageView ivShowLeft;

  @NonNull
  public final RelativeLayout ivShowRight;

  @NonNull
  public final ConstraintLayout llColorInfo;

  @NonNull
  public final LinearLayout llColorText;

  @NonNull
  public final MapDelegateView mapSmall;

  @NonNull
  public final TextView tvSpeedGreen;

  @NonNull
  public final TextView tvSpeedRed;

  @NonNull
  public final TextView tvSpeedYellow;

  @NonNull
  public final View vGuide;

  @NonNull
  public final FrameLayout vMap;

  @NonNull
  public final PositionItselfView vPositionItself;

  @NonNull
  public final ReplayBottomNewView vReplayBottom;

  @NonNull
  public final SingleDeviceOperationView vSingleDeviceOperator;

  @NonNull
  public final ZoomView vZoom;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so each field
   * receives a view that was actually found.
   */
  private ActivityReplayNewBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull Guideline g1, @NonNull ImageView ivBack,
      @NonNull ImageView ivReplayStatus, @NonNull ImageView ivShowLeft,
      @NonNull RelativeLayout ivShowRight, @NonNull ConstraintLayout llColorInfo,
      @NonNull LinearLayout llColorText, @NonNull MapDelegateView mapSmall,
      @NonNull TextView tvSpeedGreen, @NonNull TextView tvSpeedRed, @NonNull TextView tvSpeedYellow,
      @NonNull View vGuide, @NonNull FrameLayout vMap, @NonNull PositionItselfView vPositionItself,
      @NonNull ReplayBottomNewView vReplayBottom,
      @NonNull SingleDeviceOperationView vSingleDeviceOperator, @NonNull ZoomView vZoom) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.g1 = g1;
    this.ivBack = ivBack;
    this.ivReplayStatus = ivReplayStatus;
    this.ivShowLeft = ivShowLeft;
    this.ivShowRight = ivShowRight;
    this.llColorInfo = llColorInfo;
    this.llColorText = llColorText;
    this.mapSmall = mapSmall;
    this.tvSpeedGreen = tvSpeedGreen;
    this.tvSpeedRed = tvSpeedRed;
    this.tvSpeedYellow = tvSpeedYellow;
    this.vGuide = vGuide;
    this.vMap = vMap;
    this.vPositionItself = vPositionItself;
    this.vReplayBottom = vReplayBottom;
    this.vSingleDeviceOperator = vSingleDeviceOperator;
    this.vZoom = vZoom;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReplayNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container. The caller
    // must add it to a window or view, for example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplayNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. A true value leads to addView below, which
    // throws NullPointerException if parent was null.
    View root = inflater.inflate(R.layout.activity_replay_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the id checks, so an inflated tree that lacks a required view fails here
    // rather than later, when a field is used.
    return bind(root);
  }

  @NonNull
  public static ActivityReplayNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is no lookup for the drawer; the root view itself is cast. A layout whose root is
      // not a DrawerLayout therefore fails here with ClassCastException before any id is checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // From here, each step records the id and then searches the root's descendants. The found
      // view is assigned to a typed local, so a view with this id but a different class throws
      // ClassCastException instead of breaking out.
      id = R.id.g_1;
      Guideline g1 = ViewBindings.findChildViewById(rootView, id);
      if (g1 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_replay_status;
      ImageView ivReplayStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivReplayStatus == null) {
        break missingId;
      }

      id = R.id.iv_show_left;
      ImageView ivShowLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivShowLeft == null) {
        break missingId;
      }

      id = R.id.iv_show_right;
      RelativeLayout ivShowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivShowRight == null) {
        break missingId;
      }

      id = R.id.ll_color_info;
      ConstraintLayout llColorInfo = ViewBindings.findChildViewById(rootView, id);
      if (llColorInfo == null) {
        break missingId;
      }

      id = R.id.ll_color_text;
      LinearLayout llColorText = ViewBindings.findChildViewById(rootView, id);
      if (llColorText == null) {
        break missingId;
      }

      id = R.id.map_small;
      MapDelegateView mapSmall = ViewBindings.findChildViewById(rootView, id);
      if (mapSmall == null) {
        break missingId;
      }

      id = R.id.tv_speed_green;
      TextView tvSpeedGreen = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedGreen == null) {
        break missingId;
      }

      id = R.id.tv_speed_red;
      TextView tvSpeedRed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedRed == null) {
        break missingId;
      }

      id = R.id.tv_speed_yellow;
      TextView tvSpeedYellow = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedYellow == null) {
        break missingId;
      }

      id = R.id.v_guide;
      View vGuide = ViewBindings.findChildViewById(rootView, id);
      if (vGuide == null) {
        break missingId;
      }

      id = R.id.v_map;
      FrameLayout vMap = ViewBindings.findChildViewById(rootView, id);
      if (vMap == null) {
        break missingId;
      }

      id = R.id.v_position_itself;
      PositionItselfView vPositionItself = ViewBindings.findChildViewById(rootView, id);
      if (vPositionItself == null) {
        break missingId;
      }

      id = R.id.v_replay_bottom;
      ReplayBottomNewView vReplayBottom = ViewBindings.findChildViewById(rootView, id);
      if (vReplayBottom == null) {
        break missingId;
      }

      id = R.id.v_single_device_operator;
      SingleDeviceOperationView vSingleDeviceOperator = ViewBindings.findChildViewById(rootView, id);
      if (vSingleDeviceOperator == null) {
        break missingId;
      }

      id = R.id.v_zoom;
      // Last required lookup: reaching the return below means all seventeen looked-up children and
      // the root were found.
      ZoomView vZoom = ViewBindings.findChildViewById(rootView, id);
      if (vZoom == null) {
        break missingId;
      }

      // rootView is cast again even though drawerLayout already holds the same value, so both
      // constructor arguments refer to one view.
      return new ActivityReplayNewBinding((DrawerLayout) rootView, drawerLayout, g1, ivBack,
          ivReplayStatus, ivShowLeft, ivShowRight, llColorInfo, llColorText, mapSmall, tvSpeedGreen,
          tvSpeedRed, tvSpeedYellow, vGuide, vMap, vPositionItself, vReplayBottom,
          vSingleDeviceOperator, vZoom);
    }
    // Runs only after a break. The lookup order above decides which id is reported, so when
    // several views are missing, only the first in that order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
