/*
 * Gives typed access to the item_group_poi_choose layout, a LinearLayout root with a single
 * TextView. inflate builds the tree and passes it to bind, which requires group_nameTv to be
 * present before it builds the binding and throws otherwise.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ItemGroupPoiChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView groupNameTv;

  private ItemGroupPoiChooseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView groupNameTv) {
    this.rootView = rootView;
    this.groupNameTv = groupNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupPoiChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupPoiChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops inflate from attaching the root; parent, when given, only supplies the
    // root's layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_group_poi_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupPoiChooseBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, group_nameTv is the only id this block can report as missing.
    missingId: {
      id = R.id.group_nameTv;
      TextView groupNameTv = ViewBindings.findChildViewById(rootView, id);
      if (groupNameTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a LinearLayout.
      return new ItemGroupPoiChooseBinding((LinearLayout) rootView, groupNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
