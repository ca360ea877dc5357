/*
 * Binds the activity_add_maintenance_record layout, whose root must be a ConstraintLayout, to
 * seventeen typed view references. Both inflate methods end in bind, which finds each view by id
 * in a fixed order. It builds the binding only if all of them are present, and otherwise throws
 * with the resource name of the first absent one. The fields are final and fixed by the private
 * constructor, and getRoot hands back the root view that was given to bind.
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
import com.valrevan.immediateposition.ui.widget.CommonTitleView;
import com.valrevan.immediateposition.ui.widget.view.MediumBoldTextView;

public final class ActivityAddMaintenanceRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as MediumBoldTextView rather than a button class, so bind needs the view carrying
   * btn_save to be that type.
   */
  @NonNull
  public final MediumBoldTextView btnSave;

  @NonNull
  public final ConstraintLayout clBottomSave;

  /**
   * Both ConstraintLayout children must be found; bind does not distinguish containers from leaf
   * views.
   */
  @NonNull
  public final ConstraintLayout clMaintenanceItem;

  @NonNull
  public final ConstraintLayout clRecordContainer;

  @NonNull
  public final AppCompatImageView ivArrowDate;

  @NonNull
  public final AppCompatImageView ivArrowMileage;

  @NonNull
  public final AppCompatImageView ivArrowRunTime;

  /**
   * Looked up with an id constant from com.youth.banner.R instead of the app's own R class, unlike
   * every other view in this binding.
   */
  @NonNull
  public final CommonTitleView title;

  /**
   * Label, arrow and value views come in date, mileage and run-time triples; the binding treats
   * each field on its own, with no link between them.
   */
  @NonNull
  public final AppCompatTextView tvLabelDate;

  @NonNull
  public final AppCompatTextView tvLabelMileage;

  @NonNull
  public final AppCompatTextView tvLabelRunTime;

  @NonNull
  public final MediumBoldTextView tvMaintenanceItemName;

  @NonNull
  public final AppCompatTextView tvValueDate;

  @NonNull
  public final AppCompatTextView tvValueMileage;

  @NonNull
  public final AppCompatTextView tvValueRunTime;

  /**
   * Typed as plain View, so any view class carrying v_divider_1 satisfies bind; only its absence
   * can fail the lookup.
   */
  @NonNull
  public final View vDivider1;

  @NonNull
  public final View vDivider2;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the parameter
   * order must match the call at the end of bind.
   */
  private ActivityAddMaintenanceRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumBoldTextView btnSave, @NonNull ConstraintLayout clBottomSave,
      @NonNull ConstraintLayout clMaintenanceItem, @NonNull ConstraintLayout clRecordContainer,
      @NonNull AppCompatImageView ivArrowDate, @NonNull AppCompatImageView ivArrowMileage,
      @NonNull AppCompatImageView ivArrowRunTime, @NonNull CommonTitleView title,
      @NonNull AppCompatTextView tvLabelDate, @NonNull AppCompatTextView tvLabelMileage,
      @NonNull AppCompatTextView tvLabelRunTime, @NonNull MediumBoldTextView tvMaintenanceItemName,
      @NonNull AppCompatTextView tvValueDate, @NonNull AppCompatTextView tvValueMileage,
      @NonNull AppCompatTextView tvValueRunTime, @NonNull View vDivider1, @NonNull View vDivider2) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clBottomSave = clBottomSave;
    this.clMaintenanceItem = clMaintenanceItem;
    this.clRecordContainer = clRecordContainer;
    this.ivArrowDate = ivArrowDate;
    this.ivArrowMileage = ivArrowMileage;
    this.ivArrowRunTime = ivArrowRunTime;
    this.title = title;
    this.tvLabelDate = tvLabelDate;
    this.tvLabelMileage = tvLabelMileage;
    this.tvLabelRunTime = tvLabelRunTime;
    this.tvMaintenanceItemName = tvMaintenanceItemName;
    this.tvValueDate = tvValueDate;
    this.tvValueMileage = tvValueMileage;
    this.tvValueRunTime = tvValueRunTime;
    this.vDivider1 = vDivider1;
    this.vDivider2 = vDivider2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddMaintenanceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMaintenanceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; the view is attached by the explicit addView
    // below, and only when requested.
    View root = inflater.inflate(R.layout.activity_add_maintenance_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddMaintenanceRecordBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      id = R.id.btn_save;
      MediumBoldTextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // Example: if cl_bottom_save is absent, the btn_save lookup has already passed, id now holds
      // R.id.cl_bottom_save, and the thrown message names it.
      id = R.id.cl_bottom_save;
      ConstraintLayout clBottomSave = ViewBindings.findChildViewById(rootView, id);
      if (clBottomSave == null) {
        break missingId;
      }

      id = R.id.cl_maintenance_item;
      ConstraintLayout clMaintenanceItem = ViewBindings.findChildViewById(rootView, id);
      if (clMaintenanceItem == null) {
        break missingId;
      }

      id = R.id.cl_record_container;
      ConstraintLayout clRecordContainer = ViewBindings.findChildViewById(rootView, id);
      if (clRecordContainer == null) {
        break missingId;
      }

      id = R.id.iv_arrow_date;
      AppCompatImageView ivArrowDate = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDate == null) {
        break missingId;
      }

      id = R.id.iv_arrow_mileage;
      AppCompatImageView ivArrowMileage = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowMileage == null) {
        break missingId;
      }

      id = R.id.iv_arrow_run_time;
      AppCompatImageView ivArrowRunTime = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRunTime == null) {
        break missingId;
      }

      // This lookup matches whichever child carries the numeric value of that constant, and that
      // child must be a CommonTitleView, or the assignment throws ClassCastException.
      id = com.youth.banner.R.id.title;
      CommonTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_label_date;
      AppCompatTextView tvLabelDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelDate == null) {
        break missingId;
      }

      id = R.id.tv_label_mileage;
      AppCompatTextView tvLabelMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelMileage == null) {
        break missingId;
      }

      id = R.id.tv_label_run_time;
      AppCompatTextView tvLabelRunTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelRunTime == null) {
        break missingId;
      }

      id = R.id.tv_maintenance_item_name;
      MediumBoldTextView tvMaintenanceItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceItemName == null) {
        break missingId;
      }

      id = R.id.tv_value_date;
      AppCompatTextView tvValueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvValueDate == null) {
        break missingId;
      }

      id = R.id.tv_value_mileage;
      AppCompatTextView tvValueMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvValueMileage == null) {
        break missingId;
      }

      id = R.id.tv_value_run_time;
      AppCompatTextView tvValueRunTime = ViewBindings.findChildViewById(rootView, id);
      if (tvValueRunTime == null) {
        break missingId;
      }

      id = R.id.v_divider_1;
      View vDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider1 == null) {
        break missingId;
      }

      id = R.id.v_divider_2;
      View vDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider2 == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ActivityAddMaintenanceRecordBinding((ConstraintLayout) rootView, btnSave,
          clBottomSave, clMaintenanceItem, clRecordContainer, ivArrowDate, ivArrowMileage,
          ivArrowRunTime, title, tvLabelDate, tvLabelMileage, tvLabelRunTime, tvMaintenanceItemName,
          tvValueDate, tvValueMileage, tvValueRunTime, vDivider1, vDivider2);
    }
    // Converts the failed id into its package:id/entry name for the message; an id unknown to
    // these resources makes this throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
