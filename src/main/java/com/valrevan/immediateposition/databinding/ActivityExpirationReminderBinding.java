/*
 * Turns the activity_expiration_reminder layout into a typed holder of its views, rooted at a
 * DrawerLayout. Either inflate overload builds the view tree and hands it to bind. bind looks up
 * every required child by id and only then calls the private constructor, so a holder exists only
 * once every view has been found. The first id that cannot be found stops the lookups and is
 * reported by resource name in a NullPointerException. The view_filter child is wrapped in its own
 * ViewFilterExpiredBinding and exposed as viewFilter, rather than kept as a plain View.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrevan.gljdw.R;

/**
 * Every field is final and set once by the private constructor, and only bind calls it, after all
 * lookups have succeeded, so none of the public views can be null.
 */
public final class ActivityExpirationReminderBinding implements ViewBinding {
  /**
   * Same object as dlLayout, since bind takes dlLayout by casting rootView instead of looking it
   * up by id.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btRenewal;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout constantId;

  @NonNull
  public final DrawerLayout dlLayout;

  @NonNull
  public final LinearLayout flRight;

  @NonNull
  public final FrameLayout flStart;

  @NonNull
  public final ImageView ivAccount;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivSelectAllStatus;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llSelectedAll;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvExpirationReminder;

  @NonNull
  public final SmartRefreshLayout srLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvExpiredReminder;

  @NonNull
  public final TextView tvExpiredReminderNumber;

  @NonNull
  public final TextView tvQuickExpirationReminderNumber;

  @NonNull
  public final TextView tvQuickInfo;

  @NonNull
  public final TextView tvRenewal;

  @NonNull
  public final TextView tvStatisticsTimeContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Nested binding built from the view_filter child; the views inside that child are reached
   * through this object, not through fields of this class.
   */
  @NonNull
  public final ViewFilterExpiredBinding viewFilter;

  /**
   * bind passes the same DrawerLayout as both rootView and dlLayout, so the two fields always
   * refer to one view.
   */
  private ActivityExpirationReminderBinding(@NonNull DrawerLayout rootView,
      @NonNull Button btRenewal, @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clTop,
      @NonNull ConstraintLayout constantId, @NonNull DrawerLayout dlLayout,
      @NonNull LinearLayout flRight, @NonNull FrameLayout flStart, @NonNull ImageView ivAccount,
      @NonNull ImageView ivBack, @NonNull ImageView ivFilter, @NonNull ImageView ivSelectAllStatus,
      @NonNull View line, @NonNull View line1, @NonNull LinearLayout llSelectedAll,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvExpirationReminder,
      @NonNull SmartRefreshLayout srLayout, @NonNull TextView tvCancel,
      @NonNull TextView tvExpiredReminder, @NonNull TextView tvExpiredReminderNumber,
      @NonNull TextView tvQuickExpirationReminderNumber, @NonNull TextView tvQuickInfo,
      @NonNull TextView tvRenewal, @NonNull TextView tvStatisticsTimeContent,
      @NonNull TextView tvTitle, @NonNull ViewFilterExpiredBinding viewFilter) {
    this.rootView = rootView;
    this.btRenewal = btRenewal;
    this.clBottom = clBottom;
    this.clTop = clTop;
    this.constantId = constantId;
    this.dlLayout = dlLayout;
    this.flRight = flRight;
    this.flStart = flStart;
    this.ivAccount = ivAccount;
    this.ivBack = ivBack;
    this.ivFilter = ivFilter;
    this.ivSelectAllStatus = ivSelectAllStatus;
    this.line = line;
    this.line1 = line1;
    this.llSelectedAll = llSelectedAll;
    this.rlTitle = rlTitle;
    this.rvExpirationReminder = rvExpirationReminder;
    this.srLayout = srLayout;
    this.tvCancel = tvCancel;
    this.tvExpiredReminder = tvExpiredReminder;
    this.tvExpiredReminderNumber = tvExpiredReminderNumber;
    this.tvQuickExpirationReminderNumber = tvQuickExpirationReminderNumber;
    this.tvQuickInfo = tvQuickInfo;
    this.tvRenewal = tvRenewal;
    this.tvStatisticsTimeContent = tvStatisticsTimeContent;
    this.tvTitle = tvTitle;
    this.viewFilter = viewFilter;
  }

