/*
 * Holds typed references to the views of the fragment_home_car layout, so callers need no repeated
 * id lookups. A caller either inflates the layout through one of the inflate overloads, which both
 * end in bind, or passes an already inflated root straight to bind. bind looks up fifteen child
 * views by id and casts each one to its expected type. It then passes them with the root to the
 * private constructor, and because every field is final the references are fixed once construction
 * succeeds. If any of those views is absent, no binding is returned and a NullPointerException
 * names the first id that was not found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valrevan.gljdw.R;

public final class FragmentHomeCarBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed through getRoot, whose return type
   * narrows ViewBinding's View to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivCloseSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final ImageView ivTitleSearch;

  @NonNull
  public final ImageView ivTitleSwitch;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlSearch;

  /**
   * Held as a ConstraintLayout because bind casts the view with id rl_title to that type. If the
   * layout declares that view as any other class, bind fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rlTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTextSort;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument reaching it is
   * null.
   */
  private FragmentHomeCarBinding(@NonNull RelativeLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivCloseSearch, @NonNull ImageView ivSearch, @NonNull ImageView ivSort,
      @NonNull ImageView ivTitleSearch, @NonNull ImageView ivTitleSwitch,
      @NonNull LinearLayout llSort, @NonNull LinearLayout llTop, @NonNull RelativeLayout rlSearch,
      @NonNull ConstraintLayout rlTitle, @NonNull TabLayout tabLayout, @NonNull TextView tvCancel,
      @NonNull TextView tvTextSort, @NonNull TextView tvTopTitle, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivCloseSearch = ivCloseSearch;
    this.ivSearch = ivSearch;
    this.ivSort = ivSort;
    this.ivTitleSearch = ivTitleSearch;
    this.ivTitleSwitch = ivTitleSwitch;
    this.llSort = llSort;
    this.llTop = llTop;
    this.rlSearch = rlSearch;
    this.rlTitle = rlTitle;
    this.tabLayout = tabLayout;
    this.tvCancel = tvCancel;
    this.tvTextSort = tvTextSort;
    this.tvTopTitle = tvTopTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container and the result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters suited to it, and attaching is
    // done by hand below rather than by the inflater. Passing attachToParent as true with a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_home_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the exception is thrown while the
    // root is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeCarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Lookups run in a fixed order, and the first null breaks out of this block, so none of the
    // later views are searched. For example, if et_search is present but iv_close_search is not,
    // id still holds R.id.iv_close_search when control reaches the throw.
    missingId: {
      id = R.id.et_search;
      // findChildViewById searches the views below the root. If a view with this id has another
      // type, the cast throws ClassCastException instead of the missing-view error.
      EditText etSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_close_search;
      ImageView ivCloseSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSearch == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSort = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.iv_title_search;
      ImageView ivTitleSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTitleSearch == null) {
        break missingId;
      }

      id = R.id.iv_title_switch;
      ImageView ivTitleSwitch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTitleSwitch == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      LinearLayout llSort = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rl_title;
      ConstraintLayout rlTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_text_sort;
      TextView tvTextSort = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTextSort == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast without a check, so bind accepts only a root that is a RelativeLayout or
      // a subclass of it.
      return new FragmentHomeCarBinding((RelativeLayout) rootView, etSearch, ivCloseSearch,
          ivSearch, ivSort, ivTitleSearch, ivTitleSwitch, llSort, llTop, rlSearch, rlTitle,
          tabLayout, tvCancel, tvTextSort, tvTopTitle, viewPager);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message, and it throws if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
