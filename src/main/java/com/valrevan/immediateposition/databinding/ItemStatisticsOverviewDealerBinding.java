/*
 * Holds typed references to the views of the item_statistics_overview_dealer layout so callers can
 * reach them without repeated lookups. There are two ways to build one: inflate creates the view
 * tree and hands it to bind, or bind alone wraps a tree the caller already has. bind looks up each
 * required child by id in a fixed order and either returns a fully populated instance or throws.
 * As a result, no field of a returned object is null. All fields are final, so an instance keeps
 * the same views for its whole life.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ItemStatisticsOverviewDealerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flSwitchDeviceContainer;

  @NonNull
  public final FrameLayout flUnfoldContainer;

  @NonNull
  public final ImageView ivUnfold;

  /**
   * Looked up with an id from the com.youth.banner resource class rather than this app's R, so it
   * matches whichever child carries that id.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * Not found by lookup: bind fills it by casting the root itself, so it always refers to the same
   * LinearLayout as getRoot().
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llItem1;

  @NonNull
  public final LinearLayout llItem2;

  @NonNull
  public final LinearLayout llItem3;

  @NonNull
  public final LinearLayout llStatistics;

  @NonNull
  public final RecyclerView rvStatistics;

  @NonNull
  public final TextView tvAlarmValue;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvMileageTip;

  @NonNull
  public final TextView tvMileageValue;

  @NonNull
  public final TextView tvOverSpeed;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleTip;

  @NonNull
  public final View viewLine;

  /**
   * Called only from bind after every lookup has succeeded; it stores the references and performs
   * no checks of its own.
   */
  private ItemStatisticsOverviewDealerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flSwitchDeviceContainer, @NonNull FrameLayout flUnfoldContainer,
      @NonNull ImageView ivUnfold, @NonNull View line1, @NonNull View line2,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llItem1,
      @NonNull LinearLayout llItem2, @NonNull LinearLayout llItem3,
      @NonNull LinearLayout llStatistics, @NonNull RecyclerView rvStatistics,
      @NonNull TextView tvAlarmValue, @NonNull TextView tvDeviceName,
      @NonNull TextView tvMileageTip, @NonNull TextView tvMileageValue,
      @NonNull TextView tvOverSpeed, @NonNull TextView tvTitle, @NonNull TextView tvTitleTip,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.flSwitchDeviceContainer = flSwitchDeviceContainer;
    this.flUnfoldContainer = flUnfoldContainer;
    this.ivUnfold = ivUnfold;
    this.line1 = line1;
    this.line2 = line2;
    this.llContainer = llContainer;
    this.llItem1 = llItem1;
    this.llItem2 = llItem2;
    this.llItem3 = llItem3;
    this.llStatistics = llStatistics;
    this.rvStatistics = rvStatistics;
    this.tvAlarmValue = tvAlarmValue;
    this.tvDeviceName = tvDeviceName;
    this.tvMileageTip = tvMileageTip;
    this.tvMileageValue = tvMileageValue;
    this.tvOverSpeed = tvOverSpeed;
    this.tvTitle = tvTitle;
    this.tvTitleTip = tvTitleTip;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatisticsOverviewDealerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatisticsOverviewDealerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout params here and
    // inflate returns the item root rather than the parent; attachment happens separately below.
    View root = inflater.inflate(R.layout.item_statistics_overview_dealer, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatisticsOverviewDealerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child view can be reported by name.
    int id;
    // Labeled block: any failed lookup breaks out to the code after it, where id still holds the
    // id of the view that was not found. Only the return inside the block exits normally, and only
    // when every lookup succeeded.
    missingId: {
      id = R.id.fl_switch_device_container;
      FrameLayout flSwitchDeviceContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSwitchDeviceContainer == null) {
        break missingId;
      }

      id = R.id.fl_unfold_container;
      FrameLayout flUnfoldContainer = ViewBindings.findChildViewById(rootView, id);
      if (flUnfoldContainer == null) {
        break missingId;
      }

      id = R.id.iv_unfold;
      ImageView ivUnfold = ViewBindings.findChildViewById(rootView, id);
      if (ivUnfold == null) {
        break missingId;
      }

      id = com.youth.banner.R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // The root is taken by cast instead of a lookup, and id is not reassigned, because a cast
      // never leads to the missing-view break. A root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.ll_item1;
      LinearLayout llItem1 = ViewBindings.findChildViewById(rootView, id);
      if (llItem1 == null) {
        break missingId;
      }

      id = R.id.ll_item2;
      LinearLayout llItem2 = ViewBindings.findChildViewById(rootView, id);
      if (llItem2 == null) {
        break missingId;
      }

      id = R.id.ll_item3;
      LinearLayout llItem3 = ViewBindings.findChildViewById(rootView, id);
      if (llItem3 == null) {
        break missingId;
      }

      id = R.id.ll_statistics;
      LinearLayout llStatistics = ViewBindings.findChildViewById(rootView, id);
      if (llStatistics == null) {
        break missingId;
      }

      id = R.id.rv_statistics;
      RecyclerView rvStatistics = ViewBindings.findChildViewById(rootView, id);
      if (rvStatistics == null) {
        break missingId;
      }

      id = R.id.tv_alarm_value;
      TextView tvAlarmValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmValue == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_mileage_tip;
      TextView tvMileageTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMileageTip == null) {
        break missingId;
      }

      id = R.id.tv_mileage_value;
      TextView tvMileageValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMileageValue == null) {
        break missingId;
      }

      id = R.id.tv_over_speed;
      TextView tvOverSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvOverSpeed == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_tip;
      TextView tvTitleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTip == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemStatisticsOverviewDealerBinding((LinearLayout) rootView,
          flSwitchDeviceContainer, flUnfoldContainer, ivUnfold, line1, line2, llContainer, llItem1,
          llItem2, llItem3, llStatistics, rvStatistics, tvAlarmValue, tvDeviceName, tvMileageTip,
          tvMileageValue, tvOverSpeed, tvTitle, tvTitleTip, viewLine);
    }
    // Turns the last attempted id into its full resource name. For example, if tv_mileage_value is
    // absent, checking stops there, tv_over_speed and later views are never looked up, and the
    // message names tv_mileage_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
