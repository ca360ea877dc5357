/*
 * Binds the activity_task_list layout. Its fields are an add button, a list, a refresh container
 * of SmartRefreshLayout type, a no-data container with its image, a title view and one info text.
 * inflate creates the tree and passes the root to bind. bind resolves the seven children in a
 * fixed order and throws on the first one absent. Otherwise it builds the binding, whose
 * RelativeLayout root getRoot returns.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;

public final class ActivityTaskListBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. The cast in bind makes RelativeLayout a requirement
   * for the layout's root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btAdd;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final SmartRefreshLayout slLayout;

  @NonNull
  public final CommonTitleView titleView;

  @NonNull
  public final TextView tvInfo1;

  /**
   * Only bind calls this, once all seven lookups have succeeded, so none of the final fields is
   * ever null.
   */
  private ActivityTaskListBinding(@NonNull RelativeLayout rootView, @NonNull Button btAdd,
      @NonNull ImageView ivNoData, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlNoData, @NonNull SmartRefreshLayout slLayout,
      @NonNull CommonTitleView titleView, @NonNull TextView tvInfo1) {
    this.rootView = rootView;
    this.btAdd = btAdd;
    this.ivNoData = ivNoData;
    this.recyclerView = recyclerView;
    this.rlNoData = rlNoData;
    this.slLayout = slLayout;
    this.titleView = titleView;
    this.tvInfo1 = tvInfo1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add getRoot to a container or set it as
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than parent, which
    // bind expects.
    View root = inflater.inflate(R.layout.activity_task_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null one throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookups run in this order: bt_add, iv_no_data, recyclerView, rl_no_data, sl_layout,
    // title_view, tv_info1. The first failure breaks here with id left at that ID, so a missing
    // bt_add hides any later gaps.
    missingId: {
      id = R.id.bt_add;
      Button btAdd = ViewBindings.findChildViewById(rootView, id);
      if (btAdd == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The declared type also acts as a check: a view under this ID that is not a RecyclerView
      // fails with ClassCastException, not with the missing-view error.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_no_data;
      RelativeLayout rlNoData = ViewBindings.findChildViewById(rootView, id);
      if (rlNoData == null) {
        break missingId;
      }

      id = R.id.sl_layout;
      SmartRefreshLayout slLayout = ViewBindings.findChildViewById(rootView, id);
      if (slLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      CommonTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_info1;
      TextView tvInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even after all lookups
      // pass.
      return new ActivityTaskListBinding((RelativeLayout) rootView, btAdd, ivNoData, recyclerView,
          rlNoData, slLayout, titleView, tvInfo1);
    }
    // Turns the failing ID into its package:id/name text, or throws Resources.NotFoundException if
    // no such resource exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
