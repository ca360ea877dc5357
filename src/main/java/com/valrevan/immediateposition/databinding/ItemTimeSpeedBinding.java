/*
 * Holds the inflated item_time_speed layout: its LinearLayout root and the tv_speed text view
 * found inside it. Callers inflate or bind once and then read tvSpeed directly. bind throws if
 * that view is absent, so a returned object never holds a null field.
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

/**
 * @Description item_time_speed
 */

public final class ItemTimeSpeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSpeed;

  private ItemTimeSpeedBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; a given parent only shapes the layout parameters.
    // addView below runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_time_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeSpeedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search runs through the root's children, so the root itself cannot match tv_speed. A
      // null result leads to the exception after the block.
      TextView tvSpeed = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_speed);
      if (tvSpeed == null) {
        id = R.id.tv_speed;
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemTimeSpeedBinding((LinearLayout) rootView, tvSpeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
