/*
 * Gives typed access to the views of the mileage maintenance layout. inflate builds the layout
 * from its resource, optionally adds it to a parent, and passes the root to bind. bind looks up
 * each of the fifteen required children by id and fails on the first one that is absent; the
 * private constructor only stores what bind found. getRoot returns the outer RelativeLayout that
 * holds them all.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrevan.gljdw.R;

public final class ActivityMileageMaintenanceBinding implements ViewBinding {

  /**
   * Root of the inflated layout. bind casts the view it receives to RelativeLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clCurrentMileageContainer;

  @NonNull
  public final FrameLayout flRight;

  @NonNull
  public final FrameLayout flStart;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMileageMaintenanceSign;

  @NonNull
  public final ImageView ivModify;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Looked up under an id taken from the QMUI library's R class rather than the app's own, so the
   * layout must give this view that library id.
   */
  @NonNull
  public final FrameLayout top;

  @NonNull
  public final TextView tvCurrentMileageTitle;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvMileageMaintenance;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field is non-null once an
   * instance exists.
   */
  private ActivityMileageMaintenanceBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clCurrentMileageContainer, @NonNull FrameLayout flRight,
      @NonNull FrameLayout flStart, @NonNull ImageView ivBack,
      @NonNull ImageView ivMileageMaintenanceSign, @NonNull ImageView ivModify,
      @NonNull ImageView ivTick, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull FrameLayout top,
      @NonNull TextView tvCurrentMileageTitle, @NonNull TextView tvEdit,
      @NonNull TextView tvMileageMaintenance, @NonNull TextView tvTitle, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.clCurrentMileageContainer = clCurrentMileageContainer;
    this.flRight = flRight;
    this.flStart = flStart;
    this.ivBack = ivBack;
    this.ivMileageMaintenanceSign = ivMileageMaintenanceSign;
    this.ivModify = ivModify;
    this.ivTick = ivTick;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.top = top;
    this.tvCurrentMileageTitle = tvCurrentMileageTitle;
    this.tvEdit = tvEdit;
    this.tvMileageMaintenance = tvMileageMaintenance;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  /**
   * Returns the view that was passed to bind, typed as the RelativeLayout it was cast to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached copy: with no parent, the root gets no layout params from a parent and is
   * not attached anywhere.
   */
  @NonNull
  public static ActivityMileageMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMileageMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The root still receives layout params
    // generated by parent, but the explicit addView below does the adding. The inflated root, not
    // the parent, is therefore what reaches bind.
    View root = inflater.inflate(R.layout.activity_mileage_maintenance, parent, false);
    if (attachToParent) {
      // parent is declared nullable, yet a true attachToParent with a null parent throws here, so
      // callers that attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its id in id. When a lookup returns null, the labelled break leaves
   * the block with id still naming that view, and the code after the block reports it. Lookups run
   * in a fixed order and stop at the first missing view. For example, if tv_edit is absent, the
   * eleven views before it are found and the exception names tv_edit.
   */
  @NonNull
  public static ActivityMileageMaintenanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_current_mileage_container;
      ConstraintLayout clCurrentMileageContainer = ViewBindings.findChildViewById(rootView, id);
      if (clCurrentMileageContainer == null) {
        break missingId;
      }

      id = R.id.fl_right;
      FrameLayout flRight = ViewBindings.findChildViewById(rootView, id);
      if (flRight == null) {
        break missingId;
      }

      id = R.id.fl_start;
      FrameLayout flStart = ViewBindings.findChildViewById(rootView, id);
      if (flStart == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_mileage_maintenance_sign;
      ImageView ivMileageMaintenanceSign = ViewBindings.findChildViewById(rootView, id);
      if (ivMileageMaintenanceSign == null) {
        break missingId;
      }

      id = R.id.iv_modify;
      ImageView ivModify = ViewBindings.findChildViewById(rootView, id);
      if (ivModify == null) {
        break missingId;
      }

      id = R.id.iv_tick;
      ImageView ivTick = ViewBindings.findChildViewById(rootView, id);
      if (ivTick == null) {
        break missingId;
      }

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

      id = com.qmuiteam.qmui.R.id.top;
      FrameLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_current_mileage_title;
      TextView tvCurrentMileageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMileageTitle == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_mileage_maintenance;
      TextView tvMileageMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (tvMileageMaintenance == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast throws ClassCastException if the
      // given root is not a RelativeLayout.
      return new ActivityMileageMaintenanceBinding((RelativeLayout) rootView,
          clCurrentMileageContainer, flRight, flStart, ivBack, ivMileageMaintenanceSign, ivModify,
          ivTick, recyclerView, refreshLayout, top, tvCurrentMileageTitle, tvEdit,
          tvMileageMaintenance, tvTitle, tvUnit);
    }
    // Reached only through a break. getResourceName turns the stored id into its full
    // package:type/entry name, so the message names the view rather than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
