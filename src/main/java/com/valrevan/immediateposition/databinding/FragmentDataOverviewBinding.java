/*
 * Binds fragment_data_overview, a LinearLayout root, to nine TextView fields, with no nested
 * bindings or included layouts. inflate builds the tree and hands its root to bind. bind finds
 * each TextView by id in a fixed order and builds the object only if all nine exist. The first
 * missing one aborts with a NullPointerException naming its resource, so every field of a returned
 * binding is non-null.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

/**
 * Binding for a view which inflates [R.layout.fragment_data_overview]
 */
public final class FragmentDataOverviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All nine TextView fields are public final references, set once by the private constructor from
   * the views bind found.
   */
  @NonNull
  public final TextView tvAlarmCount;

  @NonNull
  public final TextView tvAlarmType;

  @NonNull
  public final TextView tvAverageSpeed;

  @NonNull
  public final TextView tvDrivingCarMileage;

  @NonNull
  public final TextView tvDrivingCarTime;

  @NonNull
  public final TextView tvDrivingCarTimes;

  @NonNull
  public final TextView tvThisMonth;

  @NonNull
  public final TextView tvThisWeek;

  @NonNull
  public final TextView tvToday;

  /**
   * Private, so the only way to get an instance is through bind, either directly or by way of
   * inflate.
   */
  private FragmentDataOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAlarmCount, @NonNull TextView tvAlarmType,
      @NonNull TextView tvAverageSpeed, @NonNull TextView tvDrivingCarMileage,
      @NonNull TextView tvDrivingCarTime, @NonNull TextView tvDrivingCarTimes,
      @NonNull TextView tvThisMonth, @NonNull TextView tvThisWeek, @NonNull TextView tvToday) {
    this.rootView = rootView;
    this.tvAlarmCount = tvAlarmCount;
    this.tvAlarmType = tvAlarmType;
    this.tvAverageSpeed = tvAverageSpeed;
    this.tvDrivingCarMileage = tvDrivingCarMileage;
    this.tvDrivingCarTime = tvDrivingCarTime;
    this.tvDrivingCarTimes = tvDrivingCarTimes;
    this.tvThisMonth = tvThisMonth;
    this.tvThisWeek = tvThisWeek;
    this.tvToday = tvToday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in the inflater call, so the parent only provides layout params.
    // The optional addView then attaches, and it requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_data_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataOverviewBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so its last value survives a break and names the view that
    // was not found.
    int id;
    // Each step sets id and then searches; a null result breaks out past the return. Example: if
    // tv_this_week is absent, the first seven lookups succeed, id becomes R.id.tv_this_week,
    // tv_today is never searched, and the exception names tv_this_week.
    missingId: {
      id = R.id.tv_alarm_count;
      TextView tvAlarmCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmCount == null) {
        break missingId;
      }

      id = R.id.tv_alarm_type;
      TextView tvAlarmType = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmType == null) {
        break missingId;
      }

      id = R.id.tv_average_speed;
      TextView tvAverageSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageSpeed == null) {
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

      id = R.id.tv_driving_car_times;
      TextView tvDrivingCarTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvDrivingCarTimes == null) {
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

      // The cast requires the layout's root to be a LinearLayout; any other root type fails with
      // ClassCastException.
      return new FragmentDataOverviewBinding((LinearLayout) rootView, tvAlarmCount, tvAlarmType,
          tvAverageSpeed, tvDrivingCarMileage, tvDrivingCarTime, tvDrivingCarTimes, tvThisMonth,
          tvThisWeek, tvToday);
    }
    // getResourceName gives the package-qualified name, of the form package:id/name, which is
    // added to the message to identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
