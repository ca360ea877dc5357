/*
 * Binds activity_article_detail, a ConstraintLayout root with a Banner, an image, a
 * CommonTitleView and a WebView. inflate builds the tree and bind resolves the four children by
 * id, throwing with the first missing id's name instead of returning an incomplete binding.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;
import com.youth.banner.Banner;

public final class ActivityArticleDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final CommonTitleView title;

  @NonNull
  public final WebView tvWebview;

  private ActivityArticleDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ImageView ivImage, @NonNull CommonTitleView title, @NonNull WebView tvWebview) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivImage = ivImage;
    this.title = title;
    this.tvWebview = tvWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the inflated root itself; the optional attach follows
    // by hand.
    View root = inflater.inflate(R.layout.activity_article_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleDetailBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Views are looked up as banner, iv_image, title, tv_webview; if iv_image is missing, id holds
    // R.id.iv_image when break leaves the block and the last two are not looked up.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // This id comes from the banner library's R class, not the app's, so the lookup matches the
      // view carrying that library's title id.
      id = com.youth.banner.R.id.title;
      CommonTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_webview;
      WebView tvWebview = ViewBindings.findChildViewById(rootView, id);
      if (tvWebview == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityArticleDetailBinding((ConstraintLayout) rootView, banner, ivImage, title,
          tvWebview);
    }
    // Only reached by a break, so id names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
