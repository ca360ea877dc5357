/*
 * Binds the capture statistic detail screen layout to typed fields. The layout has a LinearLayout
 * root with two ImageViews, a CommonTitleView and three TextViews. Both inflate overloads end in
 * bind, which resolves the six children in a fixed order. bind then either builds the binding or
 * throws a NullPointerException naming the first missing id.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;

public final class ActivityCaptureStatisticDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivNav;

  @NonNull
  public final CommonTitleView titleView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvShare;

  /**
   * Called only from bind after all six lookups have succeeded, so every stored field is non-null.
   */
  private ActivityCaptureStatisticDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImage, @NonNull ImageView ivNav, @NonNull CommonTitleView titleView,
      @NonNull TextView tvAddress, @NonNull TextView tvDelete, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivNav = ivNav;
    this.titleView = titleView;
    this.tvAddress = tvAddress;
    this.tvDelete = tvDelete;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureStatisticDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureStatisticDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that root is the layout's root and not the parent. A null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_capture_statistic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureStatisticDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id tracks the view currently being searched, so after a break it names that view. For
    // example, if tv_address is missing, the first three lookups pass, the fourth breaks, and
    // tv_address is reported.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_nav;
      ImageView ivNav = ViewBindings.findChildViewById(rootView, id);
      if (ivNav == null) {
        break missingId;
      }

      id = R.id.title_view;
      CommonTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // This id constant comes from the easyfloat library's R class rather than the app's R. The
      // lookup and any error message use the value it holds.
      id = com.lzf.easyfloat.R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, and it runs only after
      // all six lookups have passed.
      return new ActivityCaptureStatisticDetailBinding((LinearLayout) rootView, ivImage, ivNav,
          titleView, tvAddress, tvDelete, tvShare);
    }
    // Converts the failing id into its full resource name for the exception message. An id unknown
    // to these resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
