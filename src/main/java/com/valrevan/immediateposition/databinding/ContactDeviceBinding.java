/*
 * Gives typed access to every view of the contact_device layout that has an id used here, so
 * callers read fields instead of repeating lookups. Instances come only from bind, which both
 * inflate methods call after inflating the layout; the private constructor just stores what bind
 * found. bind checks the views one at a time in a fixed order, stops at the first absent one and
 * throws a NullPointerException naming its resource, so a returned binding never holds a null
 * field. The status-bar include is exposed as its own nested binding rather than as a raw view.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ContactDeviceBinding implements ViewBinding {
  /**
   * The inflated top-level LinearLayout that getRoot returns; bind fills llRoot with this same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clConfirm;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final EditText etSearch;

  /**
   * Nested binding for the included status bar, built in bind from the view with id
   * fl_view_status_bar; its children are reached through this object.
   */
  @NonNull
  public final LayoutStatusBarBinding flViewStatusBar;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final ImageView imCurrentAccount;

  @NonNull
  public final ImageView imageClear;

  @NonNull
  public final ImageView imageSearch;

  @NonNull
  public final ImageView ivCloseSearch;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final RelativeLayout layoutAccount;

  @NonNull
  public final LinearLayout layoutOrigin;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final ImageView leftIv;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llRealSearchContainer;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it and getRoot refer
   * to one view.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llSelectedAll;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final TextView selectAccountTv;

  @NonNull
  public final TextView textCurrentMonitoring;

  @NonNull
  public final TextView tvConfirm2;

  @NonNull
  public final TextView tvConfirm3;

  @NonNull
  public final TextView tvMessageSelectedText;

  @NonNull
  public final TextView tvSearchDevice;

  @NonNull
  public final TextView tvTextSort;

  /**
   * Private so that bind is the only way to build an instance; each argument is assigned once to a
   * final field, so a binding never changes its references after construction.
   */
  private ContactDeviceBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clConfirm,
      @NonNull EditText editSearch, @NonNull EditText etSearch,
      @NonNull LayoutStatusBarBinding flViewStatusBar, @NonNull FrameLayout fragment,
      @NonNull ImageView imCurrentAccount, @NonNull ImageView imageClear,
      @NonNull ImageView imageSearch, @NonNull ImageView ivCloseSearch, @NonNull ImageView ivScan,
      @NonNull ImageView ivSearchIcon, @NonNull ImageView ivSelectAll, @NonNull ImageView ivSort,
      @NonNull RelativeLayout layoutAccount, @NonNull LinearLayout layoutOrigin,
      @NonNull LinearLayout layoutSearch, @NonNull ImageView leftIv, @NonNull LinearLayout llLocation,
      @NonNull LinearLayout llRealSearchContainer, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout llSelectedAll, @NonNull LinearLayout llSort,
      @NonNull TextView selectAccountTv, @NonNull TextView textCurrentMonitoring,
      @NonNull TextView tvConfirm2, @NonNull TextView tvConfirm3,
      @NonNull TextView tvMessageSelectedText, @NonNull TextView tvSearchDevice,
      @NonNull TextView tvTextSort) {
    this.rootView = rootView;
    this.clConfirm = clConfirm;
    this.editSearch = editSearch;
    this.etSearch = etSearch;
    this.flViewStatusBar = flViewStatusBar;
    this.fragment = fragment;
    this.imCurrentAccount = imCurrentAccount;
    this.imageClear = imageClear;
    this.imageSearch = imageSearch;
    this.ivCloseSearch = ivCloseSearch;
    this.ivScan = ivScan;
    this.ivSearchIcon = ivSearchIcon;
    this.ivSelectAll = ivSelectAll;
    this.ivSort = ivSort;
    this.layoutAccount = layoutAccount;
    this.layoutOrigin = layoutOrigin;
    this.layoutSearch = layoutSearch;
    this.leftIv = leftIv;
    this.llLocation = llLocation;
    this.llRealSearchContainer = llRealSearchContainer;
    this.llRoot = llRoot;
    this.llSelectedAll = llSelectedAll;
    this.llSort = llSort;
    this.selectAccountTv = selectAccountTv;
    this.textCurrentMonitoring = textCurrentMonitoring;
    this.tvConfirm2 = tvConfirm2;
    this.tvConfirm3 = tvConfirm3;
    this.tvMessageSelectedText = tvMessageSelectedText;
    this.tvSearchDevice = tvSearchDevice;
    this.tvTextSort = tvTextSort;
  }

  /**
   * Returns the root with its concrete LinearLayout type, narrowing the View type that the
   * ViewBinding interface declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ContactDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static ContactDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root pointing at the layout's own root, which bind needs;
    // with attach true the inflater would return the parent instead. The parent here only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.contact_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order and returns a binding only if all are found; that
   * order decides which id is named when several are absent. The root must be a LinearLayout, or
   * the casts below throw ClassCastException.
   */
  @NonNull
  public static ContactDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    // The labelled block ends in a return, so the code after it runs only when a break has left a
    // missing view's id in id.
    missingId: {
      id = R.id.cl_confirm;
      // findChildViewById casts the match to the declared type, so a view of another class under
      // this id throws ClassCastException here instead of yielding null.
      ConstraintLayout clConfirm = ViewBindings.findChildViewById(rootView, id);
      if (clConfirm == null) {
        break missingId;
      }

      id = R.id.edit_search;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // The include is first fetched as a plain View and then handed to
      // LayoutStatusBarBinding.bind; that nested binding is stored instead of the view.
      id = R.id.fl_view_status_bar;
      View flViewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (flViewStatusBar == null) {
        break missingId;
      }
      LayoutStatusBarBinding binding_flViewStatusBar = LayoutStatusBarBinding.bind(flViewStatusBar);

      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.im_current_account;
      ImageView imCurrentAccount = ViewBindings.findChildViewById(rootView, id);
      if (imCurrentAccount == null) {
        break missingId;
      }

      id = R.id.image_clear;
      ImageView imageClear = ViewBindings.findChildViewById(rootView, id);
      if (imageClear == null) {
        break missingId;
      }

      id = R.id.image_search;
      ImageView imageSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageSearch == null) {
        break missingId;
      }

      id = R.id.iv_close_search;
      ImageView ivCloseSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSearch == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.iv_select_all;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.layout_account;
      RelativeLayout layoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccount == null) {
        break missingId;
      }

      id = R.id.layout_origin;
      LinearLayout layoutOrigin = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrigin == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.leftIv;
      ImageView leftIv = ViewBindings.findChildViewById(rootView, id);
      if (leftIv == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_real_search_container;
      LinearLayout llRealSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRealSearchContainer == null) {
        break missingId;
      }

      // The root is cast instead of searched for, because findChildViewById looks only below the
      // view it is given and would not match the root itself.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_selected_all;
      LinearLayout llSelectedAll = ViewBindings.findChildViewById(rootView, id);
      if (llSelectedAll == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      LinearLayout llSort = ViewBindings.findChildViewById(rootView, id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.select_accountTv;
      TextView selectAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (selectAccountTv == null) {
        break missingId;
      }

      id = R.id.text_current_monitoring;
      TextView textCurrentMonitoring = ViewBindings.findChildViewById(rootView, id);
      if (textCurrentMonitoring == null) {
        break missingId;
      }

      id = R.id.tv_confirm_2;
      TextView tvConfirm2 = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm2 == null) {
        break missingId;
      }

      id = R.id.tv_confirm_3;
      TextView tvConfirm3 = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm3 == null) {
        break missingId;
      }

      id = R.id.tv_message_selected_text;
      TextView tvMessageSelectedText = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageSelectedText == null) {
        break missingId;
      }

      id = R.id.tv_search_device;
      TextView tvSearchDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchDevice == null) {
        break missingId;
      }

      id = R.id.tv_text_sort;
      TextView tvTextSort = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSort == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded, so no argument here is null.
      return new ContactDeviceBinding((LinearLayout) rootView, clConfirm, editSearch, etSearch,
          binding_flViewStatusBar, fragment, imCurrentAccount, imageClear, imageSearch,
          ivCloseSearch, ivScan, ivSearchIcon, ivSelectAll, ivSort, layoutAccount, layoutOrigin,
          layoutSearch, leftIv, llLocation, llRealSearchContainer, llRoot, llSelectedAll, llSort,
          selectAccountTv, textCurrentMonitoring, tvConfirm2, tvConfirm3, tvMessageSelectedText,
          tvSearchDevice, tvTextSort);
    }
    // Example: if et_search is absent, the third check breaks with id set to R.id.et_search, and
    // getResourceName turns that integer into the resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
