/*
 * Binds the activity_fence_manager layout, the largest binding here with fifteen bound members:
 * image and text views, a CheckBox, several LinearLayouts, a RelativeLayout, a RecyclerView inside
 * a SmartRefreshLayout type, and two included layouts that get nested bindings. inflate and bind
 * follow the same path as the other bindings: inflation never attaches by itself, and bind looks
 * up each id in turn and throws on the first one that is absent. All fields are final and set once
 * in the private constructor, so a binding always refers to the single view tree it was built
 * from.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrevan.gljdw.R;

public final class ActivityFenceManagerBinding implements ViewBinding {
  /**
   * getRoot returns this field; it is the same object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final LinearLayout bottomLy;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout checkLy;

  @NonNull
  public final LinearLayout chooseFenceLv;

  @NonNull
  public final ImageView fenceIv;

  @NonNull
  public final RecyclerView fenceRecycler;

  @NonNull
  public final TextView fenceTypeTv;

  /**
   * This is a nested binding built from the view found under fl_view_status_bar, not that view
   * itself.
   */
  @NonNull
  public final LayoutStatusBarBinding flViewStatusBar;

  /**
   * This is a nested binding built by LayoutNoDataBinding.bind from the view found under no_data.
   */
  @NonNull
  public final LayoutNoDataBinding noData;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout topbar;

  @NonNull
  public final TextView tvSubmit;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null before calling it.
   */
  private ActivityFenceManagerBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull LinearLayout bottomLy, @NonNull CheckBox checkBox, @NonNull LinearLayout checkLy,
      @NonNull LinearLayout chooseFenceLv, @NonNull ImageView fenceIv,
      @NonNull RecyclerView fenceRecycler, @NonNull TextView fenceTypeTv,
      @NonNull LayoutStatusBarBinding flViewStatusBar, @NonNull LayoutNoDataBinding noData,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ImageView rightIv,
      @NonNull TextView titleTv, @NonNull RelativeLayout topbar, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.bottomLy = bottomLy;
    this.checkBox = checkBox;
    this.checkLy = checkLy;
    this.chooseFenceLv = chooseFenceLv;
    this.fenceIv = fenceIv;
    this.fenceRecycler = fenceRecycler;
    this.fenceTypeTv = fenceTypeTv;
    this.flViewStatusBar = flViewStatusBar;
    this.noData = noData;
    this.refreshLayout = refreshLayout;
    this.rightIv = rightIv;
    this.titleTv = titleTv;
    this.topbar = topbar;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFenceManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Because no parent is given, layout_ attributes on the layout's root are ignored until the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFenceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false only supplies layout params. The explicit addView
    // below then attaches the root, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_fence_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFenceManagerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error below.
    int id;
    // The lookups stop at the first null, in the order written. If both checkBox and tvSubmit are
    // missing, only checkBox is reported, and fixing it then exposes the next missing id.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.bottomLy;
      LinearLayout bottomLy = ViewBindings.findChildViewById(rootView, id);
      if (bottomLy == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checkLy;
      LinearLayout checkLy = ViewBindings.findChildViewById(rootView, id);
      if (checkLy == null) {
        break missingId;
      }

      id = R.id.choose_fenceLv;
      LinearLayout chooseFenceLv = ViewBindings.findChildViewById(rootView, id);
      if (chooseFenceLv == null) {
        break missingId;
      }

      id = R.id.fenceIv;
      ImageView fenceIv = ViewBindings.findChildViewById(rootView, id);
      if (fenceIv == null) {
        break missingId;
      }

      id = R.id.fence_recycler;
      RecyclerView fenceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fenceRecycler == null) {
        break missingId;
      }

      id = R.id.fenceType_Tv;
      TextView fenceTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (fenceTypeTv == null) {
        break missingId;
      }

      id = R.id.fl_view_status_bar;
      View flViewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (flViewStatusBar == null) {
        break missingId;
      }
      // A view under fl_view_status_bar is required before the nested bind is called. A layout
      // change that drops that id fails here with the id named, even if the status bar content
      // still exists.
      LayoutStatusBarBinding binding_flViewStatusBar = LayoutStatusBarBinding.bind(flViewStatusBar);

      id = R.id.no_data;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      // The no_data view is handed to its own binding class, so the included layout's children are
      // checked by LayoutNoDataBinding.bind, not by this method.
      LayoutNoDataBinding binding_noData = LayoutNoDataBinding.bind(noData);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rightIv;
      ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topbar;
      RelativeLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // This line is reached only after all fifteen lookups succeed. The cast throws a
      // ClassCastException if the layout root is not a LinearLayout.
      return new ActivityFenceManagerBinding((LinearLayout) rootView, backIv, bottomLy, checkBox,
          checkLy, chooseFenceLv, fenceIv, fenceRecycler, fenceTypeTv, binding_flViewStatusBar,
          binding_noData, refreshLayout, rightIv, titleTv, topbar, tvSubmit);
    }
    // id still holds the value from the failed lookup, so the message names exactly that view, as
    // an id/<entry> name, rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
