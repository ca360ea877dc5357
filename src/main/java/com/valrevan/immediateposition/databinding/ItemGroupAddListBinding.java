/*
 * Wraps one inflated layout with a LinearLayout root, exposing two text views and an image view.
 * inflate builds the view tree and hands its root to bind. bind confirms each child in order, then
 * creates the binding, or throws a NullPointerException naming the first one it could not find.
 * The constructor is private, so bind is the only way to get an instance.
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

public final class ItemGroupAddListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carImeiTv;

  @NonNull
  public final TextView carNameTv;

  @NonNull
  public final ImageView deleteIv;

  /**
   * Only reachable from bind, after all three lookups returned non-null.
   */
  private ItemGroupAddListBinding(@NonNull LinearLayout rootView, @NonNull TextView carImeiTv,
      @NonNull TextView carNameTv, @NonNull ImageView deleteIv) {
    this.rootView = rootView;
    this.carImeiTv = carImeiTv;
    this.carNameTv = carNameTv;
    this.deleteIv = deleteIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupAddListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupAddListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root bind expects; attachment, if asked for,
    // is done below.
    View root = inflater.inflate(R.layout.item_group_add_list, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupAddListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out to the error below.
    int id;
    missingId: {
      id = R.id.carImeiTv;
      TextView carImeiTv = ViewBindings.findChildViewById(rootView, id);
      if (carImeiTv == null) {
        break missingId;
      }

      id = R.id.carNameTv;
      TextView carNameTv = ViewBindings.findChildViewById(rootView, id);
      if (carNameTv == null) {
        break missingId;
      }

      // When several children are absent, the earliest in this sequence is the one reported.
      id = R.id.deleteIv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes rootView is this layout's root; another type throws
      // ClassCastException.
      return new ItemGroupAddListBinding((LinearLayout) rootView, carImeiTv, carNameTv, deleteIv);
    }
    // Converts the failed id to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
