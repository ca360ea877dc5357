/*
 * Gives typed, final references to the nine required views of the activity_search_car layout,
 * under a LinearLayout root. Either inflate overload builds that layout and passes its root to
 * bind. bind resolves each child id in declaration order and throws NullPointerException with the
 * resource name of the first id not found. Unlike the activity_search_car1 binding, it has no
 * nested binding. It holds ivSearch, tvCancel and a plain View named viewTop in place of a back
 * button, a title and a no-data binding.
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

public final class ActivitySearchCarBinding implements ViewBinding {
  /**
   * Layout root, exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clHistorySearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivCloseSearch;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView rvHistoryRecord;

  @NonNull
  public final RecyclerView rvSearchUser;

  @NonNull
  public final TextView tvCancel;

  /**
   * Typed only as View, so bind accepts any view type under view_top.
   */
  @NonNull
  public final View viewTop;

  /**
   * Private; bind calls it only after all nine lookups return non-null views.
   */
  private ActivitySearchCarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clHistorySearch, @NonNull EditText etSearch,
      @NonNull ImageView ivCloseSearch, @NonNull ImageView ivScan, @NonNull ImageView ivSearch,
      @NonNull RecyclerView rvHistoryRecord, @NonNull RecyclerView rvSearchUser,
      @NonNull TextView tvCancel, @NonNull View viewTop) {
    this.rootView = rootView;
    this.clHistorySearch = clHistorySearch;
    this.etSearch = etSearch;
    this.ivCloseSearch = ivCloseSearch;
    this.ivScan = ivScan;
    this.ivSearch = ivSearch;
    this.rvHistoryRecord = rvHistoryRecord;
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
  public static ActivitySearchCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the returned view is the layout root rather than the parent, then adds
    // it to the parent only on request. The parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchCarBinding bind(@NonNull View rootView) {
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

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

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

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout.
      return new ActivitySearchCarBinding((LinearLayout) rootView, clHistorySearch, etSearch,
          ivCloseSearch, ivScan, ivSearch, rvHistoryRecord, rvSearchUser, tvCancel, viewTop);
    }
    // Example: if every id up to tv_cancel resolves but view_top does not, the ninth check breaks
    // with id equal to R.id.view_top and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
