/*
 * Wraps the map monitor layout in an object that holds typed references to its root
 * ConstraintLayout and to ten named views inside it. One of those ten is the nested binding for
 * the included bottom layout, not a plain view. Callers either use one of the two inflate methods,
 * which both end in bind, or call bind on a view tree they already have. bind looks up each view
 * by id in a fixed order and then either builds the object or throws, naming the first id it could
 * not find. Every field is final and set once, so each binding describes exactly one view tree.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.monitor.RightOperationView;

public final class FragmentMapMonitorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView gsTv;

  /**
   * Holds the include's binding rather than its root view, so the bottom layout's own children are
   * reached through this object.
   */
  @NonNull
  public final LayoutMonitorBottomBinding includeMonitorBottom;

  @NonNull
  public final ImageView ivTitleSearch;

  @NonNull
  public final ImageView ivTitleSwitch;

  @NonNull
  public final ConstraintLayout rlTitle;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final FrameLayout vMap;

  @NonNull
  public final ImageView viewLayer;

  @NonNull
  public final LinearLayout viewNavigation;

  @NonNull
  public final RightOperationView viewOperator;

  private FragmentMapMonitorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView gsTv,
      @NonNull LayoutMonitorBottomBinding includeMonitorBottom, @NonNull ImageView ivTitleSearch,
      @NonNull ImageView ivTitleSwitch, @NonNull ConstraintLayout rlTitle,
      @NonNull TextView tvTopTitle, @NonNull FrameLayout vMap, @NonNull ImageView viewLayer,
      @NonNull LinearLayout viewNavigation, @NonNull RightOperationView viewOperator) {
    this.rootView = rootView;
    this.gsTv = gsTv;
    this.includeMonitorBottom = includeMonitorBottom;
    this.ivTitleSearch = ivTitleSearch;
    this.ivTitleSwitch = ivTitleSwitch;
    this.rlTitle = rlTitle;
    this.tvTopTitle = tvTopTitle;
    this.vMap = vMap;
    this.viewLayer = viewLayer;
    this.viewNavigation = viewNavigation;
    this.viewOperator = viewOperator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that bind cast from its argument, so it is the top of the bound tree
    // and not a separate copy.
    return rootView;
  }

  @NonNull
  public static FragmentMapMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, LayoutInflater ignores the root's XML layout params, so
    // the caller must supply params when adding the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching because, with true, LayoutInflater returns the parent
    // instead of the layout's root. The root is added by hand below so that bind still receives
    // the layout's own top view. A non-null parent still lets the root's XML layout params be
    // applied.
    View root = inflater.inflate(R.layout.fragment_map_monitor, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapMonitorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // Each step stores its id in id before searching, so a null result breaks out with id naming
    // that view. For example, if gs_tv is absent, the message below names gs_tv even when later
    // views are also missing.
    missingId: {
      id = R.id.gs_tv;
      TextView gsTv = ViewBindings.findChildViewById(rootView, id);
      if (gsTv == null) {
        break missingId;
      }

      id = R.id.include_monitor_bottom;
      View includeMonitorBottom = ViewBindings.findChildViewById(rootView, id);
      if (includeMonitorBottom == null) {
        break missingId;
      }
      // The found include view is bound right away through its own binding class, before the next
      // lookup in this block.
      LayoutMonitorBottomBinding binding_includeMonitorBottom = LayoutMonitorBottomBinding.bind(includeMonitorBottom);

      id = R.id.iv_title_search;
      ImageView ivTitleSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleSearch == null) {
        break missingId;
      }

      id = R.id.iv_title_switch;
      ImageView ivTitleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleSwitch == null) {
        break missingId;
      }

      id = R.id.rl_title;
      ConstraintLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.v_map;
      FrameLayout vMap = ViewBindings.findChildViewById(rootView, id);
      if (vMap == null) {
        break missingId;
      }

      id = R.id.view_layer;
      ImageView viewLayer = ViewBindings.findChildViewById(rootView, id);
      if (viewLayer == null) {
        break missingId;
      }

      id = R.id.view_navigation;
      LinearLayout viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      id = R.id.view_operator;
      RightOperationView viewOperator = ViewBindings.findChildViewById(rootView, id);
      if (viewOperator == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException, not the missing-view message.
      return new FragmentMapMonitorBinding((ConstraintLayout) rootView, gsTv,
          binding_includeMonitorBottom, ivTitleSearch, ivTitleSwitch, rlTitle, tvTopTitle, vMap,
          viewLayer, viewNavigation, viewOperator);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception shows
    // a readable id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
