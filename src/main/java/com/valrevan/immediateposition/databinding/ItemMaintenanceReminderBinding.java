/*
 * Binds the item_maintenance_reminder layout, a ConstraintLayout root with a rounded background
 * image, a more icon, a progress bar with status and value text, a title, and a nested
 * RecyclerView. The binding only holds view references: nothing here sets progress, text, or the
 * RecyclerView's adapter or layout manager. Both inflate overloads create the view without letting
 * the inflater attach it, add it to the parent on request, then defer to bind. bind resolves seven
 * children in order and throws on the first one missing.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.view.MediumBoldTextView;

public final class ItemMaintenanceReminderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind requires the view under iv_mileage_background to be this makeramen RoundedImageView type;
   * a plain ImageView there fails with ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivMileageBackground;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final ProgressBar pbProgress;

  /**
   * Exposed as found; this class gives it no adapter or layout manager, so callers set those
   * before it can show rows.
   */
  @NonNull
  public final RecyclerView rvMetricList;

  @NonNull
  public final AppCompatTextView tvProgressStatus;

  @NonNull
  public final AppCompatTextView tvProgressValue;

  @NonNull
  public final MediumBoldTextView tvTitle;

  private ItemMaintenanceReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivMileageBackground, @NonNull AppCompatImageView ivMore,
      @NonNull ProgressBar pbProgress, @NonNull RecyclerView rvMetricList,
      @NonNull AppCompatTextView tvProgressStatus, @NonNull AppCompatTextView tvProgressValue,
      @NonNull MediumBoldTextView tvTitle) {
    this.rootView = rootView;
    this.ivMileageBackground = ivMileageBackground;
    this.ivMore = ivMore;
    this.pbProgress = pbProgress;
    this.rvMetricList = rvMetricList;
    this.tvProgressStatus = tvProgressStatus;
    this.tvProgressValue = tvProgressValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaintenanceReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for no parent and no attaching, which leaves the root without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaintenanceReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true requires a non-null parent, because the addView call below runs
    // on it directly.
    View root = inflater.inflate(R.layout.item_maintenance_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaintenanceReminderBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.iv_mileage_background;
      // Lookups run in the order the fields are declared, so when several ids are missing the
      // message always names the earliest one in this sequence.
      RoundedImageView ivMileageBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivMileageBackground == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.rv_metric_list;
      RecyclerView rvMetricList = ViewBindings.findChildViewById(rootView, id);
      if (rvMetricList == null) {
        break missingId;
      }

      id = R.id.tv_progress_status;
      AppCompatTextView tvProgressStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressStatus == null) {
        break missingId;
      }

      id = R.id.tv_progress_value;
      AppCompatTextView tvProgressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressValue == null) {
        break missingId;
      }

      // tv_title is checked last. If only it is missing, the six earlier lookups succeed before
      // the exception names tv_title.
      id = R.id.tv_title;
      MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens after all seven children were found, so a wrong root
      // type surfaces as ClassCastException rather than a missing-view message.
      return new ItemMaintenanceReminderBinding((ConstraintLayout) rootView, ivMileageBackground,
          ivMore, pbProgress, rvMetricList, tvProgressStatus, tvProgressValue, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
