/*
 * Builds a typed holder for the activity_expired_list_car layout, whose root is a LinearLayout.
 * The inflate overloads create the view tree and pass it to bind, which finds eleven required
 * children by id and only then calls the private constructor, so every field of a returned holder
 * is non-null. A child that cannot be found ends the lookups and is named in a
 * NullPointerException.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityExpiredListCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDownLoad;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvExpireContent;

  @NonNull
  public final TextView tvExpireNumber;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvExpireTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ActivityExpiredListCarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivDownLoad, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvExpireContent,
      @NonNull TextView tvExpireNumber, @NonNull TextView tvExpireTime,
      @NonNull TextView tvExpireTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDownLoad = ivDownLoad;
    this.llTitle = llTitle;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlTitle = rlTitle;
    this.tvExpireContent = tvExpireContent;
    this.tvExpireNumber = tvExpireNumber;
    this.tvExpireTime = tvExpireTime;
    this.tvExpireTitle = tvExpireTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Typed as LinearLayout, matching the cast bind applies to rootView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root unattached and without parent layout params; the caller must add getRoot() to
   * the view tree.
   */
  @NonNull
  public static ActivityExpiredListCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpiredListCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself; parent only supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_expired_list_car, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A found view of a class other than its variable's type throws ClassCastException at the
   * assignment.
   */
  @NonNull
  public static ActivityExpiredListCarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_down_load;
      ImageView ivDownLoad = ViewBindings.findChildViewById(rootView, id);
      if (ivDownLoad == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_expire_content;
      TextView tvExpireContent = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireContent == null) {
        break missingId;
      }

      id = R.id.tv_expire_number;
      TextView tvExpireNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireNumber == null) {
        break missingId;
      }

      id = R.id.tv_expire_time;
      TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_expire_title;
      TextView tvExpireTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all lookups, so a missing child is reported before a root of
      // the wrong type is.
      return new ActivityExpiredListCarBinding((LinearLayout) rootView, ivBack, ivDownLoad,
          llTitle, recyclerView, refreshLayout, rlTitle, tvExpireContent, tvExpireNumber,
          tvExpireTime, tvExpireTitle, tvTitle);
    }
    // For example, if ll_title is absent, iv_back and iv_down_load are found and id holds
    // R.id.ll_title. The message then names id/ll_title, and the eight later ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
