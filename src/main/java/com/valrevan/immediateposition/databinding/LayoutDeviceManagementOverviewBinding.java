/*
 * Binds the device management overview card, exposing twenty-one public view fields, the first
 * being the CardView root itself. bind takes the root as the container, then looks up twenty ids
 * in field declaration order. It stops at the first id with no view and throws with that id's
 * resource name. Only when all are found does it build the binding through the private
 * constructor, so every public field is non-null for the binding's lifetime. The fields are final,
 * so a binding never switches to another view tree; a new tree needs a fresh inflate or bind.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class LayoutDeviceManagementOverviewBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same instance as cvDeviceManagementOverviewContainer, since bind
   * passes the root for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvDeviceManagementOverviewContainer;

  /**
   * The five ImageView fields start here. A view of another class under one of their ids makes
   * bind throw a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ImageView ivDeviceImport;

  @NonNull
  public final ImageView ivDeviceManagementArrow;

  @NonNull
  public final ImageView ivDeviceRenewal;

  @NonNull
  public final ImageView ivSaleDevice;

  @NonNull
  public final ImageView ivTransferDevice;

  /**
   * The three LinearLayout fields start here. They are looked up after all the ImageViews, so a
   * missing ImageView is reported before any of them is searched.
   */
  @NonNull
  public final LinearLayout llDeviceManageContainer;

  @NonNull
  public final LinearLayout llDeviceManagementOperatorContainer;

  @NonNull
  public final LinearLayout llDeviceManagementOverviewTitle;

  /**
   * The five RelativeLayout fields start here and follow the same rules: found by id below the
   * root, non-null once bound.
   */
  @NonNull
  public final RelativeLayout rlDeviceImportContainer;

  @NonNull
  public final RelativeLayout rlDeviceManagementOverviewDetail;

  @NonNull
  public final RelativeLayout rlDeviceRenewalContainer;

  @NonNull
  public final RelativeLayout rlSaleDeviceContainer;

  @NonNull
  public final RelativeLayout rlTransferDeviceContainer;

  /**
   * The only TextView fields. Calls made on them act on the views inside the bound tree, since
   * bind stores the found views themselves.
   */
  @NonNull
  public final TextView tvInStockValue;

  @NonNull
  public final TextView tvPurchaseValue;

  /**
   * Typed as plain View, so any view class under these ids passes the assignment in bind; only
   * absence makes bind fail.
   */
  @NonNull
  public final View vDeviceManagement1;

  @NonNull
  public final View vDeviceManagement2;

  @NonNull
  public final View vDeviceManagement3;

  @NonNull
  public final View vDeviceManagement4;

  @NonNull
  public final View vDeviceManagementLine;

  /**
   * Private, and parameters arrive in field declaration order. Adding or removing a view means
   * changing this signature, the field list and the constructor call in bind together.
   */
  private LayoutDeviceManagementOverviewBinding(@NonNull CardView rootView,
      @NonNull CardView cvDeviceManagementOverviewContainer, @NonNull ImageView ivDeviceImport,
      @NonNull ImageView ivDeviceManagementArrow, @NonNull ImageView ivDeviceRenewal,
      @NonNull ImageView ivSaleDevice, @NonNull ImageView ivTransferDevice,
      @NonNull LinearLayout llDeviceManageContainer,
      @NonNull LinearLayout llDeviceManagementOperatorContainer,
      @NonNull LinearLayout llDeviceManagementOverviewTitle,
      @NonNull RelativeLayout rlDeviceImportContainer,
      @NonNull RelativeLayout rlDeviceManagementOverviewDetail,
      @NonNull RelativeLayout rlDeviceRenewalContainer, @NonNull RelativeLayout rlSaleDeviceContainer,
      @NonNull RelativeLayout rlTransferDeviceContainer, @NonNull TextView tvInStockValue,
      @NonNull TextView tvPurchaseValue, @NonNull View vDeviceManagement1,
      @NonNull View vDeviceManagement2, @NonNull View vDeviceManagement3,
      @NonNull View vDeviceManagement4, @NonNull View vDeviceManagementLine) {
    this.rootView = rootView;
    this.cvDeviceManagementOverviewContainer = cvDeviceManagementOverviewContainer;
    this.ivDeviceImport = ivDeviceImport;
    this.ivDeviceManagementArrow = ivDeviceManagementArrow;
    this.ivDeviceRenewal = ivDeviceRenewal;
    this.ivSaleDevice = ivSaleDevice;
    this.ivTransferDevice = ivTransferDevice;
    this.llDeviceManageContainer = llDeviceManageContainer;
    this.llDeviceManagementOperatorContainer = llDeviceManagementOperatorContainer;
    this.llDeviceManagementOverviewTitle = llDeviceManagementOverviewTitle;
    this.rlDeviceImportContainer = rlDeviceImportContainer;
    this.rlDeviceManagementOverviewDetail = rlDeviceManagementOverviewDetail;
    this.rlDeviceRenewalContainer = rlDeviceRenewalContainer;
    this.rlSaleDeviceContainer = rlSaleDeviceContainer;
    this.rlTransferDeviceContainer = rlTransferDeviceContainer;
    this.tvInStockValue = tvInStockValue;
    this.tvPurchaseValue = tvPurchaseValue;
    this.vDeviceManagement1 = vDeviceManagement1;
    this.vDeviceManagement2 = vDeviceManagement2;
    this.vDeviceManagement3 = vDeviceManagement3;
    this.vDeviceManagement4 = vDeviceManagement4;
    this.vDeviceManagementLine = vDeviceManagementLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceManagementOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are built for the root, and the caller attaches it
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceManagementOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is added by hand below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_device_management_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceManagementOverviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // A root that is not a CardView throws a ClassCastException here, before any of the twenty
      // ids is checked.
      CardView cvDeviceManagementOverviewContainer = (CardView) rootView;

      id = R.id.iv_device_import;
      // Each lookup sets id first, so a failed check leaves the block with id naming the view that
      // was missing.
      ImageView ivDeviceImport = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceImport == null) {
        break missingId;
      }

      id = R.id.iv_device_management_arrow;
      ImageView ivDeviceManagementArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceManagementArrow == null) {
        break missingId;
      }

      id = R.id.iv_device_renewal;
      ImageView ivDeviceRenewal = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceRenewal == null) {
        break missingId;
      }

      id = R.id.iv_sale_device;
      ImageView ivSaleDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivSaleDevice == null) {
        break missingId;
      }

      id = R.id.iv_transfer_device;
      ImageView ivTransferDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivTransferDevice == null) {
        break missingId;
      }

      id = R.id.ll_device_manage_container;
      LinearLayout llDeviceManageContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceManageContainer == null) {
        break missingId;
      }

      id = R.id.ll_device_management_operator_container;
      // Long names aside, each step is the same: search below the root, break on null, otherwise
      // keep the typed reference.
      LinearLayout llDeviceManagementOperatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceManagementOperatorContainer == null) {
        break missingId;
      }

      id = R.id.ll_device_management_overview_title;
      LinearLayout llDeviceManagementOverviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceManagementOverviewTitle == null) {
        break missingId;
      }

      id = R.id.rl_device_import_container;
      RelativeLayout rlDeviceImportContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceImportContainer == null) {
        break missingId;
      }

      id = R.id.rl_device_management_overview_detail;
      RelativeLayout rlDeviceManagementOverviewDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceManagementOverviewDetail == null) {
        break missingId;
      }

      id = R.id.rl_device_renewal_container;
      RelativeLayout rlDeviceRenewalContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceRenewalContainer == null) {
        break missingId;
      }

      id = R.id.rl_sale_device_container;
      RelativeLayout rlSaleDeviceContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlSaleDeviceContainer == null) {
        break missingId;
      }

      id = R.id.rl_transfer_device_container;
      RelativeLayout rlTransferDeviceContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlTransferDeviceContainer == null) {
        break missingId;
      }

      id = R.id.tv_in_stock_value;
      TextView tvInStockValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInStockValue == null) {
        break missingId;
      }

      id = R.id.tv_purchase_value;
      TextView tvPurchaseValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseValue == null) {
        break missingId;
      }

      // From here on, the targets are typed View, so the only way to fail is a missing id.
      id = R.id.v_device_management_1;
      View vDeviceManagement1 = ViewBindings.findChildViewById(rootView, id);
      if (vDeviceManagement1 == null) {
        break missingId;
      }

      id = R.id.v_device_management_2;
      View vDeviceManagement2 = ViewBindings.findChildViewById(rootView, id);
      if (vDeviceManagement2 == null) {
        break missingId;
      }

      id = R.id.v_device_management_3;
      View vDeviceManagement3 = ViewBindings.findChildViewById(rootView, id);
      if (vDeviceManagement3 == null) {
        break missingId;
      }

      id = R.id.v_device_management_4;
      View vDeviceManagement4 = ViewBindings.findChildViewById(rootView, id);
      if (vDeviceManagement4 == null) {
        break missingId;
      }

      id = R.id.v_device_management_line;
      View vDeviceManagementLine = ViewBindings.findChildViewById(rootView, id);
      if (vDeviceManagementLine == null) {
        break missingId;
      }

      // The second cast cannot fail, since the same root was already cast to CardView at the
      // start. Arguments must stay in the constructor's parameter order.
      return new LayoutDeviceManagementOverviewBinding((CardView) rootView,
          cvDeviceManagementOverviewContainer, ivDeviceImport, ivDeviceManagementArrow,
          ivDeviceRenewal, ivSaleDevice, ivTransferDevice, llDeviceManageContainer,
          llDeviceManagementOperatorContainer, llDeviceManagementOverviewTitle,
          rlDeviceImportContainer, rlDeviceManagementOverviewDetail, rlDeviceRenewalContainer,
          rlSaleDeviceContainer, rlTransferDeviceContainer, tvInStockValue, tvPurchaseValue,
          vDeviceManagement1, vDeviceManagement2, vDeviceManagement3, vDeviceManagement4,
          vDeviceManagementLine);
    }
    // Every path through the block either returns or breaks, so reaching this point means id holds
    // the failed lookup. Example: with only v_device_management_line absent, the message ends with
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
