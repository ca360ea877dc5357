/*
 * Binds the view tree of R.layout.activity_edit_car, with four text inputs, a RecyclerView and
 * several labels, to thirteen typed fields. The inflate overloads build the tree and pass its root
 * to bind. bind finds each child by ID in a fixed order, casts it, and hands them all to the
 * private constructor. The first missing ID ends the process with a NullPointerException that
 * names it. Fields are final and set once, and getRoot returns the LinearLayout at the top.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ActivityEditCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDeviceName;

  @NonNull
  public final EditText etMileage;

  @NonNull
  public final EditText etNumberPlate;

  @NonNull
  public final EditText etOil;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Only found and stored here; nothing in this class sets an adapter or a layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed LinearLayout despite the rl prefix, and bind casts it to LinearLayout. A different
   * container class under rl_device_logo therefore fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rlDeviceLogo;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvMileageLabel;

  @NonNull
  public final TextView tvOilUnit;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only through bind. The EditText and TextView parameters share
   * types, so the call in bind must keep this exact order for each view to land in its own field.
   */
  private ActivityEditCarBinding(@NonNull LinearLayout rootView, @NonNull EditText etDeviceName,
      @NonNull EditText etMileage, @NonNull EditText etNumberPlate, @NonNull EditText etOil,
      @NonNull ImageView ivBack, @NonNull LinearLayout llTitle, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout rlDeviceLogo, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvMileageLabel, @NonNull TextView tvOilUnit, @NonNull TextView tvSave,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etDeviceName = etDeviceName;
    this.etMileage = etMileage;
    this.etNumberPlate = etNumberPlate;
    this.etOil = etOil;
    this.ivBack = ivBack;
    this.llTitle = llTitle;
    this.recyclerView = recyclerView;
    this.rlDeviceLogo = rlDeviceLogo;
    this.rlTitle = rlTitle;
    this.tvMileageLabel = tvMileageLabel;
    this.tvOilUnit = tvOilUnit;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes have nothing to build params from. The
   * view is left unattached for the caller to add.
   */
  @NonNull
  public static ActivityEditCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root, which bind needs,
    // instead of the parent. parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_edit_car, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditCarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id is kept outside the block so that, after a break, it still holds the ID whose lookup
    // failed.
    missingId: {
      id = R.id.et_device_name;
      // Searches only below rootView. A view that is found but is of a different class than the
      // cast fails here with ClassCastException.
      EditText etDeviceName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etDeviceName == null) {
        break missingId;
      }

      id = R.id.et_mileage;
      EditText etMileage = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etMileage == null) {
        break missingId;
      }

      id = R.id.et_number_plate;
      EditText etNumberPlate = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etNumberPlate == null) {
        break missingId;
      }

      id = R.id.et_oil;
      EditText etOil = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etOil == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_device_logo;
      LinearLayout rlDeviceLogo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceLogo == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_mileage_label;
      TextView tvMileageLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMileageLabel == null) {
        break missingId;
      }

      id = R.id.tv_oil_unit;
      TextView tvOilUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOilUnit == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The cast of rootView comes last, so a
      // root that is not a LinearLayout fails only once every child has been found.
      return new ActivityEditCarBinding((LinearLayout) rootView, etDeviceName, etMileage,
          etNumberPlate, etOil, ivBack, llTitle, recyclerView, rlDeviceLogo, rlTitle,
          tvMileageLabel, tvOilUnit, tvSave, tvTitle);
    }
    // For example, if et_device_name, et_mileage and et_number_plate are found but et_oil is not,
    // id holds R.id.et_oil and the message ends with <package>:id/et_oil. Only that first gap is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
