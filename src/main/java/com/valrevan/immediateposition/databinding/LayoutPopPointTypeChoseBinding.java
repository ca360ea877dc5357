/*
 * Binds the layout_pop_point_type_chose layout, a LinearLayout holding a wheel-style
 * NumberPickerView from the imported numberpickerview library, three TextViews and an inner
 * LinearLayout. The inflate overloads create the view tree and hand it to bind. bind finds the
 * five children by id, casts each to its declared class and only then calls the private
 * constructor, so each public field is set in any binding that exists. If any id is absent,
 * binding stops with a NullPointerException naming the first missing one.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.valrevan.gljdw.R;

public final class LayoutPopPointTypeChoseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout hiddenShareLv;

  /**
   * bind only finds and casts this picker; it sets no values, range or listener on it, so the
   * caller configures it through this field.
   */
  @NonNull
  public final NumberPickerView picker;

  @NonNull
  public final TextView tvWheelDialogCenter;

  @NonNull
  public final TextView tvWheelDialogLeft;

  @NonNull
  public final TextView tvWheelDialogRight;

  private LayoutPopPointTypeChoseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout hiddenShareLv, @NonNull NumberPickerView picker,
      @NonNull TextView tvWheelDialogCenter, @NonNull TextView tvWheelDialogLeft,
      @NonNull TextView tvWheelDialogRight) {
    this.rootView = rootView;
    this.hiddenShareLv = hiddenShareLv;
    this.picker = picker;
    this.tvWheelDialogCenter = tvWheelDialogCenter;
    this.tvWheelDialogLeft = tvWheelDialogLeft;
    this.tvWheelDialogRight = tvWheelDialogRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopPointTypeChoseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither sized for a container nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopPointTypeChoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that the inflater returns the LinearLayout root itself; attaching,
    // when requested, is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_pop_point_type_chose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopPointTypeChoseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // The five lookups run in field order; the first null skips the remaining lookups and the
    // constructor and lands on the throw after the block.
    missingId: {
      id = R.id.hidden_shareLv;
      LinearLayout hiddenShareLv = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (hiddenShareLv == null) {
        break missingId;
      }

      id = R.id.picker;
      // The view with id picker must be a NumberPickerView; a plain view under that id fails here
      // with ClassCastException instead of the missing-view message.
      NumberPickerView picker = (NumberPickerView) ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.tv_wheel_dialog_center;
      TextView tvWheelDialogCenter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWheelDialogCenter == null) {
        break missingId;
      }

      id = R.id.tv_wheel_dialog_left;
      TextView tvWheelDialogLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWheelDialogLeft == null) {
        break missingId;
      }

      id = R.id.tv_wheel_dialog_right;
      TextView tvWheelDialogRight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWheelDialogRight == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, matching getRoot's return type.
      return new LayoutPopPointTypeChoseBinding((LinearLayout) rootView, hiddenShareLv, picker,
          tvWheelDialogCenter, tvWheelDialogLeft, tvWheelDialogRight);
    }
    // Reached only after a break; for example, if hidden_shareLv and picker are found but
    // tv_wheel_dialog_center is not, id holds R.id.tv_wheel_dialog_center and the message carries
    // a name of the form package:id/tv_wheel_dialog_center.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
