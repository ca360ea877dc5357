/*
 * Holds typed references to six children of one inflated layout under a FrameLayout root: a
 * RelativeLayout, an arrow image, a plain View, a LinearLayout and two text views. The inflate
 * overloads inflate the layout and pass its root to bind. bind resolves the children one by one
 * and throws on the first absent id. No instance can exist with a missing child, since only bind
 * calls the private constructor.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.view.MediumBoldTextView;

public final class ItemGroup2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout groupRl;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Typed as View, so bind accepts any class with this id.
   */
  @NonNull
  public final View lineV2;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Declared with the MediumBoldTextView subclass, so bind also requires the view with this id to
   * be of that class.
   */
  @NonNull
  public final MediumBoldTextView tvName;

  @NonNull
  public final TextView tvNum;

  private ItemGroup2Binding(@NonNull FrameLayout rootView, @NonNull RelativeLayout groupRl,
      @NonNull ImageView ivArrow, @NonNull View lineV2, @NonNull LinearLayout llContent,
      @NonNull MediumBoldTextView tvName, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.groupRl = groupRl;
    this.ivArrow = ivArrow;
    this.lineV2 = lineV2;
    this.llContent = llContent;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroup2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller adds the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroup2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root rather than the parent, while a given
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.item_group_2, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroup2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out to the error below.
    int id;
    missingId: {
      id = R.id.groupRl;
      // Lookups run in this order, so with both groupRl and tv_num absent the message names
      // groupRl.
      RelativeLayout groupRl = ViewBindings.findChildViewById(rootView, id);
      if (groupRl == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.lineV2;
      View lineV2 = ViewBindings.findChildViewById(rootView, id);
      if (lineV2 == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // findChildViewById is generic; a view with this id that is not a MediumBoldTextView throws
      // ClassCastException here rather than returning null.
      MediumBoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The cast to FrameLayout assumes rootView is this layout's root; another type throws
      // ClassCastException.
      return new ItemGroup2Binding((FrameLayout) rootView, groupRl, ivArrow, lineV2, llContent,
          tvName, tvNum);
    }
    // Reached only through a break, with id holding the failed lookup in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
