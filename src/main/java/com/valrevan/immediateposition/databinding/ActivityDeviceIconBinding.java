/*
 * Turns the activity_device_icon layout into a typed holder of eight child references plus the
 * LinearLayout root; one of the eight is a nested binding for an included title layout. The
 * inflate overloads inflate the layout and pass its root to bind. bind looks up each id in
 * alphabetical order and builds the binding only when all ids are found. The first missing id ends
 * the lookups with a NullPointerException naming that resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gljdw.R;

public final class ActivityDeviceIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMapPreview;

  @NonNull
  public final RoundedImageView ivMapPreviewBg;

  @NonNull
  public final RoundedImageView ivMapPreviewCar;

  @NonNull
  public final ImageView ivMapPreviewDir;

  @NonNull
  public final RecyclerView rvDeviceLogo;

  /**
   * This field holds a nested binding built from the included title view rather than the raw View,
   * so callers reach the title's children through it.
   */
  @NonNull
  public final LayoutCommonTitleBinding titleView;

  @NonNull
  public final TextView tvManageCustomIcon;

  @NonNull
  public final TextView tvPlatformIconTitle;

  private ActivityDeviceIconBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flMapPreview, @NonNull RoundedImageView ivMapPreviewBg,
      @NonNull RoundedImageView ivMapPreviewCar, @NonNull ImageView ivMapPreviewDir,
      @NonNull RecyclerView rvDeviceLogo, @NonNull LayoutCommonTitleBinding titleView,
      @NonNull TextView tvManageCustomIcon, @NonNull TextView tvPlatformIconTitle) {
    this.rootView = rootView;
    this.flMapPreview = flMapPreview;
    this.ivMapPreviewBg = ivMapPreviewBg;
    this.ivMapPreviewCar = ivMapPreviewCar;
    this.ivMapPreviewDir = ivMapPreviewDir;
    this.rvDeviceLogo = rvDeviceLogo;
    this.titleView = titleView;
    this.tvManageCustomIcon = tvManageCustomIcon;
    this.tvPlatformIconTitle = tvPlatformIconTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that inflate returns the layout root, which bind needs, instead of
    // the parent; the parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_device_icon, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceIconBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.fl_map_preview;
      FrameLayout flMapPreview = ViewBindings.findChildViewById(rootView, id);
      if (flMapPreview == null) {
        break missingId;
      }

      id = R.id.iv_map_preview_bg;
      // Both map preview images are typed RoundedImageView, and a view of another type under
      // either id fails the assignment with a ClassCastException.
      RoundedImageView ivMapPreviewBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMapPreviewBg == null) {
        break missingId;
      }

      id = R.id.iv_map_preview_car;
      RoundedImageView ivMapPreviewCar = ViewBindings.findChildViewById(rootView, id);
      if (ivMapPreviewCar == null) {
        break missingId;
      }

      id = R.id.iv_map_preview_dir;
      ImageView ivMapPreviewDir = ViewBindings.findChildViewById(rootView, id);
      if (ivMapPreviewDir == null) {
        break missingId;
      }

      id = R.id.rv_device_logo;
      RecyclerView rvDeviceLogo = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceLogo == null) {
        break missingId;
      }

      id = R.id.title_view;
      // This lookup is kept as a plain View because it is only handed on to the nested binding
      // below.
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The null check above runs first, so LayoutCommonTitleBinding.bind is called only with a
      // view that was actually found.
      LayoutCommonTitleBinding binding_titleView = LayoutCommonTitleBinding.bind(titleView);

      id = R.id.tv_manage_custom_icon;
      TextView tvManageCustomIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvManageCustomIcon == null) {
        break missingId;
      }

      id = R.id.tv_platform_icon_title;
      TextView tvPlatformIconTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformIconTitle == null) {
        break missingId;
      }

      // The constructor takes both RoundedImageViews in a row; swapping them would compile but
      // would exchange the background and car fields.
      return new ActivityDeviceIconBinding((LinearLayout) rootView, flMapPreview, ivMapPreviewBg,
          ivMapPreviewCar, ivMapPreviewDir, rvDeviceLogo, binding_titleView, tvManageCustomIcon,
          tvPlatformIconTitle);
    }
    // Reached only by a break. If iv_map_preview_dir were missing, for example, id would hold
    // R.id.iv_map_preview_dir and the message would end in id/iv_map_preview_dir.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
