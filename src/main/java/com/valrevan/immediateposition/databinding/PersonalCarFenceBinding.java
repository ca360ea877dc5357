/*
 * Wraps the views of the personal_car_fence layout in one object that holds a typed, final field
 * for each view, so callers reach them without repeated lookups. The two inflate overloads create
 * the view tree and pass its root to bind. bind finds each required child by id and then builds
 * the instance, or throws an exception naming the first id it could not find. Because the
 * constructor is private, every instance comes from bind, so all of its fields hold views that
 * were present. The root must be a LinearLayout, and personalCarFenceLv is that same root object.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.view.CustomCheckBoxView;

public final class PersonalCarFenceBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed as LinearLayout because bind casts the given root to that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once in the constructor from a view that bind found under the root,
   * so none is null on a built instance. Being final, the fields are not refreshed if the view
   * tree changes later.
   */
  @NonNull
  public final LinearLayout clPersonArea;

  @NonNull
  public final LinearLayout llPersonalAssociation;

  @NonNull
  public final CustomCheckBoxView personCbAlarmNotification;

  @NonNull
  public final CustomCheckBoxView personInCB;

  @NonNull
  public final EditText personNameEt;

  @NonNull
  public final CustomCheckBoxView personOilpowerCB;

  @NonNull
  public final CustomCheckBoxView personOilpowerInCB;

  @NonNull
  public final CustomCheckBoxView personOutCB;

  @NonNull
  public final EditText personSpeedLimitEt;

  @NonNull
  public final TextView personSubmitTv;

  @NonNull
  public final TextView personTvSpeedUnit;

  /**
   * Set from the root itself rather than from a child lookup, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout personalCarFenceLv;

  @NonNull
  public final TextView tvContactNumber;

  @NonNull
  public final TextView tvPersonCurrentArea;

  @NonNull
  public final TextView tvPersonCurrentAreaContent;

  @NonNull
  public final TextView tvPersonFenceMeasureStats;

  @NonNull
  public final TextView tvPersonModify;

  @NonNull
  public final TextView tvPersonSetting;

  /**
   * Private so that only bind, after every lookup has succeeded, can build an instance. All
   * nineteen views are passed by position, and many of them share a type (nine TextView, four
   * CustomCheckBoxView, two EditText). A reordered argument would still compile but would store a
   * view in the wrong field.
   */
  private PersonalCarFenceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clPersonArea,
      @NonNull LinearLayout llPersonalAssociation,
      @NonNull CustomCheckBoxView personCbAlarmNotification, @NonNull CustomCheckBoxView personInCB,
      @NonNull EditText personNameEt, @NonNull CustomCheckBoxView personOilpowerCB,
      @NonNull CustomCheckBoxView personOilpowerInCB, @NonNull CustomCheckBoxView personOutCB,
      @NonNull EditText personSpeedLimitEt, @NonNull TextView personSubmitTv,
      @NonNull TextView personTvSpeedUnit, @NonNull LinearLayout personalCarFenceLv,
      @NonNull TextView tvContactNumber, @NonNull TextView tvPersonCurrentArea,
      @NonNull TextView tvPersonCurrentAreaContent, @NonNull TextView tvPersonFenceMeasureStats,
      @NonNull TextView tvPersonModify, @NonNull TextView tvPersonSetting) {
    this.rootView = rootView;
    this.clPersonArea = clPersonArea;
    this.llPersonalAssociation = llPersonalAssociation;
    this.personCbAlarmNotification = personCbAlarmNotification;
    this.personInCB = personInCB;
    this.personNameEt = personNameEt;
    this.personOilpowerCB = personOilpowerCB;
    this.personOilpowerInCB = personOilpowerInCB;
    this.personOutCB = personOutCB;
    this.personSpeedLimitEt = personSpeedLimitEt;
    this.personSubmitTv = personSubmitTv;
    this.personTvSpeedUnit = personTvSpeedUnit;
    this.personalCarFenceLv = personalCarFenceLv;
    this.tvContactNumber = tvContactNumber;
    this.tvPersonCurrentArea = tvPersonCurrentArea;
    this.tvPersonCurrentAreaContent = tvPersonCurrentAreaContent;
    this.tvPersonFenceMeasureStats = tvPersonFenceMeasureStats;
    this.tvPersonModify = tvPersonModify;
    this.tvPersonSetting = tvPersonSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached. The caller must add getRoot() where it belongs.
   */
  @NonNull
  public static PersonalCarFenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so it can create layout params for the root.
   * Attaching is done here with addView, and only when attachToParent is true, which then needs a
   * non-null parent. addView runs before bind, so if a view is missing, bind throws after the root
   * has already been added to the parent.
   */
  @NonNull
  public static PersonalCarFenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.personal_car_fence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the required ids in a fixed order inside the labeled block missingId. Each step stores
   * the id before its lookup, so when a lookup returns null and breaks out, id still names that
   * view. For example, if person_inCB is absent, the first three lookups succeed and id is left at
   * R.id.person_inCB. The exception then reads "Missing required view with ID: " followed by that
   * id's resource name. Only the first missing id is reported.
   */
  @NonNull
  public static PersonalCarFenceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cl_person_area;
      // ViewBindings.findChildViewById returns null when no view under rootView has this id. The
      // null check then jumps past the constructor call.
      LinearLayout clPersonArea = ViewBindings.findChildViewById(rootView, id);
      if (clPersonArea == null) {
        break missingId;
      }

      id = R.id.ll_personal_association;
      LinearLayout llPersonalAssociation = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalAssociation == null) {
        break missingId;
      }

      id = R.id.person_cb_alarm_notification;
      CustomCheckBoxView personCbAlarmNotification = ViewBindings.findChildViewById(rootView, id);
      if (personCbAlarmNotification == null) {
        break missingId;
      }

      id = R.id.person_inCB;
      CustomCheckBoxView personInCB = ViewBindings.findChildViewById(rootView, id);
      if (personInCB == null) {
        break missingId;
      }

      id = R.id.person_nameEt;
      EditText personNameEt = ViewBindings.findChildViewById(rootView, id);
      if (personNameEt == null) {
        break missingId;
      }

      id = R.id.person_oilpowerCB;
      CustomCheckBoxView personOilpowerCB = ViewBindings.findChildViewById(rootView, id);
      if (personOilpowerCB == null) {
        break missingId;
      }

      id = R.id.person_oilpower_in_CB;
      CustomCheckBoxView personOilpowerInCB = ViewBindings.findChildViewById(rootView, id);
      if (personOilpowerInCB == null) {
        break missingId;
      }

      id = R.id.person_outCB;
      CustomCheckBoxView personOutCB = ViewBindings.findChildViewById(rootView, id);
      if (personOutCB == null) {
        break missingId;
      }

      id = R.id.person_speed_limit_et;
      EditText personSpeedLimitEt = ViewBindings.findChildViewById(rootView, id);
      if (personSpeedLimitEt == null) {
        break missingId;
      }

      id = R.id.person_submitTv;
      TextView personSubmitTv = ViewBindings.findChildViewById(rootView, id);
      if (personSubmitTv == null) {
        break missingId;
      }

      id = R.id.person_tv_speed_unit;
      TextView personTvSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (personTvSpeedUnit == null) {
        break missingId;
      }

      // There is no id step here, so id keeps R.id.person_tv_speed_unit until the next assignment.
      // If the root is another type, this cast throws ClassCastException instead of the
      // missing-view exception.
      LinearLayout personalCarFenceLv = (LinearLayout) rootView;

      id = R.id.tv_contact_number;
      TextView tvContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNumber == null) {
        break missingId;
      }

      id = R.id.tv_person_current_area;
      TextView tvPersonCurrentArea = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonCurrentArea == null) {
        break missingId;
      }

      id = R.id.tv_person_current_area_content;
      TextView tvPersonCurrentAreaContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonCurrentAreaContent == null) {
        break missingId;
      }

      id = R.id.tv_person_fence_measure_stats;
      TextView tvPersonFenceMeasureStats = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonFenceMeasureStats == null) {
        break missingId;
      }

      id = R.id.tv_person_modify;
      TextView tvPersonModify = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonModify == null) {
        break missingId;
      }

      id = R.id.tv_person_setting;
      TextView tvPersonSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonSetting == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The root is cast again for the rootView
      // parameter, giving the same object as personalCarFenceLv.
      return new PersonalCarFenceBinding((LinearLayout) rootView, clPersonArea,
          llPersonalAssociation, personCbAlarmNotification, personInCB, personNameEt,
          personOilpowerCB, personOilpowerInCB, personOutCB, personSpeedLimitEt, personSubmitTv,
          personTvSpeedUnit, personalCarFenceLv, tvContactNumber, tvPersonCurrentArea,
          tvPersonCurrentAreaContent, tvPersonFenceMeasureStats, tvPersonModify, tvPersonSetting);
    }
    // Reached only by a break. getResourceName turns the numeric id left in id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown with the resource name, so callers see which view the layout lacks instead of hitting
    // a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
