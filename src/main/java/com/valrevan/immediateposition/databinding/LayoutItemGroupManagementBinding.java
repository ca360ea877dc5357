/*
 * Binds a list item layout whose RelativeLayout root carries an ImageView and a name TextView.
 * bind looks up the two children by id and reuses the root itself as parentItemLv, then either
 * returns the binding or throws naming the missing id.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class LayoutItemGroupManagementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  /**
   * The same object as rootView, not a separate child view.
   */
  @NonNull
  public final RelativeLayout parentItemLv;

  @NonNull
  public final TextView parentNameTv;

  private LayoutItemGroupManagementBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowIv, @NonNull RelativeLayout parentItemLv,
      @NonNull TextView parentNameTv) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.parentItemLv = parentItemLv;
    this.parentNameTv = parentNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemGroupManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemGroupManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_group_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemGroupManagementBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.arrowIv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is this view, so this step cannot hit the
      // missing-id path; the cast throws ClassCastException if bind gets a view that is not a
      // RelativeLayout.
      RelativeLayout parentItemLv = (RelativeLayout) rootView;

      // If arrowIv was found but parent_NameTv is absent, id holds R.id.parent_NameTv at the break
      // and the message names it.
      id = R.id.parent_NameTv;
      TextView parentNameTv = ViewBindings.findChildViewById(rootView, id);
      if (parentNameTv == null) {
        break missingId;
      }

      return new LayoutItemGroupManagementBinding((RelativeLayout) rootView, arrowIv, parentItemLv,
          parentNameTv);
    }
    // Turns the numeric id into a resource name so the exception text says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
