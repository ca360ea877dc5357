/*
 * Binds the activity_single_device_statistics layout to typed fields: one RecyclerView, eleven
 * TextViews and one plain View. inflate builds the tree from that layout and passes its root to
 * bind. bind looks up all thirteen ids in a fixed order below the root. It constructs the binding
 * only when every lookup succeeds. Otherwise the first missing id is turned into its resource name
 * and thrown as a NullPointerException. getRoot returns the LinearLayout root stored at
 * construction.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ActivitySingleDeviceStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvEntrance;

  @NonNull
  public final TextView tvAlarmCount;

  @NonNull
  public final TextView tvAverageSpeed;

  @NonNull
  public final TextView tvAverageSpeedString;

  /**
   * The time and times field pairs below are bound to separate ids, and each id is checked on its
   * own.
   */
  @NonNull
  public final TextView tvDrivingCarMileage;

  @NonNull
  public final TextView tvDrivingCarTime;

  @NonNull
  public final TextView tvDrivingCarTimeString;

  @NonNull
  public final TextView tvDrivingCarTimes;

  @NonNull
  public final TextView tvDrivingCarTimesString;

  @NonNull
  public final TextView tvThisMonth;

  @NonNull
  public final TextView tvThisWeek;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final View viewStatus;

  /**
   * Private, so the only way to get an instance is bind, which passes every view only after all
   * thirteen lookups succeed.
   */
  private ActivitySingleDeviceStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvEntrance, @NonNull TextView tvAlarmCount,
      @NonNull TextView tvAverageSpeed, @NonNull TextView tvAverageSpeedString,
      @NonNull TextView tvDrivingCarMileage, @NonNull TextView tvDrivingCarTime,
      @NonNull TextView tvDrivingCarTimeString, @NonNull TextView tvDrivingCarTimes,
      @NonNull TextView tvDrivingCarTimesString, @NonNull TextView tvThisMonth,
      @NonNull TextView tvThisWeek, @NonNull TextView tvToday, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.rvEntrance = rvEntrance;
    this.tvAlarmCount = tvAlarmCount;
    this.tvAverageSpeed = tvAverageSpeed;
    this.tvAverageSpeedString = tvAverageSpeedString;
    this.tvDrivingCarMileage = tvDrivingCarMileage;
    this.tvDrivingCarTime = tvDrivingCarTime;
    this.tvDrivingCarTimeString = tvDrivingCarTimeString;
    this.tvDrivingCarTimes = tvDrivingCarTimes;
    this.tvDrivingCarTimesString = tvDrivingCarTimesString;
    this.tvThisMonth = tvThisMonth;
    this.tvThisWeek = tvThisWeek;
    this.tvToday = tvToday;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleDeviceStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleDeviceStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root that bind
    // expects. Passing parent still lets the inflater build layout params from it. If
    // attachToParent is true, addView is then called on parent, so parent must not be null.
    View root = inflater.inflate(R.layout.activity_single_device_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleDeviceStatisticsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that failed.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path.
    // This is how each failed lookup ends the method.
    missingId: {
      id = R.id.rv_entrance;
      RecyclerView rvEntrance = ViewBindings.findChildViewById(rootView, id);
      if (rvEntrance == null) {
        break missingId;
      }

      id = R.id.tv_alarm_count;
      // Each typed lookup casts to its declared type, so a view of a different class under that id
      // throws ClassCastException, not the missing-view exception.
      TextView tvAlarmCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmCount == null) {
        break missingId;
      }

      id = R.id.tv_average_speed;
      TextView tvAverageSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageSpeed == null) {
        break missingId;
      }

      id = R.id.tv_average_speed_string;
      TextView tvAverageSpeedString = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageSpeedString == null) {
        break missingId;
      }

      id = R.id.tv_driving_car_mileage;
      TextView tvDrivingCarMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvDrivingCarMileage == null) {
        break missingId;
      }

      id = R.id.tv_driving_car_time;
      TextView tvDrivingCarTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDrivingCarTime == null) {
        break missingId;
      }

      id = R.id.tv_driving_car_time_string;
      TextView tvDrivingCarTimeString = ViewBindings.findChildViewById(rootView, id);
      if (tvDrivingCarTimeString == null) {
        break missingId;
      }

      // tv_driving_car_times is looked up after tv_driving_car_time_string. A missing
      // tv_driving_car_times is therefore reported only when the three ids before it in this run
      // are present.
      id = R.id.tv_driving_car_times;
      TextView tvDrivingCarTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvDrivingCarTimes == null) {
        break missingId;
      }

      id = R.id.tv_driving_car_times_string;
      TextView tvDrivingCarTimesString = ViewBindings.findChildViewById(rootView, id);
      if (tvDrivingCarTimesString == null) {
        break missingId;
      }

      id = R.id.tv_this_month;
      TextView tvThisMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvThisMonth == null) {
        break missingId;
      }

      id = R.id.tv_this_week;
      TextView tvThisWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvThisWeek == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySingleDeviceStatisticsBinding((LinearLayout) rootView, rvEntrance,
          tvAlarmCount, tvAverageSpeed, tvAverageSpeedString, tvDrivingCarMileage, tvDrivingCarTime,
          tvDrivingCarTimeString, tvDrivingCarTimes, tvDrivingCarTimesString, tvThisMonth,
          tvThisWeek, tvToday, viewStatus);
    }
    // For example, if tv_this_week is absent, the ten lookups from rv_entrance to tv_this_month
    // succeed. id then still holds R.id.tv_this_week, and the message ends with a resource name of
    // the form package:id/tv_this_week.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
