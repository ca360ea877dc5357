/*
 * Wraps one inflated layout, exposing its labels view and title text as fields. inflate builds the
 * view tree and then delegates to bind. bind checks the required children in a fixed order before
 * calling the private constructor, so a caller never sees a binding with a missing view.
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

import com.donkingliang.labels.LabelsView;
import com.valrevan.gljdw.R;

public final class ItemEventTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LabelsView lbEventType;

  @NonNull
  public final TextView tvTitle;

  private ItemEventTypeBinding(@NonNull ConstraintLayout rootView, @NonNull LabelsView lbEventType,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lbEventType = lbEventType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_event_type, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventTypeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out to the error below.
    int id;
    missingId: {
      id = R.id.lb_event_type;
      // findChildViewById is generic, so a child with this id that is not a LabelsView fails with
      // ClassCastException at this assignment rather than returning null.
      LabelsView lbEventType = ViewBindings.findChildViewById(rootView, id);
      if (lbEventType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemEventTypeBinding((ConstraintLayout) rootView, lbEventType, tvTitle);
    }
    // Reached only by a break; getResourceName turns the numeric id into a readable name for the
    // error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
