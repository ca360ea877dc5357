/*
 * Holds typed references to the views of the activity_customer_management_sub layout: a title bar,
 * a header block with portrait, name, account, status and user-type texts, three management item
 * views, a divider and a scroll container. inflate builds the tree and always passes it to bind.
 * bind looks up all twelve children in a fixed order and stops at the first one that is absent. It
 * either returns a binding whose root is the layout's ConstraintLayout or throws with the id it
 * could not find.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;
import com.valrevan.immediateposition.ui.widget.me.AssetManagementItemView;
import com.valrevan.immediateposition.ui.widget.me.CustomerManagementItemView;
import com.valrevan.immediateposition.ui.widget.me.DeviceManagementItemView;

public final class ActivityCustomerManagementSubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final AssetManagementItemView itemAssetManagement;

  @NonNull
  public final CustomerManagementItemView itemCustomerManagement;

  @NonNull
  public final DeviceManagementItemView itemDeviceManagement;

  @NonNull
  public final ImageView ivHeadPortrait;

  /**
   * Bound as a plain View, so only View members are available without a cast.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final ScrollView svContainer;

  /**
   * Typed as CommonTitleView, so the view with this id in the layout must be that class or the
   * assignment in bind fails.
   */
  @NonNull
  public final CommonTitleView titleView;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUserType;

  /**
   * Private; callers obtain instances only through inflate or bind, and every field is set once
   * here.
   */
  private ActivityCustomerManagementSubBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull AssetManagementItemView itemAssetManagement,
      @NonNull CustomerManagementItemView itemCustomerManagement,
      @NonNull DeviceManagementItemView itemDeviceManagement, @NonNull ImageView ivHeadPortrait,
      @NonNull View line2, @NonNull ScrollView svContainer, @NonNull CommonTitleView titleView,
      @NonNull TextView tvAccount, @NonNull TextView tvName, @NonNull TextView tvStatus,
      @NonNull TextView tvUserType) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.itemAssetManagement = itemAssetManagement;
    this.itemCustomerManagement = itemCustomerManagement;
    this.itemDeviceManagement = itemDeviceManagement;
    this.ivHeadPortrait = ivHeadPortrait;
    this.line2 = line2;
    this.svContainer = svContainer;
    this.titleView = titleView;
    this.tvAccount = tvAccount;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvUserType = tvUserType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerManagementSubBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller adds getRoot to a container or sets it as content
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerManagementSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and, if requested, added afterwards; bind then runs on the
    // inflated root either way, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_customer_management_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerManagementSubBinding bind(@NonNull View rootView) {
    // Any required child view that is missing ends the lookup and reports its id.
    int id;
    // Each lookup first stores its id in id, so a break leaves id naming the first absent view; if
    // cl_header and the three item views resolve but iv_head_portrait does not, the exception
    // names iv_head_portrait.
    missingId: {
      id = R.id.cl_header;
      // findChildViewById searches below rootView, so rootView's own id never satisfies a lookup
      // here.
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.item_asset_management;
      AssetManagementItemView itemAssetManagement = ViewBindings.findChildViewById(rootView, id);
      if (itemAssetManagement == null) {
        break missingId;
      }

      id = R.id.item_customer_management;
      CustomerManagementItemView itemCustomerManagement = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomerManagement == null) {
        break missingId;
      }

      id = R.id.item_device_management;
      DeviceManagementItemView itemDeviceManagement = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceManagement == null) {
        break missingId;
      }

      id = R.id.iv_head_portrait;
      ImageView ivHeadPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPortrait == null) {
        break missingId;
      }

      // The resource name here is line_2, while the field is line2.
      id = R.id.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.sv_container;
      ScrollView svContainer = ViewBindings.findChildViewById(rootView, id);
      if (svContainer == null) {
        break missingId;
      }

      id = R.id.title_view;
      CommonTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_user_type;
      TextView tvUserType = ViewBindings.findChildViewById(rootView, id);
      if (tvUserType == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a different root type throws
      // ClassCastException here, even though every child was found.
      return new ActivityCustomerManagementSubBinding((ConstraintLayout) rootView, clHeader,
          itemAssetManagement, itemCustomerManagement, itemDeviceManagement, ivHeadPortrait, line2,
          svContainer, titleView, tvAccount, tvName, tvStatus, tvUserType);
    }
    // Reached only through a break; the id is turned into its package:type/name form and thrown as
    // an unchecked NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
