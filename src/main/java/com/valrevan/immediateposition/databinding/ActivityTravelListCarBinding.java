/*
 * Binds the views of the activity_travel_list_car layout, whose root is a LinearLayout, to typed
 * final fields, including a RecyclerView inside a SmartRefreshLayout. inflate builds the hierarchy
 * and passes its root to bind, which looks up eleven required children by id in a fixed order.
 * bind returns a binding only when every lookup succeeds, and otherwise throws with the resource
 * name of the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrevan.gljdw.R;

/**
 * Every public field is assigned once by the private constructor from views bind has already
 * checked, so a returned instance holds no null fields.
 */
public final class ActivityTravelListCarBinding implements ViewBinding {

  /**
   * Exposed through getRoot; bind casts the root to LinearLayout, so a root of another type fails
   * there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDownLoad;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final ImageView ivTitleFilter;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Refresh container from the SmartRefreshLayout library, looked up by refresh_layout separately
   * from recyclerView.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores the views passed in by bind after its null checks.
   */
  private ActivityTravelListCarBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivBack, @NonNull ImageView ivDownLoad, @NonNull ImageView ivSearchIcon,
      @NonNull ImageView ivTitleFilter, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivDownLoad = ivDownLoad;
    this.ivSearchIcon = ivSearchIcon;
    this.ivTitleFilter = ivTitleFilter;
    this.llTitle = llTitle;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlTitle = rlTitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and is not attached.
   */
  @NonNull
  public static ActivityTravelListCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static ActivityTravelListCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater use parent only for layout params; attaching is done by hand below
    // so bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.activity_travel_list_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root holding this layout's hierarchy, whether it came from inflate or was
   * inflated elsewhere.
   */
  @NonNull
  public static ActivityTravelListCarBinding bind(@NonNull View rootView) {
    // The first missing child view ends the lookup; its id is reported in the exception below.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the earliest one here is
      // reported.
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

      id = R.id.iv_down_load;
      ImageView ivDownLoad = ViewBindings.findChildViewById(rootView, id);
      if (ivDownLoad == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.iv_title_filter;
      ImageView ivTitleFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleFilter == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // Found by id anywhere under the root, not only among its direct children.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned a view.
      return new ActivityTravelListCarBinding((LinearLayout) rootView, etSearch, ivBack, ivDownLoad,
          ivSearchIcon, ivTitleFilter, llTitle, recyclerView, refreshLayout, rlTitle, tvTime,
          tvTitle);
    }
    // id holds the id that failed; for example, if et_search is found but iv_back is not, the
    // block is left after the second lookup and the message names iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
