/*
 * Holds typed references to the views of the pop_task_list_more layout: a LinearLayout root with
 * three LinearLayout, four ImageView and three TextView children. Both inflate overloads end in
 * bind, which looks up each child by id in a fixed order and passes them to the private
 * constructor, so every instance has all fields set. A missing child stops the lookup and raises a
 * NullPointerException naming that id. The class keeps no state beyond its final fields.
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

public final class PopTaskListMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDownLoad;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llDownLoad;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDownLoad;

  @NonNull
  public final TextView tvShare;

  private PopTaskListMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrowDown,
      @NonNull ImageView ivDelete, @NonNull ImageView ivDownLoad, @NonNull ImageView ivShare,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout llDownLoad,
      @NonNull LinearLayout llShare, @NonNull TextView tvDelete, @NonNull TextView tvDownLoad,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.ivArrowDown = ivArrowDown;
    this.ivDelete = ivDelete;
    this.ivDownLoad = ivDownLoad;
    this.ivShare = ivShare;
    this.llDelete = llDelete;
    this.llDownLoad = llDownLoad;
    this.llShare = llShare;
    this.tvDelete = tvDelete;
    this.tvDownLoad = tvDownLoad;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTaskListMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTaskListMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout's own root rather than
    // parent, which is what bind needs. Passing parent still lets the root's layout params be
    // built for that container.
    View root = inflater.inflate(R.layout.pop_task_list_more, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTaskListMoreBinding bind(@NonNull View rootView) {
    // Set just before each lookup so that, when a lookup fails and the block is left, it holds the
    // id that was missing.
    int id;
    missingId: {
      id = R.id.iv_arrow_down;
      // A null result means no view under rootView carries this id.
      ImageView ivArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDown == null) {
        break missingId;
      }

      // The ids for ivDelete and tvDelete are read from the com.lzf.easyfloat R class, not from
      // the app's R.
      id = com.lzf.easyfloat.R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_down_load;
      ImageView ivDownLoad = ViewBindings.findChildViewById(rootView, id);
      if (ivDownLoad == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_down_load;
      LinearLayout llDownLoad = ViewBindings.findChildViewById(rootView, id);
      if (llDownLoad == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = com.lzf.easyfloat.R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_down_load;
      TextView tvDownLoad = ViewBindings.findChildViewById(rootView, id);
      if (tvDownLoad == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new PopTaskListMoreBinding((LinearLayout) rootView, ivArrowDown, ivDelete, ivDownLoad,
          ivShare, llDelete, llDownLoad, llShare, tvDelete, tvDownLoad, tvShare);
    }
    // Example: if ll_share is absent, id still holds R.id.ll_share, so the message names that
    // resource and the checks after it never run. getResourceName itself throws
    // Resources.NotFoundException for an id that has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
