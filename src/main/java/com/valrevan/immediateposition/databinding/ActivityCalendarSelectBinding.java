/*
 * Binds the calendar selection screen layout, whose root is a ConstraintLayout, to typed fields: a
 * CalendarLayout, a CalendarView, two ImageViews, a RecyclerView, a NestedScrollView, a title view
 * and several text views. bind resolves fourteen children by id in a fixed order and reuses the
 * root itself as constantId. It then either builds the binding or reports the first id it did not
 * find. The inflate overloads only load the layout and hand its root to bind.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;
import com.valrevan.immediateposition.ui.widget.view.MediumBoldTextView;

public final class ActivityCalendarSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarTravel;

  @NonNull
  public final ConstraintLayout clCalendar;

  /**
   * Not found by id. bind stores the root view itself here, so it is always identical to
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout constantId;

  @NonNull
  public final ImageView ivCalendarLeft;

  @NonNull
  public final ImageView ivCalendarRight;

  @NonNull
  public final RecyclerView rvCustomTime;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CommonTitleView titleView;

  @NonNull
  public final MediumBoldTextView tvCalendarTitle;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final MediumBoldTextView tvMileage;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final MediumBoldTextView tvViewTracks;

  /**
   * Called only from bind once all fourteen lookups have succeeded. rootView and constantId arrive
   * as the same reference.
   */
  private ActivityCalendarSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarTravel,
      @NonNull ConstraintLayout clCalendar, @NonNull ConstraintLayout constantId,
      @NonNull ImageView ivCalendarLeft, @NonNull ImageView ivCalendarRight,
      @NonNull RecyclerView rvCustomTime, @NonNull NestedScrollView scrollView,
      @NonNull CommonTitleView titleView, @NonNull MediumBoldTextView tvCalendarTitle,
      @NonNull TextView tvEndTime, @NonNull MediumBoldTextView tvMileage,
      @NonNull TextView tvStartTime, @NonNull TextView tvUnit,
      @NonNull MediumBoldTextView tvViewTracks) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarTravel = calendarTravel;
    this.clCalendar = clCalendar;
    this.constantId = constantId;
    this.ivCalendarLeft = ivCalendarLeft;
    this.ivCalendarRight = ivCalendarRight;
    this.rvCustomTime = rvCustomTime;
    this.scrollView = scrollView;
    this.titleView = titleView;
    this.tvCalendarTitle = tvCalendarTitle;
    this.tvEndTime = tvEndTime;
    this.tvMileage = tvMileage;
    this.tvStartTime = tvStartTime;
    this.tvUnit = tvUnit;
    this.tvViewTracks = tvViewTracks;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so that root is the layout's own ConstraintLayout; attaching to the
    // parent happens afterwards if requested. A null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_calendar_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The id variable is updated before each search, so a break leaves it on the missing view. For
    // example, if both tv_end_time and tv_unit are absent, tv_end_time is checked first, its
    // lookup breaks, and the message names tv_end_time.
    missingId: {
      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendar_travel;
      CalendarView calendarTravel = ViewBindings.findChildViewById(rootView, id);
      if (calendarTravel == null) {
        break missingId;
      }

      id = R.id.cl_calendar;
      ConstraintLayout clCalendar = ViewBindings.findChildViewById(rootView, id);
      if (clCalendar == null) {
        break missingId;
      }

      // This step does no lookup and cannot break, so constantId is never the id named in the
      // error. If the root is not a ConstraintLayout, however, this cast throws ClassCastException
      // before the remaining lookups run.
      ConstraintLayout constantId = (ConstraintLayout) rootView;

      id = R.id.iv_calendar_left;
      ImageView ivCalendarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarLeft == null) {
        break missingId;
      }

      id = R.id.iv_calendar_right;
      ImageView ivCalendarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarRight == null) {
        break missingId;
      }

      id = R.id.rv_custom_time;
      RecyclerView rvCustomTime = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomTime == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Searches below rootView only, so a view with this id elsewhere in the window does not
      // count.
      id = R.id.title_view;
      CommonTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_calendar_title;
      MediumBoldTextView tvCalendarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarTitle == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_mileage;
      MediumBoldTextView tvMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvMileage == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_view_tracks;
      MediumBoldTextView tvViewTracks = ViewBindings.findChildViewById(rootView, id);
      if (tvViewTracks == null) {
        break missingId;
      }

      // Passes rootView twice: once as the private root and once as constantId.
      return new ActivityCalendarSelectBinding((ConstraintLayout) rootView, calendarLayout,
          calendarTravel, clCalendar, constantId, ivCalendarLeft, ivCalendarRight, rvCustomTime,
          scrollView, titleView, tvCalendarTitle, tvEndTime, tvMileage, tvStartTime, tvUnit,
          tvViewTracks);
    }
    // Builds the message from the resource name of the id that broke the block. An id unknown to
    // these resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
