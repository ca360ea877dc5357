/*
 * Holds typed references to the views of a maintenance setting dialog layout whose root is a
 * FrameLayout: one EditText, three TextViews and the binding of an included bottom-buttons layout.
 * Both inflate overloads turn the layout resource into a view tree and pass its root to bind. bind
 * resolves each child by id in a fixed order and either builds the binding or throws when a child
 * is absent. Every field is final and set once in the private constructor, so a binding always
 * describes the tree it was bound from.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class LayoutMaintenanceSettingDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etNextMileage;

  @NonNull
  public final TextView tvNextTime;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final LayoutBottomButtonsPartBinding uselessIncludeId;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private LayoutMaintenanceSettingDialogBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etNextMileage, @NonNull TextView tvNextTime, @NonNull TextView tvTip,
      @NonNull TextView tvUnit, @NonNull LayoutBottomButtonsPartBinding uselessIncludeId) {
    this.rootView = rootView;
    this.etNextMileage = etNextMileage;
    this.tvNextTime = tvNextTime;
    this.tvTip = tvTip;
    this.tvUnit = tvUnit;
    this.uselessIncludeId = uselessIncludeId;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMaintenanceSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root is neither attached nor given layout params from a
    // parent; the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMaintenanceSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the inflated root rather than the
    // parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_maintenance_setting_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMaintenanceSettingDialogBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.et_next_mileage;
      EditText etNextMileage = ViewBindings.findChildViewById(rootView, id);
      if (etNextMileage == null) {
        break missingId;
      }

      id = R.id.tv_next_time;
      TextView tvNextTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNextTime == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.useless_include_id;
      // The included layout is found as a plain View and then wrapped by
      // LayoutBottomButtonsPartBinding.bind, which resolves that layout's own children.
      View uselessIncludeId = ViewBindings.findChildViewById(rootView, id);
      if (uselessIncludeId == null) {
        break missingId;
      }
      LayoutBottomButtonsPartBinding binding_uselessIncludeId = LayoutBottomButtonsPartBinding.bind(uselessIncludeId);

      // The cast requires the root passed to bind to be a FrameLayout; any other root type fails
      // here with a ClassCastException.
      return new LayoutMaintenanceSettingDialogBinding((FrameLayout) rootView, etNextMileage,
          tvNextTime, tvTip, tvUnit, binding_uselessIncludeId);
    }
    // Reached only through a break, so id still holds the lookup that failed; getResourceName
    // turns it into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
