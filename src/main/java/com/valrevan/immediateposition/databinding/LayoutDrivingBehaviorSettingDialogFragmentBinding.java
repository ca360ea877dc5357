/*
 * Wraps the dialog layout in an object holding direct references to three TextView children and to
 * the binding of an included layout. Callers either inflate the layout through one of the two
 * inflate overloads or hand an existing view to bind, and both routes end in bind. bind looks up
 * every required child by id, then either builds the instance or throws a NullPointerException
 * naming the first id it could not find. The references are final, so they never change after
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class LayoutDrivingBehaviorSettingDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAlarmValue;

  @NonNull
  public final TextView tvDrivingBehaviorWarningTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the binding built from the included view rather than the view itself, so callers reach
   * the included children through it.
   */
  @NonNull
  public final LayoutBottomButtonsPartBinding uselessIncludeId;

  private LayoutDrivingBehaviorSettingDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAlarmValue, @NonNull TextView tvDrivingBehaviorWarningTip,
      @NonNull TextView tvTitle, @NonNull LayoutBottomButtonsPartBinding uselessIncludeId) {
    this.rootView = rootView;
    this.tvAlarmValue = tvAlarmValue;
    this.tvDrivingBehaviorWarningTip = tvDrivingBehaviorWarningTip;
    this.tvTitle = tvTitle;
    this.uselessIncludeId = uselessIncludeId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrivingBehaviorSettingDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrivingBehaviorSettingDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false so that the inflated root itself, not the parent, is returned and bound. A true
    // attachToParent therefore needs a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.layout_driving_behavior_setting_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrivingBehaviorSettingDialogFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_alarm_value;
      TextView tvAlarmValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmValue == null) {
        break missingId;
      }

      id = R.id.tv_driving_behavior_warning_tip;
      TextView tvDrivingBehaviorWarningTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDrivingBehaviorWarningTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.useless_include_id;
      View uselessIncludeId = ViewBindings.findChildViewById(rootView, id);
      if (uselessIncludeId == null) {
        break missingId;
      }
      LayoutBottomButtonsPartBinding binduselessIncludeId = LayoutBottomButtonsPartBinding.bind(uselessIncludeId);

      return new LayoutDrivingBehaviorSettingDialogFragmentBinding((LinearLayout) rootView,
          tvAlarmValue, tvDrivingBehaviorWarningTip, tvTitle, binduselessIncludeId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
