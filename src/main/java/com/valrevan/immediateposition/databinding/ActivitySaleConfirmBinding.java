/*
 * Gives typed, final references to the eleven required views of the sale confirm layout, whose
 * root is a ConstraintLayout. The inflate overloads build R.layout.activity_sale_confirm and pass
 * its root to bind. bind checks each child id in the order the fields are declared and stops at
 * the first one it cannot find, throwing NullPointerException with that id's resource name. Only a
 * fully resolved set of views reaches the private constructor, so every public field stays
 * non-null for the binding's lifetime.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;

public final class ActivitySaleConfirmBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot with its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final TextView rcTitle;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final RelativeLayout rlMiddle;

  /**
   * The view under this id must be a CommonTitleView. findChildViewById returns it through an
   * unchecked generic cast, so a view of another type fails with ClassCastException at the
   * assignment in bind, not with the missing-view error.
   */
  @NonNull
  public final CommonTitleView title;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvFail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSuccess;

  /**
   * Private; bind is the only caller, and it calls this only after all eleven lookups have
   * succeeded.
   */
  private ActivitySaleConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull Button btConfirm,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llConfirm, @NonNull TextView rcTitle,
      @NonNull RecyclerView recycleView, @NonNull RelativeLayout rlMiddle,
      @NonNull CommonTitleView title, @NonNull TextView tvAll, @NonNull TextView tvFail,
      @NonNull TextView tvName, @NonNull TextView tvSuccess) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.llBottom = llBottom;
    this.llConfirm = llConfirm;
    this.rcTitle = rcTitle;
    this.recycleView = recycleView;
    this.rlMiddle = rlMiddle;
    this.title = title;
    this.tvAll = tvAll;
    this.tvFail = tvFail;
    this.tvName = tvName;
    this.tvSuccess = tvSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaleConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that uses no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaleConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is done separately below, so the
    // view passed to bind is the inflated layout root and not the parent. Setting attachToParent
    // to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sale_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaleConfirmBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves its id for the error below.
    int id;
    missingId: {
      id = R.id.bt_confirm;
      Button btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_confirm;
      LinearLayout llConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llConfirm == null) {
        break missingId;
      }

      id = R.id.rc_title;
      TextView rcTitle = ViewBindings.findChildViewById(rootView, id);
      if (rcTitle == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.rl_middle;
      RelativeLayout rlMiddle = ViewBindings.findChildViewById(rootView, id);
      if (rlMiddle == null) {
        break missingId;
      }

      id = com.youth.banner.R.id.title;
      CommonTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_fail;
      TextView tvFail = ViewBindings.findChildViewById(rootView, id);
      if (tvFail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the cast requires the root passed in to be
      // a ConstraintLayout.
      return new ActivitySaleConfirmBinding((ConstraintLayout) rootView, btConfirm, llBottom,
          llConfirm, rcTitle, recycleView, rlMiddle, title, tvAll, tvFail, tvName, tvSuccess);
    }
    // Example: if bt_confirm through tv_all are present but tv_fail is not, the eighth check
    // passes and the ninth breaks with id equal to R.id.tv_fail, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
