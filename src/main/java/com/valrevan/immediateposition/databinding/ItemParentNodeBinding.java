/*
 * Holds the views of the item_parent_node layout. Its LinearLayout root is also exposed as llBg,
 * and its children are an ImageView named checkBox, a FrameLayout, an arrow image, two divider
 * Views and a name TextView. bind walks the ids in declaration order, inserting the root cast for
 * llBg between the lineV and tv_name lookups. It throws on the first child it cannot find. Both
 * inflate overloads end in bind, so every path yields either a complete binding or an exception.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ItemParentNodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView, so the view itself offers no checked state; it is found by the checkBox id
   * like any other child.
   */
  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final FrameLayout flCheckbox;

  @NonNull
  public final ImageView ivArrow;

  /**
   * line and lineV are declared as View, so any widget type carrying those ids is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View lineV;

  /**
   * Same object as rootView; bind assigns it from the root, not by id.
   */
  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final TextView tvName;

  private ItemParentNodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkBox,
      @NonNull FrameLayout flCheckbox, @NonNull ImageView ivArrow, @NonNull View line,
      @NonNull View lineV, @NonNull LinearLayout llBg, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.flCheckbox = flCheckbox;
    this.ivArrow = ivArrow;
    this.line = line;
    this.lineV = lineV;
    this.llBg = llBg;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParentNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParentNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps root as the item view even when a parent is passed; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_parent_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParentNodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.checkBox;
      ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.fl_checkbox;
      FrameLayout flCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (flCheckbox == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lineV;
      View lineV = ViewBindings.findChildViewById(rootView, id);
      if (lineV == null) {
        break missingId;
      }

      // llBg is the root itself, taken by a cast because findChildViewById does not match the
      // root. id still holds R.id.lineV here, and the next lookup overwrites it before it can be
      // read.
      LinearLayout llBg = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemParentNodeBinding((LinearLayout) rootView, checkBox, flCheckbox, ivArrow, line,
          lineV, llBg, tvName);
    }
    // Can name checkBox, fl_checkbox, iv_arrow, line, lineV or tv_name, but never llBg, which has
    // no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
