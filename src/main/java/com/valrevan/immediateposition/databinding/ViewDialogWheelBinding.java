/*
 * Wraps the wheel dialog layout: a LinearLayout root holding another LinearLayout, a number picker
 * and three text views placed left, center and right. inflate creates the hierarchy from the
 * layout resource and hands its root to bind. bind finds the five children by id and either
 * returns a binding holding all of them or throws, naming the first one not found. The fields are
 * final and public, so callers read the views directly once binding succeeds.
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

public final class ViewDialogWheelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout hiddenShareLv;

  @NonNull
  public final NumberPickerView picker;

  @NonNull
  public final TextView tvWheelDialogCenter;

  @NonNull
  public final TextView tvWheelDialogLeft;

  @NonNull
  public final TextView tvWheelDialogRight;

  private ViewDialogWheelBinding(@NonNull LinearLayout rootView,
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

  /**
   * Create binding from a view group which includes the target view.
   */
  @NonNull
  public static ViewDialogWheelBinding bind(@NonNull View view) {
    // Tracks which id is being tried. The throw after the block reads it to report the missing
    // view.
    int id;
    // Each failed lookup breaks out of this block. The lookups go hidden_shareLv, then picker,
    // then the three text views, so an earlier miss hides any later ones.
    missingId: {
      id = R.id.hidden_shareLv;
      LinearLayout hiddenShareLv = ViewBindings.findChildViewById(view, id);
      if (hiddenShareLv == null) {
        break missingId;
      }

      id = R.id.picker;
      NumberPickerView picker = ViewBindings.findChildViewById(view, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.tv_wheel_dialog_center;
      TextView tvWheelDialogCenter = ViewBindings.findChildViewById(view, id);
      if (tvWheelDialogCenter == null) {
        break missingId;
      }

      id = R.id.tv_wheel_dialog_left;
      TextView tvWheelDialogLeft = ViewBindings.findChildViewById(view, id);
      if (tvWheelDialogLeft == null) {
        break missingId;
      }

      id = R.id.tv_wheel_dialog_right;
      TextView tvWheelDialogRight = ViewBindings.findChildViewById(view, id);
      if (tvWheelDialogRight == null) {
        break missingId;
      }

      // Reaching this line means all five lookups succeeded. The root itself must be a
      // LinearLayout, or the cast throws ClassCastException.
      return new ViewDialogWheelBinding((LinearLayout) view, hiddenShareLv, picker,
          tvWheelDialogCenter, tvWheelDialogLeft, tvWheelDialogRight);
    }
    // Resolves the int id back to its resource name for the message, e.g. a name ending in
    // id/picker when the picker is absent.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource.
   */
  @NonNull
  public static ViewDialogWheelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root keeps no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throw {@link
   * NullPointerException} if {@code attachToParent} is true and {@code parent} is {@code null}.
   */
  @NonNull
  public static ViewDialogWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The argument here is false whatever the caller passed, so the inflater only uses parent for
    // layout params. Attaching is done on the next lines instead.
    View root = inflater.inflate(R.layout.view_dialog_wheel, parent, false);
    if (attachToParent) {
      // The view is added to parent before bind checks its children. If bind then throws, the
      // inflated view stays in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
