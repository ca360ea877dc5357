/*
 * Binds the activity_correlation_car screen: a LinearLayout root with an EditText, two ImageViews,
 * a no-data include wrapped in LayoutNoDataBinding, a RecyclerView and a CommonTitleView. inflate
 * builds the tree and hands it to bind. bind checks the six children in order and throws with the
 * resource name of the first one it cannot find.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;

public final class ActivityCorrelationCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivCloseSearch;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Binding over the included no-data layout rather than the raw view; its bind runs during this
   * class's bind.
   */
  @NonNull
  public final LayoutNoDataBinding llNoData;

  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final CommonTitleView title;

  private ActivityCorrelationCarBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivCloseSearch, @NonNull ImageView ivSearch,
      @NonNull LayoutNoDataBinding llNoData, @NonNull RecyclerView rvGroup,
      @NonNull CommonTitleView title) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivCloseSearch = ivCloseSearch;
    this.ivSearch = ivSearch;
    this.llNoData = llNoData;
    this.rvGroup = rvGroup;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCorrelationCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCorrelationCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's own root, which bind needs; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_correlation_car, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCorrelationCarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break skips the return with id still naming the lookup that failed; for example, a
    // missing rv_group is reported even though the four earlier views were found.
    missingId: {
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

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      View llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }
      // The nested bind runs its own lookups inside the no-data include and may throw its own
      // missing-view exception.
      LayoutNoDataBinding binding_llNoData = LayoutNoDataBinding.bind(llNoData);

      id = R.id.rv_group;
      RecyclerView rvGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvGroup == null) {
        break missingId;
      }

      id = com.youth.banner.R.id.title;
      CommonTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException after all
      // six lookups succeed.
      return new ActivityCorrelationCarBinding((LinearLayout) rootView, etSearch, ivCloseSearch,
          ivSearch, binding_llNoData, rvGroup, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
