/*
 * Gives typed fields for the views of the activity_update_reminder layout, whose root must be a
 * ConstraintLayout. inflate creates the tree and calls bind, which checks thirteen children by id
 * in a fixed order and passes them to the private constructor. Unlike
 * ActivityUpdateDeivceInfoBinding, the title_view id is bound directly as a CommonTitleView widget
 * rather than as an include wrapped in a nested binding. One id, line1, comes from the
 * com.youth.banner library's R class. Any missing child aborts with a NullPointerException naming
 * its id.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;

public final class ActivityUpdateReminderBinding implements ViewBinding {
  /**
   * The ConstraintLayout root given to bind, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btRenewal;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ImageView ivSelectAllStatus;

  /**
   * Typed as plain View, so any view class carrying the line1 id satisfies the lookup.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llSelectedAll;

  @NonNull
  public final RecyclerView rvExpirationReminder;

  @NonNull
  public final SmartRefreshLayout srLayout;

  /**
   * A custom widget bound as itself; the views inside it are not checked by this binding.
   */
  @NonNull
  public final CommonTitleView titleView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvQuickExpirationReminderNumber;

  @NonNull
  public final TextView tvQuickInfo;

  @NonNull
  public final TextView tvRenewal;

  @NonNull
  public final TextView tvStatisticsTimeContent;

  private ActivityUpdateReminderBinding(@NonNull ConstraintLayout rootView, @NonNull Button btRenewal,
      @NonNull ConstraintLayout clBottom, @NonNull ImageView ivSelectAllStatus, @NonNull View line1,
      @NonNull LinearLayout llSelectedAll, @NonNull RecyclerView rvExpirationReminder,
      @NonNull SmartRefreshLayout srLayout, @NonNull CommonTitleView titleView, @NonNull TextView tvCancel,
      @NonNull TextView tvQuickExpirationReminderNumber, @NonNull TextView tvQuickInfo,
      @NonNull TextView tvRenewal, @NonNull TextView tvStatisticsTimeContent) {
    this.rootView = rootView;
    this.btRenewal = btRenewal;
    this.clBottom = clBottom;
    this.ivSelectAllStatus = ivSelectAllStatus;
    this.line1 = line1;
    this.llSelectedAll = llSelectedAll;
    this.rvExpirationReminder = rvExpirationReminder;
    this.srLayout = srLayout;
    this.titleView = titleView;
    this.tvCancel = tvCancel;
    this.tvQuickExpirationReminderNumber = tvQuickExpirationReminderNumber;
    this.tvQuickInfo = tvQuickInfo;
    this.tvRenewal = tvRenewal;
    this.tvStatisticsTimeContent = tvStatisticsTimeContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives this layout's root rather than the parent. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_update_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateReminderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each missing view breaks out with id set to it. If bt_renewal and cl_bottom exist but
    // iv_select_all_status does not, the block exits with id equal to R.id.iv_select_all_status,
    // and the message names that entry.
    missingId: {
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

      id = R.id.iv_select_all_status;
      ImageView ivSelectAllStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAllStatus == null) {
        break missingId;
      }

      // This id constant is taken from the com.youth.banner library's R class rather than the
      // app's. findChildViewById compares only the integer, so it finds whichever view in this
      // tree carries that id.
      id = com.youth.banner.R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_selected_all;
      LinearLayout llSelectedAll = ViewBindings.findChildViewById(rootView, id);
      if (llSelectedAll == null) {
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

      id = R.id.title_view;
      // findChildViewById returns its result already cast to the declared type. A view of another
      // class under title_view would throw ClassCastException at this assignment instead of
      // breaking out.
      CommonTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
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

      // The root is cast to ConstraintLayout, unlike the LinearLayout roots of the other bindings,
      // and a root of another type throws ClassCastException.
      return new ActivityUpdateReminderBinding((ConstraintLayout) rootView, btRenewal, clBottom,
          ivSelectAllStatus, line1, llSelectedAll, rvExpirationReminder, srLayout, titleView,
          tvCancel, tvQuickExpirationReminderNumber, tvQuickInfo, tvRenewal,
          tvStatisticsTimeContent);
    }
    // Converts the failed integer id into a package:id/entry name. For line1 this is the name
    // under which that library id is registered.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
