/*
 * Wraps the view_home_tab layout, a ConstraintLayout root with four icons and two labelled
 * containers, in a holder with typed fields. The inflate methods build the tree and pass its root
 * to bind. bind finds the eight children by ID in declaration order and builds the holder, or
 * throws naming the first ID it could not find. The root is cast only when the holder is
 * constructed.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ViewHomeTabBinding implements ViewBinding {
  /**
   * The only reference to the root; it is reachable just through getRoot, since no public field
   * repeats it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final ImageView ivList;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final LinearLayout llMap;

  @NonNull
  public final TextView tvList;

  @NonNull
  public final TextView tvMap;

  private ViewHomeTabBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDetail,
      @NonNull ImageView ivList, @NonNull ImageView ivMap, @NonNull ImageView ivSetting,
      @NonNull LinearLayout llList, @NonNull LinearLayout llMap, @NonNull TextView tvList,
      @NonNull TextView tvMap) {
    this.rootView = rootView;
    this.ivDetail = ivDetail;
    this.ivList = ivList;
    this.ivMap = ivMap;
    this.ivSetting = ivSetting;
    this.llList = llList;
    this.llMap = llMap;
    this.tvList = tvList;
    this.tvMap = tvMap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent is still used to build layout params for the
    // root.
    View root = inflater.inflate(R.layout.view_home_tab, parent, false);
    if (attachToParent) {
      // Requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeTabBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves id naming the missing view. For example, if
      // iv_detail, iv_list and iv_map are found but iv_setting is not, the exception names
      // iv_setting.
      id = R.id.iv_detail;
      // findChildViewById searches below rootView and returns null if the ID is absent. A view of
      // another class throws ClassCastException at this assignment.
      ImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.iv_list;
      ImageView ivList = ViewBindings.findChildViewById(rootView, id);
      if (ivList == null) {
        break missingId;
      }

      id = R.id.iv_map;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ll_list;
      LinearLayout llList = ViewBindings.findChildViewById(rootView, id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.ll_map;
      LinearLayout llMap = ViewBindings.findChildViewById(rootView, id);
      if (llMap == null) {
        break missingId;
      }

      id = R.id.tv_list;
      TextView tvList = ViewBindings.findChildViewById(rootView, id);
      if (tvList == null) {
        break missingId;
      }

      id = R.id.tv_map;
      TextView tvMap = ViewBindings.findChildViewById(rootView, id);
      if (tvMap == null) {
        break missingId;
      }

      // The root cast happens only here. A root that is not a ConstraintLayout throws
      // ClassCastException, but only after all eight children have been found.
      return new ViewHomeTabBinding((ConstraintLayout) rootView, ivDetail, ivList, ivMap, ivSetting,
          llList, llMap, tvList, tvMap);
    }
    // Reached only through a break, so id always holds an ID that was assigned and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
