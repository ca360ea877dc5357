/*
 * Binds the device-list layout, R.layout.activity_device_list, to typed references under a
 * RelativeLayout root. Either inflate variant builds the tree and passes its root to bind, which
 * resolves each child in a fixed order and hands them to a private constructor. No view in this
 * layout is optional. The first id that cannot be found stops binding with a NullPointerException
 * carrying that id's resource name, and no partial binding is returned.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ActivityDeviceListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * allLine, offlineLine and onlineLine are typed as plain View, so only View-level operations
   * such as visibility apply without a cast.
   */
  @NonNull
  public final View allLine;

  @NonNull
  public final LinearLayout allLv;

  @NonNull
  public final TextView allTv;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final View offlineLine;

  @NonNull
  public final LinearLayout offlineLv;

  @NonNull
  public final TextView offlineTv;

  @NonNull
  public final View onlineLine;

  @NonNull
  public final LinearLayout onlineLv;

  @NonNull
  public final TextView onlineTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSearchDevice;

  @NonNull
  public final TextView tvTextSort;

  @NonNull
  public final View viewTop;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each stored reference is
   * non-null.
   */
  private ActivityDeviceListBinding(@NonNull RelativeLayout rootView, @NonNull View allLine,
      @NonNull LinearLayout allLv, @NonNull TextView allTv, @NonNull FrameLayout fragment,
      @NonNull ImageView ivSort, @NonNull LinearLayout llRoot, @NonNull LinearLayout llSort,
      @NonNull View offlineLine, @NonNull LinearLayout offlineLv, @NonNull TextView offlineTv,
      @NonNull View onlineLine, @NonNull LinearLayout onlineLv, @NonNull TextView onlineTv,
      @NonNull TextView titleTv, @NonNull TextView tvCancel, @NonNull TextView tvSearchDevice,
      @NonNull TextView tvTextSort, @NonNull View viewTop) {
    this.rootView = rootView;
    this.allLine = allLine;
    this.allLv = allLv;
    this.allTv = allTv;
    this.fragment = fragment;
    this.ivSort = ivSort;
    this.llRoot = llRoot;
    this.llSort = llSort;
    this.offlineLine = offlineLine;
    this.offlineLv = offlineLv;
    this.offlineTv = offlineTv;
    this.onlineLine = onlineLine;
    this.onlineLv = onlineLv;
    this.onlineTv = onlineTv;
    this.titleTv = titleTv;
    this.tvCancel = tvCancel;
    this.tvSearchDevice = tvSearchDevice;
    this.tvTextSort = tvTextSort;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object bind received, typed as RelativeLayout rather than the View that the
    // ViewBinding interface declares.
    return rootView;
  }

  @NonNull
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate with a null parent and false: the root gets no parent-derived layout
    // params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the layout's own top view; the parent, if given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_device_list, parent, false);
    // The root is added by hand, which needs a non-null parent whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException for the first missing id in lookup order, or with
   * ClassCastException if a found view or the root has an unexpected class.
   */
  @NonNull
  public static ActivityDeviceListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing required view can be reported.
    int id;
    // A break leaves id holding the constant of the failed lookup. For example, with offline_line
    // and view_top both absent, the message names offline_line because it is checked earlier.
    missingId: {
      id = R.id.all_line;
      View allLine = ViewBindings.findChildViewById(rootView, id);
      if (allLine == null) {
        break missingId;
      }

      // This id constant keeps the layout's own spelling, allLv, next to snake-case ids such as
      // all_line; the fields are camel case either way, so a field name does not show which
      // spelling its lookup uses.
      id = R.id.allLv;
      LinearLayout allLv = ViewBindings.findChildViewById(rootView, id);
      if (allLv == null) {
        break missingId;
      }

      id = R.id.allTv;
      TextView allTv = ViewBindings.findChildViewById(rootView, id);
      if (allTv == null) {
        break missingId;
      }

      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      LinearLayout llSort = ViewBindings.findChildViewById(rootView, id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.offline_line;
      View offlineLine = ViewBindings.findChildViewById(rootView, id);
      if (offlineLine == null) {
        break missingId;
      }

      id = R.id.offlineLv;
      LinearLayout offlineLv = ViewBindings.findChildViewById(rootView, id);
      if (offlineLv == null) {
        break missingId;
      }

      id = R.id.offlineTv;
      TextView offlineTv = ViewBindings.findChildViewById(rootView, id);
      if (offlineTv == null) {
        break missingId;
      }

      id = R.id.online_line;
      View onlineLine = ViewBindings.findChildViewById(rootView, id);
      if (onlineLine == null) {
        break missingId;
      }

      id = R.id.onlineLv;
      LinearLayout onlineLv = ViewBindings.findChildViewById(rootView, id);
      if (onlineLv == null) {
        break missingId;
      }

      id = R.id.onlineTv;
      TextView onlineTv = ViewBindings.findChildViewById(rootView, id);
      if (onlineTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_search_device;
      TextView tvSearchDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchDevice == null) {
        break missingId;
      }

      id = R.id.tv_text_sort;
      TextView tvTextSort = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSort == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after the last lookup succeeds, so a root of another
      // type fails with ClassCastException, not the missing-view exception.
      return new ActivityDeviceListBinding((RelativeLayout) rootView, allLine, allLv, allTv,
          fragment, ivSort, llRoot, llSort, offlineLine, offlineLv, offlineTv, onlineLine, onlineLv,
          onlineTv, titleTv, tvCancel, tvSearchDevice, tvTextSort, viewTop);
    }
    // Reached only through a break; the numeric id is resolved to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
