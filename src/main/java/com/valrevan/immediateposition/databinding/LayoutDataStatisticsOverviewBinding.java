/*
 * Wraps the inflated statistics overview card so callers reach its views through typed final
 * fields instead of repeated lookups. Both inflate overloads end in bind, which resolves seven
 * child views by id in a fixed order and passes them, with the root, to the private constructor. A
 * binding therefore exists only when every view was found. The root card is held twice, once as
 * the getRoot result and once as the public container field.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.view.horizontalGV.HorizontalGridView;

public final class LayoutDataStatisticsOverviewBinding implements ViewBinding {
  /**
   * Same object as cvDataStatisticsOverviewContainer, because bind passes the one root view for
   * both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvDataStatisticsOverviewContainer;

  @NonNull
  public final HorizontalGridView hgvList;

  @NonNull
  public final LinearLayout llDataStatistics;

  @NonNull
  public final TextView tvCarAlertsTime;

  @NonNull
  public final TextView tvCarTravelDistance;

  @NonNull
  public final TextView tvDataStatistics;

  @NonNull
  public final TextView tvDataStatisticsCarName;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private so that every instance comes from bind, which has already checked each child reference
   * for null.
   */
  private LayoutDataStatisticsOverviewBinding(@NonNull CardView rootView,
      @NonNull CardView cvDataStatisticsOverviewContainer, @NonNull HorizontalGridView hgvList,
      @NonNull LinearLayout llDataStatistics, @NonNull TextView tvCarAlertsTime,
      @NonNull TextView tvCarTravelDistance, @NonNull TextView tvDataStatistics,
      @NonNull TextView tvDataStatisticsCarName, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.cvDataStatisticsOverviewContainer = cvDataStatisticsOverviewContainer;
    this.hgvList = hgvList;
    this.llDataStatistics = llDataStatistics;
    this.tvCarAlertsTime = tvCarAlertsTime;
    this.tvCarTravelDistance = tvCarTravelDistance;
    this.tvDataStatistics = tvDataStatistics;
    this.tvDataStatisticsCarName = tvDataStatisticsCarName;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDataStatisticsOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so layout
    // attributes on the root element are not applied until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDataStatisticsOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // Attachment is left to the next step so the root is added just once. When attachToParent is
    // true, the parent must be non-null.
    View root = inflater.inflate(R.layout.layout_data_statistics_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDataStatisticsOverviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The root itself is the container, so a root that is not a CardView fails here with a
      // ClassCastException before any id is checked.
      CardView cvDataStatisticsOverviewContainer = (CardView) rootView;

      id = R.id.hgv_list;
      // findChildViewById searches below the root, not the root itself. A view found under this id
      // but of another class fails the assignment with a ClassCastException, not the missing-view
      // error.
      HorizontalGridView hgvList = ViewBindings.findChildViewById(rootView, id);
      if (hgvList == null) {
        break missingId;
      }

      id = R.id.ll_data_statistics;
      LinearLayout llDataStatistics = ViewBindings.findChildViewById(rootView, id);
      if (llDataStatistics == null) {
        break missingId;
      }

      id = R.id.tv_car_alerts_time;
      TextView tvCarAlertsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCarAlertsTime == null) {
        break missingId;
      }

      id = R.id.tv_car_travel_distance;
      TextView tvCarTravelDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvCarTravelDistance == null) {
        break missingId;
      }

      id = R.id.tv_data_statistics;
      TextView tvDataStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tvDataStatistics == null) {
        break missingId;
      }

      id = R.id.tv_data_statistics_car_name;
      TextView tvDataStatisticsCarName = ViewBindings.findChildViewById(rootView, id);
      if (tvDataStatisticsCarName == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      return new LayoutDataStatisticsOverviewBinding((CardView) rootView,
          cvDataStatisticsOverviewContainer, hgvList, llDataStatistics, tvCarAlertsTime,
          tvCarTravelDistance, tvDataStatistics, tvDataStatisticsCarName, tvUnit);
    }
    // Example: if every view except tv_unit is present, id still holds R.id.tv_unit here and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
