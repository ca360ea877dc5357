/*
 * Binds one grid cell layout, hgv_item: an icon and a text label inside a LinearLayout. inflate
 * creates the view and delegates to bind, which resolves both children or throws naming the first
 * absent id.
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

public final class HgvItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView hgvItemIcon;

  @NonNull
  public final TextView hgvItemText;

  private HgvItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView hgvItemIcon,
      @NonNull TextView hgvItemText) {
    this.rootView = rootView;
    this.hgvItemIcon = hgvItemIcon;
    this.hgvItemText = hgvItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HgvItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the cell's root layout attributes are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HgvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attached here even when a parent is given; the parent only supplies layout parameters
    // until the attachToParent check below.
    View root = inflater.inflate(R.layout.hgv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HgvItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The icon is checked before the text, so if both are missing the message names the icon's
      // id.
      id = R.id.hgv_item_icon;
      ImageView hgvItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (hgvItemIcon == null) {
        break missingId;
      }

      id = R.id.hgv_item_text;
      TextView hgvItemText = ViewBindings.findChildViewById(rootView, id);
      if (hgvItemText == null) {
        break missingId;
      }

      // The cast requires the cell's root to be a LinearLayout.
      return new HgvItemBinding((LinearLayout) rootView, hgvItemIcon, hgvItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
