/*
 * Binds the mileage statistics screen to typed fields under a LinearLayout root. The twenty fields
 * cover a bar chart, a refresh layout, title, date and user-or-device bars, containers and summary
 * text views. Both inflate overloads build the tree and feed its root to bind. bind resolves each
 * id in declaration order and either returns an instance with every field filled or throws for the
 * first absent id. Callers then read the public fields directly; the class keeps nothing beyond
 * these references.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;
import com.valrevan.immediateposition.ui.widget.statistics.DateSelectionBar;
import com.valrevan.immediateposition.ui.widget.statistics.UserOrDeviceSwitchBar;

/**
 * The constructor is private, so bind is the only way to get an instance, and every field it
 * passes has been null-checked.
 */
public final class ActivityMileageStatisticsBinding implements ViewBinding {
  /**
   * Root returned by getRoot, and the same view bind searches under.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the charting library's BarChart. The view under bc_mileage_statistics must be that
   * class or a subclass, or the cast in bind throws.
   */
  @NonNull
  public final BarChart bcMileageStatistics;

  /**
   * Typed as the app's CommonTitleView widget, so the layout has to declare that class under
   * common_title_view.
   */
  @NonNull
  public final CommonTitleView commonTitleView;

  /**
   * Typed as the app's DateSelectionBar widget. The cast in bind enforces this class in the
   * layout.
   */
  @NonNull
  public final DateSelectionBar dateSelectionBar;

  @NonNull
  public final FrameLayout fgChar;

  @NonNull
  public final FrameLayout flChartZoom;

  @NonNull
  public final LinearLayout llChar2;

  @NonNull
  public final LinearLayout llCharTitle;

  @NonNull
  public final LinearLayout llMileageStatistics;

  @NonNull
  public final LinearLayout llTotalFuel;

  @NonNull
  public final TextView mileageStatistics;

  /**
   * Typed as the refresh library's SmartRefreshLayout. A plain container under sr_layout would
   * fail the cast.
   */
  @NonNull
  public final SmartRefreshLayout srLayout;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvMileageTitle;

  @NonNull
  public final TextView tvTotalMileageNumber;

  @NonNull
  public final TextView tvTotalMileageNumberTitle;

  @NonNull
  public final TextView tvTotalOilVolume;

  @NonNull
  public final TextView tvTotalSpeeding;

  @NonNull
  public final TextView tvTotalStaying;

  @NonNull
  public final TextView tvTravelDays;

  /**
   * Typed as the app's UserOrDeviceSwitchBar widget, found under user_or_device_switch_bar as the
   * last lookup in bind.
   */
  @NonNull
  public final UserOrDeviceSwitchBar userOrDeviceSwitchBar;

