/*
 * Wraps the activity_chose_device_type screen, whose root is a DrawerLayout, in one object holding
 * a typed reference to each required child view. inflate builds the view tree and hands it to
 * bind. bind looks up each child by id, wraps the filter sub-layout in its own binding, and stops
 * at the first view it cannot find by throwing with that view's resource name. Callers therefore
 * get either a fully filled binding or an exception, never a partial one.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;
import com.valrevan.immediateposition.ui.widget.view.NavView;

public final class ActivityChoseDeviceTypeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object as dlLayout, since bind
   * casts the one root view for both.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout dlLayout;

  @NonNull
  public final EditText etSearch;

  /**
   * Binding over the included filter layout, so its inner views are reached through this field
   * rather than looked up here.
   */
  @NonNull
  public final ViewDeviceTypeFilterBinding filter;

  @NonNull
  public final ImageView ivCloseSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ListView lvDeviceType;

  @NonNull
  public final RelativeLayout normalRl;

  @NonNull
  public final NavView nv;

  @NonNull
  public final ListView searchList;

  @NonNull
  public final RelativeLayout searchRl;

  @NonNull
  public final CommonTitleView title;

  @NonNull
  public final TextView tvPressingChar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityChoseDeviceTypeBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout dlLayout, @NonNull EditText etSearch,
      @NonNull ViewDeviceTypeFilterBinding filter, @NonNull ImageView ivCloseSearch,
      @NonNull ImageView ivSearch, @NonNull ListView lvDeviceType,
      @NonNull RelativeLayout normalRl, @NonNull NavView nv, @NonNull ListView searchList,
      @NonNull RelativeLayout searchRl, @NonNull CommonTitleView title,
      @NonNull TextView tvPressingChar) {
    this.rootView = rootView;
    this.dlLayout = dlLayout;
    this.etSearch = etSearch;
    this.filter = filter;
    this.ivCloseSearch = ivCloseSearch;
    this.ivSearch = ivSearch;
    this.lvDeviceType = lvDeviceType;
    this.normalRl = normalRl;
    this.nv = nv;
    this.searchList = searchList;
    this.searchRl = searchRl;
    this.title = title;
    this.tvPressingChar = tvPressingChar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoseDeviceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoseDeviceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's own root, which bind needs; parent
    // only supplies layout params here, and attaching is done below.
    View root = inflater.inflate(R.layout.activity_chose_device_type, parent, false);
    // A true attachToParent requires a non-null parent; with a null parent the addView call throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts rootView to DrawerLayout before any lookup, so a root of another type fails with
   * ClassCastException rather than with the missing-view message.
   */
  @NonNull
  public static ActivityChoseDeviceTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    DrawerLayout dlLayout = (DrawerLayout) rootView;

    int id;
    // Any break out of this block skips the return and falls through to the throw below, with id
    // still holding the lookup that failed; only the first missing view is reported and later ones
    // are not checked.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.filter;
      View filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }
      // The nested bind does its own lookups inside the filter view and may throw its own
      // missing-view exception for one of them.
      ViewDeviceTypeFilterBinding binding_filter = ViewDeviceTypeFilterBinding.bind(filter);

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

      id = R.id.lv_device_type;
      ListView lvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (lvDeviceType == null) {
        break missingId;
      }

      id = R.id.normal_rl;
      RelativeLayout normalRl = ViewBindings.findChildViewById(rootView, id);
      if (normalRl == null) {
        break missingId;
      }

      id = R.id.nv;
      NavView nv = ViewBindings.findChildViewById(rootView, id);
      if (nv == null) {
        break missingId;
      }

      id = R.id.search_list;
      ListView searchList = ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
        break missingId;
      }

      id = R.id.search_rl;
      RelativeLayout searchRl = ViewBindings.findChildViewById(rootView, id);
      if (searchRl == null) {
        break missingId;
      }

      id = com.youth.banner.R.id.title;
      CommonTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_pressing_char;
      TextView tvPressingChar = ViewBindings.findChildViewById(rootView, id);
      if (tvPressingChar == null) {
        break missingId;
      }

      return new ActivityChoseDeviceTypeBinding((DrawerLayout) rootView, dlLayout, etSearch,
          binding_filter, ivCloseSearch, ivSearch, lvDeviceType, normalRl, nv, searchList, searchRl,
          title, tvPressingChar);
    }
    // getResourceName gives the full package:type/entry form, so a missing et_search is reported
    // with a name ending in id/et_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
