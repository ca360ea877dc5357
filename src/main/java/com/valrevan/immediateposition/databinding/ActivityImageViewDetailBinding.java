/*
 * Binds the photo detail layout, R.layout.activity_image_view_detail. inflate creates the views,
 * and bind locates the PhotoView and the title bar under the RelativeLayout root, storing them in
 * final fields. If either is missing, bind throws a NullPointerException carrying the missing
 * resource name, so a returned binding always has both.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;

/**
 * 照片详情
 */
public final class ActivityImageViewDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView ivPhoto;

  @NonNull
  public final CommonTitleView titleView;

  private ActivityImageViewDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull PhotoView ivPhoto, @NonNull CommonTitleView titleView) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.titleView = titleView;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    // Typed as RelativeLayout, this narrows the ViewBinding getRoot return type so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static ActivityImageViewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageViewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. With attachToParent true it is added to parent
    // afterward, which fails if parent is null.
    View root = inflater.inflate(R.layout.activity_image_view_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageViewDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order matters only for the error: iv_photo is tested first, so it is the one reported
      // when both views are absent.
      id = R.id.iv_photo;
      PhotoView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.title_view;
      CommonTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityImageViewDetailBinding((RelativeLayout) rootView, ivPhoto, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
