/*
 * Binds the activity_area_list layout: a LinearLayout root with a back image, three linear
 * layouts, five text views and a RecyclerView. inflate makes the view tree and hands it to bind,
 * which finds the ten children by id in field order and returns them in one object with the root.
 * If any id is missing, bind throws instead of returning, so each public field refers to a real
 * view once a binding exists.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ActivityAreaListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llFirstArea;

  @NonNull
  public final LinearLayout llSecondArea;

  @NonNull
  public final LinearLayout llThirdlyArea;

  @NonNull
  public final RecyclerView rvArea;

  @NonNull
  public final TextView tvChooseTip;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvFirstArea;

  @NonNull
  public final TextView tvSecondArea;

  @NonNull
  public final TextView tvThirdlyArea;

  /**
   * Reached only from bind; several parameters share the TextView or LinearLayout type, so a
   * swapped argument would still compile and put a view in the wrong field.
   */
  private ActivityAreaListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llFirstArea, @NonNull LinearLayout llSecondArea,
      @NonNull LinearLayout llThirdlyArea, @NonNull RecyclerView rvArea,
      @NonNull TextView tvChooseTip, @NonNull TextView tvConfirm, @NonNull TextView tvFirstArea,
      @NonNull TextView tvSecondArea, @NonNull TextView tvThirdlyArea) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llFirstArea = llFirstArea;
    this.llSecondArea = llSecondArea;
    this.llThirdlyArea = llThirdlyArea;
    this.rvArea = rvArea;
    this.tvChooseTip = tvChooseTip;
    this.tvConfirm = tvConfirm;
    this.tvFirstArea = tvFirstArea;
    this.tvSecondArea = tvSecondArea;
    this.tvThirdlyArea = tvThirdlyArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAreaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAreaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the returned view is the layout's own LinearLayout root rather than the
    // parent, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_area_list, parent, false);
    // When attachToParent is set, the inflated root is added to parent as its last child after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAreaListBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Each of the ten lookups either keeps its view and continues or breaks out; with iv_back
    // through rv_area present but tv_choose_tip absent, id ends as R.id.tv_choose_tip and the four
    // text views after it are not searched.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_first_area;
      LinearLayout llFirstArea = ViewBindings.findChildViewById(rootView, id);
      if (llFirstArea == null) {
        break missingId;
      }

      id = R.id.ll_second_area;
      LinearLayout llSecondArea = ViewBindings.findChildViewById(rootView, id);
      if (llSecondArea == null) {
        break missingId;
      }

      id = R.id.ll_thirdly_area;
      LinearLayout llThirdlyArea = ViewBindings.findChildViewById(rootView, id);
      if (llThirdlyArea == null) {
        break missingId;
      }

      id = R.id.rv_area;
      RecyclerView rvArea = ViewBindings.findChildViewById(rootView, id);
      if (rvArea == null) {
        break missingId;
      }

      id = R.id.tv_choose_tip;
      TextView tvChooseTip = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseTip == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_first_area;
      TextView tvFirstArea = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstArea == null) {
        break missingId;
      }

      id = R.id.tv_second_area;
      TextView tvSecondArea = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondArea == null) {
        break missingId;
      }

      id = R.id.tv_thirdly_area;
      TextView tvThirdlyArea = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdlyArea == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityAreaListBinding((LinearLayout) rootView, ivBack, llFirstArea, llSecondArea,
          llThirdlyArea, rvArea, tvChooseTip, tvConfirm, tvFirstArea, tvSecondArea, tvThirdlyArea);
    }
    // Reached only through a break, so id is the first missing one and getResourceName yields its
    // package:id/name label for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
