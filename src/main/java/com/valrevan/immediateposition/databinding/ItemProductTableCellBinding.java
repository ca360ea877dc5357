/*
 * Binds a table cell whose root is a ConstraintLayout holding a rounded background view, a flag
 * icon and a remark text. Both inflate overloads end in bind, which finds those three children by
 * id in order and reuses the root as llCell. If a child is missing, bind throws a
 * NullPointerException naming the first missing id.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.CustomRoundRectView;

public final class ItemProductTableCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomRoundRectView crrBgView;

  @NonNull
  public final ImageView ivIncludeFlag;

  /**
   * Same object as the root; bind casts the root rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout llCell;

  @NonNull
  public final TextView tvRemark;

  private ItemProductTableCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomRoundRectView crrBgView, @NonNull ImageView ivIncludeFlag,
      @NonNull ConstraintLayout llCell, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.crrBgView = crrBgView;
    this.ivIncludeFlag = ivIncludeFlag;
    this.llCell = llCell;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductTableCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductTableCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns this root rather than the parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_product_table_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductTableCellBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out so its id can be reported.
    int id;
    missingId: {
      id = R.id.crr_bg_view;
      // The lookup is typed to CustomRoundRectView, so the view under crr_bg_view must be of that
      // class.
      CustomRoundRectView crrBgView = ViewBindings.findChildViewById(rootView, id);
      if (crrBgView == null) {
        break missingId;
      }

      id = R.id.iv_include_flag;
      ImageView ivIncludeFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivIncludeFlag == null) {
        break missingId;
      }

      // Taken from the root by a cast with no lookup, so id still holds iv_include_flag until the
      // next step overwrites it.
      ConstraintLayout llCell = (ConstraintLayout) rootView;

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new ItemProductTableCellBinding((ConstraintLayout) rootView, crrBgView, ivIncludeFlag,
          llCell, tvRemark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
