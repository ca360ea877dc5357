/*
 * Binds the views of the layout_replay_multiple_choose layout: a LinearLayout root holding a
 * second LinearLayout, a NumberPickerView and three TextViews. Callers either inflate the layout
 * through one of the inflate overloads or pass an already inflated root to bind. Both paths end in
 * bind, which looks up every child by ID and only then builds the holder with its final fields. A
 * layout missing any of the five IDs fails with an exception instead of producing a binding with
 * null fields.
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

public final class LayoutReplayMultipleChooseBinding implements ViewBinding {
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

  private LayoutReplayMultipleChooseBinding(@NonNull LinearLayout rootView,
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
  public static LayoutReplayMultipleChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater has no container from which to derive the root's
    // layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReplayMultipleChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // left to the next step. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_replay_multiple_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReplayMultipleChooseBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break leaves id holding the first ID not
    // found. For example, if picker is absent, the message names the picker ID and the three
    // TextViews are never searched.
    missingId: {
      id = R.id.hidden_shareLv;
      LinearLayout hiddenShareLv = ViewBindings.findChildViewById(rootView, id);
      if (hiddenShareLv == null) {
        break missingId;
      }

      id = R.id.picker;
      NumberPickerView picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.tv_wheel_dialog_center;
      TextView tvWheelDialogCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvWheelDialogCenter == null) {
        break missingId;
      }

      id = R.id.tv_wheel_dialog_left;
      TextView tvWheelDialogLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvWheelDialogLeft == null) {
        break missingId;
      }

      id = R.id.tv_wheel_dialog_right;
      TextView tvWheelDialogRight = ViewBindings.findChildViewById(rootView, id);
      if (tvWheelDialogRight == null) {
        break missingId;
      }

      return new LayoutReplayMultipleChooseBinding((LinearLayout) rootView, hiddenShareLv, picker,
          tvWheelDialogCenter, tvWheelDialogLeft, tvWheelDialogRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
