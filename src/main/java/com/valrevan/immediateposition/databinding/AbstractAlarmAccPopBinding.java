/*
 * Wraps the abstract_alarm_acc_pop layout so callers reach its views through typed final fields.
 * Either inflate overload builds the view tree and passes its root to bind. bind looks up each
 * required child by id, wraps the included bottom-buttons layout in its own binding, and only then
 * builds the instance. A missing child ends binding with a NullPointerException that names the id,
 * so no partly filled binding is returned.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class AbstractAlarmAccPopBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alarmModeTv;

  @NonNull
  public final TextView alarmRemindTv;

  @NonNull
  public final SwitchCompat alarmSC;

  @NonNull
  public final RelativeLayout alarmTypeRv;

  @NonNull
  public final TextView alarmTypeTitle;

  @NonNull
  public final TextView alarmTypeTv;

  @NonNull
  public final TextView modelTitle;

  @NonNull
  public final RelativeLayout rlModel;

  @NonNull
  public final TextView titleTv;

  /**
   * Nested binding made from the view found under useless_include_id, so the included layout's
   * views are reached through this field.
   */
  @NonNull
  public final LayoutBottomButtonsPartBinding uselessIncludeId;

  /**
   * Private, so instances only come from bind after every lookup has succeeded; it just stores the
   * references.
   */
  private AbstractAlarmAccPopBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alarmModeTv, @NonNull TextView alarmRemindTv,
      @NonNull SwitchCompat alarmSC, @NonNull RelativeLayout alarmTypeRv,
      @NonNull TextView alarmTypeTitle, @NonNull TextView alarmTypeTv,
      @NonNull TextView modelTitle, @NonNull RelativeLayout rlModel, @NonNull TextView titleTv,
      @NonNull LayoutBottomButtonsPartBinding uselessIncludeId) {
    this.rootView = rootView;
    this.alarmModeTv = alarmModeTv;
    this.alarmRemindTv = alarmRemindTv;
    this.alarmSC = alarmSC;
    this.alarmTypeRv = alarmTypeRv;
    this.alarmTypeTitle = alarmTypeTitle;
    this.alarmTypeTv = alarmTypeTv;
    this.modelTitle = modelTitle;
    this.rlModel = rlModel;
    this.titleTv = titleTv;
    this.uselessIncludeId = uselessIncludeId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbstractAlarmAccPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbstractAlarmAccPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off even when attaching is wanted, because inflate returns the
    // parent when it attaches and bind needs the layout's own root; the parent still supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.abstract_alarm_acc_pop, parent, false);
    // attachToParent true needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of an inflated abstract_alarm_acc_pop layout; a root of another type fails
   * the LinearLayout cast when the instance is built.
   */
  @NonNull
  public static AbstractAlarmAccPopBinding bind(@NonNull View rootView) {
    // Any missing required view leaves the block with its id for the error below.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first absent view, so if several are missing
      // only the earliest one in this order is reported.
      id = R.id.alarmModeTv;
      TextView alarmModeTv = ViewBindings.findChildViewById(rootView, id);
      if (alarmModeTv == null) {
        break missingId;
      }

      id = R.id.alarmRemindTv;
      TextView alarmRemindTv = ViewBindings.findChildViewById(rootView, id);
      if (alarmRemindTv == null) {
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

      id = R.id.alarmTypeTitle;
      TextView alarmTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (alarmTypeTitle == null) {
        break missingId;
      }

      id = R.id.alarmTypeTv;
      TextView alarmTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (alarmTypeTv == null) {
        break missingId;
      }

      id = R.id.modelTitle;
      TextView modelTitle = ViewBindings.findChildViewById(rootView, id);
      if (modelTitle == null) {
        break missingId;
      }

      id = R.id.rl_model;
      RelativeLayout rlModel = ViewBindings.findChildViewById(rootView, id);
      if (rlModel == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.useless_include_id;
      // Fetched as a plain View and handed to the nested bind, which checks the included layout's
      // own children and can fail by itself.
      View uselessIncludeId = ViewBindings.findChildViewById(rootView, id);
      if (uselessIncludeId == null) {
        break missingId;
      }
      LayoutBottomButtonsPartBinding binduselessIncludeId = LayoutBottomButtonsPartBinding.bind(uselessIncludeId);

      return new AbstractAlarmAccPopBinding((LinearLayout) rootView, alarmModeTv, alarmRemindTv,
          alarmSC, alarmTypeRv, alarmTypeTitle, alarmTypeTv, modelTitle, rlModel, titleTv,
          binduselessIncludeId);
    }
    // id still holds the failed lookup; getResourceName gives package:type/entry form, so a
    // missing alarmSC yields a message ending in id/alarmSC.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
