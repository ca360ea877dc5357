/*
 * Binds the views of the mileage car screen's layout to typed final fields, so callers reach them
 * without their own lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind resolves thirteen child views by id and either returns a fully filled instance or throws
 * for the first id it cannot find. The included no-data layout is exposed as its own
 * LayoutNoDataBinding rather than as a plain view. Apart from these references, an instance holds
 * no state.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.R;

/**
 * The constructor is private, so instances come only from bind, which null-checks every view
 * before building one.
 */
public final class ActivityMileageCarBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot. bind casts it to LinearLayout, so a root of
   * any other class fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up through a library's R class rather than the app's, so the view in the layout must
   * use that same id resource.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDownLoad;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final ImageView ivTitleFilter;

  @NonNull
  public final RelativeLayout landScreen;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Typed access to the children of the layout found under no_data_view, instead of the bare
   * container view.
   */
  @NonNull
  public final LayoutNoDataBinding noDataView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ActivityMileageCarBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout content,
      @NonNull ConstraintLayout contentView, @NonNull EditText etSearch,
      @NonNull ImageView ivBack, @NonNull ImageView ivDownLoad, @NonNull ImageView ivSearchIcon,
      @NonNull ImageView ivTitleFilter, @NonNull RelativeLayout landScreen,
      @NonNull LinearLayout llTitle, @NonNull LayoutNoDataBinding noDataView,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.content = content;
    this.contentView = contentView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivDownLoad = ivDownLoad;
    this.ivSearchIcon = ivSearchIcon;
    this.ivTitleFilter = ivTitleFilter;
    this.landScreen = landScreen;
    this.llTitle = llTitle;
    this.noDataView = noDataView;
    this.rlTitle = rlTitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMileageCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMileageCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it. Passing false makes the
    // call return the new root rather than the parent, and bind needs that root.
    View root = inflater.inflate(com.valrevan.gljdw.R.layout.activity_mileage_car, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMileageCarBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If this lookup fails, the id reported is the one read from this same library R class.
      id = R.id.content;
      FrameLayout content = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = com.valrevan.gljdw.R.id.content_view;
      ConstraintLayout contentView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = com.valrevan.gljdw.R.id.et_search;
      EditText etSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = com.valrevan.gljdw.R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = com.valrevan.gljdw.R.id.iv_down_load;
      ImageView ivDownLoad = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDownLoad == null) {
        break missingId;
      }

      id = com.valrevan.gljdw.R.id.iv_search_icon;
      ImageView ivSearchIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = com.valrevan.gljdw.R.id.iv_title_filter;
      ImageView ivTitleFilter = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTitleFilter == null) {
        break missingId;
      }

      id = com.valrevan.gljdw.R.id.land_screen;
      RelativeLayout landScreen = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (landScreen == null) {
        break missingId;
      }

      id = com.valrevan.gljdw.R.id.ll_title;
      LinearLayout llTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = com.valrevan.gljdw.R.id.no_data_view;
      // Kept as a plain View because it is only handed to the included layout's own bind.
      View noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }
      // The wrapper is created as soon as its root is found, before the remaining lookups run.
      LayoutNoDataBinding binding_noDataView = LayoutNoDataBinding.bind(noDataView);

      id = com.valrevan.gljdw.R.id.rl_title;
      RelativeLayout rlTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = com.valrevan.gljdw.R.id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = com.valrevan.gljdw.R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout. Any other root type throws
      // ClassCastException here, even when all children were found.
      return new ActivityMileageCarBinding((LinearLayout) rootView, content, contentView, etSearch,
          ivBack, ivDownLoad, ivSearchIcon, ivTitleFilter, landScreen, llTitle, binding_noDataView,
          rlTitle, tvTime, tvTitle);
    }
    // Reached only through a break, so id still holds the failed lookup. getResourceName turns
    // that number into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
