/*
 * Gives typed access to the message screen's view tree, whose root is a DrawerLayout. The tree
 * holds a nested title binding, a search field, three icons, two containers, a TabLayout and a
 * ViewPager2. Both inflate paths end in bind, which looks up each child by id in a fixed order and
 * then either builds the object or throws, naming the first id not found. The root is exposed
 * twice, through getRoot and through drawerLayout, and both refer to one object.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valrevan.gljdw.R;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Holds the binding of the Ll_view_title include rather than the include's view, so the title's
   * children are reached through it.
   */
  @NonNull
  public final LayoutMessageTitleBinding LlViewTitle;

  /**
   * Refers to the same object as rootView; bind takes it from the root itself and does no id
   * lookup for it.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivCommandFilter;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final LinearLayout llRealSearchContainer;

  @NonNull
  public final LinearLayout llTitleContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPage;

  private FragmentMessageBinding(@NonNull DrawerLayout rootView,
      @NonNull LayoutMessageTitleBinding LlViewTitle, @NonNull DrawerLayout drawerLayout,
      @NonNull EditText etSearch, @NonNull ImageView ivCommandFilter, @NonNull ImageView ivScan,
      @NonNull ImageView ivSearchIcon, @NonNull LinearLayout llRealSearchContainer,
      @NonNull LinearLayout llTitleContainer, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.LlViewTitle = LlViewTitle;
    this.drawerLayout = drawerLayout;
    this.etSearch = etSearch;
    this.ivCommandFilter = ivCommandFilter;
    this.ivScan = ivScan;
    this.ivSearchIcon = ivSearchIcon;
    this.llRealSearchContainer = llRealSearchContainer;
    this.llTitleContainer = llTitleContainer;
    this.tabLayout = tabLayout;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root rather than the
    // parent. When attachToParent is true, parent must be non-null, because addView is then called
    // on it.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // id is updated before every search, so after a break it names the first view that was not
    // found; any later missing views go unreported.
    missingId: {
      id = R.id.Ll_view_title;
      View LlViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (LlViewTitle == null) {
        break missingId;
      }
      // The nested bind runs on the found title view before any other child is looked up.
      LayoutMessageTitleBinding binding_LlViewTitle = LayoutMessageTitleBinding.bind(LlViewTitle);

      // The drawer is not looked up or null-checked, because the root itself is cast. A root that
      // is not a DrawerLayout throws ClassCastException here, before the remaining views are
      // searched.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_command_filter;
      ImageView ivCommandFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivCommandFilter == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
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

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_page;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, giving the same instance already held
      // in drawerLayout.
      return new FragmentMessageBinding((DrawerLayout) rootView, binding_LlViewTitle, drawerLayout,
          etSearch, ivCommandFilter, ivScan, ivSearchIcon, llRealSearchContainer, llTitleContainer,
          tabLayout, viewPage);
    }
    // Builds the message from the resource name of the id left by the break, so the exception
    // names the missing view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
