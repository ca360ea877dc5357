/*
 * Gives typed access to the item_group_management layout, a LinearLayout root with two TextViews
 * and two ImageViews, through public final fields. A caller either inflates the layout with
 * inflate, which builds the tree and calls bind, or passes an existing root to bind. bind resolves
 * all four children in a fixed order and reaches the private constructor only when none of them is
 * missing. The binding holds no other state.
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

public final class ItemGroupManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carNumTv;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final ImageView editIv;

  @NonNull
  public final TextView groupNameTv;

  private ItemGroupManagementBinding(@NonNull LinearLayout rootView, @NonNull TextView carNumTv,
      @NonNull ImageView deleteIv, @NonNull ImageView editIv, @NonNull TextView groupNameTv) {
    this.rootView = rootView;
    this.carNumTv = carNumTv;
    this.deleteIv = deleteIv;
    this.editIv = editIv;
    this.groupNameTv = groupNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; attaching happens on the next lines,
    // and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_group_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupManagementBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order carNumTv, deleteIv, editIv, group_nameTv, with id set before each
    // one; if only editIv is absent, the first two pass and the exception names editIv.
    missingId: {
      id = R.id.carNumTv;
      TextView carNumTv = ViewBindings.findChildViewById(rootView, id);
      if (carNumTv == null) {
        break missingId;
      }

      id = R.id.deleteIv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.editIv;
      ImageView editIv = ViewBindings.findChildViewById(rootView, id);
      if (editIv == null) {
        break missingId;
      }

      id = R.id.group_nameTv;
      TextView groupNameTv = ViewBindings.findChildViewById(rootView, id);
      if (groupNameTv == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this throws ClassCastException if the layout's
      // top element is not a LinearLayout.
      return new ItemGroupManagementBinding((LinearLayout) rootView, carNumTv, deleteIv, editIv,
          groupNameTv);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
