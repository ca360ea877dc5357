/*
 * Holds typed references to the views of the item_electronic_fence layout under a LinearLayout
 * root. These include a nested ConstraintLayout, a CheckBox, image and text views, several
 * LinearLayout containers and two plain Views. Both inflate overloads inflate the layout and hand
 * its root to bind. bind looks up every child by id in one pass and throws at the first absent
 * one, or else builds the holder. The child with id view is not stored as a raw View: it is passed
 * to LineF6f6f61DpHeightBinding.bind, and the holder keeps that nested binding. All fields are
 * final and set once in the constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ItemElectronicFenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  /**
   * A ConstraintLayout found by id beneath the root; it is separate from the root, which is a
   * LinearLayout.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivFenceType;

  @NonNull
  public final ImageView ivOilpower;

  @NonNull
  public final ImageView ivOperateDevice;

  @NonNull
  public final ImageView ivRelation;

  @NonNull
  public final LinearLayout llAddFenceDevice;

  @NonNull
  public final LinearLayout llCorrelationNumber;

  @NonNull
  public final LinearLayout llDeleteFence;

  @NonNull
  public final LinearLayout llEditorFence;

  @NonNull
  public final LinearLayout llFenceOperator;

  @NonNull
  public final TextView tvCorrelationNumber;

  @NonNull
  public final TextView tvFenceContent;

  @NonNull
  public final TextView tvFenceLocation;

  @NonNull
  public final TextView tvFenceMeasureStats;

  @NonNull
  public final TextView tvFenceName;

  @NonNull
  public final TextView tvOperateDevice;

  /**
   * Typed as plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View vBlankBlock1;

  @NonNull
  public final View vBlankBlock2;

  /**
   * Holds the binding built over the child with id view, not that child View itself.
   */
  @NonNull
  public final LineF6f6f61DpHeightBinding view;

  private ItemElectronicFenceBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView ivFenceType,
      @NonNull ImageView ivOilpower, @NonNull ImageView ivOperateDevice,
      @NonNull ImageView ivRelation, @NonNull LinearLayout llAddFenceDevice,
      @NonNull LinearLayout llCorrelationNumber, @NonNull LinearLayout llDeleteFence,
      @NonNull LinearLayout llEditorFence, @NonNull LinearLayout llFenceOperator,
      @NonNull TextView tvCorrelationNumber, @NonNull TextView tvFenceContent,
      @NonNull TextView tvFenceLocation, @NonNull TextView tvFenceMeasureStats,
      @NonNull TextView tvFenceName, @NonNull TextView tvOperateDevice, @NonNull View vBlankBlock1,
      @NonNull View vBlankBlock2, @NonNull LineF6f6f61DpHeightBinding view) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.constraintLayout = constraintLayout;
    this.ivFenceType = ivFenceType;
    this.ivOilpower = ivOilpower;
    this.ivOperateDevice = ivOperateDevice;
    this.ivRelation = ivRelation;
    this.llAddFenceDevice = llAddFenceDevice;
    this.llCorrelationNumber = llCorrelationNumber;
    this.llDeleteFence = llDeleteFence;
    this.llEditorFence = llEditorFence;
    this.llFenceOperator = llFenceOperator;
    this.tvCorrelationNumber = tvCorrelationNumber;
    this.tvFenceContent = tvFenceContent;
    this.tvFenceLocation = tvFenceLocation;
    this.tvFenceMeasureStats = tvFenceMeasureStats;
    this.tvFenceName = tvFenceName;
    this.tvOperateDevice = tvOperateDevice;
    this.vBlankBlock1 = vBlankBlock1;
    this.vBlankBlock2 = vBlankBlock2;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemElectronicFenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot to a hierarchy if
    // it needs to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemElectronicFenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root for bind, and
    // the parent only supplies layout parameters. addView attaches afterwards when asked, and a
    // true attachToParent with a null parent makes that call throw.
    View root = inflater.inflate(R.layout.item_electronic_fence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemElectronicFenceBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run in declaration order. For example, with checkBox and constraint_layout present
    // but iv_fence_type absent, the block exits with id equal to R.id.iv_fence_type and every
    // later lookup is skipped.
    missingId: {
      id = R.id.checkBox;
      // findChildViewById is generic, so this assignment casts the found view to CheckBox. A view
      // of another class under this id throws ClassCastException here instead of being reported as
      // missing.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.iv_fence_type;
      ImageView ivFenceType = ViewBindings.findChildViewById(rootView, id);
      if (ivFenceType == null) {
        break missingId;
      }

      id = R.id.iv_oilpower;
      ImageView ivOilpower = ViewBindings.findChildViewById(rootView, id);
      if (ivOilpower == null) {
        break missingId;
      }

      id = R.id.iv_operate_device;
      ImageView ivOperateDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivOperateDevice == null) {
        break missingId;
      }

      id = R.id.iv_relation;
      ImageView ivRelation = ViewBindings.findChildViewById(rootView, id);
      if (ivRelation == null) {
        break missingId;
      }

      id = R.id.ll_add_fence_device;
      LinearLayout llAddFenceDevice = ViewBindings.findChildViewById(rootView, id);
      if (llAddFenceDevice == null) {
        break missingId;
      }

      id = R.id.ll_correlation_number;
      LinearLayout llCorrelationNumber = ViewBindings.findChildViewById(rootView, id);
      if (llCorrelationNumber == null) {
        break missingId;
      }

      id = R.id.ll_delete_fence;
      LinearLayout llDeleteFence = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteFence == null) {
        break missingId;
      }

      id = R.id.ll_editor_fence;
      LinearLayout llEditorFence = ViewBindings.findChildViewById(rootView, id);
      if (llEditorFence == null) {
        break missingId;
      }

      id = R.id.ll_fence_operator;
      LinearLayout llFenceOperator = ViewBindings.findChildViewById(rootView, id);
      if (llFenceOperator == null) {
        break missingId;
      }

      id = R.id.tv_correlation_number;
      TextView tvCorrelationNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrelationNumber == null) {
        break missingId;
      }

      id = R.id.tv_fence_content;
      TextView tvFenceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFenceContent == null) {
        break missingId;
      }

      id = R.id.tv_fence_location;
      TextView tvFenceLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvFenceLocation == null) {
        break missingId;
      }

      id = R.id.tv_fence_measure_stats;
      TextView tvFenceMeasureStats = ViewBindings.findChildViewById(rootView, id);
      if (tvFenceMeasureStats == null) {
        break missingId;
      }

      id = R.id.tv_fence_name;
      TextView tvFenceName = ViewBindings.findChildViewById(rootView, id);
      if (tvFenceName == null) {
        break missingId;
      }

      id = R.id.tv_operate_device;
      TextView tvOperateDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvOperateDevice == null) {
        break missingId;
      }

      id = R.id.v_blank_block1;
      View vBlankBlock1 = ViewBindings.findChildViewById(rootView, id);
      if (vBlankBlock1 == null) {
        break missingId;
      }

      id = R.id.v_blank_block2;
      View vBlankBlock2 = ViewBindings.findChildViewById(rootView, id);
      if (vBlankBlock2 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      // The raw view is null-checked before it is handed to the nested bind, so its absence is
      // reported by its own id like any other child.
      LineF6f6f61DpHeightBinding viewBinding = LineF6f6f61DpHeightBinding.bind(view);

      // Passes viewBinding rather than the raw view, so the view field holds the nested binding;
      // the root cast assumes a LinearLayout root.
      return new ItemElectronicFenceBinding((LinearLayout) rootView, checkBox, constraintLayout,
          ivFenceType, ivOilpower, ivOperateDevice, ivRelation, llAddFenceDevice,
          llCorrelationNumber, llDeleteFence, llEditorFence, llFenceOperator, tvCorrelationNumber,
          tvFenceContent, tvFenceLocation, tvFenceMeasureStats, tvFenceName, tvOperateDevice,
          vBlankBlock1, vBlankBlock2, viewBinding);
    }
    // Builds the message from the id the block stopped on; in the example above, the name ends in
    // id/iv_fence_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
