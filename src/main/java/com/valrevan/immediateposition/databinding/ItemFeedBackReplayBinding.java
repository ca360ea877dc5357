/*
 * Wraps one inflated layout with a LinearLayout root, exposing three text views and one plain View
 * as fields. inflate inflates the layout and hands its root to bind. bind resolves each child by
 * id and fails on the first one absent. The private constructor means any instance has been fully
 * checked.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ItemFeedBackReplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip;

  /**
   * Typed as a plain View, so bind only requires that a view with this id exists, whatever its
   * class.
   */
  @NonNull
  public final View view;

  /**
   * Private; bind is its only caller, and only once all four lookups returned non-null.
   */
  private ItemFeedBackReplayBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLook,
      @NonNull TextView tvTime, @NonNull TextView tvTip, @NonNull View view) {
    this.rootView = rootView;
    this.tvLook = tvLook;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedBackReplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedBackReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; the parent, if given, only supplies
    // layout parameters here.
    View root = inflater.inflate(R.layout.item_feed_back_replay, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedBackReplayBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out to the error below.
    int id;
    missingId: {
      id = R.id.tv_look;
      TextView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Because the target type is View, this lookup cannot hit a type mismatch; it fails only
      // when the id is absent.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes rootView is this layout's root; another type throws
      // ClassCastException.
      return new ItemFeedBackReplayBinding((LinearLayout) rootView, tvLook, tvTime, tvTip, view);
    }
    // Names the child from the last lookup attempted, the first missing one in check order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
