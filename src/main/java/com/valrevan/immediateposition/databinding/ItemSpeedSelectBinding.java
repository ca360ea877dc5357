/*
 * Binds the item_speed_select layout. Its ConstraintLayout root also serves as the clSpeed field,
 * and an ImageView and a TextView are found beneath it. Both inflate overloads delegate to bind,
 * which throws with the first id it cannot find.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ItemSpeedSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSpeed;

  @NonNull
  public final ImageView ivSpeedSelect;

  @NonNull
  public final TextView tvSpeed;

  private ItemSpeedSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSpeed, @NonNull ImageView ivSpeedSelect,
      @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.clSpeed = clSpeed;
    this.ivSpeedSelect = ivSpeedSelect;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeedSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeedSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done below so that inflate returns the
    // item root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_speed_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeedSelectBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // clSpeed is the root itself, not a child lookup, so it can never be reported missing. A
      // root that is not a ConstraintLayout fails this cast with ClassCastException before any id
      // is checked.
      ConstraintLayout clSpeed = (ConstraintLayout) rootView;

      // Lookups run iv_speed_select first, then tv_speed, so if both are absent the message names
      // iv_speed_select.
      id = R.id.iv_speed_select;
      ImageView ivSpeedSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeedSelect == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      // rootView and clSpeed receive the same view object.
      return new ItemSpeedSelectBinding((ConstraintLayout) rootView, clSpeed, ivSpeedSelect,
          tvSpeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
