/*
 * Gives typed access to the twelve views of the fragment_msg_car layout, whose root is a
 * LinearLayout rather than a ConstraintLayout. inflate creates the tree and passes its root to
 * bind. bind resolves each id in field order and calls the private constructor only after all
 * twelve are found, so every public field of a returned instance is non-null. A missing view stops
 * binding at the first absent id and surfaces as a NullPointerException carrying that id's
 * resource name.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrevan.gljdw.R;

public final class FragmentMsgCarBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as LinearLayout instead of View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flDel;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final LinearLayout llRealSearchContainer;

  @NonNull
  public final LinearLayout llTitleContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvMessageTitle;

  @NonNull
  public final TextView tvMessageTitleCancel;

  @NonNull
  public final TextView tvRightCancel;

  @NonNull
  public final TextView tvRightSetting;

  /**
   * Private and positional; four TextViews and two pairs of LinearLayouts and ImageViews share
   * types, so the argument order in bind must match these parameters exactly.
   */
  private FragmentMsgCarBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull FrameLayout flDel, @NonNull ImageView ivFilter, @NonNull ImageView ivSearchIcon,
      @NonNull LinearLayout llRealSearchContainer, @NonNull LinearLayout llTitleContainer,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvMessageTitle, @NonNull TextView tvMessageTitleCancel,
      @NonNull TextView tvRightCancel, @NonNull TextView tvRightSetting) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flDel = flDel;
    this.ivFilter = ivFilter;
    this.ivSearchIcon = ivSearchIcon;
    this.llRealSearchContainer = llRealSearchContainer;
    this.llTitleContainer = llTitleContainer;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvMessageTitle = tvMessageTitle;
    this.tvMessageTitleCancel = tvMessageTitleCancel;
    this.tvRightCancel = tvRightCancel;
    this.tvRightSetting = tvRightSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsgCarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout parameters are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsgCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually, so attachToParent true requires a non-null parent
    // or addView throws.
    View root = inflater.inflate(R.layout.fragment_msg_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsgCarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves it naming the failed view. If et_search
    // and fl_del exist but iv_filter does not, the message names iv_filter and the later ids are
    // never checked.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_del;
      FrameLayout flDel = ViewBindings.findChildViewById(rootView, id);
      if (flDel == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.ll_real_search_container;
      LinearLayout llRealSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRealSearchContainer == null) {
        break missingId;
      }

      id = R.id.ll_title_container;
      LinearLayout llTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTitleContainer == null) {
        break missingId;
      }

      // The lookup is limited to this rootView's subtree, so ids that other layouts also use, such
      // as recycler_view here, resolve only within this layout.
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

      id = R.id.tv_message_title;
      TextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      id = R.id.tv_message_title_cancel;
      TextView tvMessageTitleCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitleCancel == null) {
        break missingId;
      }

      id = R.id.tv_right_cancel;
      TextView tvRightCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvRightCancel == null) {
        break missingId;
      }

      id = R.id.tv_right_setting;
      TextView tvRightSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvRightSetting == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout,
      // even when that root contains all twelve ids.
      return new FragmentMsgCarBinding((LinearLayout) rootView, etSearch, flDel, ivFilter,
          ivSearchIcon, llRealSearchContainer, llTitleContainer, recyclerView, refreshLayout,
          tvMessageTitle, tvMessageTitleCancel, tvRightCancel, tvRightSetting);
    }
    // Reached only by a break; id still holds the failed lookup's id, which getResourceName turns
    // into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
