/*
 * Binds the item_transfer_point_treeparent layout, exposing its LinearLayout root and the
 * treeParentTv text view. inflate creates the view tree and passes it to bind, which finds the
 * text view by tree_parentTv and builds the holder. getRoot returns the same root that bind
 * received.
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

public final class ItemTransferPointTreeparentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView treeParentTv;

  private ItemTransferPointTreeparentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView treeParentTv) {
    this.rootView = rootView;
    this.treeParentTv = treeParentTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransferPointTreeparentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment, so the root gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransferPointTreeparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_transfer_point_treeparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransferPointTreeparentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If tree_parentTv is absent, its id is recorded and control leaves the block for the throw.
      // No holder with a null field is ever returned.
      TextView treeParentTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.tree_parentTv);
      if (treeParentTv == null) {
        id = R.id.tree_parentTv;
        break missingId;
      }

      return new ItemTransferPointTreeparentBinding((LinearLayout) rootView, treeParentTv);
    }
    // Example: with the text view missing, the message is the fixed prefix followed by the
    // resource name of tree_parentTv in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
