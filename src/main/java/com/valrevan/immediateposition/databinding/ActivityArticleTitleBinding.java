/*
 * Binds activity_article_title: a LinearLayout root holding a RecyclerView, a SmartRefreshLayout,
 * a TabLayout and a CommonTitleView. Both inflate overloads create the tree and call bind, which
 * finds the four children by id and returns them with the root, or throws naming the first id that
 * is absent.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;

public final class ActivityArticleTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CommonTitleView title;

  /**
   * Private; bind is the only caller and supplies views it has already found.
   */
  private ActivityArticleTitleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycleview, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TabLayout tabLayout, @NonNull CommonTitleView title) {
    this.rootView = rootView;
    this.recycleview = recycleview;
    this.smartRefresh = smartRefresh;
    this.tabLayout = tabLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root, not the parent, because attachToRoot is false; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_article_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleTitleBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookup order is recycleview, smart_refresh, tab_layout, title; with recycleview found and
    // smart_refresh missing, id is R.id.smart_refresh at the break and the other two are skipped.
    missingId: {
      id = R.id.recycleview;
      RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The title id is read from the banner library's R class, not the app's own.
      id = com.youth.banner.R.id.title;
      CommonTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast demands a LinearLayout root and throws ClassCastException for any other type.
      return new ActivityArticleTitleBinding((LinearLayout) rootView, recycleview, smartRefresh,
          tabLayout, title);
    }
    // getResourceName gives the id's package:id/name form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
