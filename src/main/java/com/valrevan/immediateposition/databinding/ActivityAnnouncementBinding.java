/*
 * Gives typed access to the activity_announcement layout, whose root is a ConstraintLayout holding
 * a divider view, an image, a CommonTitleView, three text views and a WebView. inflate creates the
 * tree and delegates to bind, which looks each of the seven ids up below the root and builds the
 * binding only when all are found. A missing id becomes a NullPointerException naming that id, so
 * callers never receive null fields.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;

public final class ActivityAnnouncementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a widget of any type with the dividing_line id satisfies the lookup.
   */
  @NonNull
  public final View dividingLine;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final CommonTitleView titleView;

  @NonNull
  public final TextView tvAnnouncementTitle;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvReleaseTime;

  @NonNull
  public final WebView tvWebview;

  /**
   * Only bind calls this, passing views already checked for null.
   */
  private ActivityAnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividingLine, @NonNull ImageView ivImage,
      @NonNull CommonTitleView titleView, @NonNull TextView tvAnnouncementTitle,
      @NonNull TextView tvFrom, @NonNull TextView tvReleaseTime, @NonNull WebView tvWebview) {
    this.rootView = rootView;
    this.dividingLine = dividingLine;
    this.ivImage = ivImage;
    this.titleView = titleView;
    this.tvAnnouncementTitle = tvAnnouncementTitle;
    this.tvFrom = tvFrom;
    this.tvReleaseTime = tvReleaseTime;
    this.tvWebview = tvWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters, but attachToRoot stays false so the call
    // returns the inflated root that bind needs.
    View root = inflater.inflate(R.layout.activity_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnnouncementBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // break leaves the block before the return, with id still set to the failed lookup; for
    // example, if tv_from is absent, the first four views are found, id becomes R.id.tv_from, and
    // tv_release_time and tv_webview are skipped.
    missingId: {
      id = R.id.dividing_line;
      View dividingLine = ViewBindings.findChildViewById(rootView, id);
      if (dividingLine == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.title_view;
      CommonTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_announcement_title;
      TextView tvAnnouncementTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncementTitle == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_release_time;
      TextView tvReleaseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseTime == null) {
        break missingId;
      }

      id = R.id.tv_webview;
      WebView tvWebview = ViewBindings.findChildViewById(rootView, id);
      if (tvWebview == null) {
        break missingId;
      }

      // The cast fixes the expected root type: a layout whose root is not a ConstraintLayout
      // throws ClassCastException here.
      return new ActivityAnnouncementBinding((ConstraintLayout) rootView, dividingLine, ivImage,
          titleView, tvAnnouncementTitle, tvFrom, tvReleaseTime, tvWebview);
    }
    // The message uses the resource name, not the raw integer, so it reads as package:id/tv_from
    // in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
