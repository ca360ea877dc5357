/*
 * Gives typed access to the thirteen required views of the activity_sub_main_v2 layout, following
 * the same pattern as ActivitySubMainBinding. inflate builds the tree unattached and hands its
 * root to bind. bind looks up each id in a fixed order and throws, naming the first one absent;
 * otherwise it passes every view with the root to the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.view.MediumBoldTextView;

public final class ActivitySubMainV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Here a LinearLayout, while the field of the same name in ActivitySubMainBinding is a
   * ConstraintLayout, so code shared by both bindings cannot treat it as one type.
   */
  @NonNull
  public final LinearLayout clBottomView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final RecyclerView rvSubTags;

  @NonNull
  public final MediumBoldTextView tvAlarmSetting;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final MediumBoldTextView tvDelete;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * Parameter order must match the call in bind: several parameters share ImageView, LinearLayout
   * or MediumBoldTextView, so a swap would still compile.
   */
  private ActivitySubMainV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clBottomView, @NonNull ImageView ivAdd, @NonNull ImageView ivBack,
      @NonNull ImageView ivCircle, @NonNull ImageView ivEdit, @NonNull LinearLayout llButton,
      @NonNull LinearLayout llSelect, @NonNull RecyclerView rvSubTags,
      @NonNull MediumBoldTextView tvAlarmSetting, @NonNull TextView tvCancel,
      @NonNull MediumBoldTextView tvDelete, @NonNull TextView tvSelect,
      @NonNull MediumBoldTextView tvTitle) {
    this.rootView = rootView;
    this.clBottomView = clBottomView;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.ivCircle = ivCircle;
    this.ivEdit = ivEdit;
    this.llButton = llButton;
    this.llSelect = llSelect;
    this.rvSubTags = rvSubTags;
    this.tvAlarmSetting = tvAlarmSetting;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvSelect = tvSelect;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same ConstraintLayout that bind received, typed so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubMainV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubMainV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, is returned and bound; attaching
    // happens afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sub_main_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubMainV2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.cl_bottom_view;
      LinearLayout clBottomView = ViewBindings.findChildViewById(rootView, id);
      if (clBottomView == null) {
        break missingId;
      }

      // This id constant is read from the com.lzf.easyfloat R class instead of the app's R; the
      // lookup finds the view only if that integer equals the id the layout gave it.
      id = com.lzf.easyfloat.R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_circle;
      ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.rv_sub_tags;
      RecyclerView rvSubTags = ViewBindings.findChildViewById(rootView, id);
      if (rvSubTags == null) {
        break missingId;
      }

      id = R.id.tv_alarm_setting;
      MediumBoldTextView tvAlarmSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmSetting == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Also read from the com.lzf.easyfloat R class, so the same condition as for iv_add applies.
      id = com.lzf.easyfloat.R.id.tv_delete;
      MediumBoldTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all thirteen lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ActivitySubMainV2Binding((ConstraintLayout) rootView, clBottomView, ivAdd, ivBack,
          ivCircle, ivEdit, llButton, llSelect, rvSubTags, tvAlarmSetting, tvCancel, tvDelete,
          tvSelect, tvTitle);
    }
    // id still holds the first absent view in lookup order: with both iv_back and tv_title
    // missing, the message names iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
