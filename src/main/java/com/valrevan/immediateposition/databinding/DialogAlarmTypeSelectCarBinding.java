/*
 * Wraps the dialog_alarm_type_select_car layout, a RelativeLayout root holding two buttons, two
 * ConstraintLayout groups, a close image, a LabelsView and a title text. Callers get the binding
 * from inflate or bind; inflate always routes through bind, which resolves the seven children in a
 * fixed order and builds the instance only once all are found. The fields are final and set once
 * in the private constructor, so a binding stays tied to the views it was built from.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.labels.LabelsView;
import com.valrevan.gljdw.R;

public final class DialogAlarmTypeSelectCarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final ConstraintLayout clBtn;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LabelsView lbAlarmType;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after every child has been found, so no field is ever null.
   */
  private DialogAlarmTypeSelectCarBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnReset, @NonNull Button btnSure, @NonNull ConstraintLayout clBtn,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView ivClose,
      @NonNull LabelsView lbAlarmType, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSure = btnSure;
    this.clBtn = clBtn;
    this.clTitle = clTitle;
    this.ivClose = ivClose;
    this.lbAlarmType = lbAlarmType;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlarmTypeSelectCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlarmTypeSelectCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true; the parent, which must then be non-null,
    // only supplies layout params here and gets the view through addView below.
    View root = inflater.inflate(R.layout.dialog_alarm_type_select_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order and stop at the first absent view, so with btn_reset present
   * but btn_sure missing the exception names id/btn_sure and the later ids are never checked.
   */
  @NonNull
  public static DialogAlarmTypeSelectCarBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which goes into the exception message.
    int id;
    missingId: {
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

      id = R.id.cl_btn;
      ConstraintLayout clBtn = ViewBindings.findChildViewById(rootView, id);
      if (clBtn == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lb_alarm_type;
      LabelsView lbAlarmType = ViewBindings.findChildViewById(rootView, id);
      if (lbAlarmType == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of any other type fails here with
      // ClassCastException even when all children exist.
      return new DialogAlarmTypeSelectCarBinding((RelativeLayout) rootView, btnReset, btnSure,
          clBtn, clTitle, ivClose, lbAlarmType, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
