/*
 * Holds typed references to the five views of the fragment_monitoring layout under a
 * ConstraintLayout root. inflate builds the view tree and hands its root to bind. bind looks up
 * each id in order and returns a new instance only if all five are present; otherwise it throws
 * NullPointerException with the first missing id's name.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.HomeTabView;
import com.valrevan.immediateposition.ui.widget.view.MediumBoldTextView;

public final class FragmentMonitoringBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final HomeTabView tabLayout;

  @NonNull
  public final MediumBoldTextView tvTitles;

  @NonNull
  public final ImageView viewBg;

  private FragmentMonitoringBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSearch,
      @NonNull FrameLayout layoutContainer, @NonNull HomeTabView tabLayout,
      @NonNull MediumBoldTextView tvTitles, @NonNull ImageView viewBg) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.layoutContainer = layoutContainer;
    this.tabLayout = tabLayout;
    this.tvTitles = tvTitles;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonitoringBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonitoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view afterwards; attachToParent true requires a non-null
    // parent or addView throws.
    View root = inflater.inflate(R.layout.fragment_monitoring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonitoringBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves it on the failed one: with iv_search
    // present but layout_container absent, the message names layout_container.
    missingId: {
      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layout_container;
      FrameLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      HomeTabView tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_titles;
      MediumBoldTextView tvTitles = ViewBindings.findChildViewById(rootView, id);
      if (tvTitles == null) {
        break missingId;
      }

      id = R.id.view_bg;
      ImageView viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new FragmentMonitoringBinding((ConstraintLayout) rootView, ivSearch, layoutContainer,
          tabLayout, tvTitles, viewBg);
    }
    // Reached only by a break; getResourceName converts the failed id into its package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
