/*
 * Gives typed access to the views of the activity_search_user_car layout, whose root is a
 * LinearLayout. The inflate methods build the tree and pass it to bind, which looks up eleven
 * required views by id in order. One of them, no_data, is wrapped by LayoutNoDataBinding.bind, so
 * callers reach it through a nested binding. The first failed lookup ends bind with an exception,
 * so a built binding holds no null field.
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

public final class ActivitySearchUserCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clHistorySearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCloseSearch;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final LinearLayout llSearchHistory;

  /**
   * Holds the binding built from the no_data view, not the view itself.
   */
  @NonNull
  public final LayoutNoDataBinding noData;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvSearchUser;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind supplies every argument after its null checks.
   */
  private ActivitySearchUserCarBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clHistorySearch, @NonNull EditText etSearch,
      @NonNull ImageView ivBack, @NonNull ImageView ivCloseSearch, @NonNull ImageView ivDelete,
      @NonNull ImageView ivSearchIcon, @NonNull LinearLayout llSearchHistory,
      @NonNull LayoutNoDataBinding noData, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvSearchUser, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clHistorySearch = clHistorySearch;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivCloseSearch = ivCloseSearch;
    this.ivDelete = ivDelete;
    this.ivSearchIcon = ivSearchIcon;
    this.llSearchHistory = llSearchHistory;
    this.noData = noData;
    this.refreshLayout = refreshLayout;
    this.rvSearchUser = rvSearchUser;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchUserCarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchUserCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned root is the inflated layout, not parent. The addView
    // below does the attaching, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_search_user_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView, never rootView itself. Each found view must match its declared type
   * or the assignment throws ClassCastException.
   */
  @NonNull
  public static ActivitySearchUserCarBinding bind(@NonNull View rootView) {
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

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close_search;
      ImageView ivCloseSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSearch == null) {
        break missingId;
      }

      // The id is read from a library's R class rather than the app's; the search treats it as any
      // other integer id.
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

      id = R.id.no_data;
      // Looked up as a plain View because the field type is the nested binding, which is built in
      // the next step.
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      // Runs only after the null check, so LayoutNoDataBinding.bind never receives null from here.
      LayoutNoDataBinding binding_noData = LayoutNoDataBinding.bind(noData);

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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eleven views were found; binding_noData is passed in place of the
      // no_data view itself.
      return new ActivitySearchUserCarBinding((LinearLayout) rootView, clHistorySearch, etSearch,
          ivBack, ivCloseSearch, ivDelete, ivSearchIcon, llSearchHistory, binding_noData,
          refreshLayout, rvSearchUser, tvTitle);
    }
    // If, say, only tv_title is absent, id holds its id here and getResourceName gives
    // package:id/tv_title for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
