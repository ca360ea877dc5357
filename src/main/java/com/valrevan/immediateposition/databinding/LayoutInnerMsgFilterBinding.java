/*
 * Binds a RelativeLayout holding two buttons, a LabelsView with a caption TextView, a LinearLayout
 * and an included layout. The included layout is found as a plain view and wrapped in its own
 * LineBinding, so callers reach its contents through includeLine rather than through fields here.
 * bind returns only when all six lookups succeed and throws otherwise.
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

public final class LayoutInnerMsgFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSure;

  /**
   * A nested binding rather than a view; its root is the view with R.id.include_line.
   */
  @NonNull
  public final LineBinding includeLine;

  @NonNull
  public final LabelsView lbAlarmType;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvAlarmType;

  private LayoutInnerMsgFilterBinding(@NonNull RelativeLayout rootView, @NonNull Button btnReset,
      @NonNull Button btnSure, @NonNull LineBinding includeLine,
      @NonNull LabelsView lbAlarmType, @NonNull LinearLayout llBottom,
      @NonNull TextView tvAlarmType) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSure = btnSure;
    this.includeLine = includeLine;
    this.lbAlarmType = lbAlarmType;
    this.llBottom = llBottom;
    this.tvAlarmType = tvAlarmType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInnerMsgFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInnerMsgFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given for layout params only; attachment, if requested, happens on the next lines
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_inner_msg_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInnerMsgFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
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

      id = R.id.include_line;
      // Looked up as a plain View because only its id is checked here; the include's inner views
      // are resolved by LineBinding.bind, not by these checks.
      View includeLine = ViewBindings.findChildViewById(rootView, id);
      if (includeLine == null) {
        break missingId;
      }
      // Called only once include_line is known to exist, so LineBinding.bind never receives null
      // from this method.
      LineBinding binding_includeLine = LineBinding.bind(includeLine);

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

      id = R.id.tv_alarm_type;
      TextView tvAlarmType = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmType == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind fails with ClassCastException if given a view
      // of another type.
      return new LayoutInnerMsgFilterBinding((RelativeLayout) rootView, btnReset, btnSure,
          binding_includeLine, lbAlarmType, llBottom, tvAlarmType);
    }
    // id holds whichever id was found absent first, in the order btn_reset, btn_sure,
    // include_line, lb_alarm_type, ll_bottom, tv_alarm_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
