/*
 * Binds a row whose FrameLayout root holds an arrow icon and a name text. Both inflate overloads
 * inflate the layout and pass the root to bind. bind finds the two children by id and throws a
 * NullPointerException with the resource name of the first missing id.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ItemPointCardRecordGroupParentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvGroupName;

  private ItemPointCardRecordGroupParentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivArrow, @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointCardRecordGroupParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointCardRecordGroupParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns this root instead of the parent. Attaching is done by
    // hand and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_point_card_record_group_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointCardRecordGroupParentBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out so its id can be reported.
    int id;
    // The arrow is checked before the name, so if both are absent the message names the arrow's
    // id.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a FrameLayout.
      return new ItemPointCardRecordGroupParentBinding((FrameLayout) rootView, ivArrow,
          tvGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
