/*
 * Holds typed references to the views of the item_staying_statistics_overview layout. These are
 * two address containers with paired icons and texts, start and end time rows, and a staying
 * duration row. inflate creates the tree and passes it to bind, which can also wrap a tree the
 * caller inflated. bind resolves seventeen children in a fixed order and throws on the first one
 * absent, so callers can use any field without null checks. All fields are final and the root
 * doubles as llStayingItemContainer.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ItemStayingStatisticsOverviewBinding implements ViewBinding {
  /**
   * Same object as llStayingItemContainer, since bind passes the cast root to both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both this and clContainerZh are mandatory; a layout holding only one of them makes bind throw.
   */
  @NonNull
  public final ConstraintLayout clContainerOther;

  @NonNull
  public final ConstraintLayout clContainerZh;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivAddressOther;

  @NonNull
  public final ImageView ivStaticTime;

  /**
   * Filled from the root by cast, never by lookup, so it and getRoot() always return the same
   * view.
   */
  @NonNull
  public final LinearLayout llStayingItemContainer;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressOther;

  @NonNull
  public final TextView tvEndTimeRecord;

  @NonNull
  public final TextView tvEndTitle;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationOther;

  @NonNull
  public final TextView tvStartTimeRecord;

  @NonNull
  public final TextView tvStartTitle;

  @NonNull
  public final TextView tvStayingDurationData;

  @NonNull
  public final TextView tvStayingDurationTitle;

  @NonNull
  public final View viewEnd;

  @NonNull
  public final View viewStart;

  private ItemStayingStatisticsOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clContainerOther, @NonNull ConstraintLayout clContainerZh,
      @NonNull ImageView ivAddress, @NonNull ImageView ivAddressOther,
      @NonNull ImageView ivStaticTime, @NonNull LinearLayout llStayingItemContainer,
      @NonNull TextView tvAddress, @NonNull TextView tvAddressOther,
      @NonNull TextView tvEndTimeRecord, @NonNull TextView tvEndTitle, @NonNull TextView tvLocation,
      @NonNull TextView tvLocationOther, @NonNull TextView tvStartTimeRecord,
      @NonNull TextView tvStartTitle, @NonNull TextView tvStayingDurationData,
      @NonNull TextView tvStayingDurationTitle, @NonNull View viewEnd, @NonNull View viewStart) {
    this.rootView = rootView;
    this.clContainerOther = clContainerOther;
    this.clContainerZh = clContainerZh;
    this.ivAddress = ivAddress;
    this.ivAddressOther = ivAddressOther;
    this.ivStaticTime = ivStaticTime;
    this.llStayingItemContainer = llStayingItemContainer;
    this.tvAddress = tvAddress;
    this.tvAddressOther = tvAddressOther;
    this.tvEndTimeRecord = tvEndTimeRecord;
    this.tvEndTitle = tvEndTitle;
    this.tvLocation = tvLocation;
    this.tvLocationOther = tvLocationOther;
    this.tvStartTimeRecord = tvStartTimeRecord;
    this.tvStartTitle = tvStartTitle;
    this.tvStayingDurationData = tvStayingDurationData;
    this.tvStayingDurationTitle = tvStayingDurationTitle;
    this.viewEnd = viewEnd;
    this.viewStart = viewStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStayingStatisticsOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStayingStatisticsOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the item root, and attaching is done separately.
    // A null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_staying_statistics_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStayingStatisticsOverviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child view can be reported by name.
    int id;
    // Labeled block: a null lookup breaks out with id holding the id that failed, skipping every
    // later lookup. Only the return inside the block exits normally.
    missingId: {
      id = R.id.cl_container_other;
      ConstraintLayout clContainerOther = ViewBindings.findChildViewById(rootView, id);
      if (clContainerOther == null) {
        break missingId;
      }

      id = R.id.cl_container_zh;
      ConstraintLayout clContainerZh = ViewBindings.findChildViewById(rootView, id);
      if (clContainerZh == null) {
        break missingId;
      }

      id = R.id.iv_address;
      ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.iv_address_other;
      ImageView ivAddressOther = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressOther == null) {
        break missingId;
      }

      id = R.id.iv_static_time;
      ImageView ivStaticTime = ViewBindings.findChildViewById(rootView, id);
      if (ivStaticTime == null) {
        break missingId;
      }

      // id is not reassigned here, because a cast never leads to the missing-view break. A root
      // that is not a LinearLayout throws ClassCastException instead.
      LinearLayout llStayingItemContainer = (LinearLayout) rootView;

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_other;
      TextView tvAddressOther = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressOther == null) {
        break missingId;
      }

      id = R.id.tv_end_time_record;
      TextView tvEndTimeRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeRecord == null) {
        break missingId;
      }

      id = R.id.tv_end_title;
      TextView tvEndTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTitle == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_location_other;
      TextView tvLocationOther = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationOther == null) {
        break missingId;
      }

      id = R.id.tv_start_time_record;
      TextView tvStartTimeRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeRecord == null) {
        break missingId;
      }

      id = R.id.tv_start_title;
      TextView tvStartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTitle == null) {
        break missingId;
      }

      id = R.id.tv_staying_duration_data;
      TextView tvStayingDurationData = ViewBindings.findChildViewById(rootView, id);
      if (tvStayingDurationData == null) {
        break missingId;
      }

      id = R.id.tv_staying_duration_title;
      TextView tvStayingDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStayingDurationTitle == null) {
        break missingId;
      }

      id = R.id.view_end;
      View viewEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewEnd == null) {
        break missingId;
      }

      id = R.id.view_start;
      View viewStart = ViewBindings.findChildViewById(rootView, id);
      if (viewStart == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null. The root is cast again for the
      // private rootView field, giving the same object as llStayingItemContainer.
      return new ItemStayingStatisticsOverviewBinding((LinearLayout) rootView, clContainerOther,
          clContainerZh, ivAddress, ivAddressOther, ivStaticTime, llStayingItemContainer, tvAddress,
          tvAddressOther, tvEndTimeRecord, tvEndTitle, tvLocation, tvLocationOther,
          tvStartTimeRecord, tvStartTitle, tvStayingDurationData, tvStayingDurationTitle, viewEnd,
          viewStart);
    }
    // getResourceName gives the package:type/entry form of the failed id. For example, if view_end
    // is absent, view_start is never checked and the message ends with id/view_end.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
