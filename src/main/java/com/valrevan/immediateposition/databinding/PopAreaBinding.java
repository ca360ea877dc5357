/*
 * Binds the pop_area layout, rooted at a FrameLayout, to three TextViews, an ImageView and an
 * included layout wrapped in LayoutBottomButtonsPartBinding. inflate creates the tree and passes
 * its root to bind. bind finds each child by id in order and builds an instance only when all of
 * them are present. Otherwise it throws an exception with the resource name of the first one
 * missing.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class PopAreaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCurrentAreaContent;

  /**
   * Holds an ImageView bound from tv_modify. The field type, not the name prefix, tells what kind
   * of view this is.
   */
  @NonNull
  public final ImageView tvModify;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTipRed;

  @NonNull
  public final LayoutBottomButtonsPartBinding uselessIncludeId;

  /**
   * Only bind calls this constructor. tvCurrentAreaContent, tvTip and tvTipRed are all TextViews,
   * so swapping those arguments would still compile but would misassign the views.
   */
  private PopAreaBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCurrentAreaContent,
      @NonNull ImageView tvModify, @NonNull TextView tvTip, @NonNull TextView tvTipRed,
      @NonNull LayoutBottomButtonsPartBinding uselessIncludeId) {
    this.rootView = rootView;
    this.tvCurrentAreaContent = tvCurrentAreaContent;
    this.tvModify = tvModify;
    this.tvTip = tvTip;
    this.tvTipRed = tvTipRed;
    this.uselessIncludeId = uselessIncludeId;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation. addView attaches the root when
   * attachToParent is true, so a non-null parent is required in that case.
   */
  @NonNull
  public static PopAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAreaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before looking it up. A null result breaks out of the block and
    // leaves id set to the absent view for the message.
    missingId: {
      id = R.id.tv_current_area_content;
      TextView tvCurrentAreaContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAreaContent == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      ImageView tvModify = ViewBindings.findChildViewById(rootView, id);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tip_red;
      TextView tvTipRed = ViewBindings.findChildViewById(rootView, id);
      if (tvTipRed == null) {
        break missingId;
      }

      id = R.id.useless_include_id;
      View uselessIncludeId = ViewBindings.findChildViewById(rootView, id);
      if (uselessIncludeId == null) {
        break missingId;
      }
      // The include's own child lookups happen inside LayoutBottomButtonsPartBinding.bind, and any
      // failure there propagates from this call.
      LayoutBottomButtonsPartBinding binduselessIncludeId = LayoutBottomButtonsPartBinding.bind(uselessIncludeId);

      return new PopAreaBinding((FrameLayout) rootView, tvCurrentAreaContent, tvModify, tvTip,
          tvTipRed, binduselessIncludeId);
    }
    // Reached only through a break. getResourceName gives the readable name for the id left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
