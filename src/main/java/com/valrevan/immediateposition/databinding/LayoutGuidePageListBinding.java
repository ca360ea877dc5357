/*
 * Binds the guide page list layout, whose RelativeLayout root holds a LinearLayout, an arrow
 * ImageView and two text views. The inflate overloads differ only in whether a parent supplies
 * layout params and receives the view; both end in bind. bind checks hint_img, iv_arrow,
 * tv_guide_content and tv_know in that order. On the first one absent, it throws a
 * NullPointerException carrying that id's resource name instead of returning a partial holder.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class LayoutGuidePageListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout hintImg;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvGuideContent;

  @NonNull
  public final TextView tvKnow;

  private LayoutGuidePageListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout hintImg, @NonNull ImageView ivArrow, @NonNull TextView tvGuideContent,
      @NonNull TextView tvKnow) {
    this.rootView = rootView;
    this.hintImg = hintImg;
    this.ivArrow = ivArrow;
    this.tvGuideContent = tvGuideContent;
    this.tvKnow = tvKnow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuidePageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuidePageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so it returns the new view itself. The addView below
    // attaches it and needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_guide_page_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuidePageListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    // Each break jumps past the return to the throw at the end, with id still holding the id that
    // failed.
    missingId: {
      id = R.id.hint_img;
      LinearLayout hintImg = ViewBindings.findChildViewById(rootView, id);
      if (hintImg == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_guide_content;
      TextView tvGuideContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideContent == null) {
        break missingId;
      }

      id = R.id.tv_know;
      TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      // Only the root is cast; it must be a RelativeLayout, or ClassCastException is thrown.
      return new LayoutGuidePageListBinding((RelativeLayout) rootView, hintImg, ivArrow,
          tvGuideContent, tvKnow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
