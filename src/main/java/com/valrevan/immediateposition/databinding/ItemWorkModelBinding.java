/*
 * Binds the item_work_model layout, rooted in a ConstraintLayout, to three Guidelines, two
 * ImageViews, one TextView and a nested LineBinding for the separator. The inflate overloads build
 * the tree and hand its root to bind, which checks each required child by ID and stops at the
 * first one missing. The separator is first found as a plain View and then passed to
 * LineBinding.bind, so the public field holds that binding rather than the raw view. Instances
 * come only from bind through the private constructor.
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

public final class ItemWorkModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline g1;

  @NonNull
  public final Guideline g2;

  @NonNull
  public final Guideline g3;

  @NonNull
  public final ImageView ivContentRight;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvContent;

  /**
   * Holds the LineBinding built from the separator view, not the View itself.
   */
  @NonNull
  public final LineBinding vMiddleSeparator;

  private ItemWorkModelBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline g1,
      @NonNull Guideline g2, @NonNull Guideline g3, @NonNull ImageView ivContentRight,
      @NonNull ImageView ivRight, @NonNull TextView tvContent,
      @NonNull LineBinding vMiddleSeparator) {
    this.rootView = rootView;
    this.g1 = g1;
    this.g2 = g2;
    this.g3 = g3;
    this.ivContentRight = ivContentRight;
    this.ivRight = ivRight;
    this.tvContent = tvContent;
    this.vMiddleSeparator = vMiddleSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the new root, which bind
    // needs; attaching is done below.
    View root = inflater.inflate(R.layout.item_work_model, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkModelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // id is reassigned before each lookup so the error path after the block knows which view
    // failed; e.g. if g_1 and g_2 exist but g_3 does not, the message names g_3.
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

      id = R.id.iv_content_right;
      ImageView ivContentRight = ViewBindings.findChildViewById(rootView, id);
      if (ivContentRight == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.v_middle_separator;
      // The null check runs before LineBinding.bind, so a missing separator is reported here with
      // its own ID.
      View vMiddleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vMiddleSeparator == null) {
        break missingId;
      }
      LineBinding binding_vMiddleSeparator = LineBinding.bind(vMiddleSeparator);

      // The root is cast to ConstraintLayout only after all lookups pass; another root type throws
      // ClassCastException.
      return new ItemWorkModelBinding((ConstraintLayout) rootView, g1, g2, g3, ivContentRight,
          ivRight, tvContent, binding_vMiddleSeparator);
    }
    // Turns the failing ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
