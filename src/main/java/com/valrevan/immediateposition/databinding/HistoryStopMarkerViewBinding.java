/*
 * Wraps the history_stop_marker_view layout in one object whose public fields point straight at
 * its child views. The inflate methods build the layout and pass its root to bind. bind looks up
 * each child by ID and constructs the binding only after every lookup has succeeded, so a caller
 * never receives a half-filled object. The private constructor only stores the references. Callers
 * call inflate or bind first and then read the fields. Instances share no state.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

/**
 * Holds a LinearLayout root and fifteen child views, each found under that root and guaranteed
 * non-null once construction finishes.
 */
public final class HistoryStopMarkerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llMiddle;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvMillage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOneTime;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStopTime;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final TextView tvTrip;

  /**
   * Private so that instances come only from bind, which passes a non-null view for every
   * parameter.
   */
  private HistoryStopMarkerViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteIv, @NonNull View line1, @NonNull View line2,
      @NonNull LinearLayout llMiddle, @NonNull TextView tvAddress, @NonNull TextView tvEndTime,
      @NonNull TextView tvIndex, @NonNull TextView tvMillage, @NonNull TextView tvName,
      @NonNull TextView tvOneTime, @NonNull TextView tvSpeed, @NonNull TextView tvStartTime,
      @NonNull TextView tvStopTime, @NonNull TextView tvTotalTime, @NonNull TextView tvTrip) {
    this.rootView = rootView;
    this.deleteIv = deleteIv;
    this.line1 = line1;
    this.line2 = line2;
    this.llMiddle = llMiddle;
    this.tvAddress = tvAddress;
    this.tvEndTime = tvEndTime;
    this.tvIndex = tvIndex;
    this.tvMillage = tvMillage;
    this.tvName = tvName;
    this.tvOneTime = tvOneTime;
    this.tvSpeed = tvSpeed;
    this.tvStartTime = tvStartTime;
    this.tvStopTime = tvStopTime;
    this.tvTotalTime = tvTotalTime;
    this.tvTrip = tvTrip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryStopMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the new root without parent layout params and not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryStopMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are resolved against it, but false keeps
    // the inflater from attaching it. Attaching happens below, only on request.
    View root = inflater.inflate(R.layout.history_stop_marker_view, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any of the expected IDs.
    return bind(root);
  }

  @NonNull
  public static HistoryStopMarkerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each step sets id before it searches, so a break leaves id holding the ID of the first view
    // not found. Reaching the end of the block means every view was found.
    missingId: {
      id = R.id.deleteIv;
      // ViewBindings.findChildViewById searches under rootView and returns null when nothing has
      // that ID.
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      // This ID comes from the com.youth.banner R class, unlike the others. The lookup and the
      // null check work the same way.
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

      id = R.id.ll_middle;
      LinearLayout llMiddle = ViewBindings.findChildViewById(rootView, id);
      if (llMiddle == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_millage;
      TextView tvMillage = ViewBindings.findChildViewById(rootView, id);
      if (tvMillage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_one_time;
      TextView tvOneTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOneTime == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_stop_time;
      TextView tvStopTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStopTime == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.tv_trip;
      TextView tvTrip = ViewBindings.findChildViewById(rootView, id);
      if (tvTrip == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other root type throws
      // ClassCastException here, after all children were found.
      return new HistoryStopMarkerViewBinding((LinearLayout) rootView, deleteIv, line1, line2,
          llMiddle, tvAddress, tvEndTime, tvIndex, tvMillage, tvName, tvOneTime, tvSpeed,
          tvStartTime, tvStopTime, tvTotalTime, tvTrip);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so a caller that wants to handle it must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
