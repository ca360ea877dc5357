/*
 * Wraps the abstract_alarm_type_setting_pop layout in typed fields for its text views, edit field,
 * switch, icon, rows and the included bottom-buttons layout. The inflate overloads build the tree
 * and pass the root to bind, which resolves each child by id in a fixed order before constructing
 * the binding. Every lookup but alarmTypeTitle is required. The first absent required view aborts
 * with a NullPointerException naming its resource, while a missing alarmTypeTitle is simply stored
 * as null.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class AbstractAlarmTypeSettingPopBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alarmModeTv;

  @NonNull
  public final SwitchCompat alarmSC;

  @NonNull
  public final RelativeLayout alarmTypeRv;

  /**
   * Can be null when the inflated layout has no alarmTypeTitle, so code reading it must check for
   * null first.
   */
  @Nullable
  public final TextView alarmTypeTitle;

  @NonNull
  public final TextView alarmTypeTv;

  @NonNull
  public final EditText alarmValueEt;

  @NonNull
  public final TextView alarmValueTv;

  @NonNull
  public final TextView alarmValueUnitFrontTv;

  @NonNull
  public final TextView alarmValueUnitTV;

  @NonNull
  public final TextView inequalityTv;

  @NonNull
  public final ImageView questionMarkIv;

  @NonNull
  public final RelativeLayout temperatureValueSettingRL;

  @NonNull
  public final TextView titleTv;

  /**
   * Nested binding for the included bottom-buttons layout, so its views are reached through this
   * field.
   */
  @NonNull
  public final LayoutBottomButtonsPartBinding uselessIncludeId;

  /**
   * Private, so only bind creates instances, after all required views have been found; it only
   * stores references.
   */
  private AbstractAlarmTypeSettingPopBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alarmModeTv, @NonNull SwitchCompat alarmSC,
      @NonNull RelativeLayout alarmTypeRv, @Nullable TextView alarmTypeTitle,
      @NonNull TextView alarmTypeTv, @NonNull EditText alarmValueEt,
      @NonNull TextView alarmValueTv, @NonNull TextView alarmValueUnitFrontTv,
      @NonNull TextView alarmValueUnitTV, @NonNull TextView inequalityTv,
      @NonNull ImageView questionMarkIv, @NonNull RelativeLayout temperatureValueSettingRL,
      @NonNull TextView titleTv, @NonNull LayoutBottomButtonsPartBinding uselessIncludeId) {
    this.rootView = rootView;
    this.alarmModeTv = alarmModeTv;
    this.alarmSC = alarmSC;
    this.alarmTypeRv = alarmTypeRv;
    this.alarmTypeTitle = alarmTypeTitle;
    this.alarmTypeTv = alarmTypeTv;
    this.alarmValueEt = alarmValueEt;
    this.alarmValueTv = alarmValueTv;
    this.alarmValueUnitFrontTv = alarmValueUnitFrontTv;
    this.alarmValueUnitTV = alarmValueUnitTV;
    this.inequalityTv = inequalityTv;
    this.questionMarkIv = questionMarkIv;
    this.temperatureValueSettingRL = temperatureValueSettingRL;
    this.titleTv = titleTv;
    this.uselessIncludeId = uselessIncludeId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbstractAlarmTypeSettingPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbstractAlarmTypeSettingPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off here because inflate would otherwise return the parent, not the layout
    // root that bind expects; the parent is still used for layout parameters.
    View root = inflater.inflate(R.layout.abstract_alarm_type_setting_pop, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbstractAlarmTypeSettingPopBinding bind(@NonNull View rootView) {
    // Any missing required view leaves the block with its id for the error below.
    int id;
    missingId: {
      // Checks run in this order and stop at the first missing view, so only the earliest absent
      // id is reported even if later ones are also gone.
      id = R.id.alarmModeTv;
      TextView alarmModeTv = ViewBindings.findChildViewById(rootView, id);
      if (alarmModeTv == null) {
        break missingId;
      }

      id = R.id.alarmSC;
      SwitchCompat alarmSC = ViewBindings.findChildViewById(rootView, id);
      if (alarmSC == null) {
        break missingId;
      }

      id = R.id.alarmTypeRv;
      RelativeLayout alarmTypeRv = ViewBindings.findChildViewById(rootView, id);
      if (alarmTypeRv == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants.
      id = R.id.alarmTypeTitle;
      // No null check follows, and id is overwritten by the next lookup, so a missing
      // alarmTypeTitle can never show up in the error message.
      TextView alarmTypeTitle = ViewBindings.findChildViewById(rootView, id);

      id = R.id.alarmTypeTv;
      TextView alarmTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (alarmTypeTv == null) {
        break missingId;
      }

      id = R.id.alarmValueEt;
      EditText alarmValueEt = ViewBindings.findChildViewById(rootView, id);
      if (alarmValueEt == null) {
        break missingId;
      }

      id = R.id.alarmValueTv;
      TextView alarmValueTv = ViewBindings.findChildViewById(rootView, id);
      if (alarmValueTv == null) {
        break missingId;
      }

      id = R.id.alarmValueUnitFrontTv;
      TextView alarmValueUnitFrontTv = ViewBindings.findChildViewById(rootView, id);
      if (alarmValueUnitFrontTv == null) {
        break missingId;
      }

      id = R.id.alarmValueUnitTV;
      TextView alarmValueUnitTV = ViewBindings.findChildViewById(rootView, id);
      if (alarmValueUnitTV == null) {
        break missingId;
      }

      id = R.id.inequalityTv;
      TextView inequalityTv = ViewBindings.findChildViewById(rootView, id);
      if (inequalityTv == null) {
        break missingId;
      }

      id = R.id.questionMarkIv;
      ImageView questionMarkIv = ViewBindings.findChildViewById(rootView, id);
      if (questionMarkIv == null) {
        break missingId;
      }

      id = R.id.temperatureValueSettingRL;
      RelativeLayout temperatureValueSettingRL = ViewBindings.findChildViewById(rootView, id);
      if (temperatureValueSettingRL == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.useless_include_id;
      // The include's root is found as a plain View and then bound by the nested binding, which
      // validates the included children on its own.
      View uselessIncludeId = ViewBindings.findChildViewById(rootView, id);
      if (uselessIncludeId == null) {
        break missingId;
      }
      LayoutBottomButtonsPartBinding binduselessIncludeId = LayoutBottomButtonsPartBinding.bind(uselessIncludeId);

      // Arguments follow the constructor's parameter order; alarmTypeTitle may be null here while
      // every other view has been checked.
      return new AbstractAlarmTypeSettingPopBinding((LinearLayout) rootView, alarmModeTv, alarmSC,
          alarmTypeRv, alarmTypeTitle, alarmTypeTv, alarmValueEt, alarmValueTv,
          alarmValueUnitFrontTv, alarmValueUnitTV, inequalityTv, questionMarkIv,
          temperatureValueSettingRL, titleTv, binduselessIncludeId);
    }
    // id holds the lookup that failed; getResourceName renders it as package:type/entry, e.g. a
    // missing alarmValueEt gives a message ending in id/alarmValueEt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
