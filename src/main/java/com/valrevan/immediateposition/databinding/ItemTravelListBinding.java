/*
 * Binds the item_travel_list row layout: a RelativeLayout root with six text views for name,
 * mileage, run, stop and idle time, plus a still title. inflate builds the tree, and bind looks up
 * each view in a fixed order and throws on the first one not found. The finished holder keeps all
 * seven references final, so a row's views are resolved once and afterwards read from the fields.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ItemTravelListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  /**
   * Private; reached only from bind after every lookup has succeeded, so no argument is null.
   */
  private ItemTravelListBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvIdleTime,
      @NonNull TextView tvMileage, @NonNull TextView tvName, @NonNull TextView tvRunTime,
      @NonNull TextView tvStillTitle, @NonNull TextView tvStopTime) {
    this.rootView = rootView;
    this.tvIdleTime = tvIdleTime;
    this.tvMileage = tvMileage;
    this.tvName = tvName;
    this.tvRunTime = tvRunTime;
    this.tvStillTitle = tvStillTitle;
    this.tvStopTime = tvStopTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTravelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTravelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that inflate returns the row's own root rather than the parent.
    // Attaching, when wanted, is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_travel_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTravelListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. Example: tv_idle_time is present, but
    // tv_mileage and tv_stop_time are both absent. id is set to tv_mileage, the block is left, and
    // only that name appears in the message.
    missingId: {
      TextView tvIdleTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_idle_time);
      if (tvIdleTime == null) {
        id = R.id.tv_idle_time;
        break missingId;
      }
      TextView tvMileage = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_mileage);
      if (tvMileage == null) {
        id = R.id.tv_mileage;
        break missingId;
      }
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }
      TextView tvRunTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_run_time);
      if (tvRunTime == null) {
        id = R.id.tv_run_time;
        break missingId;
      }
      TextView tvStillTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_still_title);
      if (tvStillTitle == null) {
        id = R.id.tv_still_title;
        break missingId;
      }
      TextView tvStopTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_stop_time);
      if (tvStopTime == null) {
        id = R.id.tv_stop_time;
        break missingId;
      }
      // The cast requires a RelativeLayout root. All six text views were found, so the holder is
      // complete.
      return new ItemTravelListBinding((RelativeLayout) rootView, tvIdleTime, tvMileage, tvName,
          tvRunTime, tvStillTitle, tvStopTime);
    }
    // Turns the recorded int id into its resource name so the NullPointerException names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
