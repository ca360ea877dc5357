/*
 * Binds the item_bar_code_statistics_overview layout, a LinearLayout root whose views are exposed
 * as eighteen final fields. The inflate overloads build the view tree and send its root to bind.
 * bind looks up seventeen children by id in field order, takes llBarCodeItemContainer from the
 * root itself, and hands all of them to the private constructor. The views include two
 * ConstraintLayouts, address views in plain and Other forms, bar code, date and device name rows,
 * and a plain placeholder View. A single missing child makes bind throw, so it never returns a
 * partial binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ItemBarCodeStatisticsOverviewBinding implements ViewBinding {
  /**
   * The same LinearLayout as llBarCodeItemContainer; getRoot returns it with the narrowed
   * LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clContainerOther;

  @NonNull
  public final ConstraintLayout clContainerZh;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivAddressOther;

  @NonNull
  public final ImageView ivBarCode;

  @NonNull
  public final ImageView ivDate;

  /**
   * Not a separate child: bind assigns the root view here, so this field aliases rootView.
   */
  @NonNull
  public final LinearLayout llBarCodeItemContainer;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressOther;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvAddressTitleOther;

  @NonNull
  public final TextView tvBarCode;

  @NonNull
  public final TextView tvBarCodeTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceNameTitle;

  /**
   * Typed as a plain View because bind accepts any view class with id view_placeholder; callers
   * get only View methods without a cast.
   */
  @NonNull
  public final View viewPlaceholder;

  /**
   * Argument order must match the order in which bind passes the views. Many neighbouring
   * parameters share a type, so swapping two would still compile but wire the wrong views.
   */
  private ItemBarCodeStatisticsOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clContainerOther, @NonNull ConstraintLayout clContainerZh,
      @NonNull ImageView ivAddress, @NonNull ImageView ivAddressOther, @NonNull ImageView ivBarCode,
      @NonNull ImageView ivDate, @NonNull LinearLayout llBarCodeItemContainer,
      @NonNull TextView tvAddress, @NonNull TextView tvAddressOther,
      @NonNull TextView tvAddressTitle, @NonNull TextView tvAddressTitleOther,
      @NonNull TextView tvBarCode, @NonNull TextView tvBarCodeTitle, @NonNull TextView tvDate,
      @NonNull TextView tvDateTitle, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDeviceNameTitle, @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.clContainerOther = clContainerOther;
    this.clContainerZh = clContainerZh;
    this.ivAddress = ivAddress;
    this.ivAddressOther = ivAddressOther;
    this.ivBarCode = ivBarCode;
    this.ivDate = ivDate;
    this.llBarCodeItemContainer = llBarCodeItemContainer;
    this.tvAddress = tvAddress;
    this.tvAddressOther = tvAddressOther;
    this.tvAddressTitle = tvAddressTitle;
    this.tvAddressTitleOther = tvAddressTitleOther;
    this.tvBarCode = tvBarCode;
    this.tvBarCodeTitle = tvBarCodeTitle;
    this.tvDate = tvDate;
    this.tvDateTitle = tvDateTitle;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceNameTitle = tvDeviceNameTitle;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBarCodeStatisticsOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBarCodeStatisticsOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies LayoutParams for the LinearLayout root. Attaching is left to
    // addView below, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.item_bar_code_statistics_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBarCodeStatisticsOverviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    // Lookups follow field declaration order, so when several children are absent, the one
    // earliest in that order is reported. For example, missing both iv_date and tv_date reports
    // iv_date.
    missingId: {
      id = R.id.cl_container_other;
      ConstraintLayout clContainerOther = ViewBindings.findChildViewById(rootView, id);
      if (clContainerOther == null) {
        break missingId;
      }

      id = R.id.cl_container_zh;
      ConstraintLayout clContainerZh = ViewBindings.findChildViewById(rootView, id);
      if (clContainerZh == null) {
        break missingId;
      }

      id = R.id.iv_address;
      ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.iv_address_other;
      ImageView ivAddressOther = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressOther == null) {
        break missingId;
      }

      id = R.id.iv_bar_code;
      ImageView ivBarCode = ViewBindings.findChildViewById(rootView, id);
      if (ivBarCode == null) {
        break missingId;
      }

      id = R.id.iv_date;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      // The container is the root cast to LinearLayout, not a lookup, so id keeps R.id.iv_date
      // until tv_address is set. If the root is not a LinearLayout, this throws ClassCastException
      // before any text lookup.
      LinearLayout llBarCodeItemContainer = (LinearLayout) rootView;

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_other;
      TextView tvAddressOther = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressOther == null) {
        break missingId;
      }

      id = R.id.tv_address_title;
      TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_address_title_other;
      TextView tvAddressTitleOther = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitleOther == null) {
        break missingId;
      }

      id = R.id.tv_bar_code;
      TextView tvBarCode = ViewBindings.findChildViewById(rootView, id);
      if (tvBarCode == null) {
        break missingId;
      }

      id = R.id.tv_bar_code_title;
      TextView tvBarCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBarCodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_title;
      TextView tvDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_name_title;
      TextView tvDeviceNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNameTitle == null) {
        break missingId;
      }

      // This is the last lookup, found by id like the rest. Because it is declared as a bare View,
      // any view class with that id passes.
      id = R.id.view_placeholder;
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      // Repeats the root cast already done for llBarCodeItemContainer, so it cannot fail at this
      // point.
      return new ItemBarCodeStatisticsOverviewBinding((LinearLayout) rootView, clContainerOther,
          clContainerZh, ivAddress, ivAddressOther, ivBarCode, ivDate, llBarCodeItemContainer,
          tvAddress, tvAddressOther, tvAddressTitle, tvAddressTitleOther, tvBarCode,
          tvBarCodeTitle, tvDate, tvDateTitle, tvDeviceName, tvDeviceNameTitle, viewPlaceholder);
    }
    // Reached only by a break, with id holding the failed lookup's id; for example,
    // R.id.view_placeholder if only the placeholder is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
