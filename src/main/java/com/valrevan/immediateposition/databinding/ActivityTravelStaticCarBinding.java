/*
 * Gives typed access to the views of the activity_travel_static_car layout, whose root must be a
 * LinearLayout. Both inflate overloads build the view tree and hand it to bind. bind looks up
 * every required child by id in a fixed order, wraps the included no-data layout in a
 * LayoutNoDataBinding, and passes everything to the private constructor. The finished object only
 * holds references. A missing child stops binding with a NullPointerException naming that id, so a
 * layout edit that drops or renames one of these ids fails on the first bind instead of on later
 * use.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ActivityTravelStaticCarBinding implements ViewBinding {
  /**
   * The layout root handed to bind, returned unchanged by getRoot so the caller can place the
   * whole tree, for example as an activity's content view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDownLoad;

  @NonNull
  public final ImageView ivTitleFilter;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlData;

  /**
   * Holds the binding of the included no-data layout rather than a View; its root is reached
   * through rlNoData.getRoot().
   */
  @NonNull
  public final LayoutNoDataBinding rlNoData;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvIdleTime;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRunTime;

  @NonNull
  public final TextView tvStillTitle;

  @NonNull
  public final TextView tvStopTime;

  @NonNull
  public final TextView tvTitle;

  private ActivityTravelStaticCarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivDownLoad, @NonNull ImageView ivTitleFilter,
      @NonNull LinearLayout llTitle, @NonNull RelativeLayout rlData, @NonNull LayoutNoDataBinding rlNoData,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvDate, @NonNull TextView tvIdleTime,
      @NonNull TextView tvMileage, @NonNull TextView tvName, @NonNull TextView tvRunTime,
      @NonNull TextView tvStillTitle, @NonNull TextView tvStopTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDownLoad = ivDownLoad;
    this.ivTitleFilter = ivTitleFilter;
    this.llTitle = llTitle;
    this.rlData = rlData;
    this.rlNoData = rlNoData;
    this.rlTitle = rlTitle;
    this.tvDate = tvDate;
    this.tvIdleTime = tvIdleTime;
    this.tvMileage = tvMileage;
    this.tvName = tvName;
    this.tvRunTime = tvRunTime;
    this.tvStillTitle = tvStillTitle;
    this.tvStopTime = tvStopTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTravelStaticCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTravelStaticCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the parent only supplies layout params. With attach true,
    // LayoutInflater returns the parent, and bind would then search the wrong root. Attaching is
    // therefore done by hand below, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_travel_static_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTravelStaticCarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view being
    // sought, and only full success reaches the return inside. If iv_back is found but
    // iv_down_load is not, the block exits with id equal to R.id.iv_down_load and no later id is
    // tried.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_down_load;
      ImageView ivDownLoad = ViewBindings.findChildViewById(rootView, id);
      if (ivDownLoad == null) {
        break missingId;
      }

      id = R.id.iv_title_filter;
      ImageView ivTitleFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleFilter == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rl_data;
      RelativeLayout rlData = ViewBindings.findChildViewById(rootView, id);
      if (rlData == null) {
        break missingId;
      }

      id = R.id.rl_no_data;
      // The include is found as a plain View and then handed to LayoutNoDataBinding.bind, so the
      // field stores that binding rather than the view.
      View rlNoData = ViewBindings.findChildViewById(rootView, id);
      if (rlNoData == null) {
        break missingId;
      }
      LayoutNoDataBinding binding_rlNoData = LayoutNoDataBinding.bind(rlNoData);

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_idle_time;
      TextView tvIdleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvIdleTime == null) {
        break missingId;
      }

      id = R.id.tv_mileage;
      TextView tvMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvMileage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_run_time;
      TextView tvRunTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRunTime == null) {
        break missingId;
      }

      id = R.id.tv_still_title;
      TextView tvStillTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStillTitle == null) {
        break missingId;
      }

      id = R.id.tv_stop_time;
      TextView tvStopTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStopTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException
      // here even when every child was found.
      return new ActivityTravelStaticCarBinding((LinearLayout) rootView, ivBack, ivDownLoad,
          ivTitleFilter, llTitle, rlData, binding_rlNoData, rlTitle, tvDate, tvIdleTime, tvMileage,
          tvName, tvRunTime, tvStillTitle, tvStopTime, tvTitle);
    }
    // getResourceName turns the integer id back into a name of the form package:id/entry, so in
    // the earlier example the message ends in :id/iv_down_load.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
