/*
 * Wraps the view_include_replay_speed layout in a holder whose root LinearLayout holds a speed
 * list and a speed label. The inflate methods build the tree and pass its root to bind. bind casts
 * the root first, then finds the two children by ID, throwing with the name of the first absent
 * one.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ViewIncludeReplaySpeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root from getRoot, taken by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final LinearLayout llSpeed;

  @NonNull
  public final RecyclerView rvTimeSpeed;

  @NonNull
  public final TextView tvTimeSpeed;

  private ViewIncludeReplaySpeedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSpeed, @NonNull RecyclerView rvTimeSpeed,
      @NonNull TextView tvTimeSpeed) {
    this.rootView = rootView;
    this.llSpeed = llSpeed;
    this.rvTimeSpeed = rvTimeSpeed;
    this.tvTimeSpeed = tvTimeSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIncludeReplaySpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIncludeReplaySpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below does that and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_include_replay_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIncludeReplaySpeedBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The cast is the first step, so a root that is not a LinearLayout throws ClassCastException
      // before any child is checked.
      LinearLayout llSpeed = (LinearLayout) rootView;

      id = R.id.rv_time_speed;
      // findChildViewById searches the root's descendants and returns null if rv_time_speed is
      // absent.
      RecyclerView rvTimeSpeed = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeSpeed == null) {
        break missingId;
      }

      id = R.id.tv_time_speed;
      TextView tvTimeSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSpeed == null) {
        break missingId;
      }

      return new ViewIncludeReplaySpeedBinding((LinearLayout) rootView, llSpeed, rvTimeSpeed,
          tvTimeSpeed);
    }
    // Every break follows an assignment to id, so id is always set here. For example, a missing
    // tv_time_speed yields a message ending in id/tv_time_speed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
