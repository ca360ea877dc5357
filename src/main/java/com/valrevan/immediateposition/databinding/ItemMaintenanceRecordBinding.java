/*
 * Binds the item_maintenance_record layout to typed fields. The layout is a ConstraintLayout root
 * whose children include a nested card ConstraintLayout, a timeline icon and line, a record date,
 * a project value, and label/value/unit text for both a metric and a runtime. inflate always
 * builds the view unattached, then adds it to the parent only on request, and both overloads end
 * in bind. bind resolves eleven children in a fixed order and throws on the first one that is
 * absent. Callers therefore get either a fully populated binding or an exception, never a partial
 * one.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.view.MediumBoldTextView;

public final class ItemMaintenanceRecordBinding implements ViewBinding {
  /**
   * Private; callers reach the same object through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout inside the root, separate from rootView; the card and the root are
   * different views.
   */
  @NonNull
  public final ConstraintLayout clRecordCard;

  @NonNull
  public final AppCompatImageView ivTimelineIcon;

  @NonNull
  public final AppCompatTextView tvMaintenanceProjectValue;

  @NonNull
  public final AppCompatTextView tvMetricLabel;

  @NonNull
  public final AppCompatTextView tvMetricUnit;

  @NonNull
  public final MediumBoldTextView tvMetricValue;

  @NonNull
  public final MediumBoldTextView tvRecordDate;

  @NonNull
  public final AppCompatTextView tvRuntimeLabel;

  @NonNull
  public final AppCompatTextView tvRuntimeUnit;

  @NonNull
  public final MediumBoldTextView tvRuntimeValue;

  /**
   * Typed only as View, so bind accepts any view class under v_timeline_line.
   */
  @NonNull
  public final View vTimelineLine;

  private ItemMaintenanceRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRecordCard, @NonNull AppCompatImageView ivTimelineIcon,
      @NonNull AppCompatTextView tvMaintenanceProjectValue,
      @NonNull AppCompatTextView tvMetricLabel, @NonNull AppCompatTextView tvMetricUnit,
      @NonNull MediumBoldTextView tvMetricValue, @NonNull MediumBoldTextView tvRecordDate,
      @NonNull AppCompatTextView tvRuntimeLabel, @NonNull AppCompatTextView tvRuntimeUnit,
      @NonNull MediumBoldTextView tvRuntimeValue, @NonNull View vTimelineLine) {
    this.rootView = rootView;
    this.clRecordCard = clRecordCard;
    this.ivTimelineIcon = ivTimelineIcon;
    this.tvMaintenanceProjectValue = tvMaintenanceProjectValue;
    this.tvMetricLabel = tvMetricLabel;
    this.tvMetricUnit = tvMetricUnit;
    this.tvMetricValue = tvMetricValue;
    this.tvRecordDate = tvRecordDate;
    this.tvRuntimeLabel = tvRuntimeLabel;
    this.tvRuntimeUnit = tvRuntimeUnit;
    this.tvRuntimeValue = tvRuntimeValue;
    this.vTimelineLine = vTimelineLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaintenanceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, so the
    // container that later adds the view has to supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaintenanceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches the view itself; the parent only shapes the
    // root's layout params, and the optional addView below is the one place attaching happens.
    View root = inflater.inflate(R.layout.item_maintenance_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaintenanceRecordBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.cl_record_card;
      // Each lookup hands the view back as the declared type, so a view of some other class under
      // this id throws ClassCastException at this line instead of the missing-view exception.
      ConstraintLayout clRecordCard = ViewBindings.findChildViewById(rootView, id);
      if (clRecordCard == null) {
        break missingId;
      }

      id = R.id.iv_timeline_icon;
      AppCompatImageView ivTimelineIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTimelineIcon == null) {
        break missingId;
      }

      id = R.id.tv_maintenance_project_value;
      AppCompatTextView tvMaintenanceProjectValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceProjectValue == null) {
        break missingId;
      }

      id = R.id.tv_metric_label;
      AppCompatTextView tvMetricLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMetricLabel == null) {
        break missingId;
      }

      id = R.id.tv_metric_unit;
      AppCompatTextView tvMetricUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMetricUnit == null) {
        break missingId;
      }

      id = R.id.tv_metric_value;
      MediumBoldTextView tvMetricValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMetricValue == null) {
        break missingId;
      }

      id = R.id.tv_record_date;
      MediumBoldTextView tvRecordDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordDate == null) {
        break missingId;
      }

      id = R.id.tv_runtime_label;
      AppCompatTextView tvRuntimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRuntimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_runtime_unit;
      AppCompatTextView tvRuntimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvRuntimeUnit == null) {
        break missingId;
      }

      id = R.id.tv_runtime_value;
      MediumBoldTextView tvRuntimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRuntimeValue == null) {
        break missingId;
      }

      // This is the last lookup; reaching the constructor means all eleven ids were found under
      // rootView.
      id = R.id.v_timeline_line;
      View vTimelineLine = ViewBindings.findChildViewById(rootView, id);
      if (vTimelineLine == null) {
        break missingId;
      }

      // The root is cast only here, after every child lookup has succeeded.
      return new ItemMaintenanceRecordBinding((ConstraintLayout) rootView, clRecordCard,
          ivTimelineIcon, tvMaintenanceProjectValue, tvMetricLabel, tvMetricUnit, tvMetricValue,
          tvRecordDate, tvRuntimeLabel, tvRuntimeUnit, tvRuntimeValue, vTimelineLine);
    }
    // Example: for a layout that lacks only tv_runtime_unit, the first eight lookups pass and id
    // holds R.id.tv_runtime_unit when the break runs, so its name goes into the message.
    // tv_runtime_value and v_timeline_line are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
