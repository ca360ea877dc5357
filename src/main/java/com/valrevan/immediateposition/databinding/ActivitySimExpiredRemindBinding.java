/*
 * Binds the activity_sim_expired_remind layout to typed fields: two ConstraintLayouts, a
 * RecyclerView, a SmartRefreshLayout, a CommonTitleView and four TextViews. inflate builds the
 * tree from that layout and passes its root to bind. bind looks each view up by id in a fixed
 * order and calls the private constructor only when all nine are found. The first missing id stops
 * the lookups and is reported in a NullPointerException, so no partly bound instance is returned.
 * getRoot exposes the root as a ConstraintLayout.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivitySimExpiredRemindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout constantId;

  @NonNull
  public final RecyclerView rvExpirationReminder;

  @NonNull
  public final SmartRefreshLayout srLayout;

  @NonNull
  public final CommonTitleView title;

  @NonNull
  public final TextView tvExpiredCount;

  @NonNull
  public final TextView tvExpiredReminder;

  @NonNull
  public final TextView tvStatisticsInfo;

  @NonNull
  public final TextView tvStatisticsTime;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private ActivitySimExpiredRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull ConstraintLayout constantId,
      @NonNull RecyclerView rvExpirationReminder, @NonNull SmartRefreshLayout srLayout,
      @NonNull CommonTitleView title, @NonNull TextView tvExpiredCount,
      @NonNull TextView tvExpiredReminder, @NonNull TextView tvStatisticsInfo,
      @NonNull TextView tvStatisticsTime) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.constantId = constantId;
    this.rvExpirationReminder = rvExpirationReminder;
    this.srLayout = srLayout;
    this.title = title;
    this.tvExpiredCount = tvExpiredCount;
    this.tvExpiredReminder = tvExpiredReminder;
    this.tvStatisticsInfo = tvStatisticsInfo;
    this.tvStatisticsTime = tvStatisticsTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimExpiredRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that passes no parent; the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimExpiredRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the layout's own root. When attachToParent is true, the
    // view is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_sim_expired_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimExpiredRemindBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that failed.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path below.
    missingId: {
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

      id = R.id.rv_expiration_reminder;
      RecyclerView rvExpirationReminder = ViewBindings.findChildViewById(rootView, id);
      if (rvExpirationReminder == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      // findChildViewById casts to the declared type, so a view of another class under this id
      // throws ClassCastException rather than returning null.
      SmartRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      // The title id comes from the com.youth.banner R class, and the view found under it must be
      // a CommonTitleView.
      id = com.youth.banner.R.id.title;
      CommonTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_expired_count;
      TextView tvExpiredCount = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredCount == null) {
        break missingId;
      }

      id = R.id.tv_expired_reminder;
      TextView tvExpiredReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredReminder == null) {
        break missingId;
      }

      id = R.id.tv_statistics_info;
      TextView tvStatisticsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStatisticsInfo == null) {
        break missingId;
      }

      id = R.id.tv_statistics_time;
      TextView tvStatisticsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStatisticsTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivitySimExpiredRemindBinding((ConstraintLayout) rootView, clTop, constantId,
          rvExpirationReminder, srLayout, title, tvExpiredCount, tvExpiredReminder,
          tvStatisticsInfo, tvStatisticsTime);
    }
    // Only the first missing view is reported. For example, if tv_expired_count and
    // tv_statistics_time are both absent, the lookups stop at tv_expired_count and the message
    // names only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
