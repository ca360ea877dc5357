/*
 * Wraps the inflated layout_more_info_guide2 tree, a RelativeLayout root with hintImg,
 * tvGuideContent and tvKnow, in final typed fields. The inflate overloads inflate without
 * attaching, add the root to the parent when asked, then call bind. bind looks up the three ids in
 * order and either builds the instance or throws a NullPointerException naming the first missing
 * view.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class LayoutMoreInfoGuide2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout hintImg;

  @NonNull
  public final TextView tvGuideContent;

  @NonNull
  public final TextView tvKnow;

  private LayoutMoreInfoGuide2Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout hintImg, @NonNull TextView tvGuideContent, @NonNull TextView tvKnow) {
    this.rootView = rootView;
    this.hintImg = hintImg;
    this.tvGuideContent = tvGuideContent;
    this.tvKnow = tvKnow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMoreInfoGuide2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach getRoot() itself and the root gets no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMoreInfoGuide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding is done separately so that bind sees the
    // inflated root, and attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.layout_more_info_guide2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMoreInfoGuide2Binding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Order matters for error reports: hint_img is checked first, so if it is missing no other
      // id is examined.
      id = R.id.hint_img;
      LinearLayout hintImg = ViewBindings.findChildViewById(rootView, id);
      if (hintImg == null) {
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

      return new LayoutMoreInfoGuide2Binding((RelativeLayout) rootView, hintImg, tvGuideContent,
          tvKnow);
    }
    // Reached only via break, so id is the first missing view and getResourceName yields its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
