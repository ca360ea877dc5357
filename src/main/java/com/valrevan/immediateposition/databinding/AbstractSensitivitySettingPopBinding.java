/*
 * Wraps the abstract_sensitivity_setting_pop layout so callers get typed fields for its switch,
 * text views, edit field, linear and relative rows and the included bottom-buttons layout. The
 * inflate overloads create the view tree and hand its root to bind. bind checks all twelve lookups
 * in a fixed order, builds a nested binding for the include and then constructs the instance. Any
 * absent view stops binding with a NullPointerException naming that resource, so every field of a
 * returned binding is non-null.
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

public final class AbstractSensitivitySettingPopBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat alarmSC;

  @NonNull
  public final LinearLayout alarmTypeLL;

  @NonNull
  public final TextView alarmTypeTv;

  @NonNull
  public final TextView modeSpinnerTv;

  @NonNull
  public final LinearLayout sensitivitySelectLL;

  @NonNull
  public final TextView sensitivitySpinnerTv;

  @NonNull
  public final RelativeLayout sensitivitySwitchRL;

  @NonNull
  public final EditText sensitivityValueEt;

  @NonNull
  public final LinearLayout sensitivityValueLL;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Nested binding for the view under useless_include_id, giving access to the included layout's
   * own views.
   */
  @NonNull
  public final LayoutBottomButtonsPartBinding uselessIncludeId;

  /**
   * Private, so only bind creates instances, after all lookups have passed; it just keeps the
   * references.
   */
  private AbstractSensitivitySettingPopBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat alarmSC, @NonNull LinearLayout alarmTypeLL,
      @NonNull TextView alarmTypeTv, @NonNull TextView modeSpinnerTv,
      @NonNull LinearLayout sensitivitySelectLL, @NonNull TextView sensitivitySpinnerTv,
      @NonNull RelativeLayout sensitivitySwitchRL, @NonNull EditText sensitivityValueEt,
      @NonNull LinearLayout sensitivityValueLL, @NonNull TextView subTitleTv,
      @NonNull TextView titleTv, @NonNull LayoutBottomButtonsPartBinding uselessIncludeId) {
    this.rootView = rootView;
    this.alarmSC = alarmSC;
    this.alarmTypeLL = alarmTypeLL;
    this.alarmTypeTv = alarmTypeTv;
    this.modeSpinnerTv = modeSpinnerTv;
    this.sensitivitySelectLL = sensitivitySelectLL;
    this.sensitivitySpinnerTv = sensitivitySpinnerTv;
    this.sensitivitySwitchRL = sensitivitySwitchRL;
    this.sensitivityValueEt = sensitivityValueEt;
    this.sensitivityValueLL = sensitivityValueLL;
    this.subTitleTv = subTitleTv;
    this.titleTv = titleTv;
    this.uselessIncludeId = uselessIncludeId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbstractSensitivitySettingPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller is responsible for placing getRoot in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbstractSensitivitySettingPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off here because inflate would return the parent when attaching, and bind
    // needs the layout root; the parent still gives layout parameters.
    View root = inflater.inflate(R.layout.abstract_sensitivity_setting_pop, parent, false);
    // Passing attachToParent true with a null parent fails here, since addView is called on the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbstractSensitivitySettingPopBinding bind(@NonNull View rootView) {
    // Any missing required view leaves the block with its id for the error below.
    int id;
    missingId: {
      // Lookups go in this fixed order and leave at the first null, so with both alarmSC and
      // titleTv missing only alarmSC is reported.
      id = R.id.alarmSC;
      SwitchCompat alarmSC = ViewBindings.findChildViewById(rootView, id);
      if (alarmSC == null) {
        break missingId;
      }

      id = R.id.alarmTypeLL;
      LinearLayout alarmTypeLL = ViewBindings.findChildViewById(rootView, id);
      if (alarmTypeLL == null) {
        break missingId;
      }

      id = R.id.alarmTypeTv;
      TextView alarmTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (alarmTypeTv == null) {
        break missingId;
      }

      id = R.id.modeSpinnerTv;
      TextView modeSpinnerTv = ViewBindings.findChildViewById(rootView, id);
      if (modeSpinnerTv == null) {
        break missingId;
      }

      id = R.id.sensitivitySelectLL;
      LinearLayout sensitivitySelectLL = ViewBindings.findChildViewById(rootView, id);
      if (sensitivitySelectLL == null) {
        break missingId;
      }

      id = R.id.sensitivitySpinnerTv;
      TextView sensitivitySpinnerTv = ViewBindings.findChildViewById(rootView, id);
      if (sensitivitySpinnerTv == null) {
        break missingId;
      }

      id = R.id.sensitivitySwitchRL;
      RelativeLayout sensitivitySwitchRL = ViewBindings.findChildViewById(rootView, id);
      if (sensitivitySwitchRL == null) {
        break missingId;
      }

      id = R.id.sensitivityValueEt;
      EditText sensitivityValueEt = ViewBindings.findChildViewById(rootView, id);
      if (sensitivityValueEt == null) {
        break missingId;
      }

      id = R.id.sensitivityValueLL;
      LinearLayout sensitivityValueLL = ViewBindings.findChildViewById(rootView, id);
      if (sensitivityValueLL == null) {
        break missingId;
      }

      id = R.id.subTitleTv;
      TextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.useless_include_id;
      // The include is found as a plain View and wrapped by the nested binding, which checks its
      // own children and can fail separately.
      View uselessIncludeId = ViewBindings.findChildViewById(rootView, id);
      if (uselessIncludeId == null) {
        break missingId;
      }
      LayoutBottomButtonsPartBinding binduselessIncludeId = LayoutBottomButtonsPartBinding.bind(uselessIncludeId);

      // Arguments must follow the constructor's parameter order; at this point every one of them
      // is non-null.
      return new AbstractSensitivitySettingPopBinding((LinearLayout) rootView, alarmSC, alarmTypeLL,
          alarmTypeTv, modeSpinnerTv, sensitivitySelectLL, sensitivitySpinnerTv,
          sensitivitySwitchRL, sensitivityValueEt, sensitivityValueLL, subTitleTv, titleTv,
          binduselessIncludeId);
    }
    // id still refers to the failed lookup; getResourceName returns package:type/entry, so a
    // missing subTitleTv gives a message ending in id/subTitleTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
