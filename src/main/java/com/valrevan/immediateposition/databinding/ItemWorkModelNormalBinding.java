/*
 * Binds the item_work_model_normal layout, a ConstraintLayout root with three Guidelines, an
 * ImageView, a TextView and a separator wrapped in LineBinding, to typed final fields. Both
 * inflate overloads create the tree and pass its root to bind, which checks the children in order
 * and stops at the first one missing. Only after every check passes does bind call the private
 * constructor, so each instance has all its fields set and non-null.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ItemWorkModelNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline g1;

  @NonNull
  public final Guideline g2;

  @NonNull
  public final Guideline g3;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the LineBinding for the separator rather than its raw View.
   */
  @NonNull
  public final LineBinding vMiddleSeparator;

  private ItemWorkModelNormalBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline g1,
      @NonNull Guideline g2, @NonNull Guideline g3, @NonNull ImageView ivRight,
      @NonNull TextView tvTitle, @NonNull LineBinding vMiddleSeparator) {
    this.rootView = rootView;
    this.g1 = g1;
    this.g2 = g2;
    this.g3 = g3;
    this.ivRight = ivRight;
    this.tvTitle = tvTitle;
    this.vMiddleSeparator = vMiddleSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkModelNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkModelNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded because inflate would then return the parent; the new root
    // must go to bind, so attaching happens below.
    View root = inflater.inflate(R.layout.item_work_model_normal, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkModelNormalBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Any break jumps past the constructor call with id still naming the failed lookup, e.g.
    // R.id.tv_title when the three guidelines and iv_right exist but tv_title does not.
    missingId: {
      id = R.id.g_1;
      Guideline g1 = ViewBindings.findChildViewById(rootView, id);
      if (g1 == null) {
        break missingId;
      }

      id = R.id.g_2;
      Guideline g2 = ViewBindings.findChildViewById(rootView, id);
      if (g2 == null) {
        break missingId;
      }

      id = R.id.g_3;
      Guideline g3 = ViewBindings.findChildViewById(rootView, id);
      if (g3 == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_middle_separator;
      View vMiddleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vMiddleSeparator == null) {
        break missingId;
      }
      // Runs only once the separator view is known to be non-null.
      LineBinding binding_vMiddleSeparator = LineBinding.bind(vMiddleSeparator);

      // The ConstraintLayout cast comes after every lookup; a root of another type throws
      // ClassCastException here.
      return new ItemWorkModelNormalBinding((ConstraintLayout) rootView, g1, g2, g3, ivRight,
          tvTitle, binding_vMiddleSeparator);
    }
    // Builds the readable resource name of the missing ID for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
