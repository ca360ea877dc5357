/*
 * Binds the item_work_model_specification layout to typed fields. inflate builds the view tree and
 * hands its root to bind. bind looks up each required child by id, wraps the included separator
 * view in a LineBinding and builds the holder. Lookups run in a fixed order and stop at the first
 * missing view, which is reported by resource name in a NullPointerException. All fields are final
 * and set once in the private constructor, so an instance exists only when every child was found.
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

public final class ItemWorkModelSpecificationBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot with the ConstraintLayout type that bind
   * casts it to.
   */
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
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the nested binding built from the included separator view, not the raw view, so its
   * children are reached through that binding.
   */
  @NonNull
  public final LineBinding vMiddleSeparator;

  private ItemWorkModelSpecificationBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline g1,
      @NonNull Guideline g2, @NonNull Guideline g3, @NonNull ImageView ivRight,
      @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull LineBinding vMiddleSeparator) {
    this.rootView = rootView;
    this.g1 = g1;
    this.g2 = g2;
    this.g3 = g3;
    this.ivRight = ivRight;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.vMiddleSeparator = vMiddleSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkModelSpecificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkModelSpecificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params while returning the
    // layout's own root instead of parent; the explicit addView then attaches it only when asked.
    // A true attachToParent needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.item_work_model_specification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkModelSpecificationBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id for the error message.
    int id;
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

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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
      // The included view is wrapped only after its presence is checked, so LineBinding.bind
      // always receives a non-null view.
      LineBinding binding_vMiddleSeparator = LineBinding.bind(vMiddleSeparator);

      // The cast assumes the layout's root element is a ConstraintLayout; any other root class
      // throws ClassCastException even though every child was found.
      return new ItemWorkModelSpecificationBinding((ConstraintLayout) rootView, g1, g2, g3,
          ivRight, tvContent, tvTitle, binding_vMiddleSeparator);
    }
    // Reached only through a break, so id holds the first missing id: with g_1 found and g_2
    // absent, the message names g_2 and g_3 onward are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
