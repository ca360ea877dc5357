/*
 * Binds the alarm type statistics screen: a custom date selection bar, an included no-data layout,
 * a RecyclerView and two text views. inflate builds the tree from the layout and passes its root
 * to bind. bind finds each view by id in a set order, and wraps the no-data include in its own
 * binding as soon as it is found. The first id that cannot be found aborts the method with a
 * NullPointerException naming it, so a returned instance has every field set.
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
import com.valrevan.immediateposition.ui.widget.statistics.DateSelectionBar;

public final class ActivityAlarmTypeStatisticsBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot. bind casts to LinearLayout, so any other root type fails
   * there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Custom widget found by id like the standard widgets, typed directly rather than through a
   * nested binding.
   */
  @NonNull
  public final DateSelectionBar dateSelectionBar;

  /**
   * Binding of the included no-data layout. Its views are reached through this object.
   */
  @NonNull
  public final LayoutNoDataBinding noData;

  @NonNull
  public final RecyclerView rvAlarmType;

  @NonNull
  public final TextView tvAlarmNumber;

  @NonNull
  public final TextView tvAlarmTimeTitle;

  /**
   * Private, so instances exist only after bind has checked all five parts.
   */
  private ActivityAlarmTypeStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull DateSelectionBar dateSelectionBar, @NonNull LayoutNoDataBinding noData,
      @NonNull RecyclerView rvAlarmType, @NonNull TextView tvAlarmNumber,
      @NonNull TextView tvAlarmTimeTitle) {
    this.rootView = rootView;
    this.dateSelectionBar = dateSelectionBar;
    this.noData = noData;
    this.rvAlarmType = rvAlarmType;
    this.tvAlarmNumber = tvAlarmNumber;
    this.tvAlarmTimeTitle = tvAlarmTimeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmTypeStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmTypeStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, is returned and handed to bind.
    View root = inflater.inflate(R.layout.activity_alarm_type_statistics, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmTypeStatisticsBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Checks run from the date bar to the time title. With several views missing, the earliest in
    // this order is the one reported.
    missingId: {
      id = R.id.date_selection_bar;
      DateSelectionBar dateSelectionBar = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectionBar == null) {
        break missingId;
      }

      id = R.id.no_data;
      // Looked up as a plain View because it is the root of an included layout.
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      // The nested binding is made before the later checks, so it is built even if rv_alarm_type
      // or a text view then turns out to be missing.
      LayoutNoDataBinding binding_noData = LayoutNoDataBinding.bind(noData);

      id = R.id.rv_alarm_type;
      RecyclerView rvAlarmType = ViewBindings.findChildViewById(rootView, id);
      if (rvAlarmType == null) {
        break missingId;
      }

      id = R.id.tv_alarm_number;
      TextView tvAlarmNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmNumber == null) {
        break missingId;
      }

      id = R.id.tv_alarm_time_title;
      TextView tvAlarmTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTimeTitle == null) {
        break missingId;
      }

      // Reached only when every lookup found its view.
      return new ActivityAlarmTypeStatisticsBinding((LinearLayout) rootView, dateSelectionBar,
          binding_noData, rvAlarmType, tvAlarmNumber, tvAlarmTimeTitle);
    }
    // Uses the id left from the failed check to name the missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
