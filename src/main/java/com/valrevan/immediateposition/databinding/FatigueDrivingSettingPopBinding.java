/*
 * Binds the views of the fatigue_driving_setting_pop layout to typed final fields: a LinearLayout
 * root holding a SwitchCompat, two EditText/TextView pairs inside their own LinearLayouts, an
 * ImageView, and an included bottom-buttons layout. Both inflate overloads funnel into bind. bind
 * looks up each required child by id in a fixed order, wraps the include in its own binding, and
 * builds the instance only when every view was found. Otherwise it throws a NullPointerException
 * naming the first missing id, so a caller gets either a fully populated binding or none.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class FatigueDrivingSettingPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat alarmSitch;

  @NonNull
  public final EditText etNum1;

  @NonNull
  public final EditText etNum2;

  @NonNull
  public final LinearLayout llNum1;

  @NonNull
  public final LinearLayout llNum2;

  @NonNull
  public final ImageView questionMarkIv;

  @NonNull
  public final TextView tvNum1;

  @NonNull
  public final TextView tvNum2;

  /**
   * Holds the included layout's binding rather than a raw View, so the bottom buttons are reached
   * through this object.
   */
  @NonNull
  public final LayoutBottomButtonsPartBinding uselessIncludeId;

  private FatigueDrivingSettingPopBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat alarmSitch, @NonNull EditText etNum1, @NonNull EditText etNum2,
      @NonNull LinearLayout llNum1, @NonNull LinearLayout llNum2, @NonNull ImageView questionMarkIv,
      @NonNull TextView tvNum1, @NonNull TextView tvNum2,
      @NonNull LayoutBottomButtonsPartBinding uselessIncludeId) {
    this.rootView = rootView;
    this.alarmSitch = alarmSitch;
    this.etNum1 = etNum1;
    this.etNum2 = etNum2;
    this.llNum1 = llNum1;
    this.llNum2 = llNum2;
    this.questionMarkIv = questionMarkIv;
    this.tvNum1 = tvNum1;
    this.tvNum2 = tvNum2;
    this.uselessIncludeId = uselessIncludeId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FatigueDrivingSettingPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FatigueDrivingSettingPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout params while still
    // returning the layout's own root; with true, LayoutInflater would return the parent instead.
    // The root is then attached by hand below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fatigue_driving_setting_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FatigueDrivingSettingPopBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Every failed lookup breaks out to the throw with id still naming that view, and success
    // returns from inside the block. The code after the block therefore runs only on failure. If
    // both etNum1 and tvNum2 are missing, the message names etNum1, because it is checked first.
    missingId: {
      id = R.id.alarmSitch;
      SwitchCompat alarmSitch = ViewBindings.findChildViewById(rootView, id);
      if (alarmSitch == null) {
        break missingId;
      }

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
      LinearLayout llNum1 = ViewBindings.findChildViewById(rootView, id);
      if (llNum1 == null) {
        break missingId;
      }

      id = R.id.llNum2;
      LinearLayout llNum2 = ViewBindings.findChildViewById(rootView, id);
      if (llNum2 == null) {
        break missingId;
      }

      id = R.id.questionMarkIv;
      ImageView questionMarkIv = ViewBindings.findChildViewById(rootView, id);
      if (questionMarkIv == null) {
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

      id = R.id.useless_include_id;
      View uselessIncludeId = ViewBindings.findChildViewById(rootView, id);
      if (uselessIncludeId == null) {
        break missingId;
      }
      // Wrapped only after the null check, so the nested bind always receives a found view.
      LayoutBottomButtonsPartBinding binduselessIncludeId = LayoutBottomButtonsPartBinding.bind(uselessIncludeId);

      // The cast requires the passed view to be a LinearLayout; any other root type fails with a
      // ClassCastException rather than the missing-view message.
      return new FatigueDrivingSettingPopBinding((LinearLayout) rootView, alarmSitch, etNum1,
          etNum2, llNum1, llNum2, questionMarkIv, tvNum1, tvNum2, binduselessIncludeId);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
