/*
 * Binds the activity_user_select_list layout, whose root is a LinearLayout, to its RecyclerView
 * and two text views. inflate builds the tree and passes its root to bind. bind looks up rv_user,
 * tv_cancel and tv_search in that order. It either returns an instance holding all three or
 * throws, naming the first id it could not find.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ActivityUserSelectListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSearch;

  private ActivityUserSelectListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvUser, @NonNull TextView tvCancel, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.rvUser = rvUser;
    this.tvCancel = tvCancel;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays off so that the returned view is the new root that bind needs. Attaching
    // happens just below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_select_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserSelectListBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it still names the view that was
    // missing.
    missingId: {
      id = R.id.rv_user;
      RecyclerView rvUser = ViewBindings.findChildViewById(rootView, id);
      if (rvUser == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a LinearLayout.
      return new ActivityUserSelectListBinding((LinearLayout) rootView, rvUser, tvCancel, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
