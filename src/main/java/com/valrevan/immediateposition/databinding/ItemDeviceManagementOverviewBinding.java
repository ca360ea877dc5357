/*
 * Binds the item_device_management_overview layout, a LinearLayout root holding an ImageView, an
 * inner LinearLayout, a RecyclerView and three TextViews, to one holder object. inflate inflates
 * detached, adds the view to the parent when asked and passes it to bind; bind can also be used
 * alone on a prepared view. Six children are looked up by ID in a fixed order, and the first one
 * not found ends the search with a NullPointerException naming it. The root is exposed twice,
 * through getRoot and through llContainer, which refer to the same object.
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

public final class ItemDeviceManagementOverviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGotoDeviceList;

  /**
   * Same instance as rootView; bind assigns it from the root rather than by lookup, so it can
   * never be reported missing.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llDeviceManageContainer;

  /**
   * Bound as a plain view; this class sets no adapter on it.
   */
  @NonNull
  public final RecyclerView rvDeviceFunction;

  @NonNull
  public final TextView tvInStockValue;

  @NonNull
  public final TextView tvManagementTitle;

  @NonNull
  public final TextView tvPurchaseValue;

  private ItemDeviceManagementOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGotoDeviceList, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llDeviceManageContainer, @NonNull RecyclerView rvDeviceFunction,
      @NonNull TextView tvInStockValue, @NonNull TextView tvManagementTitle,
      @NonNull TextView tvPurchaseValue) {
    this.rootView = rootView;
    this.ivGotoDeviceList = ivGotoDeviceList;
    this.llContainer = llContainer;
    this.llDeviceManageContainer = llDeviceManageContainer;
    this.rvDeviceFunction = rvDeviceFunction;
    this.tvInStockValue = tvInStockValue;
    this.tvManagementTitle = tvManagementTitle;
    this.tvPurchaseValue = tvPurchaseValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceManagementOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceManagementOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView means the returned binding's root is the row,
    // even when it is attached.
    View root = inflater.inflate(R.layout.item_device_management_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceManagementOverviewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_goto_device_list;
      ImageView ivGotoDeviceList = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGotoDeviceList == null) {
        break missingId;
      }

      // Not a lookup: the root is reused as this field, so no id is set and no missing-view check
      // applies.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.ll_device_manage_container;
      LinearLayout llDeviceManageContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDeviceManageContainer == null) {
        break missingId;
      }

      id = R.id.rv_device_function;
      RecyclerView rvDeviceFunction = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceFunction == null) {
        break missingId;
      }

      id = R.id.tv_in_stock_value;
      TextView tvInStockValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInStockValue == null) {
        break missingId;
      }

      id = R.id.tv_management_title;
      TextView tvManagementTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvManagementTitle == null) {
        break missingId;
      }

      id = R.id.tv_purchase_value;
      TextView tvPurchaseValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseValue == null) {
        break missingId;
      }

      return new ItemDeviceManagementOverviewBinding((LinearLayout) rootView, ivGotoDeviceList,
          llContainer, llDeviceManageContainer, rvDeviceFunction, tvInStockValue, tvManagementTitle,
          tvPurchaseValue);
    }
    // id is the last ID assigned before the break. For example, if the first four lookups succeed
    // and tv_management_title is absent, that resource name goes into the message and
    // tv_purchase_value is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
