/*
 * Binds a LinearLayout row holding an address TextView, a CheckBox, an arrow ImageView and an
 * image ImageView. inflate builds the row from its layout resource and hands the root to bind.
 * bind checks the four children one after another and stops at the first one missing. It throws a
 * NullPointerException that names that id, and otherwise builds the binding with all four views.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ItemCaptrueStatisticBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivImage;

  private ItemCaptrueStatisticBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull CheckBox checkBox, @NonNull ImageView ivArrow, @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.address = address;
    this.checkBox = checkBox;
    this.ivArrow = ivArrow;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCaptrueStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCaptrueStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching it gives the root layout params from that
    // parent. The separate addView then attaches it when requested, and this requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_captrue_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCaptrueStatisticBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in declaration order, and only the first absent id is reported. For
      // example, if both iv_arrow and iv_image are missing, the message names iv_arrow.
      TextView address = ViewBindings.findChildViewById(rootView, R.id.address);
      if (address == null) {
        id = R.id.address;
        break missingId;
      }
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, R.id.checkBox);
      if (checkBox == null) {
        id = R.id.checkBox;
        break missingId;
      }
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, R.id.iv_arrow);
      if (ivArrow == null) {
        id = R.id.iv_arrow;
        break missingId;
      }
      ImageView ivImage = ViewBindings.findChildViewById(rootView, R.id.iv_image);
      if (ivImage == null) {
        id = R.id.iv_image;
        break missingId;
      }
      // The root is cast only after all four children are found. A layout whose root is not a
      // LinearLayout therefore fails with ClassCastException, not with the missing-id message.
      return new ItemCaptrueStatisticBinding((LinearLayout) rootView, address, checkBox, ivArrow,
          ivImage);
    }
    // Only reached through a break, with id holding the first missing view's resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
