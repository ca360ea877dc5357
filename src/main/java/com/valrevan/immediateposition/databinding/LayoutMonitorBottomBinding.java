/*
 * Holds typed references to the seven children of the layout_monitor_bottom layout, whose root is
 * a ConstraintLayout. Either inflate overload builds the view tree and hands its root to bind.
 * bind looks up each child by id in a fixed order and only then constructs the holder. If a child
 * is absent, the lookups stop and a NullPointerException naming that id is thrown. Callers read
 * the public final fields directly and use getRoot to place the tree on screen.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class LayoutMonitorBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every field.
   */
  private LayoutMonitorBottomBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDate,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDuration, @NonNull TextView tvMore,
      @NonNull TextView tvSpeed, @NonNull TextView tvState, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvDeviceName = tvDeviceName;
    this.tvDuration = tvDuration;
    this.tvMore = tvMore;
    this.tvSpeed = tvSpeed;
    this.tvState = tvState;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMonitorBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMonitorBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, because with attach true
    // LayoutInflater.inflate returns the parent while bind needs the inflated root. The parent
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.layout_monitor_bottom, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMonitorBottomBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new LayoutMonitorBottomBinding((ConstraintLayout) rootView, tvDate, tvDeviceName,
          tvDuration, tvMore, tvSpeed, tvState, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
