/*
 * Binds the item_cached_user layout: a LinearLayout root with an ImageView child and a TextView
 * child. inflate builds the tree and passes it to bind. bind finds image_delete and then
 * text_name, and returns a binding only when both exist; otherwise it throws a
 * NullPointerException naming the missing id.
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

public final class ItemCachedUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final TextView textName;

  private ItemCachedUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageDelete,
      @NonNull TextView textName) {
    this.rootView = rootView;
    this.imageDelete = imageDelete;
    this.textName = textName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCachedUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCachedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cached_user, parent, false);
    // attachToParent true requires a non-null parent. The inflater itself never attaches, so the
    // view is added exactly once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCachedUserBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    // Example: if image_delete is present but text_name is not, the second check breaks with id
    // set to R.id.text_name, and that name is reported.
    missingId: {
      id = R.id.image_delete;
      ImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both children were
      // found.
      return new ItemCachedUserBinding((LinearLayout) rootView, imageDelete, textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
