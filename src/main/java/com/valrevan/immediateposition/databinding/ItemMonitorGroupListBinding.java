/*
 * Holds typed references to the views of the item_monitor_group_list layout: a LinearLayout root
 * containing an ImageView, a TextView and a nested LinearLayout. Both inflate overloads end in
 * bind, and a caller can also pass an already inflated view straight to bind. bind looks up each
 * child by id in a fixed order and builds an instance only when all three are found. Otherwise it
 * throws, naming the first id it could not find. The fields are final, so a binding keeps pointing
 * at the views that were found when it was made.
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

public final class ItemMonitorGroupListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView groupChooseIv;

  @NonNull
  public final TextView groupNameTv;

  @NonNull
  public final LinearLayout itemLv;

  private ItemMonitorGroupListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView groupChooseIv, @NonNull TextView groupNameTv,
      @NonNull LinearLayout itemLv) {
    this.rootView = rootView;
    this.groupChooseIv = groupChooseIv;
    this.groupNameTv = groupNameTv;
    this.itemLv = itemLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonitorGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonitorGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view, so root is always the inflated item itself and bind receives it
    // directly.
    View root = inflater.inflate(R.layout.item_monitor_group_list, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature, but calling with attachToParent true and a null
      // parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonitorGroupListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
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

      id = R.id.itemLv;
      LinearLayout itemLv = ViewBindings.findChildViewById(rootView, id);
      if (itemLv == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here instead of the missing-view error.
      return new ItemMonitorGroupListBinding((LinearLayout) rootView, groupChooseIv, groupNameTv,
          itemLv);
    }
    // Reached only through a break, so id holds the lookup that failed. If group_nameTv is absent,
    // for example, the message ends with its full resource name in package:id/group_nameTv form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
