/*
 * Holds direct references to the views of the activity_add_maintenance_item layout, whose root
 * must be a ConstraintLayout. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or hand an existing view tree straight to bind. bind looks up
 * twenty-five child views by resource id in a fixed order and builds the binding only when every
 * one is found. Otherwise it throws an exception naming the first missing id. All view fields are
 * final and set once in the private constructor, so a binding keeps pointing at the same views for
 * its whole lifetime.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing this
 * concrete layout class.
 */
public final class ActivityAddMaintenanceItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.btn_save; like every public field here, it is known to be non-null because bind
   * checks it before the constructor runs.
   */
  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final ConstraintLayout clBottomBtnContainer;

  /**
   * Typed as the app's CommonTitleView, so the view carrying cl_top_bar must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CommonTitleView clTopBar;

  @NonNull
  public final AppCompatEditText etMaintenanceName;

  @NonNull
  public final AppCompatImageView ivClearMaintenanceName;

  @NonNull
  public final AppCompatImageView ivEditName;

  @NonNull
  public final AppCompatImageView ivReminderTips;

  @NonNull
  public final AppCompatImageView ivRuntimeTips;

  /**
   * The seven LinearLayout rows that follow are held only as references; the binding attaches no
   * behaviour to them.
   */
  @NonNull
  public final LinearLayout llMaintenanceName;

  @NonNull
  public final LinearLayout llMileageSetting;

  @NonNull
  public final LinearLayout llReminderDays;

  @NonNull
  public final LinearLayout llReminderMileage;

  @NonNull
  public final LinearLayout llReminderTime;

  @NonNull
  public final LinearLayout llRunTimeSetting;

  @NonNull
  public final LinearLayout llTimeCycleSetting;

  /**
   * The four SwitchCompat toggles keep their checked state in the views themselves, so reading
   * through these fields reflects the current UI state.
   */
  @NonNull
  public final SwitchCompat switchMaintenanceReminder;

  @NonNull
  public final SwitchCompat switchMileageCycle;

  @NonNull
  public final SwitchCompat switchRunTimeCycle;

  @NonNull
  public final SwitchCompat switchTimeCycle;

  /**
   * The six value TextViews show only what callers write into them; bind never sets any text.
   */
  @NonNull
  public final AppCompatTextView tvMileageVal;

  @NonNull
  public final AppCompatTextView tvReminderDaysVal;

  @NonNull
  public final AppCompatTextView tvReminderMileageVal;

  @NonNull
  public final AppCompatTextView tvReminderTimeVal;

  @NonNull
  public final AppCompatTextView tvRunTimeVal;

  @NonNull
  public final AppCompatTextView tvTimeCycleVal;

  /**
   * Private, so the only way to get an instance is through bind, which has already found every
   * argument. The parameter order must match the call at the end of bind.
   */
  private ActivityAddMaintenanceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull ConstraintLayout clBottomBtnContainer,
      @NonNull CommonTitleView clTopBar, @NonNull AppCompatEditText etMaintenanceName,
      @NonNull AppCompatImageView ivClearMaintenanceName, @NonNull AppCompatImageView ivEditName,
      @NonNull AppCompatImageView ivReminderTips, @NonNull AppCompatImageView ivRuntimeTips,
      @NonNull LinearLayout llMaintenanceName, @NonNull LinearLayout llMileageSetting,
      @NonNull LinearLayout llReminderDays, @NonNull LinearLayout llReminderMileage,
      @NonNull LinearLayout llReminderTime, @NonNull LinearLayout llRunTimeSetting,
      @NonNull LinearLayout llTimeCycleSetting, @NonNull SwitchCompat switchMaintenanceReminder,
      @NonNull SwitchCompat switchMileageCycle, @NonNull SwitchCompat switchRunTimeCycle,
      @NonNull SwitchCompat switchTimeCycle, @NonNull AppCompatTextView tvMileageVal,
      @NonNull AppCompatTextView tvReminderDaysVal,
      @NonNull AppCompatTextView tvReminderMileageVal,
      @NonNull AppCompatTextView tvReminderTimeVal, @NonNull AppCompatTextView tvRunTimeVal,
      @NonNull AppCompatTextView tvTimeCycleVal) {
    // These are plain assignments with no checks; the non-null guarantee comes entirely from bind.
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clBottomBtnContainer = clBottomBtnContainer;
    this.clTopBar = clTopBar;
    this.etMaintenanceName = etMaintenanceName;
    this.ivClearMaintenanceName = ivClearMaintenanceName;
    this.ivEditName = ivEditName;
    this.ivReminderTips = ivReminderTips;
    this.ivRuntimeTips = ivRuntimeTips;
    this.llMaintenanceName = llMaintenanceName;
    this.llMileageSetting = llMileageSetting;
    this.llReminderDays = llReminderDays;
    this.llReminderMileage = llReminderMileage;
    this.llReminderTime = llReminderTime;
    this.llRunTimeSetting = llRunTimeSetting;
    this.llTimeCycleSetting = llTimeCycleSetting;
    this.switchMaintenanceReminder = switchMaintenanceReminder;
    this.switchMileageCycle = switchMileageCycle;
    this.switchRunTimeCycle = switchRunTimeCycle;
    this.switchTimeCycle = switchTimeCycle;
    this.tvMileageVal = tvMileageVal;
    this.tvReminderDaysVal = tvReminderDaysVal;
    this.tvReminderMileageVal = tvReminderMileageVal;
    this.tvReminderTimeVal = tvReminderTimeVal;
    this.tvRunTimeVal = tvRunTimeVal;
    this.tvTimeCycleVal = tvTimeCycleVal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance on every call.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityAddMaintenanceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMaintenanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lets the inflater build layout params from it. Attaching is still
    // left to the explicit addView below, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_maintenance_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so the returned object refers to the same views that now sit
    // in the parent.
    return bind(root);
  }

  /**
   * Accepts any already inflated tree of this layout, not only one produced by inflate.
   */
  @NonNull
  public static ActivityAddMaintenanceItemBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      id = R.id.btn_save;
      // findChildViewById returns the view cast to the local variable's type. If the layout has
      // the wrong widget class here, the result is a ClassCastException rather than the
      // missing-view error.
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cl_bottom_btn_container;
      ConstraintLayout clBottomBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (clBottomBtnContainer == null) {
        break missingId;
      }

      id = R.id.cl_top_bar;
      CommonTitleView clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      // Example: if this lookup returns null, then btn_save, cl_bottom_btn_container and
      // cl_top_bar were already found, id holds R.id.et_maintenance_name, and the thrown message
      // names that id.
      id = R.id.et_maintenance_name;
      AppCompatEditText etMaintenanceName = ViewBindings.findChildViewById(rootView, id);
      if (etMaintenanceName == null) {
        break missingId;
      }

      id = R.id.iv_clear_maintenance_name;
      AppCompatImageView ivClearMaintenanceName = ViewBindings.findChildViewById(rootView, id);
      if (ivClearMaintenanceName == null) {
        break missingId;
      }

      id = R.id.iv_edit_name;
      AppCompatImageView ivEditName = ViewBindings.findChildViewById(rootView, id);
      if (ivEditName == null) {
        break missingId;
      }

      id = R.id.iv_reminder_tips;
      AppCompatImageView ivReminderTips = ViewBindings.findChildViewById(rootView, id);
      if (ivReminderTips == null) {
        break missingId;
      }

      id = R.id.iv_runtime_tips;
      AppCompatImageView ivRuntimeTips = ViewBindings.findChildViewById(rootView, id);
      if (ivRuntimeTips == null) {
        break missingId;
      }

      id = R.id.ll_maintenance_name;
      LinearLayout llMaintenanceName = ViewBindings.findChildViewById(rootView, id);
      if (llMaintenanceName == null) {
        break missingId;
      }

      id = R.id.ll_mileage_setting;
      LinearLayout llMileageSetting = ViewBindings.findChildViewById(rootView, id);
      if (llMileageSetting == null) {
        break missingId;
      }

      id = R.id.ll_reminder_days;
      LinearLayout llReminderDays = ViewBindings.findChildViewById(rootView, id);
      if (llReminderDays == null) {
        break missingId;
      }

      id = R.id.ll_reminder_mileage;
      LinearLayout llReminderMileage = ViewBindings.findChildViewById(rootView, id);
      if (llReminderMileage == null) {
        break missingId;
      }

      id = R.id.ll_reminder_time;
      LinearLayout llReminderTime = ViewBindings.findChildViewById(rootView, id);
      if (llReminderTime == null) {
        break missingId;
      }

      id = R.id.ll_run_time_setting;
      LinearLayout llRunTimeSetting = ViewBindings.findChildViewById(rootView, id);
      if (llRunTimeSetting == null) {
        break missingId;
      }

      id = R.id.ll_time_cycle_setting;
      LinearLayout llTimeCycleSetting = ViewBindings.findChildViewById(rootView, id);
      if (llTimeCycleSetting == null) {
        break missingId;
      }

      id = R.id.switch_maintenance_reminder;
      SwitchCompat switchMaintenanceReminder = ViewBindings.findChildViewById(rootView, id);
      if (switchMaintenanceReminder == null) {
        break missingId;
      }

      id = R.id.switch_mileage_cycle;
      SwitchCompat switchMileageCycle = ViewBindings.findChildViewById(rootView, id);
      if (switchMileageCycle == null) {
        break missingId;
      }

      id = R.id.switch_run_time_cycle;
      SwitchCompat switchRunTimeCycle = ViewBindings.findChildViewById(rootView, id);
      if (switchRunTimeCycle == null) {
        break missingId;
      }

      id = R.id.switch_time_cycle;
      SwitchCompat switchTimeCycle = ViewBindings.findChildViewById(rootView, id);
      if (switchTimeCycle == null) {
        break missingId;
      }

      id = R.id.tv_mileage_val;
      AppCompatTextView tvMileageVal = ViewBindings.findChildViewById(rootView, id);
      if (tvMileageVal == null) {
        break missingId;
      }

      id = R.id.tv_reminder_days_val;
      AppCompatTextView tvReminderDaysVal = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderDaysVal == null) {
        break missingId;
      }

      id = R.id.tv_reminder_mileage_val;
      AppCompatTextView tvReminderMileageVal = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderMileageVal == null) {
        break missingId;
      }

      id = R.id.tv_reminder_time_val;
      AppCompatTextView tvReminderTimeVal = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderTimeVal == null) {
        break missingId;
      }

      id = R.id.tv_run_time_val;
      AppCompatTextView tvRunTimeVal = ViewBindings.findChildViewById(rootView, id);
      if (tvRunTimeVal == null) {
        break missingId;
      }

      id = R.id.tv_time_cycle_val;
      AppCompatTextView tvTimeCycleVal = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCycleVal == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeed. The cast requires the layout root to be
      // a ConstraintLayout; any other root type throws ClassCastException here.
      return new ActivityAddMaintenanceItemBinding((ConstraintLayout) rootView, btnSave,
          clBottomBtnContainer, clTopBar, etMaintenanceName, ivClearMaintenanceName, ivEditName,
          ivReminderTips, ivRuntimeTips, llMaintenanceName, llMileageSetting, llReminderDays,
          llReminderMileage, llReminderTime, llRunTimeSetting, llTimeCycleSetting,
          switchMaintenanceReminder, switchMileageCycle, switchRunTimeCycle, switchTimeCycle,
          tvMileageVal, tvReminderDaysVal, tvReminderMileageVal, tvReminderTimeVal, tvRunTimeVal,
          tvTimeCycleVal);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, such
    // as one ending in id/btn_save. It throws Resources.NotFoundException if these resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so the caller sees which required view was absent, rather
    // than meeting a null dereference later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
