/*
 * Wraps the item_warining_order_notice layout so callers reach its root LinearLayout and eight
 * child views through typed final fields instead of repeated lookups. Both inflate overloads build
 * the view tree and pass its root to bind, which finds each child by ID and stops at the first one
 * absent. Only when all are found does bind call the private constructor, so every instance comes
 * from bind with every field set once and non-null.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.vipulasri.timelineview.TimelineView;
import com.valrevan.gljdw.R;

public final class ItemWariningOrderNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView orderNoticeItem;

  @NonNull
  public final TimelineView timeline;

  @NonNull
  public final AppCompatTextView tvResponseInfo;

  @NonNull
  public final AppCompatTextView tvResponseStatus;

  @NonNull
  public final AppCompatTextView tvResponseTime;

  @NonNull
  public final AppCompatTextView tvSendTime;

  @NonNull
  public final AppCompatTextView tvSendType;

  @NonNull
  public final AppCompatTextView tvTimelineDate;

  /**
   * Only bind calls this, and only after every child lookup has succeeded.
   */
  private ItemWariningOrderNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull CardView orderNoticeItem, @NonNull TimelineView timeline,
      @NonNull AppCompatTextView tvResponseInfo, @NonNull AppCompatTextView tvResponseStatus,
      @NonNull AppCompatTextView tvResponseTime, @NonNull AppCompatTextView tvSendTime,
      @NonNull AppCompatTextView tvSendType, @NonNull AppCompatTextView tvTimelineDate) {
    this.rootView = rootView;
    this.orderNoticeItem = orderNoticeItem;
    this.timeline = timeline;
    this.tvResponseInfo = tvResponseInfo;
    this.tvResponseStatus = tvResponseStatus;
    this.tvResponseTime = tvResponseTime;
    this.tvSendTime = tvSendTime;
    this.tvSendType = tvSendType;
    this.tvTimelineDate = tvTimelineDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWariningOrderNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_* attributes are not applied; use the three-argument form when a parent exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWariningOrderNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the new root rather than the parent; bind must
    // get the inflated root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_warining_order_notice, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWariningOrderNoticeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // id always holds the ID under test, so after a break it names the missing view; e.g. with
    // order_notice_item and timeline present but tv_response_info absent, the message names
    // tv_response_info and no later view is checked.
    missingId: {
      id = R.id.order_notice_item;
      CardView orderNoticeItem = ViewBindings.findChildViewById(rootView, id);
      if (orderNoticeItem == null) {
        break missingId;
      }

      id = R.id.timeline;
      TimelineView timeline = ViewBindings.findChildViewById(rootView, id);
      if (timeline == null) {
        break missingId;
      }

      id = R.id.tv_response_info;
      AppCompatTextView tvResponseInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvResponseInfo == null) {
        break missingId;
      }

      id = R.id.tv_response_status;
      AppCompatTextView tvResponseStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvResponseStatus == null) {
        break missingId;
      }

      id = R.id.tv_response_time;
      AppCompatTextView tvResponseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvResponseTime == null) {
        break missingId;
      }

      id = R.id.tv_send_time;
      AppCompatTextView tvSendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTime == null) {
        break missingId;
      }

      id = R.id.tv_send_type;
      AppCompatTextView tvSendType = ViewBindings.findChildViewById(rootView, id);
      if (tvSendType == null) {
        break missingId;
      }

      id = R.id.tv_timeline_date;
      AppCompatTextView tvTimelineDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTimelineDate == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups pass; a root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view error.
      return new ItemWariningOrderNoticeBinding((LinearLayout) rootView, orderNoticeItem, timeline,
          tvResponseInfo, tvResponseStatus, tvResponseTime, tvSendTime, tvSendType, tvTimelineDate);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
