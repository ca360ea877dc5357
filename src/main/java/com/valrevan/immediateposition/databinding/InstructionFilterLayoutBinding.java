/*
 * Wraps the instruction_filter_layout layout, a ScrollView holding filter choices and OK and
 * Cancel buttons, in one object with a public field per child. inflate creates the view tree and
 * forwards its root to bind. bind finds twenty-four children by ID in a fixed order and constructs
 * the binding only when all of them exist. If any is missing, bind stops at the first gap and
 * throws with that ID's resource name. The fields are final, and the binding keeps no state beyond
 * these references.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

/**
 * Every field below is non-null once construction finishes, because bind rejects a layout missing
 * any of them.
 */
public final class InstructionFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The two buttons sit among the filter fields. Their click handling is left to whoever uses this
   * binding.
   */
  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final LinearLayout llTimeChoose;

  @NonNull
  public final Button okBtn;

  /**
   * The only RelativeLayout child, looked up and null-checked like the TextViews.
   */
  @NonNull
  public final RelativeLayout rlTypeContainer;

  /**
   * Fields are grouped by name prefix: command, status, time and type. Each option is a separate
   * TextView, not a single list view.
   */
  @NonNull
  public final TextView tvCommandCustomize;

  @NonNull
  public final TextView tvCommandQuery;

  @NonNull
  public final TextView tvCommandSetting;

  /**
   * Six status options. bind checks each separately, so removing one from the layout makes bind
   * throw.
   */
  @NonNull
  public final TextView tvStatusExpired;

  @NonNull
  public final TextView tvStatusFailure;

  @NonNull
  public final TextView tvStatusNoResponse;

  @NonNull
  public final TextView tvStatusSent;

  @NonNull
  public final TextView tvStatusSuccess;

  @NonNull
  public final TextView tvStatusUnsent;

  /**
   * tvTime, the chosen-start and chosen-end views, and three preset ranges, all required.
   */
  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeChoseEnd;

  @NonNull
  public final TextView tvTimeChoseStart;

  @NonNull
  public final TextView tvTimeLast30Days;

  @NonNull
  public final TextView tvTimeLast7Days;

  @NonNull
  public final TextView tvTimeToday;

  /**
   * Five type options, the last fields to be resolved in bind.
   */
  @NonNull
  public final TextView tvTypeCommand;

  @NonNull
  public final TextView tvTypeOffline;

  @NonNull
  public final TextView tvTypeOnline;

  @NonNull
  public final TextView tvTypeOnlineOrOffline;

  @NonNull
  public final TextView tvTypeStatus;

  /**
   * Private and reached only from bind. The argument order here must match the order of the call
   * at the end of bind, since several parameters share the TextView type and a swap would still
   * compile.
   */
  private InstructionFilterLayoutBinding(@NonNull ScrollView rootView, @NonNull Button cancelBtn,
      @NonNull LinearLayout llTimeChoose, @NonNull Button okBtn,
      @NonNull RelativeLayout rlTypeContainer, @NonNull TextView tvCommandCustomize,
      @NonNull TextView tvCommandQuery, @NonNull TextView tvCommandSetting,
      @NonNull TextView tvStatusExpired, @NonNull TextView tvStatusFailure,
      @NonNull TextView tvStatusNoResponse, @NonNull TextView tvStatusSent,
      @NonNull TextView tvStatusSuccess, @NonNull TextView tvStatusUnsent, @NonNull TextView tvTime,
      @NonNull TextView tvTimeChoseEnd, @NonNull TextView tvTimeChoseStart,
      @NonNull TextView tvTimeLast30Days, @NonNull TextView tvTimeLast7Days,
      @NonNull TextView tvTimeToday, @NonNull TextView tvTypeCommand,
      @NonNull TextView tvTypeOffline, @NonNull TextView tvTypeOnline,
      @NonNull TextView tvTypeOnlineOrOffline, @NonNull TextView tvTypeStatus) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.llTimeChoose = llTimeChoose;
    this.okBtn = okBtn;
    this.rlTypeContainer = rlTypeContainer;
    this.tvCommandCustomize = tvCommandCustomize;
    this.tvCommandQuery = tvCommandQuery;
    this.tvCommandSetting = tvCommandSetting;
    this.tvStatusExpired = tvStatusExpired;
    this.tvStatusFailure = tvStatusFailure;
    this.tvStatusNoResponse = tvStatusNoResponse;
    this.tvStatusSent = tvStatusSent;
    this.tvStatusSuccess = tvStatusSuccess;
    this.tvStatusUnsent = tvStatusUnsent;
    this.tvTime = tvTime;
    this.tvTimeChoseEnd = tvTimeChoseEnd;
    this.tvTimeChoseStart = tvTimeChoseStart;
    this.tvTimeLast30Days = tvTimeLast30Days;
    this.tvTimeLast7Days = tvTimeLast7Days;
    this.tvTimeToday = tvTimeToday;
    this.tvTypeCommand = tvTypeCommand;
    this.tvTypeOffline = tvTypeOffline;
    this.tvTypeOnline = tvTypeOnline;
    this.tvTypeOnlineOrOffline = tvTypeOnlineOrOffline;
    this.tvTypeStatus = tvTypeStatus;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static InstructionFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned root is detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstructionFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to resolve layout params. The false argument means the inflater never
    // attaches the view itself.
    View root = inflater.inflate(R.layout.instruction_filter_layout, parent, false);
    // Attaching calls addView on parent directly, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any layout that lacks one of the expected IDs makes bind throw instead of returning.
    return bind(root);
  }

  @NonNull
  public static InstructionFilterLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each step stores the ID in id before it searches, so breaking out leaves id pointing at the
    // failed lookup. For example, if both cancelBtn and tvTime are absent, only cancelBtn is
    // reported, because it is checked first.
    missingId: {
      id = R.id.cancelBtn;
      // findChildViewById returns null rather than throwing when no view under rootView has this
      // ID, which is why each result is tested.
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.ll_time_choose;
      LinearLayout llTimeChoose = ViewBindings.findChildViewById(rootView, id);
      if (llTimeChoose == null) {
        break missingId;
      }

      id = R.id.okBtn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.rl_type_container;
      RelativeLayout rlTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlTypeContainer == null) {
        break missingId;
      }

      id = R.id.tv_command_customize;
      TextView tvCommandCustomize = ViewBindings.findChildViewById(rootView, id);
      if (tvCommandCustomize == null) {
        break missingId;
      }

      id = R.id.tv_command_query;
      TextView tvCommandQuery = ViewBindings.findChildViewById(rootView, id);
      if (tvCommandQuery == null) {
        break missingId;
      }

      id = R.id.tv_command_setting;
      TextView tvCommandSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvCommandSetting == null) {
        break missingId;
      }

      id = R.id.tv_status_expired;
      TextView tvStatusExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusExpired == null) {
        break missingId;
      }

      id = R.id.tv_status_failure;
      TextView tvStatusFailure = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusFailure == null) {
        break missingId;
      }

      id = R.id.tv_status_no_response;
      TextView tvStatusNoResponse = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusNoResponse == null) {
        break missingId;
      }

      id = R.id.tv_status_sent;
      TextView tvStatusSent = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusSent == null) {
        break missingId;
      }

      id = R.id.tv_status_success;
      TextView tvStatusSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusSuccess == null) {
        break missingId;
      }

      id = R.id.tv_status_unsent;
      TextView tvStatusUnsent = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusUnsent == null) {
        break missingId;
      }

      // Lookups continue in the same pattern. Each one can end the block early, so later views are
      // not searched after a failure.
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_chose_end;
      TextView tvTimeChoseEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeChoseEnd == null) {
        break missingId;
      }

      id = R.id.tv_time_chose_start;
      TextView tvTimeChoseStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeChoseStart == null) {
        break missingId;
      }

      id = R.id.tv_time_last_30_days;
      TextView tvTimeLast30Days = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLast30Days == null) {
        break missingId;
      }

      id = R.id.tv_time_last_7_days;
      TextView tvTimeLast7Days = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLast7Days == null) {
        break missingId;
      }

      id = R.id.tv_time_today;
      TextView tvTimeToday = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeToday == null) {
        break missingId;
      }

      id = R.id.tv_type_command;
      TextView tvTypeCommand = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeCommand == null) {
        break missingId;
      }

      id = R.id.tv_type_offline;
      TextView tvTypeOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOffline == null) {
        break missingId;
      }

      id = R.id.tv_type_online;
      TextView tvTypeOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOnline == null) {
        break missingId;
      }

      id = R.id.tv_type_online_or_offline;
      TextView tvTypeOnlineOrOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOnlineOrOffline == null) {
        break missingId;
      }

      id = R.id.tv_type_status;
      TextView tvTypeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeStatus == null) {
        break missingId;
      }

      // The cast demands a ScrollView root. Any other type throws ClassCastException here, after
      // all twenty-four lookups succeeded.
      return new InstructionFilterLayoutBinding((ScrollView) rootView, cancelBtn, llTimeChoose,
          okBtn, rlTypeContainer, tvCommandCustomize, tvCommandQuery, tvCommandSetting,
          tvStatusExpired, tvStatusFailure, tvStatusNoResponse, tvStatusSent, tvStatusSuccess,
          tvStatusUnsent, tvTime, tvTimeChoseEnd, tvTimeChoseStart, tvTimeLast30Days,
          tvTimeLast7Days, tvTimeToday, tvTypeCommand, tvTypeOffline, tvTypeOnline,
          tvTypeOnlineOrOffline, tvTypeStatus);
    }
    // getResourceName maps the saved numeric ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, the type a caller must catch to handle a mismatched
    // layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
