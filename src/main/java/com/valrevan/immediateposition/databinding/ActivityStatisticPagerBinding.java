/*
 * Binds the activity_statistic_pager layout, whose root is a DrawerLayout. The root is exposed
 * twice, through getRoot() and as drawerLayoutStatistic, and both give the same object. Five
 * children are found by id, and one of them, include, is wrapped in its own
 * LayoutStatisticDrawerBinding. Both inflate overloads end in bind, which either builds the object
 * with every field set or throws a NullPointerException naming the first id it could not find.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityStatisticPagerBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Same object as rootView. It is not looked up, so it can never be the reason bind fails.
   */
  @NonNull
  public final DrawerLayout drawerLayoutStatistic;

  /**
   * Nested binding for the included layout, so its views are reached through this field's own
   * fields.
   */
  @NonNull
  public final LayoutStatisticDrawerBinding include;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final LinearLayout llGuide;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final CommonTitleView titleView;

  @NonNull
  public final ViewPager viewPager;

  private ActivityStatisticPagerBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayoutStatistic, @NonNull LayoutStatisticDrawerBinding include,
      @NonNull ImageView ivSwitch, @NonNull LinearLayout llGuide,
      @NonNull MagicIndicator magicIndicator, @NonNull CommonTitleView titleView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.drawerLayoutStatistic = drawerLayoutStatistic;
    this.include = include;
    this.ivSwitch = ivSwitch;
    this.llGuide = llGuide;
    this.magicIndicator = magicIndicator;
    this.titleView = titleView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatisticPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatisticPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_statistic_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatisticPagerBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first view that was not found.
    int id;
    missingId: {
      // Taken from the root by a cast instead of a lookup, because findChildViewById searches only
      // the children's subtrees and would not match the root itself. A root of another type throws
      // a ClassCastException here, before any id is checked.
      DrawerLayout drawerLayoutStatistic = (DrawerLayout) rootView;

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Runs only after the null check above. Any exception from the nested bind passes out of
      // this method unchanged.
      LayoutStatisticDrawerBinding binding_include = LayoutStatisticDrawerBinding.bind(include);

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.ll_guide;
      LinearLayout llGuide = ViewBindings.findChildViewById(rootView, id);
      if (llGuide == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.title_view;
      CommonTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // drawerLayoutStatistic and the cast rootView are the same reference, so getRoot() and
      // drawerLayoutStatistic return the same view.
      return new ActivityStatisticPagerBinding((DrawerLayout) rootView, drawerLayoutStatistic,
          binding_include, ivSwitch, llGuide, magicIndicator, titleView, viewPager);
    }
    // For example, if magic_indicator is missing, the message names that id, and title_view and
    // view_pager are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
