/*
 * Wraps the history_time_cn layout, a set of time-range choices, in one object with a public field
 * per view. inflate creates the layout and hands its root to bind. bind resolves each child by ID
 * in a fixed order and builds the binding only when every lookup succeeds; otherwise it throws,
 * naming the first missing ID. cnLy is not looked up: it is the root itself, so it always refers
 * to the same object as rootView.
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

/**
 * Holds the LinearLayout root plus fourteen view references, all non-null after construction.
 */
public final class HistoryTimeCnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chooseTv;

  @NonNull
  public final LinearLayout cnLy;

  /**
   * Last hour, today, yesterday and custom each have a CheckBox and a LinearLayout. Only the first
   * three also have a TextView.
   */
  @NonNull
  public final CheckBox customCb;

  @NonNull
  public final LinearLayout customLv;

  @NonNull
  public final CheckBox lastHourCb;

  @NonNull
  public final LinearLayout lastHourLv;

  @NonNull
  public final TextView lastHourTv;

  @NonNull
  public final LinearLayout layoutBeforeYesterdayCn;

  @NonNull
  public final CheckBox todayCb;

  @NonNull
  public final LinearLayout todayLv;

  @NonNull
  public final TextView todayTv;

  @NonNull
  public final CheckBox yesterdayCb;

  @NonNull
  public final LinearLayout yesterdayLv;

  @NonNull
  public final TextView yesterdayTv;

  /**
   * Private: bind is the only caller, and it supplies every argument only after all of them were
   * found.
   */
  private HistoryTimeCnBinding(@NonNull LinearLayout rootView, @NonNull TextView chooseTv,
      @NonNull LinearLayout cnLy, @NonNull CheckBox customCb, @NonNull LinearLayout customLv,
      @NonNull CheckBox lastHourCb, @NonNull LinearLayout lastHourLv, @NonNull TextView lastHourTv,
      @NonNull LinearLayout layoutBeforeYesterdayCn, @NonNull CheckBox todayCb,
      @NonNull LinearLayout todayLv, @NonNull TextView todayTv, @NonNull CheckBox yesterdayCb,
      @NonNull LinearLayout yesterdayLv, @NonNull TextView yesterdayTv) {
    this.rootView = rootView;
    this.chooseTv = chooseTv;
    this.cnLy = cnLy;
    this.customCb = customCb;
    this.customLv = customLv;
    this.lastHourCb = lastHourCb;
    this.lastHourLv = lastHourLv;
    this.lastHourTv = lastHourTv;
    this.layoutBeforeYesterdayCn = layoutBeforeYesterdayCn;
    this.todayCb = todayCb;
    this.todayLv = todayLv;
    this.todayTv = todayTv;
    this.yesterdayCb = yesterdayCb;
    this.yesterdayLv = yesterdayLv;
    this.yesterdayTv = yesterdayTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryTimeCnBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller adds the root to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryTimeCnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never attaches here. Attaching happens in the
    // next step, only when asked.
    View root = inflater.inflate(R.layout.history_time_cn, parent, false);
    // When this is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryTimeCnBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each assignment to id comes before its lookup, so after a break id is the ID that failed.
    missingId: {
      id = R.id.chooseTv;
      TextView chooseTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseTv == null) {
        break missingId;
      }

      // Taken from the root by a cast, not by a lookup, so no null check is needed. A
      // non-LinearLayout root throws ClassCastException here, before any later lookup runs.
      LinearLayout cnLy = (LinearLayout) rootView;

      // From here on, the order of lookups decides which ID is reported when several are missing.
      // Only the first one found missing is named.
      id = R.id.customCb;
      CheckBox customCb = ViewBindings.findChildViewById(rootView, id);
      if (customCb == null) {
        break missingId;
      }

      id = R.id.custom_Lv;
      LinearLayout customLv = ViewBindings.findChildViewById(rootView, id);
      if (customLv == null) {
        break missingId;
      }

      id = R.id.last_hourCb;
      CheckBox lastHourCb = ViewBindings.findChildViewById(rootView, id);
      if (lastHourCb == null) {
        break missingId;
      }

      id = R.id.last_hour_Lv;
      LinearLayout lastHourLv = ViewBindings.findChildViewById(rootView, id);
      if (lastHourLv == null) {
        break missingId;
      }

      id = R.id.last_hourTv;
      TextView lastHourTv = ViewBindings.findChildViewById(rootView, id);
      if (lastHourTv == null) {
        break missingId;
      }

      id = R.id.layout_before_yesterday_cn;
      LinearLayout layoutBeforeYesterdayCn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBeforeYesterdayCn == null) {
        break missingId;
      }

      id = R.id.todayCb;
      CheckBox todayCb = ViewBindings.findChildViewById(rootView, id);
      if (todayCb == null) {
        break missingId;
      }

      id = R.id.today_Lv;
      LinearLayout todayLv = ViewBindings.findChildViewById(rootView, id);
      if (todayLv == null) {
        break missingId;
      }

      id = R.id.todayTv;
      TextView todayTv = ViewBindings.findChildViewById(rootView, id);
      if (todayTv == null) {
        break missingId;
      }

      id = R.id.yesterdayCb;
      CheckBox yesterdayCb = ViewBindings.findChildViewById(rootView, id);
      if (yesterdayCb == null) {
        break missingId;
      }

      id = R.id.yesterday_Lv;
      LinearLayout yesterdayLv = ViewBindings.findChildViewById(rootView, id);
      if (yesterdayLv == null) {
        break missingId;
      }

      id = R.id.yesterdayTv;
      TextView yesterdayTv = ViewBindings.findChildViewById(rootView, id);
      if (yesterdayTv == null) {
        break missingId;
      }

      // rootView and cnLy are passed as the same object, so getRoot() and cnLy return one view.
      return new HistoryTimeCnBinding((LinearLayout) rootView, chooseTv, cnLy, customCb, customLv,
          lastHourCb, lastHourLv, lastHourTv, layoutBeforeYesterdayCn, todayCb, todayLv, todayTv,
          yesterdayCb, yesterdayLv, yesterdayTv);
    }
    // Converts the numeric ID into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
