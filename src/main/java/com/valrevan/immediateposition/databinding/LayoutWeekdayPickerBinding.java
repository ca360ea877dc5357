/*
 * Gives typed access to a weekday picker layout: one row per day of the week, a start-time row, a
 * switch and its frame, and cancel and confirm texts. inflate creates the tree from the layout
 * resource and hands the root to bind. bind resolves all twelve children by id and stops at the
 * first one that is absent. The object keeps only final references, so it reflects the tree as
 * bound and does no lookups later.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class LayoutWeekdayPickerBinding implements ViewBinding {
  /**
   * Same view that was passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutFriday;

  @NonNull
  public final LinearLayout layoutMonday;

  @NonNull
  public final LinearLayout layoutSaturday;

  @NonNull
  public final LinearLayout layoutStartTime;

  @NonNull
  public final LinearLayout layoutSunday;

  /**
   * The only child bound as a FrameLayout. The other row containers are LinearLayouts, and each
   * lookup result is cast to its field's type, so if the view type in the layout changes, bind
   * fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout layoutSwitch;

  @NonNull
  public final LinearLayout layoutThursday;

  @NonNull
  public final LinearLayout layoutTuesday;

  @NonNull
  public final LinearLayout layoutWednesday;

  @NonNull
  public final SwitchCompat switchWeekday;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textConfirm;

  /**
   * Private, so instances come only from bind, which passes a constructor argument only after its
   * lookup has returned a view.
   */
  private LayoutWeekdayPickerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutFriday, @NonNull LinearLayout layoutMonday,
      @NonNull LinearLayout layoutSaturday, @NonNull LinearLayout layoutStartTime,
      @NonNull LinearLayout layoutSunday, @NonNull FrameLayout layoutSwitch,
      @NonNull LinearLayout layoutThursday, @NonNull LinearLayout layoutTuesday,
      @NonNull LinearLayout layoutWednesday, @NonNull SwitchCompat switchWeekday,
      @NonNull TextView textCancel, @NonNull TextView textConfirm) {
    this.rootView = rootView;
    this.layoutFriday = layoutFriday;
    this.layoutMonday = layoutMonday;
    this.layoutSaturday = layoutSaturday;
    this.layoutStartTime = layoutStartTime;
    this.layoutSunday = layoutSunday;
    this.layoutSwitch = layoutSwitch;
    this.layoutThursday = layoutThursday;
    this.layoutTuesday = layoutTuesday;
    this.layoutWednesday = layoutWednesday;
    this.switchWeekday = switchWeekday;
    this.textCancel = textCancel;
    this.textConfirm = textConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeekdayPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root
    // has none until the caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeekdayPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent.
    // The addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_weekday_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeekdayPickerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // Every null lookup leaves this labeled block with id holding the id just searched. The lines
    // after the block then turn that id into a message, so only one missing view is ever reported
    // per call.
    missingId: {
      // Lookups run in alphabetical order of id name, so when several children are missing, the
      // first in that order is reported. For example, if both layout_monday and text_cancel are
      // absent, the exception names layout_monday.
      id = R.id.layout_friday;
      LinearLayout layoutFriday = ViewBindings.findChildViewById(rootView, id);
      if (layoutFriday == null) {
        break missingId;
      }

      id = R.id.layout_monday;
      LinearLayout layoutMonday = ViewBindings.findChildViewById(rootView, id);
      if (layoutMonday == null) {
        break missingId;
      }

      id = R.id.layout_saturday;
      LinearLayout layoutSaturday = ViewBindings.findChildViewById(rootView, id);
      if (layoutSaturday == null) {
        break missingId;
      }

      id = R.id.layout_start_time;
      LinearLayout layoutStartTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartTime == null) {
        break missingId;
      }

      id = R.id.layout_sunday;
      LinearLayout layoutSunday = ViewBindings.findChildViewById(rootView, id);
      if (layoutSunday == null) {
        break missingId;
      }

      id = R.id.layout_switch;
      FrameLayout layoutSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwitch == null) {
        break missingId;
      }

      id = R.id.layout_thursday;
      LinearLayout layoutThursday = ViewBindings.findChildViewById(rootView, id);
      if (layoutThursday == null) {
        break missingId;
      }

      id = R.id.layout_tuesday;
      LinearLayout layoutTuesday = ViewBindings.findChildViewById(rootView, id);
      if (layoutTuesday == null) {
        break missingId;
      }

      id = R.id.layout_wednesday;
      LinearLayout layoutWednesday = ViewBindings.findChildViewById(rootView, id);
      if (layoutWednesday == null) {
        break missingId;
      }

      id = R.id.switch_weekday;
      SwitchCompat switchWeekday = ViewBindings.findChildViewById(rootView, id);
      if (switchWeekday == null) {
        break missingId;
      }

      id = R.id.text_cancel;
      TextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.text_confirm;
      TextView textConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textConfirm == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views, so no field of the result is null.
      return new LayoutWeekdayPickerBinding((LinearLayout) rootView, layoutFriday, layoutMonday,
          layoutSaturday, layoutStartTime, layoutSunday, layoutSwitch, layoutThursday, layoutTuesday,
          layoutWednesday, switchWeekday, textCancel, textConfirm);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // names the view. If text_confirm is missing, for instance, the message ends with
    // id/text_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