  /**
   * Narrows the ViewBinding return type to DrawerLayout, so callers get the drawer root without a
   * cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a parent
   * and the caller must place getRoot() in the view tree itself.
   */
  @NonNull
  public static ActivityExpirationReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpirationReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout's own root
    // rather than the parent; the parent only supplies the root's layout params, and adding is
    // done just below.
    View root = inflater.inflate(R.layout.activity_expiration_reminder, parent, false);
    // A true attachToParent needs a non-null parent, or addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A found view whose class differs from its variable's type fails with ClassCastException at
   * that assignment, not with the missing-view error.
   */
  @NonNull
  public static ActivityExpirationReminderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it still holds the id that
      // failed.
      id = R.id.bt_renewal;
      Button btRenewal = ViewBindings.findChildViewById(rootView, id);
      if (btRenewal == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.constant_id;
      ConstraintLayout constantId = ViewBindings.findChildViewById(rootView, id);
      if (constantId == null) {
        break missingId;
      }

      // No lookup is made for the drawer: the root itself is used, so a root that is not a
      // DrawerLayout throws ClassCastException here, after the four earlier lookups have passed.
      DrawerLayout dlLayout = (DrawerLayout) rootView;

      id = R.id.fl_right;
      LinearLayout flRight = ViewBindings.findChildViewById(rootView, id);
      if (flRight == null) {
        break missingId;
      }

      id = R.id.fl_start;
      FrameLayout flStart = ViewBindings.findChildViewById(rootView, id);
      if (flStart == null) {
        break missingId;
      }

      id = R.id.iv_account;
      ImageView ivAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivAccount == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_select_all_status;
      ImageView ivSelectAllStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAllStatus == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_selected_all;
      LinearLayout llSelectedAll = ViewBindings.findChildViewById(rootView, id);
      if (llSelectedAll == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_expiration_reminder;
      RecyclerView rvExpirationReminder = ViewBindings.findChildViewById(rootView, id);
      if (rvExpirationReminder == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      SmartRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_expired_reminder;
      TextView tvExpiredReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredReminder == null) {
        break missingId;
      }

      id = R.id.tv_expired_reminder_number;
      TextView tvExpiredReminderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredReminderNumber == null) {
        break missingId;
      }

      id = R.id.tv_quick_expiration_reminder_number;
      TextView tvQuickExpirationReminderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickExpirationReminderNumber == null) {
        break missingId;
      }

      id = R.id.tv_quick_info;
      TextView tvQuickInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickInfo == null) {
        break missingId;
      }

      id = R.id.tv_renewal;
      TextView tvRenewal = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewal == null) {
        break missingId;
      }

      id = R.id.tv_statistics_time_content;
      TextView tvStatisticsTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStatisticsTimeContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_filter;
      View viewFilter = ViewBindings.findChildViewById(rootView, id);
      if (viewFilter == null) {
        break missingId;
      }
      // The child found under view_filter is handed to ViewFilterExpiredBinding.bind, and the
      // constructor receives that binding in place of the raw view.
      ViewFilterExpiredBinding binding_viewFilter = ViewFilterExpiredBinding.bind(viewFilter);

      return new ActivityExpirationReminderBinding((DrawerLayout) rootView, btRenewal, clBottom,
          clTop, constantId, dlLayout, flRight, flStart, ivAccount, ivBack, ivFilter,
          ivSelectAllStatus, line, line1, llSelectedAll, rlTitle, rvExpirationReminder, srLayout,
          tvCancel, tvExpiredReminder, tvExpiredReminderNumber, tvQuickExpirationReminderNumber,
          tvQuickInfo, tvRenewal, tvStatisticsTimeContent, tvTitle, binding_viewFilter);
    }
    // Reached only through a break. For example, if rv_expiration_reminder is absent, the fourteen
    // lookups before it succeed and id holds R.id.rv_expiration_reminder. The message then ends
    // with id/rv_expiration_reminder, and the views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Each call reports a single id even when several views are missing, because the lookups stop
    // at the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
