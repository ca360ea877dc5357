/*
 * Binds the device operation bar layout, giving typed access to its more, replay and track
 * entries, each made of an icon, a label and the LinearLayout that holds them. inflate builds the
 * view tree and delegates to bind, which resolves the nine child views by ID in declaration order
 * and aborts with the resource name of the first one that is absent. llDeviceOperator is not
 * looked up, because it is the root LinearLayout, the same object getRoot returns.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

/**
 * Instances are immutable: each final field is filled once by the private constructor, which only
 * bind calls.
 */
public final class LayoutMainBottomDeviceOperatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivReplay;

  @NonNull
  public final ImageView ivTrack;

  /**
   * Aliases rootView; bind assigns it directly from the root, so it has no lookup that could fail.
   */
  @NonNull
  public final LinearLayout llDeviceOperator;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llReplay;

  @NonNull
  public final LinearLayout llTrack;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvReplay;

  @NonNull
  public final TextView tvTrack;

  private LayoutMainBottomDeviceOperatorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMore, @NonNull ImageView ivReplay, @NonNull ImageView ivTrack,
      @NonNull LinearLayout llDeviceOperator, @NonNull LinearLayout llMore,
      @NonNull LinearLayout llReplay, @NonNull LinearLayout llTrack, @NonNull TextView tvMore,
      @NonNull TextView tvReplay, @NonNull TextView tvTrack) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.ivReplay = ivReplay;
    this.ivTrack = ivTrack;
    this.llDeviceOperator = llDeviceOperator;
    this.llMore = llMore;
    this.llReplay = llReplay;
    this.llTrack = llTrack;
    this.tvMore = tvMore;
    this.tvReplay = tvReplay;
    this.tvTrack = tvTrack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so no container layout params are applied to the root.
   */
  @NonNull
  public static LayoutMainBottomDeviceOperatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with attachToRoot false so that inflate returns the layout's own root;
   * attaching happens afterwards through addView, which needs parent to be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static LayoutMainBottomDeviceOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_main_bottom_device_operator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainBottomDeviceOperatorBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.iv_more;
      // findChildViewById searches beneath rootView only and yields null for an ID that is not
      // present, which sends control past the labeled block.
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_replay;
      ImageView ivReplay = ViewBindings.findChildViewById(rootView, id);
      if (ivReplay == null) {
        break missingId;
      }

      id = R.id.iv_track;
      ImageView ivTrack = ViewBindings.findChildViewById(rootView, id);
      if (ivTrack == null) {
        break missingId;
      }

      // The root itself serves as this container; findChildViewById never returns the root, so it
      // is assigned directly, with no null check.
      LinearLayout llDeviceOperator = (LinearLayout) rootView;

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.ll_replay;
      LinearLayout llReplay = ViewBindings.findChildViewById(rootView, id);
      if (llReplay == null) {
        break missingId;
      }

      id = R.id.ll_track;
      LinearLayout llTrack = ViewBindings.findChildViewById(rootView, id);
      if (llTrack == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_replay;
      TextView tvReplay = ViewBindings.findChildViewById(rootView, id);
      if (tvReplay == null) {
        break missingId;
      }

      id = R.id.tv_track;
      TextView tvTrack = ViewBindings.findChildViewById(rootView, id);
      if (tvTrack == null) {
        break missingId;
      }

      // All nine lookups succeeded; the cast requires the layout's root to be a LinearLayout,
      // otherwise a ClassCastException is thrown here.
      return new LayoutMainBottomDeviceOperatorBinding((LinearLayout) rootView, ivMore, ivReplay,
          ivTrack, llDeviceOperator, llMore, llReplay, llTrack, tvMore, tvReplay, tvTrack);
    }
    // If ll_track were the first missing view, id would still equal R.id.ll_track, the views
    // already found would be discarded, and the message would end with that ID's id/ll_track
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
