/*
 * Gives typed, final references to the views of the activity_search_car1 layout, which is rooted
 * in a LinearLayout. The inflate overloads build that layout and pass its root to bind. bind looks
 * up nine children by id in order and throws NullPointerException naming the first one absent. One
 * child, no_data, is found as a plain View and handed to LayoutNoDataBinding.bind, so the noData
 * field holds that nested binding rather than the view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ActivitySearchCar1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clHistorySearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCloseSearch;

  @NonNull
  public final ImageView ivScan;

  /**
   * Holds a nested binding built from the no_data view, not the view itself.
   */
  @NonNull
  public final LayoutNoDataBinding noData;

  @NonNull
  public final RecyclerView rvHistoryRecord;

  @NonNull
  public final RecyclerView rvSearchUser;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every lookup and the nested bind have completed.
   */
  private ActivitySearchCar1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clHistorySearch, @NonNull EditText etSearch, @NonNull ImageView ivBack,
      @NonNull ImageView ivCloseSearch, @NonNull ImageView ivScan, @NonNull LayoutNoDataBinding noData,
      @NonNull RecyclerView rvHistoryRecord, @NonNull RecyclerView rvSearchUser,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clHistorySearch = clHistorySearch;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivCloseSearch = ivCloseSearch;
    this.ivScan = ivScan;
    this.noData = noData;
    this.rvHistoryRecord = rvHistoryRecord;
    this.rvSearchUser = rvSearchUser;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchCar1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchCar1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so the call returns the layout root that bind needs, while the
    // parent still supplies layout params. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_car1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchCar1Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves its id for the error below.
    int id;
    missingId: {
      id = R.id.cl_history_search;
      LinearLayout clHistorySearch = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      // Looked up as a plain View, because the field stores the nested binding built from it.
      id = R.id.no_data;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      LayoutNoDataBinding binding_noData = LayoutNoDataBinding.bind(noData);

      id = R.id.rv_history_record;
      RecyclerView rvHistoryRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoryRecord == null) {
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

      // Reached only with all nine children found; the cast requires a LinearLayout root.
      return new ActivitySearchCar1Binding((LinearLayout) rootView, clHistorySearch, etSearch,
          ivBack, ivCloseSearch, ivScan, binding_noData, rvHistoryRecord, rvSearchUser, tvTitle);
    }
    // Example: if cl_history_search through iv_scan are found but no_data is not, the sixth check
    // breaks with id equal to R.id.no_data and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
