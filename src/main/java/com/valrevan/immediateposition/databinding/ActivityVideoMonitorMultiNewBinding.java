/*
 * Holds typed references to the views of the activity_video_monitor_multi_new layout, whose root
 * is a RelativeLayout holding map, video, title and bottom-bar parts. Callers can use either
 * inflate method, both of which end in bind, or call bind directly on a root that was inflated
 * elsewhere. bind looks up each required child by ID in a fixed order and wraps the three included
 * sub-layouts in their own binding objects. Only after every lookup succeeds does it call the
 * private constructor, so each field of a returned instance holds a view that was found. If any
 * lookup fails, bind throws rather than returning a partial binding.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;

public final class ActivityVideoMonitorMultiNewBinding implements ViewBinding {
  /**
   * Outermost view of the layout. It is private and is reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivCloseMap;

  @NonNull
  public final ImageView ivNavigation;

  @NonNull
  public final ImageView landBack;

  @NonNull
  public final LinearLayout llBottomMap;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final LinearLayout llVideo1;

  @NonNull
  public final LinearLayout llVideo2;

  @NonNull
  public final LinearLayout llVideo3;

  /**
   * Included sub-layouts are stored as their own binding objects, not as raw views, so their inner
   * views are reached through mapView, parentInfo and videoBar.
   */
  @NonNull
  public final ViewWrapperMapViewBinding mapView;

  @NonNull
  public final ViewVideoInfoBinding parentInfo;

  @NonNull
  public final LinearLayout titleLand;

  @NonNull
  public final CommonTitleView titleView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvFullScreen;

  @NonNull
  public final TextView tvLandTitle;

  @NonNull
  public final ViewVideoBottomBarBinding videoBar;

  /**
   * Private so that bind is the only way to build an instance, which keeps every non-null field
   * backed by a view that bind actually found.
   */
  private ActivityVideoMonitorMultiNewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull CardView cardView, @NonNull ImageView ivCloseMap,
      @NonNull ImageView ivNavigation, @NonNull ImageView landBack,
      @NonNull LinearLayout llBottomMap, @NonNull LinearLayout llTop, @NonNull LinearLayout llVideo,
      @NonNull LinearLayout llVideo1, @NonNull LinearLayout llVideo2, @NonNull LinearLayout llVideo3,
      @NonNull ViewWrapperMapViewBinding mapView, @NonNull ViewVideoInfoBinding parentInfo,
      @NonNull LinearLayout titleLand, @NonNull CommonTitleView titleView,
      @NonNull TextView tvAddress, @NonNull TextView tvFullScreen, @NonNull TextView tvLandTitle,
      @NonNull ViewVideoBottomBarBinding videoBar) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.cardView = cardView;
    this.ivCloseMap = ivCloseMap;
    this.ivNavigation = ivNavigation;
    this.landBack = landBack;
    this.llBottomMap = llBottomMap;
    this.llTop = llTop;
    this.llVideo = llVideo;
    this.llVideo1 = llVideo1;
    this.llVideo2 = llVideo2;
    this.llVideo3 = llVideo3;
    this.mapView = mapView;
    this.parentInfo = parentInfo;
    this.titleLand = titleLand;
    this.titleView = titleView;
    this.tvAddress = tvAddress;
    this.tvFullScreen = tvFullScreen;
    this.tvLandTitle = tvLandTitle;
    this.videoBar = videoBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoMonitorMultiNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters declared on the root element are not applied until a
    // caller adds the root to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoMonitorMultiNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the call returns the layout's own root instead of the
    // parent, which is what bind needs. The parent is still passed so the root gets layout
    // parameters that suit it. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_video_monitor_multi_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoMonitorMultiNewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its ID can be reported.
    int id;
    // Each successful lookup falls through to the return at the end of this block. A break skips
    // that return and lands on the throw below, with id still holding the ID that failed. Because
    // the checks run in this order, only the first missing view in the sequence is reported when
    // several are absent.
    missingId: {
      id = R.id.bottom_view;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_close_map;
      ImageView ivCloseMap = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseMap == null) {
        break missingId;
      }

      id = R.id.iv_navigation;
      ImageView ivNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigation == null) {
        break missingId;
      }

      id = R.id.land_back;
      ImageView landBack = ViewBindings.findChildViewById(rootView, id);
      if (landBack == null) {
        break missingId;
      }

      id = R.id.ll_bottom_map;
      LinearLayout llBottomMap = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMap == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.ll_video1;
      LinearLayout llVideo1 = ViewBindings.findChildViewById(rootView, id);
      if (llVideo1 == null) {
        break missingId;
      }

      id = R.id.ll_video2;
      LinearLayout llVideo2 = ViewBindings.findChildViewById(rootView, id);
      if (llVideo2 == null) {
        break missingId;
      }

      id = R.id.ll_video3;
      LinearLayout llVideo3 = ViewBindings.findChildViewById(rootView, id);
      if (llVideo3 == null) {
        break missingId;
      }

      // map_view is found as a plain View and handed to ViewWrapperMapViewBinding.bind before the
      // remaining lookups here continue.
      id = R.id.map_view;
      View mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }
      ViewWrapperMapViewBinding binding_mapView = ViewWrapperMapViewBinding.bind(mapView);

      id = R.id.parent_info;
      View parentInfo = ViewBindings.findChildViewById(rootView, id);
      if (parentInfo == null) {
        break missingId;
      }
      ViewVideoInfoBinding binding_parentInfo = ViewVideoInfoBinding.bind(parentInfo);

      id = R.id.title_land;
      LinearLayout titleLand = ViewBindings.findChildViewById(rootView, id);
      if (titleLand == null) {
        break missingId;
      }

      id = R.id.title_view;
      CommonTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_full_screen;
      TextView tvFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvFullScreen == null) {
        break missingId;
      }

      id = R.id.tv_land_title;
      TextView tvLandTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLandTitle == null) {
        break missingId;
      }

      id = R.id.video_bar;
      View videoBar = ViewBindings.findChildViewById(rootView, id);
      if (videoBar == null) {
        break missingId;
      }
      ViewVideoBottomBarBinding binding_videoBar = ViewVideoBottomBarBinding.bind(videoBar);

      // The root is cast to RelativeLayout, so bind expects a view inflated from this layout. A
      // root of any other type fails here with a ClassCastException.
      return new ActivityVideoMonitorMultiNewBinding((RelativeLayout) rootView, bottomView, cardView,
          ivCloseMap, ivNavigation, landBack, llBottomMap, llTop, llVideo, llVideo1, llVideo2,
          llVideo3, binding_mapView, binding_parentInfo, titleLand, titleView, tvAddress,
          tvFullScreen, tvLandTitle, binding_videoBar);
    }
    // Reached only through a break. For example, if ll_video2 is absent, id still equals
    // R.id.ll_video2, getResourceName returns a name in package:type/entry form ending in
    // id/ll_video2, and the exception message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
