/*
 * Binds a LinearLayout row with a lock ImageView, a type ImageView and an info TextView. The
 * inflate overloads produce the view tree and call bind. bind resolves the three children in order
 * and throws, naming the first missing id, before any binding is created.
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

public final class ItemCarDetailInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvInfo;

  private ItemCarDetailInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLock,
      @NonNull ImageView ivType, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.ivLock = ivLock;
    this.ivType = ivType;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params. Actual attachment is left to the addView
    // call that follows.
    View root = inflater.inflate(R.layout.item_car_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarDetailInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing. iv_lock
      // is checked first.
      ImageView ivLock = ViewBindings.findChildViewById(rootView, R.id.iv_lock);
      if (ivLock == null) {
        id = R.id.iv_lock;
        break missingId;
      }
      ImageView ivType = ViewBindings.findChildViewById(rootView, R.id.iv_type);
      if (ivType == null) {
        id = R.id.iv_type;
        break missingId;
      }
      TextView tvInfo = ViewBindings.findChildViewById(rootView, R.id.tv_info);
      if (tvInfo == null) {
        id = R.id.tv_info;
        break missingId;
      }
      // The root is cast to LinearLayout after the three lookups. A root of another type raises
      // ClassCastException instead of the missing-id message.
      return new ItemCarDetailInfoBinding((LinearLayout) rootView, ivLock, ivType, tvInfo);
    }
    // Reached only by a break. getResourceName converts the stored int id to its resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
