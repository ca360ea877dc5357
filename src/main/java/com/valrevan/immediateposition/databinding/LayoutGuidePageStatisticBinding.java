/*
 * Wraps the guide page statistic layout: a RelativeLayout root with a hint_img LinearLayout, an
 * arrow image and two text views. bind is the single construction path, reached directly with an
 * existing view or through either inflate overload. It resolves the four children one by one and
 * constructs the holder only when none is missing. A missing child ends the lookups and surfaces
 * as a NullPointerException naming its resource, so the layout and this class must keep the same
 * ids.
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

public final class LayoutGuidePageStatisticBinding implements ViewBinding {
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

  private LayoutGuidePageStatisticBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutGuidePageStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuidePageStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so that root is always the inflated view. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_guide_page_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuidePageStatisticBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    missingId: {
      id = R.id.hint_img;
      // hint_img is checked first, so if it and later children are all missing, the message names
      // hint_img.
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

      // The root reaches the constructor by cast, so it must be a RelativeLayout or
      // ClassCastException is thrown.
      return new LayoutGuidePageStatisticBinding((RelativeLayout) rootView, hintImg, ivArrow,
          tvGuideContent, tvKnow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
