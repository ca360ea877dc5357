/*
 * Gives typed access to every view of the item_group_detail layout, so callers can reach them
 * without looking up ids again. An instance comes from inflate, which builds the view tree and
 * passes its root to bind, or from bind directly on a tree that already exists. bind resolves each
 * required child by id, in a fixed order, and calls the private constructor only after all of them
 * are found, so every field of an instance is non-null. The root is a ConstraintLayout and is
 * exposed both through getRoot and as clRoot. Fields are final and there is no other state, so a
 * binding never changes after it is built.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.view.CustomCheckBoxView;
import com.valrevan.immediateposition.ui.widget.view.MediumBoldTextView;

public final class ItemGroupDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomCheckBoxView cbSelect;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clLocationTime;

  /**
   * This field is not found by id: bind casts the root view itself into it, so it always refers to
   * the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clTodayMillage;

  /**
   * A ConstraintLayout helper rather than a drawn view; changing its visibility also changes the
   * visibility of the views it references in the layout.
   */
  @NonNull
  public final Group groupDetail;

  /**
   * An invisible positioning line that other views in the layout are constrained against; it draws
   * nothing itself.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final ImageView ivLocationTime;

  @NonNull
  public final ImageView ivTodayMillage;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final MediumBoldTextView tvCarName;

  @NonNull
  public final TextView tvImei;

  @NonNull
  public final TextView tvLocationTime;

  @NonNull
  public final TextView tvLocationTimeTitle;

  @NonNull
  public final MediumBoldTextView tvStatus;

  @NonNull
  public final TextView tvTodayMillage;

  @NonNull
  public final TextView tvTodayMillageTitle;

  @NonNull
  public final View vVerticalDivider;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so instances only come from bind, which has already checked every reference for null
   * before calling it.
   */
  private ItemGroupDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomCheckBoxView cbSelect, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clLocationTime, @NonNull ConstraintLayout clRoot,
      @NonNull ConstraintLayout clTodayMillage, @NonNull Group groupDetail,
      @NonNull Guideline guideline, @NonNull ImageView ivAddress, @NonNull ImageView ivCar,
      @NonNull ImageView ivLocationTime, @NonNull ImageView ivTodayMillage,
      @NonNull TextView tvAddress, @NonNull MediumBoldTextView tvCarName, @NonNull TextView tvImei,
      @NonNull TextView tvLocationTime, @NonNull TextView tvLocationTimeTitle,
      @NonNull MediumBoldTextView tvStatus, @NonNull TextView tvTodayMillage,
      @NonNull TextView tvTodayMillageTitle, @NonNull View vVerticalDivider,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.clContent = clContent;
    this.clLocationTime = clLocationTime;
    this.clRoot = clRoot;
    this.clTodayMillage = clTodayMillage;
    this.groupDetail = groupDetail;
    this.guideline = guideline;
    this.ivAddress = ivAddress;
    this.ivCar = ivCar;
    this.ivLocationTime = ivLocationTime;
    this.ivTodayMillage = ivTodayMillage;
    this.tvAddress = tvAddress;
    this.tvCarName = tvCarName;
    this.tvImei = tvImei;
    this.tvLocationTime = tvLocationTime;
    this.tvLocationTimeTitle = tvLocationTimeTitle;
    this.tvStatus = tvStatus;
    this.tvTodayMillage = tvTodayMillage;
    this.tvTodayMillageTitle = tvTodayMillageTitle;
    this.vVerticalDivider = vVerticalDivider;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container; use the three-argument form when those params must come from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so parent only supplies the root's layout params and attaching
    // happens below; when attachToParent is true, parent must be non-null because addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.item_group_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the id of the first missing view
    // in the order checked here; for example, if both cl_content and tv_imei are absent, the block
    // stops at cl_content and only that id is reported.
    missingId: {
      id = R.id.cb_select;
      // findChildViewById searches the root's children and never matches the root itself, and its
      // generic result is cast to the declared type, so a view with the right id but a different
      // class throws ClassCastException instead of breaking out.
      CustomCheckBoxView cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_location_time;
      ConstraintLayout clLocationTime = ViewBindings.findChildViewById(rootView, id);
      if (clLocationTime == null) {
        break missingId;
      }

      // The root needs no lookup and is cast directly; this throws ClassCastException if the
      // layout's top element is not a ConstraintLayout.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.cl_today_millage;
      ConstraintLayout clTodayMillage = ViewBindings.findChildViewById(rootView, id);
      if (clTodayMillage == null) {
        break missingId;
      }

      id = R.id.group_detail;
      Group groupDetail = ViewBindings.findChildViewById(rootView, id);
      if (groupDetail == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_address;
      ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.iv_car;
      ImageView ivCar = ViewBindings.findChildViewById(rootView, id);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.iv_location_time;
      ImageView ivLocationTime = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationTime == null) {
        break missingId;
      }

      id = R.id.iv_today_millage;
      ImageView ivTodayMillage = ViewBindings.findChildViewById(rootView, id);
      if (ivTodayMillage == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_car_name;
      MediumBoldTextView tvCarName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarName == null) {
        break missingId;
      }

      id = R.id.tv_imei;
      TextView tvImei = ViewBindings.findChildViewById(rootView, id);
      if (tvImei == null) {
        break missingId;
      }

      id = R.id.tv_location_time;
      TextView tvLocationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTime == null) {
        break missingId;
      }

      id = R.id.tv_location_time_title;
      TextView tvLocationTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_status;
      MediumBoldTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_today_millage;
      TextView tvTodayMillage = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayMillage == null) {
        break missingId;
      }

      id = R.id.tv_today_millage_title;
      TextView tvTodayMillageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayMillageTitle == null) {
        break missingId;
      }

      id = R.id.v_vertical_divider;
      View vVerticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (vVerticalDivider == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; together with the cast root, these are
      // every reference the constructor needs.
      return new ItemGroupDetailBinding((ConstraintLayout) rootView, cbSelect, clContent,
          clLocationTime, clRoot, clTodayMillage, groupDetail, guideline, ivAddress, ivCar,
          ivLocationTime, ivTodayMillage, tvAddress, tvCarName, tvImei, tvLocationTime,
          tvLocationTimeTitle, tvStatus, tvTodayMillage, tvTodayMillageTitle, vVerticalDivider,
          viewDivider);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message; the exception is a NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
