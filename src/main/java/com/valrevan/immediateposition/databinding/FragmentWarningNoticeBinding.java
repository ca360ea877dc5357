/*
 * Gives typed access to a list screen made of a pull-to-refresh container, a RecyclerView, and an
 * empty-state sub-layout bound through its own binding class. Views come from inflating
 * fragment_warning_notice and passing its root to bind. bind checks the children in a fixed order
 * and throws, naming the first one absent, so a successful bind leaves all three fields non-null.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrevan.gljdw.R;

public final class FragmentWarningNoticeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutNoDataBinding llNoData;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvWarningNotice;

  private FragmentWarningNoticeBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutNoDataBinding llNoData, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvWarningNotice) {
    this.rootView = rootView;
    this.llNoData = llNoData;
    this.refreshLayout = refreshLayout;
    this.rvWarningNotice = rvWarningNotice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWarningNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWarningNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout parameters; whether the view is added
    // is decided by attachToParent below.
    View root = inflater.inflate(R.layout.fragment_warning_notice, parent, false);
    // A true flag with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWarningNoticeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ll_no_data;
      View llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }
      // The empty-state view is wrapped at once, before the remaining lookups. If refreshLayout or
      // rv_warning_notice is missing after that, the exception still reports that later id.
      LayoutNoDataBinding binding_llNoData = LayoutNoDataBinding.bind(llNoData);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_warning_notice;
      RecyclerView rvWarningNotice = ViewBindings.findChildViewById(rootView, id);
      if (rvWarningNotice == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's top element must be one or a
      // ClassCastException is thrown.
      return new FragmentWarningNoticeBinding((FrameLayout) rootView, binding_llNoData,
          refreshLayout, rvWarningNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