  /**
   * Many parameters share a type, such as nine TextViews. Swapping two of them in a call would
   * still compile but would bind the wrong fields, so call order must match the parameter list.
   */
  private ActivityMileageStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull BarChart bcMileageStatistics, @NonNull CommonTitleView commonTitleView,
      @NonNull DateSelectionBar dateSelectionBar, @NonNull FrameLayout fgChar,
      @NonNull FrameLayout flChartZoom, @NonNull LinearLayout llChar2,
      @NonNull LinearLayout llCharTitle, @NonNull LinearLayout llMileageStatistics,
      @NonNull LinearLayout llTotalFuel, @NonNull TextView mileageStatistics,
      @NonNull SmartRefreshLayout srLayout, @NonNull TextView tvMileage,
      @NonNull TextView tvMileageTitle, @NonNull TextView tvTotalMileageNumber,
      @NonNull TextView tvTotalMileageNumberTitle, @NonNull TextView tvTotalOilVolume,
      @NonNull TextView tvTotalSpeeding, @NonNull TextView tvTotalStaying,
      @NonNull TextView tvTravelDays, @NonNull UserOrDeviceSwitchBar userOrDeviceSwitchBar) {
    this.rootView = rootView;
    this.bcMileageStatistics = bcMileageStatistics;
    this.commonTitleView = commonTitleView;
    this.dateSelectionBar = dateSelectionBar;
    this.fgChar = fgChar;
    this.flChartZoom = flChartZoom;
    this.llChar2 = llChar2;
    this.llCharTitle = llCharTitle;
    this.llMileageStatistics = llMileageStatistics;
    this.llTotalFuel = llTotalFuel;
    this.mileageStatistics = mileageStatistics;
    this.srLayout = srLayout;
    this.tvMileage = tvMileage;
    this.tvMileageTitle = tvMileageTitle;
    this.tvTotalMileageNumber = tvTotalMileageNumber;
    this.tvTotalMileageNumberTitle = tvTotalMileageNumberTitle;
    this.tvTotalOilVolume = tvTotalOilVolume;
    this.tvTotalSpeeding = tvTotalSpeeding;
    this.tvTotalStaying = tvTotalStaying;
    this.tvTravelDays = tvTravelDays;
    this.userOrDeviceSwitchBar = userOrDeviceSwitchBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMileageStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMileageStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root rather than parent, which bind
    // requires. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_mileage_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMileageStatisticsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bc_mileage_statistics;
      // findChildViewById returns a View. A null result passes the cast and is caught by the check
      // below, while a non-null view of the wrong class throws ClassCastException here, not the
      // missing-view error.
      BarChart bcMileageStatistics = (BarChart) ViewBindings.findChildViewById(rootView, id);
      if (bcMileageStatistics == null) {
        break missingId;
      }

      id = R.id.common_title_view;
      // Same pattern as the other lookups. The order of the checks decides which id the error
      // names when several are absent.
      CommonTitleView commonTitleView = (CommonTitleView) ViewBindings.findChildViewById(rootView, id);
      if (commonTitleView == null) {
        break missingId;
      }

      id = R.id.date_selection_bar;
      DateSelectionBar dateSelectionBar = (DateSelectionBar) ViewBindings.findChildViewById(rootView, id);
      if (dateSelectionBar == null) {
        break missingId;
      }

      id = R.id.fg_char;
      FrameLayout fgChar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fgChar == null) {
        break missingId;
      }

      id = R.id.fl_chart_zoom;
      FrameLayout flChartZoom = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flChartZoom == null) {
        break missingId;
      }

      id = R.id.ll_char2;
      LinearLayout llChar2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llChar2 == null) {
        break missingId;
      }

      id = R.id.ll_char_title;
      LinearLayout llCharTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCharTitle == null) {
        break missingId;
      }

      id = R.id.ll_mileage_statistics;
      LinearLayout llMileageStatistics = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMileageStatistics == null) {
        break missingId;
      }

      id = R.id.ll_total_fuel;
      LinearLayout llTotalFuel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTotalFuel == null) {
        break missingId;
      }

      id = R.id.mileage_statistics;
      TextView mileageStatistics = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mileageStatistics == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      // If sr_layout is absent, every earlier lookup has already succeeded, since the checks run
      // top to bottom.
      SmartRefreshLayout srLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.tv_mileage;
      TextView tvMileage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMileage == null) {
        break missingId;
      }

      id = R.id.tv_mileage_title;
      TextView tvMileageTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMileageTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_mileage_number;
      TextView tvTotalMileageNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMileageNumber == null) {
        break missingId;
      }

      id = R.id.tv_total_mileage_number_title;
      TextView tvTotalMileageNumberTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMileageNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_oil_volume;
      TextView tvTotalOilVolume = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalOilVolume == null) {
        break missingId;
      }

      id = R.id.tv_total_speeding;
      TextView tvTotalSpeeding = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSpeeding == null) {
        break missingId;
      }

      id = R.id.tv_total_staying;
      TextView tvTotalStaying = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStaying == null) {
        break missingId;
      }

      id = R.id.tv_travel_days;
      TextView tvTravelDays = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTravelDays == null) {
        break missingId;
      }

      id = R.id.user_or_device_switch_bar;
      // If this final lookup passes, all twenty views exist and construction follows.
      UserOrDeviceSwitchBar userOrDeviceSwitchBar = (UserOrDeviceSwitchBar) ViewBindings.findChildViewById(rootView, id);
      if (userOrDeviceSwitchBar == null) {
        break missingId;
      }

      // The argument order follows the constructor's parameter list exactly. rootView must be a
      // LinearLayout, or the cast throws.
      return new ActivityMileageStatisticsBinding((LinearLayout) rootView, bcMileageStatistics,
          commonTitleView, dateSelectionBar, fgChar, flChartZoom, llChar2, llCharTitle,
          llMileageStatistics, llTotalFuel, mileageStatistics, srLayout, tvMileage, tvMileageTitle,
          tvTotalMileageNumber, tvTotalMileageNumberTitle, tvTotalOilVolume, tvTotalSpeeding,
          tvTotalStaying, tvTravelDays, userOrDeviceSwitchBar);
    }
    // Reached only by a break. For example, a layout lacking tv_total_speeding but holding all
    // earlier ids ends here with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
