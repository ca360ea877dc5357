/*
 * Wires the views of the activity_speed_static_car layout into one object of typed, non-null
 * references. Callers get an instance from either inflate overload, which inflates the layout and
 * hands its root to bind, or from bind directly on a tree that is already inflated. The private
 * constructor is reached only from bind. bind looks up twenty-two child views by id in a fixed
 * order. If any one is absent it throws instead of returning a half-filled object, so every public
 * field can be used without a null check.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.chart.MyPieChart;

/**
 * Each public field is final and set once by the constructor. The references keep pointing at the
 * views found during bind for the life of this object, even if the view tree is changed later.
 */
public final class ActivitySpeedStaticCarBinding implements ViewBinding {
  /**
   * Kept private so the root is reached through getRoot, which returns it typed as
   * ConstraintLayout, the same type bind casts it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final TextView lable1;

  @NonNull
  public final TextView lable2;

  @NonNull
  public final TextView lable3;

  @NonNull
  public final TextView lable4;

  @NonNull
  public final FlexboxLayout llBottom;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * bind assigns whatever the lookup returns to this type without an explicit check. If the layout
   * declares a view of another class under pc_chart, bind fails with a ClassCastException rather
   * than with the missing-view message.
   */
  @NonNull
  public final MyPieChart pcChart;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView totalContent;

  @NonNull
  public final TextView totalTitle;

  @NonNull
  public final TextView tvNormalTypeContent;

  @NonNull
  public final TextView tvNormalTypeTitle;

  @NonNull
  public final TextView tvOverSpeedContent;

  @NonNull
  public final TextView tvOverSpeedTitle;

  @NonNull
  public final TextView tvSpeed6080Content;

  @NonNull
  public final TextView tvSpeed6080Title;

  @NonNull
  public final TextView tvSpeedOver80Content;

