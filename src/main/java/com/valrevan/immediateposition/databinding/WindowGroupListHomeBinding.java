/*
 * Binds the window_group_list_home layout and exposes a close ImageView, a RecyclerView and a
 * TextView from its LinearLayout root. bind looks up the three ids in order and builds the
 * instance only when all are found. Otherwise it throws a NullPointerException naming the first
 * missing id. The inflate overloads add inflation and optional attachment on top of bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class WindowGroupListHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvGroupManagement;

  @NonNull
  public final TextView tvManagement;

  /**
   * Private, so every instance comes from bind with all three views already checked for null.
   */
  private WindowGroupListHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvGroupManagement, @NonNull TextView tvManagement) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvGroupManagement = rvGroupManagement;
    this.tvManagement = tvManagement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowGroupListHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowGroupListHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view; attaching is done by the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.window_group_list_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowGroupListHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If iv_close is present but rv_group_management is missing, id holds
      // R.id.rv_group_management at the break and the message names it.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_group_management;
      RecyclerView rvGroupManagement = ViewBindings.findChildViewById(rootView, id);
      if (rvGroupManagement == null) {
        break missingId;
      }

      id = R.id.tv_management;
      TextView tvManagement = ViewBindings.findChildViewById(rootView, id);
      if (tvManagement == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; another type throws ClassCastException
      // even though every lookup succeeded.
      return new WindowGroupListHomeBinding((LinearLayout) rootView, ivClose, rvGroupManagement,
          tvManagement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
