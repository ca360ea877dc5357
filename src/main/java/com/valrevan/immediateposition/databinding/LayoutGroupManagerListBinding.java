/*
 * Holds typed references to the group manager list layout: a title FrameLayout, a RecyclerView and
 * two text views under a LinearLayout root. Either inflate overload inflates the layout resource
 * and passes the view to bind. bind looks up the four children in the order fl_title,
 * rv_group_management, tv_group_manage, tv_group_title. Binding succeeds only when all four exist;
 * otherwise the first absent id is reported by name in a NullPointerException.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class LayoutGroupManagerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final RecyclerView rvGroupManagement;

  @NonNull
  public final TextView tvGroupManage;

  @NonNull
  public final TextView tvGroupTitle;

  private LayoutGroupManagerListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flTitle, @NonNull RecyclerView rvGroupManagement,
      @NonNull TextView tvGroupManage, @NonNull TextView tvGroupTitle) {
    this.rootView = rootView;
    this.flTitle = flTitle;
    this.rvGroupManagement = rvGroupManagement;
    this.tvGroupManage = tvGroupManage;
    this.tvGroupTitle = tvGroupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGroupManagerListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGroupManagerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the inflater returns the new view rather
    // than the parent. The manual addView below throws if parent is null.
    View root = inflater.inflate(R.layout.layout_group_manager_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGroupManagerListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    missingId: {
      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.rv_group_management;
      RecyclerView rvGroupManagement = ViewBindings.findChildViewById(rootView, id);
      if (rvGroupManagement == null) {
        break missingId;
      }

      id = R.id.tv_group_manage;
      TextView tvGroupManage = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupManage == null) {
        break missingId;
      }

      id = R.id.tv_group_title;
      TextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must be a LinearLayout or this throws
      // ClassCastException.
      return new LayoutGroupManagerListBinding((LinearLayout) rootView, flTitle,
          rvGroupManagement, tvGroupManage, tvGroupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
