/*
 * Wraps the view_guide_video3 layout, whose RelativeLayout root contains a LinearLayout, an arrow
 * image and two text views. inflate builds the hierarchy from that resource and calls bind on its
 * root. bind resolves the four children by id, returning a binding only when none is missing and
 * otherwise throwing with the first missing id's resource name. Because the fields are final, a
 * binding refers to one hierarchy for its whole life.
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

public final class ViewGuideVideo3Binding implements ViewBinding {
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

  /**
   * Invoked only from bind, after each lookup has returned a non-null view.
   */
  private ViewGuideVideo3Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout hintImg,
      @NonNull ImageView ivArrow, @NonNull TextView tvGuideContent, @NonNull TextView tvKnow) {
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
  public static ViewGuideVideo3Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and not attaching, so the root's layout_* attributes do not
    // take effect.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideVideo3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. A non-null parent only supplies the root's layout params, and
    // the following addView attaches when asked.
    View root = inflater.inflate(R.layout.view_guide_video3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideVideo3Binding bind(@NonNull View rootView) {
    // Set before each lookup, so that after a break it identifies the missing view.
    int id;
    // The first null lookup breaks out of this block, bypassing construction. The order hint_img,
    // iv_arrow, tv_guide_content, tv_know decides which id is reported when several are absent.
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

      // Requires the root to be a RelativeLayout. Any other type makes this cast throw
      // ClassCastException.
      return new ViewGuideVideo3Binding((RelativeLayout) rootView, hintImg, ivArrow,
          tvGuideContent, tvKnow);
    }
    // Looks up the resource name for the failed id, so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
