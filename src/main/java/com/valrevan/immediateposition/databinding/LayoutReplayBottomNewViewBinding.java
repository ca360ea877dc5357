/*
 * Gives typed access to the views of the layout_replay_bottom_new_view layout, whose root is a
 * ConstraintLayout. Callers either inflate the layout through one of the inflate methods or hand
 * an already inflated root to bind, and both paths end in bind. bind looks up each required child
 * by id in a fixed order and stores it in a public final field. If any child is absent, bind
 * throws instead of returning, so a binding that exists has all its fields set. The object holds
 * view references only and keeps no other state.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.view.MediumBoldTextView;

public final class LayoutReplayBottomNewViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same object here and to clRoot, so both fields point at
   * one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind takes it by casting the root itself, because the child lookup never
   * matches the root view.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * A ConstraintLayout helper Group, so visibility set on it applies to the widgets it references
   * in the layout rather than to a container of its own.
   */
  @NonNull
  public final Group detailGroup;

  @NonNull
  public final ImageView ivEndPoint;

  @NonNull
  public final ImageView ivReplayBottomBackground;

  @NonNull
  public final ImageView ivReplayBottomBackground2;

  @NonNull
  public final ImageView ivStartPoint;

  @NonNull
  public final LinearLayout llMillage;

  @NonNull
  public final LinearLayout llSpeed;

  @NonNull
  public final SeekBar sbPlayProgress;

  @NonNull
  public final MediumBoldTextView tvAddress;

  @NonNull
  public final MediumBoldTextView tvCalendar;

  @NonNull
  public final MediumBoldTextView tvDeviceName;

  @NonNull
  public final MediumBoldTextView tvEndAddress;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final MediumBoldTextView tvMillageUnit;

  @NonNull
  public final MediumBoldTextView tvNowMillage;

  @NonNull
  public final MediumBoldTextView tvNowTime;

  @NonNull
  public final MediumBoldTextView tvPlaySpeedSelect;

  @NonNull
  public final MediumBoldTextView tvReplayRecord;

  @NonNull
  public final MediumBoldTextView tvSpeed;

  @NonNull
  public final MediumBoldTextView tvSpeedUnit;

  @NonNull
  public final MediumBoldTextView tvStartAddress;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final MediumBoldTextView tvTotalMillage;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDivider2;

  /**
   * Private, so instances come only from bind, which calls it after every lookup has returned
   * non-null.
   */
  private LayoutReplayBottomNewViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull Group detailGroup, @NonNull ImageView ivEndPoint,
      @NonNull ImageView ivReplayBottomBackground, @NonNull ImageView ivReplayBottomBackground2,
      @NonNull ImageView ivStartPoint, @NonNull LinearLayout llMillage,
      @NonNull LinearLayout llSpeed, @NonNull SeekBar sbPlayProgress,
      @NonNull MediumBoldTextView tvAddress, @NonNull MediumBoldTextView tvCalendar,
      @NonNull MediumBoldTextView tvDeviceName, @NonNull MediumBoldTextView tvEndAddress,
      @NonNull TextView tvEndTime, @NonNull MediumBoldTextView tvMillageUnit,
      @NonNull MediumBoldTextView tvNowMillage, @NonNull MediumBoldTextView tvNowTime,
      @NonNull MediumBoldTextView tvPlaySpeedSelect, @NonNull MediumBoldTextView tvReplayRecord,
      @NonNull MediumBoldTextView tvSpeed, @NonNull MediumBoldTextView tvSpeedUnit,
      @NonNull MediumBoldTextView tvStartAddress, @NonNull TextView tvStartTime,
      @NonNull MediumBoldTextView tvTotalMillage, @NonNull View viewDivider,
      @NonNull View viewDivider2) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.detailGroup = detailGroup;
    this.ivEndPoint = ivEndPoint;
    this.ivReplayBottomBackground = ivReplayBottomBackground;
    this.ivReplayBottomBackground2 = ivReplayBottomBackground2;
    this.ivStartPoint = ivStartPoint;
    this.llMillage = llMillage;
    this.llSpeed = llSpeed;
    this.sbPlayProgress = sbPlayProgress;
    this.tvAddress = tvAddress;
    this.tvCalendar = tvCalendar;
    this.tvDeviceName = tvDeviceName;
    this.tvEndAddress = tvEndAddress;
    this.tvEndTime = tvEndTime;
    this.tvMillageUnit = tvMillageUnit;
    this.tvNowMillage = tvNowMillage;
    this.tvNowTime = tvNowTime;
    this.tvPlaySpeedSelect = tvPlaySpeedSelect;
    this.tvReplayRecord = tvReplayRecord;
    this.tvSpeed = tvSpeed;
    this.tvSpeedUnit = tvSpeedUnit;
    this.tvStartAddress = tvStartAddress;
    this.tvStartTime = tvStartTime;
    this.tvTotalMillage = tvTotalMillage;
    this.viewDivider = viewDivider;
    this.viewDivider2 = viewDivider2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReplayBottomNewViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView runs on it
   * directly.
   */
  @NonNull
  public static LayoutReplayBottomNewViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params from the
    // parent's type without adding the view yet; the add, if asked for, happens just below as a
    // separate step.
    View root = inflater.inflate(R.layout.layout_replay_bottom_new_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads finish here, so an inflated layout missing a required child fails the
    // same way as a direct bind call.
    return bind(root);
  }

  @NonNull
  public static LayoutReplayBottomNewViewBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below with its id.
    int id;
    // Leaving this labeled block by break skips the return, so control reaches the throw with id
    // still holding the lookup that failed; for example, if iv_start_point is absent, the four
    // lookups before it succeed and id ends as R.id.iv_start_point.
    missingId: {
      // Runs before any lookup, so a root of another type fails with ClassCastException rather
      // than the missing-view error.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.detail_group;
      // findChildViewById searches each direct child of rootView and its subtree in child order
      // and returns the first match, or null if nothing matches; the generic result is cast to the
      // declared type, so a view of the wrong class throws ClassCastException here.
      Group detailGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailGroup == null) {
        break missingId;
      }

      id = R.id.iv_end_point;
      ImageView ivEndPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivEndPoint == null) {
        break missingId;
      }

      id = R.id.iv_replay_bottom_background;
      ImageView ivReplayBottomBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivReplayBottomBackground == null) {
        break missingId;
      }

      id = R.id.iv_replay_bottom_background_2;
      ImageView ivReplayBottomBackground2 = ViewBindings.findChildViewById(rootView, id);
      if (ivReplayBottomBackground2 == null) {
        break missingId;
      }

      id = R.id.iv_start_point;
      ImageView ivStartPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivStartPoint == null) {
        break missingId;
      }

      id = R.id.ll_millage;
      LinearLayout llMillage = ViewBindings.findChildViewById(rootView, id);
      if (llMillage == null) {
        break missingId;
      }

      id = R.id.ll_speed;
      LinearLayout llSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llSpeed == null) {
        break missingId;
      }

      id = R.id.sb_play_progress;
      SeekBar sbPlayProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbPlayProgress == null) {
        break missingId;
      }

      id = R.id.tv_address;
      MediumBoldTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_calendar;
      MediumBoldTextView tvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendar == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      MediumBoldTextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_end_address;
      MediumBoldTextView tvEndAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEndAddress == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_millage_unit;
      MediumBoldTextView tvMillageUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMillageUnit == null) {
        break missingId;
      }

      id = R.id.tv_now_millage;
      MediumBoldTextView tvNowMillage = ViewBindings.findChildViewById(rootView, id);
      if (tvNowMillage == null) {
        break missingId;
      }

      id = R.id.tv_now_time;
      MediumBoldTextView tvNowTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNowTime == null) {
        break missingId;
      }

      id = R.id.tv_play_speed_select;
      MediumBoldTextView tvPlaySpeedSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaySpeedSelect == null) {
        break missingId;
      }

      id = R.id.tv_replay_record;
      MediumBoldTextView tvReplayRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvReplayRecord == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      MediumBoldTextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_speed_unit;
      MediumBoldTextView tvSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedUnit == null) {
        break missingId;
      }

      id = R.id.tv_start_address;
      MediumBoldTextView tvStartAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAddress == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_total_millage;
      MediumBoldTextView tvTotalMillage = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMillage == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_divider_2;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the argument order must match the constructor
      // parameters, many of which share a type, so a swap between them would still compile.
      return new LayoutReplayBottomNewViewBinding((ConstraintLayout) rootView, clRoot, detailGroup,
          ivEndPoint, ivReplayBottomBackground, ivReplayBottomBackground2, ivStartPoint, llMillage,
          llSpeed, sbPlayProgress, tvAddress, tvCalendar, tvDeviceName, tvEndAddress, tvEndTime,
          tvMillageUnit, tvNowMillage, tvNowTime, tvPlaySpeedSelect, tvReplayRecord, tvSpeed,
          tvSpeedUnit, tvStartAddress, tvStartTime, tvTotalMillage, viewDivider, viewDivider2);
    }
    // getResourceName turns the failing id into its full resource name so the message names the
    // view; it throws Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view as a NullPointerException whose message is the fixed prefix
    // followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
