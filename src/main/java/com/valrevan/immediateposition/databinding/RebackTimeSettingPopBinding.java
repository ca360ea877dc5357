/*
 * Wraps the reback_time_setting_pop layout in typed view references. inflate builds the view tree
 * and passes its root to bind. bind looks up each required child by id in a fixed order and wraps
 * the included bottom-buttons layout in its own binding. It then hands everything to the private
 * constructor, so callers reach views through the public final fields and getRoot. A missing view
 * makes bind throw rather than return a partial binding.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

/**
 * The constructor is private, so an instance only comes from bind, and every field has already
 * been checked non-null by then.
 */
public final class RebackTimeSettingPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNum;

  /**
   * Despite its prefix, etNumUnit is a plain TextView, not an editable field.
   */
  @NonNull
  public final TextView etNumUnit;

  @NonNull
  public final LinearLayout rebackEditLL;

  @NonNull
  public final SwitchCompat rebackSC;

  @NonNull
  public final RelativeLayout rebackSwitchRL;

  @NonNull
  public final TextView textHint;

  @NonNull
  public final TextView titleTv;

  /**
   * Holds a nested binding rather than the raw included View; its own fields reach the
   * bottom-buttons views.
   */
  @NonNull
  public final LayoutBottomButtonsPartBinding uselessIncludeId;

  private RebackTimeSettingPopBinding(@NonNull LinearLayout rootView, @NonNull EditText etNum,
      @NonNull TextView etNumUnit, @NonNull LinearLayout rebackEditLL, @NonNull SwitchCompat rebackSC,
      @NonNull RelativeLayout rebackSwitchRL, @NonNull TextView textHint, @NonNull TextView titleTv,
      @NonNull LayoutBottomButtonsPartBinding uselessIncludeId) {
    this.rootView = rootView;
    this.etNum = etNum;
    this.etNumUnit = etNumUnit;
    this.rebackEditLL = rebackEditLL;
    this.rebackSC = rebackSC;
    this.rebackSwitchRL = rebackSwitchRL;
    this.textHint = textHint;
    this.titleTv = titleTv;
    this.uselessIncludeId = uselessIncludeId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Gives a detached root with no parent; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static RebackTimeSettingPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RebackTimeSettingPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but forcing attach to false lets the inflater build the root's layout params
    // from the parent without adding it yet.
    View root = inflater.inflate(R.layout.reback_time_setting_pop, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RebackTimeSettingPopBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept in id.
    int id;
    missingId: {
      id = R.id.etNum;
      EditText etNum = ViewBindings.findChildViewById(rootView, id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.etNumUnit;
      TextView etNumUnit = ViewBindings.findChildViewById(rootView, id);
      if (etNumUnit == null) {
        break missingId;
      }

      id = R.id.rebackEditLL;
      LinearLayout rebackEditLL = ViewBindings.findChildViewById(rootView, id);
      if (rebackEditLL == null) {
        break missingId;
      }

      id = R.id.rebackSC;
      SwitchCompat rebackSC = ViewBindings.findChildViewById(rootView, id);
      if (rebackSC == null) {
        break missingId;
      }

      id = R.id.rebackSwitchRL;
      RelativeLayout rebackSwitchRL = ViewBindings.findChildViewById(rootView, id);
      if (rebackSwitchRL == null) {
        break missingId;
      }

      id = R.id.text_hint;
      TextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.useless_include_id;
      View uselessIncludeId = ViewBindings.findChildViewById(rootView, id);
      if (uselessIncludeId == null) {
        break missingId;
      }
      // Binding the included layout can throw on its own if one of its required children is
      // missing.
      LayoutBottomButtonsPartBinding binduselessIncludeId = LayoutBottomButtonsPartBinding.bind(uselessIncludeId);

      // The cast requires the layout root to be a LinearLayout, so a different root type fails
      // here even after every lookup succeeded.
      return new RebackTimeSettingPopBinding((LinearLayout) rootView, etNum, etNumUnit,
          rebackEditLL, rebackSC, rebackSwitchRL, textHint, titleTv, binduselessIncludeId);
    }
    // Only the first missing id in lookup order is reported. For example, if etNum and titleTv are
    // both absent, the message names etNum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
