/*
 * Holds typed references to the views of the item_staying_detail layout: a LinearLayout root with
 * a timeline view, three address views and a date text. inflate builds the tree and passes it to
 * bind, and bind alone can wrap an existing tree. bind checks the five children in order and
 * throws on the first missing one, so every reference in a returned instance is set.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.vipulasri.timelineview.TimelineView;
import com.valrevan.gljdw.R;

public final class ItemStayingDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TimelineView timeline;

  @NonNull
  public final TextView tvEndAddress;

  /**
   * Typed as RadioButton, and the lookup result is cast to this type on assignment, so the layout
   * must declare a RadioButton or subclass under tv_location_address or bind throws
   * ClassCastException.
   */
  @NonNull
  public final RadioButton tvLocationAddress;

  @NonNull
  public final TextView tvStartAddress;

  @NonNull
  public final AppCompatTextView tvTimelineDate;

  private ItemStayingDetailBinding(@NonNull LinearLayout rootView, @NonNull TimelineView timeline,
      @NonNull TextView tvEndAddress, @NonNull RadioButton tvLocationAddress,
      @NonNull TextView tvStartAddress, @NonNull AppCompatTextView tvTimelineDate) {
    this.rootView = rootView;
    this.timeline = timeline;
    this.tvEndAddress = tvEndAddress;
    this.tvLocationAddress = tvLocationAddress;
    this.tvStartAddress = tvStartAddress;
    this.tvTimelineDate = tvTimelineDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStayingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStayingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; adding happens below, so the returned view is the item
    // root and not parent.
    View root = inflater.inflate(R.layout.item_staying_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStayingDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child view can be reported by name.
    int id;
    // Each failed lookup breaks to the throw below with id naming that view. The root needs no
    // lookup and is only cast when the instance is built.
    missingId: {
      id = R.id.timeline;
      TimelineView timeline = ViewBindings.findChildViewById(rootView, id);
      if (timeline == null) {
        break missingId;
      }

      id = R.id.tv_end_address;
      TextView tvEndAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEndAddress == null) {
        break missingId;
      }

      id = R.id.tv_location_address;
      RadioButton tvLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationAddress == null) {
        break missingId;
      }

      id = R.id.tv_start_address;
      TextView tvStartAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAddress == null) {
        break missingId;
      }

      id = R.id.tv_timeline_date;
      AppCompatTextView tvTimelineDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTimelineDate == null) {
        break missingId;
      }

      return new ItemStayingDetailBinding((LinearLayout) rootView, timeline, tvEndAddress,
          tvLocationAddress, tvStartAddress, tvTimelineDate);
    }
    // For example, a missing tv_start_address stops the checks before tv_timeline_date, and the
    // message carries the full resource name of tv_start_address.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
