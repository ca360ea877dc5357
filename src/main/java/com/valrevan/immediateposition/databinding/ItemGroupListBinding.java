/*
 * Gives typed access to the item_group_list layout, a LinearLayout root that holds one ImageView
 * and one TextView. inflate builds the tree and passes its root to bind, and bind finds both
 * children by id and throws if either is missing, so every instance has both references set.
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

public final class ItemGroupListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView groupChooseIv;

  @NonNull
  public final TextView groupNameTv;

  private ItemGroupListBinding(@NonNull LinearLayout rootView, @NonNull ImageView groupChooseIv,
      @NonNull TextView groupNameTv) {
    this.rootView = rootView;
    this.groupChooseIv = groupChooseIv;
    this.groupNameTv = groupNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first missing child;
    // group_chooseIv is checked before group_nameTv.
    missingId: {
      id = R.id.group_chooseIv;
      ImageView groupChooseIv = ViewBindings.findChildViewById(rootView, id);
      if (groupChooseIv == null) {
        break missingId;
      }

      id = R.id.group_nameTv;
      TextView groupNameTv = ViewBindings.findChildViewById(rootView, id);
      if (groupNameTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new ItemGroupListBinding((LinearLayout) rootView, groupChooseIv, groupNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