  @NonNull
  public final TextView tvSpeedOver80Title;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so an instance exists only after bind has found every view. The arguments are stored
   * as-is, in the same order as the fields.
   */
  private ActivitySpeedStaticCarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivFilter, @NonNull TextView lable1,
      @NonNull TextView lable2, @NonNull TextView lable3, @NonNull TextView lable4,
      @NonNull FlexboxLayout llBottom, @NonNull LinearLayout llStatus, @NonNull LinearLayout llTitle,
      @NonNull MyPieChart pcChart, @NonNull RelativeLayout rlTitle, @NonNull TextView totalContent,
      @NonNull TextView totalTitle, @NonNull TextView tvNormalTypeContent,
      @NonNull TextView tvNormalTypeTitle, @NonNull TextView tvOverSpeedContent,
      @NonNull TextView tvOverSpeedTitle, @NonNull TextView tvSpeed6080Content,
      @NonNull TextView tvSpeed6080Title, @NonNull TextView tvSpeedOver80Content,
      @NonNull TextView tvSpeedOver80Title, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivFilter = ivFilter;
    this.lable1 = lable1;
    this.lable2 = lable2;
    this.lable3 = lable3;
    this.lable4 = lable4;
    this.llBottom = llBottom;
    this.llStatus = llStatus;
    this.llTitle = llTitle;
    this.pcChart = pcChart;
    this.rlTitle = rlTitle;
    this.totalContent = totalContent;
    this.totalTitle = totalTitle;
    this.tvNormalTypeContent = tvNormalTypeContent;
    this.tvNormalTypeTitle = tvNormalTypeTitle;
    this.tvOverSpeedContent = tvOverSpeedContent;
    this.tvOverSpeedTitle = tvOverSpeedTitle;
    this.tvSpeed6080Content = tvSpeed6080Content;
    this.tvSpeed6080Title = tvSpeed6080Title;
    this.tvSpeedOver80Content = tvSpeedOver80Content;
    this.tvSpeedOver80Title = tvSpeedOver80Title;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the object handed to bind, so all the public fields point into the tree below this
    // view.
    return rootView;
  }

  @NonNull
  public static ActivitySpeedStaticCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not turned into LayoutParams
    // and the root is not attached anywhere. The caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeedStaticCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent,
    // and that root is what bind needs. A non-null parent still supplies the LayoutParams for the
    // root.
    View root = inflater.inflate(R.layout.activity_speed_static_car, parent, false);
    // Attaching is done here by hand with addView after inflating. The result is the same tree the
    // inflater would build, but root stays the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches below rootView for one id. rootView itself must be a ConstraintLayout, or
   * the cast in the final constructor call throws.
   */
  @NonNull
  public static ActivitySpeedStaticCarBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first view that was not found.
    int id;
    missingId: {
      // Lookups follow the alphabetical order of the field names, and the first miss ends the
      // search. If both R.id.lable2 and R.id.tv_title were absent, only lable2's id would be
      // reported, and the later ids would never be looked up.
      id = R.id.iv_back;
      // findChildViewById returns null when no descendant has this id. The result takes its type
      // from the assignment target, so a view of a different class under this id fails with a
      // ClassCastException.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.lable1;
      TextView lable1 = ViewBindings.findChildViewById(rootView, id);
      if (lable1 == null) {
        break missingId;
      }

      id = R.id.lable2;
      TextView lable2 = ViewBindings.findChildViewById(rootView, id);
      if (lable2 == null) {
        break missingId;
      }

      id = R.id.lable3;
      TextView lable3 = ViewBindings.findChildViewById(rootView, id);
      if (lable3 == null) {
        break missingId;
      }

      id = R.id.lable4;
      TextView lable4 = ViewBindings.findChildViewById(rootView, id);
      if (lable4 == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      FlexboxLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.pc_chart;
      MyPieChart pcChart = ViewBindings.findChildViewById(rootView, id);
      if (pcChart == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.total_content;
      TextView totalContent = ViewBindings.findChildViewById(rootView, id);
      if (totalContent == null) {
        break missingId;
      }

      id = R.id.total_title;
      TextView totalTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalTitle == null) {
        break missingId;
      }

      id = R.id.tv_normal_type_content;
      TextView tvNormalTypeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalTypeContent == null) {
        break missingId;
      }

      id = R.id.tv_normal_type_title;
      TextView tvNormalTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_over_speed_content;
      TextView tvOverSpeedContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOverSpeedContent == null) {
        break missingId;
      }

      id = R.id.tv_over_speed_title;
      TextView tvOverSpeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOverSpeedTitle == null) {
        break missingId;
      }

      id = R.id.tv_speed_60_80_content;
      TextView tvSpeed6080Content = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed6080Content == null) {
        break missingId;
      }

      id = R.id.tv_speed_60_80_title;
      TextView tvSpeed6080Title = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed6080Title == null) {
        break missingId;
      }

      id = R.id.tv_speed_over_80_content;
      TextView tvSpeedOver80Content = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedOver80Content == null) {
        break missingId;
      }

      id = R.id.tv_speed_over_80_title;
      TextView tvSpeedOver80Title = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedOver80Title == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded, so none of the constructor arguments
      // is null.
      return new ActivitySpeedStaticCarBinding((ConstraintLayout) rootView, ivBack, ivFilter,
          lable1, lable2, lable3, lable4, llBottom, llStatus, llTitle, pcChart, rlTitle,
          totalContent, totalTitle, tvNormalTypeContent, tvNormalTypeTitle, tvOverSpeedContent,
          tvOverSpeedTitle, tvSpeed6080Content, tvSpeed6080Title, tvSpeedOver80Content,
          tvSpeedOver80Title, tvTitle);
    }
    // id still holds the value set just before the failed lookup. For example, if the filter icon
    // is the first view missing, getResourceName gives the package-qualified name ending in
    // id/iv_filter.
    String missingId = rootView.getResources().getResourceName(id);
    // The error names the id instead of leaving a later null dereference. It also surfaces from
    // both inflate overloads, because they end in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
