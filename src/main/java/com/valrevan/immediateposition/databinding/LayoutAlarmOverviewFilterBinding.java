/*
 * Binds the layout_alarm_overview_filter layout, rooted in a RelativeLayout, to final fields for
 * two buttons, an included line, two labels views, two linear layouts and four text views. inflate
 * builds the tree and passes its root to bind. bind looks up eleven children by id in a fixed
 * order, wraps the included line in a LineBinding as soon as it is found, and builds the holder
 * only if every lookup succeeded. The first missing id ends the lookups and is reported by
 * resource name in a NullPointerException, so no instance ever carries an absent view.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.labels.LabelsView;
import com.valrevan.gljdw.R;

public final class LayoutAlarmOverviewFilterBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot as the RelativeLayout type bind casts it to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSure;

  /**
   * Nested binding built from the included view, not the view itself, so its children are reached
   * through this field.
   */
  @NonNull
  public final LineBinding includeLine;

  /**
   * Labels views from the imported labels library. bind only checks that a view with this id
   * exists and can be assigned to this type.
   */
  @NonNull
  public final LabelsView lbAlarmTime;

  @NonNull
  public final LabelsView lbAlarmType;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTimeChoose;

  @NonNull
  public final TextView tvAlarmType;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeChoseEnd;

  @NonNull
  public final TextView tvTimeChoseStart;

  private LayoutAlarmOverviewFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnReset, @NonNull Button btnSure, @NonNull LineBinding includeLine,
      @NonNull LabelsView lbAlarmTime, @NonNull LabelsView lbAlarmType,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llTimeChoose,
      @NonNull TextView tvAlarmType, @NonNull TextView tvTime, @NonNull TextView tvTimeChoseEnd,
      @NonNull TextView tvTimeChoseStart) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSure = btnSure;
    this.includeLine = includeLine;
    this.lbAlarmTime = lbAlarmTime;
    this.lbAlarmType = lbAlarmType;
    this.llBottom = llBottom;
    this.llTimeChoose = llTimeChoose;
    this.tvAlarmType = tvAlarmType;
    this.tvTime = tvTime;
    this.tvTimeChoseEnd = tvTimeChoseEnd;
    this.tvTimeChoseStart = tvTimeChoseStart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlarmOverviewFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlarmOverviewFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root rather than parent, which bind
    // needs, while parent still supplies layout params. Attachment is done below, and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_alarm_overview_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlarmOverviewFilterBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups follow the constructor's argument order. With several views missing, only the
      // first in this order is named, for example btn_sure if btn_reset exists.
      id = R.id.btn_reset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.include_line;
      View includeLine = ViewBindings.findChildViewById(rootView, id);
      if (includeLine == null) {
        break missingId;
      }
      // Wrapped right after its null check and before the remaining lookups, so the constructor
      // receives this nested binding in place of the raw include.
      LineBinding binding_includeLine = LineBinding.bind(includeLine);

      id = R.id.lb_alarm_time;
      // The generic lookup is assigned to LabelsView, so a view with this id but another class
      // throws ClassCastException instead of breaking out.
      LabelsView lbAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (lbAlarmTime == null) {
        break missingId;
      }

      id = R.id.lb_alarm_type;
      LabelsView lbAlarmType = ViewBindings.findChildViewById(rootView, id);
      if (lbAlarmType == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_time_choose;
      LinearLayout llTimeChoose = ViewBindings.findChildViewById(rootView, id);
      if (llTimeChoose == null) {
        break missingId;
      }

      id = R.id.tv_alarm_type;
      TextView tvAlarmType = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmType == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_chose_end;
      TextView tvTimeChoseEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeChoseEnd == null) {
        break missingId;
      }

      id = R.id.tv_time_chose_start;
      TextView tvTimeChoseStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeChoseStart == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast assumes a RelativeLayout root
      // element; any other root class throws ClassCastException here.
      return new LayoutAlarmOverviewFilterBinding((RelativeLayout) rootView, btnReset, btnSure,
          binding_includeLine, lbAlarmTime, lbAlarmType, llBottom, llTimeChoose, tvAlarmType,
          tvTime, tvTimeChoseEnd, tvTimeChoseStart);
    }
    // id still holds the id assigned just before the failing lookup, so the message names that
    // view and none after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
