/*
 * Gives typed access to the views of the layout_replay_bottom_view layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, which finds each required descendant by id in
 * a fixed order, fails on the first one absent, and otherwise builds an instance holding every
 * view in a public final field. The root appears twice among the fields, as the private rootView
 * returned by getRoot and as the public llContent. Instances carry view references only and no
 * further state.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class LayoutReplayBottomViewBinding implements ViewBinding {
  /**
   * Same object as llContent; kept private and exposed through getRoot with the LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flArrowStatus;

  @NonNull
  public final FrameLayout flBottomPlayer;

  @NonNull
  public final FrameLayout flReplayStatus;

  @NonNull
  public final ImageView ivArrowStatus;

  @NonNull
  public final ImageView ivReplayStatus;

  @NonNull
  public final LinearLayout llAddress;

  /**
   * Set from the root by a cast rather than a lookup, so it is the outermost view of the binding,
   * not a nested one.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llExtraData;

  @NonNull
  public final LinearLayout llReplay;

  @NonNull
  public final LinearLayout llTripInfo;

  @NonNull
  public final ConstraintLayout rlTime;

  @NonNull
  public final RecyclerView rvCustomTime;

  @NonNull
  public final SeekBar sbReplay;

  @NonNull
  public final Spinner spinnerSpeed;

  @NonNull
  public final TextView tvCurDistance;

  @NonNull
  public final TextView tvDeviceAddress;

  @NonNull
  public final TextView tvEndAddress;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartAddress;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTripRecord;

  @NonNull
  public final View vSpace;

  @NonNull
  public final View vSpace2;

  @NonNull
  public final View viewPlayDown;

  @NonNull
  public final View viewPlayUp;

  private LayoutReplayBottomViewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flArrowStatus, @NonNull FrameLayout flBottomPlayer,
      @NonNull FrameLayout flReplayStatus, @NonNull ImageView ivArrowStatus,
      @NonNull ImageView ivReplayStatus, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llExtraData,
      @NonNull LinearLayout llReplay, @NonNull LinearLayout llTripInfo,
      @NonNull ConstraintLayout rlTime, @NonNull RecyclerView rvCustomTime,
      @NonNull SeekBar sbReplay, @NonNull Spinner spinnerSpeed, @NonNull TextView tvCurDistance,
      @NonNull TextView tvDeviceAddress, @NonNull TextView tvEndAddress, @NonNull TextView tvEndTime,
      @NonNull TextView tvStartAddress, @NonNull TextView tvStartTime, @NonNull TextView tvTripRecord,
      @NonNull View vSpace, @NonNull View vSpace2, @NonNull View viewPlayDown,
      @NonNull View viewPlayUp) {
    this.rootView = rootView;
    this.flArrowStatus = flArrowStatus;
    this.flBottomPlayer = flBottomPlayer;
    this.flReplayStatus = flReplayStatus;
    this.ivArrowStatus = ivArrowStatus;
    this.ivReplayStatus = ivReplayStatus;
    this.llAddress = llAddress;
    this.llContent = llContent;
    this.llExtraData = llExtraData;
    this.llReplay = llReplay;
    this.llTripInfo = llTripInfo;
    this.rlTime = rlTime;
    this.rvCustomTime = rvCustomTime;
    this.sbReplay = sbReplay;
    this.spinnerSpeed = spinnerSpeed;
    this.tvCurDistance = tvCurDistance;
    this.tvDeviceAddress = tvDeviceAddress;
    this.tvEndAddress = tvEndAddress;
    this.tvEndTime = tvEndTime;
    this.tvStartAddress = tvStartAddress;
    this.tvStartTime = tvStartTime;
    this.tvTripRecord = tvTripRecord;
    this.vSpace = vSpace;
    this.vSpace2 = vSpace2;
    this.viewPlayDown = viewPlayDown;
    this.viewPlayUp = viewPlayUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReplayBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReplayBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding the view by hand keeps the inflated root itself
    // in hand to pass to bind, since an attaching inflate returns the parent instead; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_replay_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any required child missing from the inflated layout surfaces here as the exception thrown by
    // bind.
    return bind(root);
  }

  @NonNull
  public static LayoutReplayBottomViewBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below with its id.
    int id;
    // On a failed lookup the break jumps past the return to the throw after the block, with id
    // left at the failing lookup's value.
    missingId: {
      id = R.id.fl_arrow_status;
      // Looked up in the root's subtree only; findChildViewById returns null when rootView is not
      // a ViewGroup, so a non-group root fails on this first id and the message names
      // fl_arrow_status.
      FrameLayout flArrowStatus = ViewBindings.findChildViewById(rootView, id);
      if (flArrowStatus == null) {
        break missingId;
      }

      id = R.id.fl_bottom_player;
      FrameLayout flBottomPlayer = ViewBindings.findChildViewById(rootView, id);
      if (flBottomPlayer == null) {
        break missingId;
      }

      id = R.id.fl_replay_status;
      FrameLayout flReplayStatus = ViewBindings.findChildViewById(rootView, id);
      if (flReplayStatus == null) {
        break missingId;
      }

      id = R.id.iv_arrow_status;
      ImageView ivArrowStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowStatus == null) {
        break missingId;
      }

      id = R.id.iv_replay_status;
      ImageView ivReplayStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivReplayStatus == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      // Placed after six lookups: if the root is not a LinearLayout, a missing id among those six
      // is reported first, otherwise this cast throws ClassCastException before the remaining
      // lookups run.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.ll_extra_data;
      LinearLayout llExtraData = ViewBindings.findChildViewById(rootView, id);
      if (llExtraData == null) {
        break missingId;
      }

      id = R.id.ll_replay;
      LinearLayout llReplay = ViewBindings.findChildViewById(rootView, id);
      if (llReplay == null) {
        break missingId;
      }

      id = R.id.ll_trip_info;
      LinearLayout llTripInfo = ViewBindings.findChildViewById(rootView, id);
      if (llTripInfo == null) {
        break missingId;
      }

      id = R.id.rl_time;
      ConstraintLayout rlTime = ViewBindings.findChildViewById(rootView, id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.rv_custom_time;
      // Only the RecyclerView instance is bound; bind sets no adapter or layout manager on it.
      RecyclerView rvCustomTime = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomTime == null) {
        break missingId;
      }

      id = R.id.sb_replay;
      SeekBar sbReplay = ViewBindings.findChildViewById(rootView, id);
      if (sbReplay == null) {
        break missingId;
      }

      id = R.id.spinner_speed;
      Spinner spinnerSpeed = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSpeed == null) {
        break missingId;
      }

      id = R.id.tv_cur_distance;
      TextView tvCurDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvCurDistance == null) {
        break missingId;
      }

      id = R.id.tv_device_Address;
      TextView tvDeviceAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceAddress == null) {
        break missingId;
      }

      id = R.id.tv_end_address;
      TextView tvEndAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEndAddress == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_address;
      TextView tvStartAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAddress == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_trip_record;
      TextView tvTripRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvTripRecord == null) {
        break missingId;
      }

      id = R.id.v_space;
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      id = R.id.v_space2;
      View vSpace2 = ViewBindings.findChildViewById(rootView, id);
      if (vSpace2 == null) {
        break missingId;
      }

      id = R.id.view_play_down;
      View viewPlayDown = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayDown == null) {
        break missingId;
      }

      id = R.id.view_play_up;
      View viewPlayUp = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayUp == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter; this cannot fail, since the same cast
      // already succeeded when llContent was set.
      return new LayoutReplayBottomViewBinding((LinearLayout) rootView, flArrowStatus, flBottomPlayer,
          flReplayStatus, ivArrowStatus, ivReplayStatus, llAddress, llContent, llExtraData,
          llReplay, llTripInfo, rlTime, rvCustomTime, sbReplay, spinnerSpeed, tvCurDistance,
          tvDeviceAddress, tvEndAddress, tvEndTime, tvStartAddress, tvStartTime, tvTripRecord, vSpace,
          vSpace2, viewPlayDown, viewPlayUp);
    }
    // Converts the failing id, for example R.id.sb_replay when the seek bar is absent, into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException; a caller catching it gets the full resource name of the
    // first missing view in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
