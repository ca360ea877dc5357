/*
 * Gives typed access to the dialog_status_report_car layout: a LinearLayout root with six check
 * boxes, start and end time labels, a title, and OK and cancel labels. inflate creates the layout
 * and passes its root to bind. bind looks up all eleven children, check boxes first and text views
 * after, and hands them to the private constructor. The first ID that finds no view makes bind
 * throw a NullPointerException naming that resource, so a constructed binding has every field set.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class DialogStatusReportCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six CheckBox fields are separate views; nothing in this class ties their checked states
   * together.
   */
  @NonNull
  public final CheckBox cbAccOff;

  @NonNull
  public final CheckBox cbAccOn;

  @NonNull
  public final CheckBox cbAirOn;

  @NonNull
  public final CheckBox cbIdel;

  @NonNull
  public final CheckBox cbOffline;

  @NonNull
  public final CheckBox cbSpeed;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  private DialogStatusReportCarBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAccOff,
      @NonNull CheckBox cbAccOn, @NonNull CheckBox cbAirOn, @NonNull CheckBox cbIdel,
      @NonNull CheckBox cbOffline, @NonNull CheckBox cbSpeed, @NonNull TextView tvCancel,
      @NonNull TextView tvEndTime, @NonNull TextView tvOk, @NonNull TextView tvStartTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbAccOff = cbAccOff;
    this.cbAccOn = cbAccOn;
    this.cbAirOn = cbAirOn;
    this.cbIdel = cbIdel;
    this.cbOffline = cbOffline;
    this.cbSpeed = cbSpeed;
    this.tvCancel = tvCancel;
    this.tvEndTime = tvEndTime;
    this.tvOk = tvOk;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStatusReportCarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStatusReportCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root. When attachToParent is true the
    // addView below attaches it, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_status_report_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, because the constructor call casts it; otherwise
   * ClassCastException follows the lookups.
   */
  @NonNull
  public static DialogStatusReportCarBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cb_acc_off;
      // Each result is cast to CheckBox on assignment, so a view of another type under this ID
      // throws ClassCastException instead of leaving the block.
      CheckBox cbAccOff = ViewBindings.findChildViewById(rootView, id);
      if (cbAccOff == null) {
        break missingId;
      }

      id = R.id.cb_acc_on;
      CheckBox cbAccOn = ViewBindings.findChildViewById(rootView, id);
      if (cbAccOn == null) {
        break missingId;
      }

      id = R.id.cb_air_on;
      CheckBox cbAirOn = ViewBindings.findChildViewById(rootView, id);
      if (cbAirOn == null) {
        break missingId;
      }

      id = R.id.cb_idel;
      CheckBox cbIdel = ViewBindings.findChildViewById(rootView, id);
      if (cbIdel == null) {
        break missingId;
      }

      id = R.id.cb_offline;
      CheckBox cbOffline = ViewBindings.findChildViewById(rootView, id);
      if (cbOffline == null) {
        break missingId;
      }

      id = R.id.cb_speed;
      CheckBox cbSpeed = ViewBindings.findChildViewById(rootView, id);
      if (cbSpeed == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view.
      return new DialogStatusReportCarBinding((LinearLayout) rootView, cbAccOff, cbAccOn, cbAirOn,
          cbIdel, cbOffline, cbSpeed, tvCancel, tvEndTime, tvOk, tvStartTime, tvTitle);
    }
    // id holds the failing lookup: with cb_offline and tv_ok both missing, the message names
    // cb_offline, because the check boxes are searched first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
