/*
 * Wraps an inflated activity_product_service layout rooted in a ConstraintLayout and holds typed
 * references to twenty-six of its child views. These include images, two recycler views, two
 * nested scroll views, text views, two guidelines, a HeaderTabLayout and plain views. Both inflate
 * overloads inflate the layout and hand the root to bind. bind finds each id under the root in
 * field order and calls the private constructor only when all twenty-six are present. There are no
 * included layouts here, so every field is a view found directly rather than a nested binding. The
 * first absent id stops the search and is named in a NullPointerException.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.me.HeaderTabLayout;
import com.valrevan.immediateposition.ui.widget.view.MediumBoldTextView;

public final class ActivityProductServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBackground;

  /**
   * Guidelines are looked up like any other child, so the layout must give both of them these ids
   * or bind fails.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final HeaderTabLayout htLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivProductDictionary;

  @NonNull
  public final ImageView ivProductLogo;

  @NonNull
  public final ImageView ivSelector;

  /**
   * nvScroll and svView share a type but come from distinct ids, nv_scroll and sv_view.
   */
  @NonNull
  public final NestedScrollView nvScroll;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvProductDictionary;

  @NonNull
  public final NestedScrollView svView;

  @NonNull
  public final MediumBoldTextView tvProductDictionaryTitle;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final MediumBoldTextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final MediumBoldTextView tvTitleCenter;

  @NonNull
  public final TextView tvTitleLeft;

  @NonNull
  public final TextView tvTitleRight;

  /**
   * Typed as plain View, so whatever widget class the layout uses for this id is accepted.
   */
  @NonNull
  public final View vLeftClick;

  @NonNull
  public final View vRightClick;

  @NonNull
  public final View vShadow;

  @NonNull
  public final View vSwipeMask;

  /**
   * Unlike the other v-prefixed fields, this one is typed RelativeLayout, so the view with id
   * v_title_background must be a RelativeLayout for bind to succeed.
   */
  @NonNull
  public final RelativeLayout vTitleBackground;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling here.
   */
  private ActivityProductServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBackground, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull HeaderTabLayout htLayout, @NonNull ImageView ivBack,
      @NonNull ImageView ivBg, @NonNull ImageView ivContent, @NonNull ImageView ivProductDictionary,
      @NonNull ImageView ivProductLogo, @NonNull ImageView ivSelector,
      @NonNull NestedScrollView nvScroll, @NonNull RecyclerView rvContent,
      @NonNull RecyclerView rvProductDictionary, @NonNull NestedScrollView svView,
      @NonNull MediumBoldTextView tvProductDictionaryTitle, @NonNull TextView tvProductName,
      @NonNull MediumBoldTextView tvSubTitle, @NonNull TextView tvTitle,
      @NonNull MediumBoldTextView tvTitleCenter, @NonNull TextView tvTitleLeft,
      @NonNull TextView tvTitleRight, @NonNull View vLeftClick, @NonNull View vRightClick,
      @NonNull View vShadow, @NonNull View vSwipeMask,
      @NonNull RelativeLayout vTitleBackground) {
    // Only stores references. No lookup or validation happens in the constructor.
    this.rootView = rootView;
    this.clBackground = clBackground;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.htLayout = htLayout;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivContent = ivContent;
    this.ivProductDictionary = ivProductDictionary;
    this.ivProductLogo = ivProductLogo;
    this.ivSelector = ivSelector;
    this.nvScroll = nvScroll;
    this.rvContent = rvContent;
    this.rvProductDictionary = rvProductDictionary;
    this.svView = svView;
    this.tvProductDictionaryTitle = tvProductDictionaryTitle;
    this.tvProductName = tvProductName;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvTitleCenter = tvTitleCenter;
    this.tvTitleLeft = tvTitleLeft;
    this.tvTitleRight = tvTitleRight;
    this.vLeftClick = vLeftClick;
    this.vRightClick = vRightClick;
    this.vShadow = vShadow;
    this.vSwipeMask = vSwipeMask;
    this.vTitleBackground = vTitleBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so attaching happens only in the next step. A non-null
    // parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_product_service, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductServiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, so the reported id is the earliest missing one in that order.
    missingId: {
      id = R.id.cl_background;
      // findChildViewById returns a generic type, so assigning it to a typed local inserts a cast.
      // A view of the wrong class throws ClassCastException rather than counting as missing.
      ConstraintLayout clBackground = ViewBindings.findChildViewById(rootView, id);
      if (clBackground == null) {
        break missingId;
      }

      // For example, if guideline_1 is missing, id still holds guideline_1 at the break, and none
      // of the twenty-four later ids are checked.
      id = R.id.guideline_1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline_2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      // HeaderTabLayout is a custom class, so the layout must use that class for ht_layout or the
      // implicit cast fails.
      id = R.id.ht_layout;
      HeaderTabLayout htLayout = ViewBindings.findChildViewById(rootView, id);
      if (htLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_product_dictionary;
      ImageView ivProductDictionary = ViewBindings.findChildViewById(rootView, id);
      if (ivProductDictionary == null) {
        break missingId;
      }

      id = R.id.iv_product_logo;
      ImageView ivProductLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivProductLogo == null) {
        break missingId;
      }

      id = R.id.iv_selector;
      ImageView ivSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivSelector == null) {
        break missingId;
      }

      id = R.id.nv_scroll;
      NestedScrollView nvScroll = ViewBindings.findChildViewById(rootView, id);
      if (nvScroll == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_product_dictionary;
      RecyclerView rvProductDictionary = ViewBindings.findChildViewById(rootView, id);
      if (rvProductDictionary == null) {
        break missingId;
      }

      id = R.id.sv_view;
      NestedScrollView svView = ViewBindings.findChildViewById(rootView, id);
      if (svView == null) {
        break missingId;
      }

      // Three of the text fields are typed MediumBoldTextView, so those ids must use that class
      // rather than a plain TextView.
      id = R.id.tv_product_dictionary_title;
      MediumBoldTextView tvProductDictionaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDictionaryTitle == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      MediumBoldTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_center;
      MediumBoldTextView tvTitleCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCenter == null) {
        break missingId;
      }

      id = R.id.tv_title_left;
      TextView tvTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLeft == null) {
        break missingId;
      }

      id = R.id.tv_title_right;
      TextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRight == null) {
        break missingId;
      }

      id = R.id.v_left_click;
      View vLeftClick = ViewBindings.findChildViewById(rootView, id);
      if (vLeftClick == null) {
        break missingId;
      }

      id = R.id.v_right_click;
      View vRightClick = ViewBindings.findChildViewById(rootView, id);
      if (vRightClick == null) {
        break missingId;
      }

      id = R.id.v_shadow;
      View vShadow = ViewBindings.findChildViewById(rootView, id);
      if (vShadow == null) {
        break missingId;
      }

      id = R.id.v_swipe_mask;
      View vSwipeMask = ViewBindings.findChildViewById(rootView, id);
      if (vSwipeMask == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the constructor requires all twenty-six results to be
      // non-null.
      id = R.id.v_title_background;
      RelativeLayout vTitleBackground = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBackground == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // even after every child was found.
      return new ActivityProductServiceBinding((ConstraintLayout) rootView, clBackground,
          guideline1, guideline2, htLayout, ivBack, ivBg, ivContent, ivProductDictionary,
          ivProductLogo, ivSelector, nvScroll, rvContent, rvProductDictionary, svView,
          tvProductDictionaryTitle, tvProductName, tvSubTitle, tvTitle, tvTitleCenter, tvTitleLeft,
          tvTitleRight, vLeftClick, vRightClick, vShadow, vSwipeMask, vTitleBackground);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
