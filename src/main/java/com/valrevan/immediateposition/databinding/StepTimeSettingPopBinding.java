/*
 * Wraps the inflated step time setting popup and gives typed references to its two number input
 * rows, their labels and units, a title and an included bottom button bar. Callers either use an
 * inflate overload, which always ends in bind, or pass an already inflated root to bind directly.
 * bind looks up each required child by id in a fixed order and builds the object only when every
 * one is found. Otherwise it throws and names the first absent id. All references are final, so
 * one binding reflects one view tree for its whole life.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class StepTimeSettingPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNum1;

  @NonNull
  public final EditText etNum2;

  @NonNull
  public final RelativeLayout llNum1;

  @NonNull
  public final RelativeLayout llNum2;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvNum1;

  @NonNull
  public final TextView tvNum2;

  @NonNull
  public final TextView unit1Tv;

  @NonNull
  public final TextView unit2Tv;

  /**
   * Nested binding for the included bottom button layout. It is built by
   * LayoutBottomButtonsPartBinding.bind from the include's root view, not stored as a plain view
   * reference.
   */
  @NonNull
  public final LayoutBottomButtonsPartBinding uselessIncludeId;

  private StepTimeSettingPopBinding(@NonNull LinearLayout rootView, @NonNull EditText etNum1,
      @NonNull EditText etNum2, @NonNull RelativeLayout llNum1, @NonNull RelativeLayout llNum2,
      @NonNull TextView titleTv, @NonNull TextView tvNum1, @NonNull TextView tvNum2,
      @NonNull TextView unit1Tv, @NonNull TextView unit2Tv,
      @NonNull LayoutBottomButtonsPartBinding uselessIncludeId) {
    this.rootView = rootView;
    this.etNum1 = etNum1;
    this.etNum2 = etNum2;
    this.llNum1 = llNum1;
    this.llNum2 = llNum2;
    this.titleTv = titleTv;
    this.tvNum1 = tvNum1;
    this.tvNum2 = tvNum2;
    this.unit1Tv = unit1Tv;
    this.unit2Tv = unit2Tv;
    this.uselessIncludeId = uselessIncludeId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepTimeSettingPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepTimeSettingPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it. attachToRoot
    // stays false, so the inflated root, not the parent, is returned, and attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.step_time_setting_pop, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepTimeSettingPopBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break out of the block it still holds the id of the
    // first view that was not found.
    int id;
    missingId: {
      id = R.id.etNum1;
      EditText etNum1 = ViewBindings.findChildViewById(rootView, id);
      if (etNum1 == null) {
        break missingId;
      }

      id = R.id.etNum2;
      EditText etNum2 = ViewBindings.findChildViewById(rootView, id);
      if (etNum2 == null) {
        break missingId;
      }

      id = R.id.llNum1;
      RelativeLayout llNum1 = ViewBindings.findChildViewById(rootView, id);
      if (llNum1 == null) {
        break missingId;
      }

      id = R.id.llNum2;
      RelativeLayout llNum2 = ViewBindings.findChildViewById(rootView, id);
      if (llNum2 == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tvNum1;
      TextView tvNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum1 == null) {
        break missingId;
      }

      id = R.id.tvNum2;
      TextView tvNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum2 == null) {
        break missingId;
      }

      id = R.id.unit1Tv;
      TextView unit1Tv = ViewBindings.findChildViewById(rootView, id);
      if (unit1Tv == null) {
        break missingId;
      }

      id = R.id.unit2Tv;
      TextView unit2Tv = ViewBindings.findChildViewById(rootView, id);
      if (unit2Tv == null) {
        break missingId;
      }

      // The include is looked up as a plain View because its children are resolved by
      // LayoutBottomButtonsPartBinding.bind, not here.
      id = R.id.useless_include_id;
      View uselessIncludeId = ViewBindings.findChildViewById(rootView, id);
      if (uselessIncludeId == null) {
        break missingId;
      }
      LayoutBottomButtonsPartBinding binduselessIncludeId = LayoutBottomButtonsPartBinding.bind(uselessIncludeId);

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new StepTimeSettingPopBinding((LinearLayout) rootView, etNum1, etNum2, llNum1, llNum2,
          titleTv, tvNum1, tvNum2, unit1Tv, unit2Tv, binduselessIncludeId);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message names the view instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
