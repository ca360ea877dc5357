/*
 * Gives typed access to the views of the activity_search_user layout, whose root is a
 * LinearLayout. The inflate methods build the tree from that layout and pass its root to bind.
 * bind looks up ten required views by id, one after another, and gives them to the private
 * constructor. The first failed lookup stops bind with an exception, so every field of a built
 * binding refers to a real view.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrevan.gljdw.R;

public final class ActivitySearchUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clHistorySearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivCloseSearch;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final LinearLayout llSearchHistory;

  /**
   * A SmartRefreshLayout from a third-party library; it is found by id in the same way as the
   * platform views.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvSearchUser;

  @NonNull
  public final TextView tvCancel;

  /**
   * Kept as a plain View, so callers get no subtype-specific methods without casting.
   */
  @NonNull
  public final View viewTop;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ActivitySearchUserBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clHistorySearch, @NonNull EditText etSearch,
      @NonNull ImageView ivCloseSearch, @NonNull ImageView ivDelete,
      @NonNull ImageView ivSearchIcon, @NonNull LinearLayout llSearchHistory,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvSearchUser,
      @NonNull TextView tvCancel, @NonNull View viewTop) {
    this.rootView = rootView;
    this.clHistorySearch = clHistorySearch;
    this.etSearch = etSearch;
    this.ivCloseSearch = ivCloseSearch;
    this.ivDelete = ivDelete;
    this.ivSearchIcon = ivSearchIcon;
    this.llSearchHistory = llSearchHistory;
    this.refreshLayout = refreshLayout;
    this.rvSearchUser = rvSearchUser;
    this.tvCancel = tvCancel;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout is not attached and its root gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so root remains the inflated layout. When parent is
    // non-null it still shapes the root's LayoutParams, and it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout. Views are searched below rootView, not rootView
   * itself, and each must be of its declared field type or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public static ActivitySearchUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl_history_search;
      ConstraintLayout clHistorySearch = ViewBindings.findChildViewById(rootView, id);
      if (clHistorySearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_close_search;
      ImageView ivCloseSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSearch == null) {
        break missingId;
      }

      // This id is read from a library's R class, not the app's; the lookup still matches whatever
      // integer it holds.
      id = com.lzf.easyfloat.R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.ll_search_history;
      LinearLayout llSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (llSearchHistory == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_search_user;
      RecyclerView rvSearchUser = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchUser == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.view_top;
      // Last lookup. If only view_top is absent, id holds view_top's id when the break leaves the
      // block, so the message names it.
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when all ten views were found; a root that is a ViewGroup but not a
      // LinearLayout fails this cast.
      return new ActivitySearchUserBinding((LinearLayout) rootView, clHistorySearch, etSearch,
          ivCloseSearch, ivDelete, ivSearchIcon, llSearchHistory, refreshLayout, rvSearchUser,
          tvCancel, viewTop);
    }
    // getResourceName gives the full name, such as package:id/tv_cancel, so the error points at
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
