/*
 * Gives typed access to the views of the dialog_report_alarm_multi_time_car layout, whose root is
 * a LinearLayout. Both inflate overloads create the layout and pass its root to bind. bind looks
 * up eight required children by ID in a fixed order and hands them to the private constructor. If
 * any lookup returns null, bind throws a NullPointerException naming the first missing resource,
 * so every constructed instance has all fields set.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class DialogReportAlarmMultiTimeCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAlarmType;

  @NonNull
  public final TextView tvAlarmType;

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

  @NonNull
  public final TextView typeArrow;

  private DialogReportAlarmMultiTimeCarBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAlarmType, @NonNull TextView tvAlarmType,
      @NonNull TextView tvCancel, @NonNull TextView tvEndTime, @NonNull TextView tvOk,
      @NonNull TextView tvStartTime, @NonNull TextView tvTitle, @NonNull TextView typeArrow) {
    this.rootView = rootView;
    this.clAlarmType = clAlarmType;
    this.tvAlarmType = tvAlarmType;
    this.tvCancel = tvCancel;
    this.tvEndTime = tvEndTime;
    this.tvOk = tvOk;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
    this.typeArrow = typeArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportAlarmMultiTimeCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without layout params from any container and
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportAlarmMultiTimeCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root instead of the
    // parent; a non-null parent still supplies the root's layout params, and the addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.dialog_report_alarm_multi_time_car, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with null this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere from this layout; rootView must be a LinearLayout,
   * because the constructor call casts it and throws ClassCastException otherwise.
   */
  @NonNull
  public static DialogReportAlarmMultiTimeCarBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl_alarm_type;
      // The generic result is cast to ConstraintLayout on assignment, so a view of another class
      // carrying this ID fails here with ClassCastException.
      ConstraintLayout clAlarmType = ViewBindings.findChildViewById(rootView, id);
      if (clAlarmType == null) {
        break missingId;
      }

      id = R.id.tv_alarm_type;
      TextView tvAlarmType = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmType == null) {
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

      id = R.id.type_arrow;
      TextView typeArrow = ViewBindings.findChildViewById(rootView, id);
      if (typeArrow == null) {
        break missingId;
      }

      return new DialogReportAlarmMultiTimeCarBinding((LinearLayout) rootView, clAlarmType,
          tvAlarmType, tvCancel, tvEndTime, tvOk, tvStartTime, tvTitle, typeArrow);
    }
    // id still holds the lookup that failed: if only tv_ok is absent, the first four checks pass
    // and the message carries the full resource name of tv_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
