/*
 * Binds a time-range picker layout to typed fields: start and end time rows, their content texts,
 * ok and cancel texts, and a switch inside a frame. inflate creates the tree from the layout
 * resource and hands its root to bind. bind looks up ten children in a fixed order, aborting on
 * the first missing one, and then takes the root itself as timePickerLv. The resulting object only
 * holds references to views owned by the inflated hierarchy.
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

public final class LayoutTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView endTimeContentTv;

  @NonNull
  public final LinearLayout endTimeLv;

  @NonNull
  public final TextView endTv;

  @NonNull
  public final FrameLayout layoutLbs;

  @NonNull
  public final TextView okTv;

  @NonNull
  public final TextView startTimeContentTv;

  @NonNull
  public final LinearLayout startTimeLv;

  @NonNull
  public final TextView startTv;

  /**
   * Typed as the AppCompat switch, so the layout must use that class for this id, or the
   * assignment in bind fails with a cast error.
   */
  @NonNull
  public final SwitchCompat switchLbs;

  @NonNull
  public final LinearLayout timePickerLv;

  private LayoutTimePickerBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView endTimeContentTv, @NonNull LinearLayout endTimeLv, @NonNull TextView endTv,
      @NonNull FrameLayout layoutLbs, @NonNull TextView okTv, @NonNull TextView startTimeContentTv,
      @NonNull LinearLayout startTimeLv, @NonNull TextView startTv, @NonNull SwitchCompat switchLbs,
      @NonNull LinearLayout timePickerLv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.endTimeContentTv = endTimeContentTv;
    this.endTimeLv = endTimeLv;
    this.endTv = endTv;
    this.layoutLbs = layoutLbs;
    this.okTv = okTv;
    this.startTimeContentTv = startTimeContentTv;
    this.startTimeLv = startTimeLv;
    this.startTv = startTv;
    this.switchLbs = switchLbs;
    this.timePickerLv = timePickerLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root is not placed anywhere until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The parent only supplies layout
    // parameters, and the addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimePickerBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // id is set before each search, so when a break leaves this block it still holds the id that
    // was not found. For example, it holds R.id.switch_lbs if only the switch is absent.
    missingId: {
      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.endTime_ContentTv;
      TextView endTimeContentTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeContentTv == null) {
        break missingId;
      }

      id = R.id.end_time_Lv;
      LinearLayout endTimeLv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeLv == null) {
        break missingId;
      }

      id = R.id.endTv;
      TextView endTv = ViewBindings.findChildViewById(rootView, id);
      if (endTv == null) {
        break missingId;
      }

      id = R.id.layout_lbs;
      FrameLayout layoutLbs = ViewBindings.findChildViewById(rootView, id);
      if (layoutLbs == null) {
        break missingId;
      }

      id = R.id.okTv;
      TextView okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.startTime_ContentTv;
      TextView startTimeContentTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeContentTv == null) {
        break missingId;
      }

      id = R.id.start_time_Lv;
      LinearLayout startTimeLv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeLv == null) {
        break missingId;
      }

      id = R.id.startTv;
      TextView startTv = ViewBindings.findChildViewById(rootView, id);
      if (startTv == null) {
        break missingId;
      }

      id = R.id.switch_lbs;
      SwitchCompat switchLbs = ViewBindings.findChildViewById(rootView, id);
      if (switchLbs == null) {
        break missingId;
      }

      // The root carries this id, so it is cast rather than searched. Because the cast comes after
      // all ten lookups, missing children are reported before a non-LinearLayout root would raise
      // ClassCastException.
      LinearLayout timePickerLv = (LinearLayout) rootView;

      return new LayoutTimePickerBinding((LinearLayout) rootView, cancelTv, endTimeContentTv,
          endTimeLv, endTv, layoutLbs, okTv, startTimeContentTv, startTimeLv, startTv, switchLbs,
          timePickerLv);
    }
    // Only reached through a break. The NullPointerException text ends with the full resource name
    // of the absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
