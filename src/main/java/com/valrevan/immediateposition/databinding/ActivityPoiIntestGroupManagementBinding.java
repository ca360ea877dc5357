/*
 * Gives typed access to the activity_poi_intest_group_management layout, whose root must be a
 * ConstraintLayout. inflate creates the tree and passes its root to bind. bind resolves five ids
 * in order and returns a binding only when all are found. no_data is stored as a nested
 * LayoutNoDataBinding, and dividerView is kept as an untyped View.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public final class ActivityPoiIntestGroupManagementBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to ConstraintLayout, so another root type
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout addIconLv;

  @NonNull
  public final View dividerView;

  /**
   * Binding built from the no_data view; the raw view itself is not stored.
   */
  @NonNull
  public final LayoutNoDataBinding noData;

  @NonNull
  public final SwipeMenuRecyclerView poiGroupRecycle;

  @NonNull
  public final CommonTitleView title;

  /**
   * Private; bind calls it only after every lookup succeeded, so all fields are non-null.
   */
  private ActivityPoiIntestGroupManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout addIconLv, @NonNull View dividerView,
      @NonNull LayoutNoDataBinding noData, @NonNull SwipeMenuRecyclerView poiGroupRecycle,
      @NonNull CommonTitleView title) {
    this.rootView = rootView;
    this.addIconLv = addIconLv;
    this.dividerView = dividerView;
    this.noData = noData;
    this.poiGroupRecycle = poiGroupRecycle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPoiIntestGroupManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPoiIntestGroupManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets matching layout params; attaching happens by hand
    // below, so bind always sees the layout's own root.
    View root = inflater.inflate(R.layout.activity_poi_intest_group_management, parent, false);
    // Requires a non-null parent when true, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPoiIntestGroupManagementBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup skips the return and reaches the throw, with id naming the
    // first view not found.
    missingId: {
      id = R.id.add_iconLv;
      FrameLayout addIconLv = ViewBindings.findChildViewById(rootView, id);
      if (addIconLv == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.no_data;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      LayoutNoDataBinding binding_noData = LayoutNoDataBinding.bind(noData);

      id = R.id.poi_group_recycle;
      SwipeMenuRecyclerView poiGroupRecycle = ViewBindings.findChildViewById(rootView, id);
      if (poiGroupRecycle == null) {
        break missingId;
      }

      // This id constant comes from the com.youth.banner R class rather than the app's R. Both the
      // lookup and any error message use that value.
      id = com.youth.banner.R.id.title;
      CommonTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityPoiIntestGroupManagementBinding((ConstraintLayout) rootView, addIconLv,
          dividerView, binding_noData, poiGroupRecycle, title);
    }
    // The message carries the full package:type/entry resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
