/*
 * Binds the item_trip_record layout: a LinearLayout root holding a TimelineView, two address
 * TextViews and five AppCompatTextView fields for speeds, stop, date and distance. inflate hands
 * the new tree to bind. bind resolves the eight children in a fixed sequence and fails on the
 * first absent one, so every public field of a returned holder is set. Callers keep the holder and
 * write trip values straight into the fields.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.vipulasri.timelineview.TimelineView;
import com.valrevan.gljdw.R;

/**
 * @Description item_trip_record
 */

public final class ItemTripRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TimelineView, so bind's cast throws ClassCastException if the layout puts a different
   * view class under timeline.
   */
  @NonNull
  public final TimelineView timeline;

  @NonNull
  public final AppCompatTextView tvAverageSpeed;

  @NonNull
  public final TextView tvEndAddress;

  @NonNull
  public final AppCompatTextView tvMaxSpeed;

  @NonNull
  public final TextView tvStartAddress;

  @NonNull
  public final AppCompatTextView tvStop;

  @NonNull
  public final AppCompatTextView tvTimelineDate;

  @NonNull
  public final AppCompatTextView tvTripDistance;

  /**
   * Private; bind passes each view only after checking it, which keeps the non-null annotations
   * true.
   */
  private ItemTripRecordBinding(@NonNull LinearLayout rootView, @NonNull TimelineView timeline,
      @NonNull AppCompatTextView tvAverageSpeed, @NonNull TextView tvEndAddress,
      @NonNull AppCompatTextView tvMaxSpeed, @NonNull TextView tvStartAddress,
      @NonNull AppCompatTextView tvStop, @NonNull AppCompatTextView tvTimelineDate,
      @NonNull AppCompatTextView tvTripDistance) {
    this.rootView = rootView;
    this.timeline = timeline;
    this.tvAverageSpeed = tvAverageSpeed;
    this.tvEndAddress = tvEndAddress;
    this.tvMaxSpeed = tvMaxSpeed;
    this.tvStartAddress = tvStartAddress;
    this.tvStop = tvStop;
    this.tvTimelineDate = tvTimelineDate;
    this.tvTripDistance = tvTripDistance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTripRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the item's own LinearLayout, which bind needs as its
    // root. Passing true would return the parent instead.
    View root = inflater.inflate(R.layout.item_trip_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // timeline is checked first, so if it and any later view are both missing, the exception
      // names timeline.
      TimelineView timeline = (TimelineView) ViewBindings.findChildViewById(rootView, R.id.timeline);
      if (timeline == null) {
        id = R.id.timeline;
        break missingId;
      }
      // Each cast matches the class declared for that field, so the layout must use
      // AppCompatTextView or a subclass here. A null result passes the cast and is caught by the
      // check below.
      AppCompatTextView tvAverageSpeed = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_average_speed);
      if (tvAverageSpeed == null) {
        id = R.id.tv_average_speed;
        break missingId;
      }
      TextView tvEndAddress = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_end_address);
      if (tvEndAddress == null) {
        id = R.id.tv_end_address;
        break missingId;
      }
      AppCompatTextView tvMaxSpeed = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_max_speed);
      if (tvMaxSpeed == null) {
        id = R.id.tv_max_speed;
        break missingId;
      }
      TextView tvStartAddress = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_start_address);
      if (tvStartAddress == null) {
        id = R.id.tv_start_address;
        break missingId;
      }
      AppCompatTextView tvStop = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_stop);
      if (tvStop == null) {
        id = R.id.tv_stop;
        break missingId;
      }
      AppCompatTextView tvTimelineDate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_timeline_date);
      if (tvTimelineDate == null) {
        id = R.id.tv_timeline_date;
        break missingId;
      }
      AppCompatTextView tvTripDistance = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_trip_distance);
      if (tvTripDistance == null) {
        id = R.id.tv_trip_distance;
        break missingId;
      }
      // Reached only when all eight lookups have returned a view.
      return new ItemTripRecordBinding((LinearLayout) rootView, timeline, tvAverageSpeed,
          tvEndAddress, tvMaxSpeed, tvStartAddress, tvStop, tvTimelineDate, tvTripDistance);
    }
    // This is the shared failure path for every break above. id holds the last id assigned, which
    // is the first one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
