/*
 * Binds the activity_warning_notice_sub_list layout, exposing eleven child views as typed final
 * fields. inflate produces the root View and forwards it to bind. bind resolves each id in a fixed
 * order and wraps the two included layouts, common_title and rl_no_data, in their own binding
 * classes before calling the private constructor. A missing id makes bind throw with that id's
 * resource name, so no instance ever has a null field.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ActivityWarningNoticeSubListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  /**
   * Binding for an included layout; its views are reached through this object's fields rather than
   * through a raw View.
   */
  @NonNull
  public final LayoutCommonTitleBinding commonTitle;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSelectedStatus;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSelectedStatus;

  @NonNull
  public final RelativeLayout rlEdit;

  /**
   * Binding of an included layout, built from the View found under rl_no_data, not a
   * RelativeLayout itself.
   */
  @NonNull
  public final LayoutEmptyBinding rlNoData;

  @NonNull
  public final RecyclerView rvAlert;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvDelete;

  /**
   * Reached only from bind, once all eleven lookups have passed.
   */
  private ActivityWarningNoticeSubListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull LayoutCommonTitleBinding commonTitle,
      @NonNull EditText etSearch, @NonNull ImageView ivSelectedStatus,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout llSelectedStatus,
      @NonNull RelativeLayout rlEdit, @NonNull LayoutEmptyBinding rlNoData,
      @NonNull RecyclerView rvAlert, @NonNull TextView tvAll, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.commonTitle = commonTitle;
    this.etSearch = etSearch;
    this.ivSelectedStatus = ivSelectedStatus;
    this.llSearch = llSearch;
    this.llSelectedStatus = llSelectedStatus;
    this.rlEdit = rlEdit;
    this.rlNoData = rlNoData;
    this.rvAlert = rvAlert;
    this.tvAll = tvAll;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWarningNoticeSubListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarningNoticeSubListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned View equal to the layout root, which
    // bind and its LinearLayout cast rely on; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_warning_notice_sub_list, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarningNoticeSubListBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out leaves id on the first view not found,
    // and the code after the block reports exactly that one.
    missingId: {
      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.common_title;
      View commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }
      // The View found for common_title is handed to the included layout's binding, so the field
      // exposes typed inner views.
      LayoutCommonTitleBinding binding_commonTitle = LayoutCommonTitleBinding.bind(commonTitle);

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_selected_status;
      ImageView ivSelectedStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedStatus == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_selected_status;
      LinearLayout llSelectedStatus = ViewBindings.findChildViewById(rootView, id);
      if (llSelectedStatus == null) {
        break missingId;
      }

      id = R.id.rl_edit;
      RelativeLayout rlEdit = ViewBindings.findChildViewById(rootView, id);
      if (rlEdit == null) {
        break missingId;
      }

      id = R.id.rl_no_data;
      View rlNoData = ViewBindings.findChildViewById(rootView, id);
      if (rlNoData == null) {
        break missingId;
      }
      LayoutEmptyBinding binding_rlNoData = LayoutEmptyBinding.bind(rlNoData);

      id = R.id.rv_alert;
      RecyclerView rvAlert = ViewBindings.findChildViewById(rootView, id);
      if (rvAlert == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      // This id constant is read from com.lzf.easyfloat.R rather than the app's R, so the layout
      // must contain a view carrying that constant's value.
      id = com.lzf.easyfloat.R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // Assumes a LinearLayout root; a different root type throws ClassCastException here.
      return new ActivityWarningNoticeSubListBinding((LinearLayout) rootView, clTop,
          binding_commonTitle, etSearch, ivSelectedStatus, llSearch, llSelectedStatus, rlEdit,
          binding_rlNoData, rvAlert, tvAll, tvDelete);
    }
    // Resolves the failing id to its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
