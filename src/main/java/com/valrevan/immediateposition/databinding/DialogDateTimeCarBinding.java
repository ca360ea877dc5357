/*
 * Wraps the dialog_date_time_car layout: a RelativeLayout root holding a CalendarView, hour and
 * minute wheel views, three image buttons, several RelativeLayout and FrameLayout containers, a
 * CardView and five text views. Both inflate overloads produce the root and delegate to bind,
 * which resolves all sixteen children in a fixed order and constructs the binding only when every
 * one is found. The fields are final and public, so callers read views directly but can never
 * replace them on an existing binding.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.jzxiang.pickerview.wheel.LeftWheelView;
import com.jzxiang.pickerview.wheel.RightWheelView;
import com.valrevan.gljdw.R;

public final class DialogDateTimeCarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  /**
   * Typed as LeftWheelView; if the view found under id hour is of another class, the assignment in
   * bind throws ClassCastException, and the same holds for minute and RightWheelView.
   */
  @NonNull
  public final LeftWheelView hour;

  @NonNull
  public final ImageButton ibLeft;

  @NonNull
  public final ImageButton ibNext;

  @NonNull
  public final ImageButton ibRight;

  @NonNull
  public final RightWheelView minute;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlInfo;

  /**
   * Typed as FrameLayout, unlike rlBottom, rlInfo and rlTitle, which are RelativeLayout.
   */
  @NonNull
  public final FrameLayout rlMiddle;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final CardView time;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeInfo;

  /**
   * Parameter order mirrors the field order, and bind passes the views in that same order; adding
   * a view means updating the field, this signature and the call in bind together.
   */
  private DialogDateTimeCarBinding(@NonNull RelativeLayout rootView,
      @NonNull CalendarView calendarView, @NonNull LeftWheelView hour,
      @NonNull ImageButton ibLeft, @NonNull ImageButton ibNext, @NonNull ImageButton ibRight,
      @NonNull RightWheelView minute, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlInfo, @NonNull FrameLayout rlMiddle, @NonNull RelativeLayout rlTitle,
      @NonNull CardView time, @NonNull TextView tvCancel, @NonNull TextView tvInfo,
      @NonNull TextView tvOk, @NonNull TextView tvTime, @NonNull TextView tvTimeInfo) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.hour = hour;
    this.ibLeft = ibLeft;
    this.ibNext = ibNext;
    this.ibRight = ibRight;
    this.minute = minute;
    this.rlBottom = rlBottom;
    this.rlInfo = rlInfo;
    this.rlMiddle = rlMiddle;
    this.rlTitle = rlTitle;
    this.time = time;
    this.tvCancel = tvCancel;
    this.tvInfo = tvInfo;
    this.tvOk = tvOk;
    this.tvTime = tvTime;
    this.tvTimeInfo = tvTimeInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateTimeCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent with attachToParent false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateTimeCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false; a non-null parent still shapes the layout params,
    // and addView below attaches only when asked, so attachToParent true with a null parent
    // throws.
    View root = inflater.inflate(R.layout.dialog_date_time_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With sixteen required views, a layout missing both rl_info and tv_ok is reported only for
   * rl_info, the earlier of the two; once rl_info exists, the next bind reports tv_ok.
   */
  @NonNull
  public static DialogDateTimeCarBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which goes into the exception message.
    int id;
    missingId: {
      id = R.id.calendarView;
      // CalendarView here is the imported com.haibin.calendarview class, not
      // android.widget.CalendarView, so the view under this id must be of that class.
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.hour;
      LeftWheelView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.ib_left;
      ImageButton ibLeft = ViewBindings.findChildViewById(rootView, id);
      if (ibLeft == null) {
        break missingId;
      }

      id = R.id.ib_next;
      ImageButton ibNext = ViewBindings.findChildViewById(rootView, id);
      if (ibNext == null) {
        break missingId;
      }

      id = R.id.ib_right;
      ImageButton ibRight = ViewBindings.findChildViewById(rootView, id);
      if (ibRight == null) {
        break missingId;
      }

      id = R.id.minute;
      RightWheelView minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_info;
      RelativeLayout rlInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlInfo == null) {
        break missingId;
      }

      id = R.id.rl_middle;
      FrameLayout rlMiddle = ViewBindings.findChildViewById(rootView, id);
      if (rlMiddle == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.time;
      CardView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_info;
      TextView tvTimeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeInfo == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups return non-null; the root is cast to
      // RelativeLayout, so any other root type throws ClassCastException here.
      return new DialogDateTimeCarBinding((RelativeLayout) rootView, calendarView, hour, ibLeft,
          ibNext, ibRight, minute, rlBottom, rlInfo, rlMiddle, rlTitle, time, tvCancel, tvInfo,
          tvOk, tvTime, tvTimeInfo);
    }
    // getResourceName gives the full name in the form package:id/tv_time_info, so the message
    // identifies the entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
