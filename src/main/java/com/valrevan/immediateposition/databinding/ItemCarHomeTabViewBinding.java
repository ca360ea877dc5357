/*
 * Binds a LinearLayout tab item with an ImageView, a number TextView and a type TextView. llParent
 * is not looked up but set to the root itself. inflate creates the tree from its layout resource
 * and calls bind. bind checks iv_image, then casts the root for llParent, then checks tv_number
 * and tv_type. It throws a NullPointerException naming the first absent id, or returns the
 * binding.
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

public final class ItemCarHomeTabViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvType;

  private ItemCarHomeTabViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull LinearLayout llParent, @NonNull TextView tvNumber, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llParent = llParent;
    this.tvNumber = tvNumber;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarHomeTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarHomeTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent give layout params without adding the
    // view. The conditional addView does the attaching, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_car_home_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarHomeTabViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This check runs before the root cast below. A layout missing iv_image therefore reports
      // the missing id even if its root is not a LinearLayout.
      ImageView ivImage = ViewBindings.findChildViewById(rootView, R.id.iv_image);
      if (ivImage == null) {
        id = R.id.iv_image;
        break missingId;
      }
      // The root layout itself serves as llParent.
      LinearLayout llParent = (LinearLayout) rootView;

      TextView tvNumber = ViewBindings.findChildViewById(rootView, R.id.tv_number);
      if (tvNumber == null) {
        id = R.id.tv_number;
        break missingId;
      }

      TextView tvType = ViewBindings.findChildViewById(rootView, R.id.tv_type);
      if (tvType == null) {
        id = R.id.tv_type;
        break missingId;
      }

      // The same root object is passed twice, as rootView and as llParent, so both fields point to
      // one view.
      return new ItemCarHomeTabViewBinding((LinearLayout) rootView, ivImage, llParent, tvNumber,
          tvType);
    }
    // The id left by the failing check becomes a "package:type/entry" name. For example, a missing
    // tv_type gives "<package>:id/tv_type" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
