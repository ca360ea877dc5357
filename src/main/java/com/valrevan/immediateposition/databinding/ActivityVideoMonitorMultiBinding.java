/*
 * Binds the activity_video_monitor_multi layout to typed fields. inflate loads it and passes the
 * root to bind. bind resolves eighteen ids in a fixed order and wraps three of them, map_view,
 * parent_info and video_bar, in nested bindings. The constructor runs only once all eighteen
 * lookups have succeeded, so no field is ever null on a returned instance. The first missing id
 * aborts with a NullPointerException that names it, and the root must be a RelativeLayout for the
 * final cast to pass.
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

public final class ActivityVideoMonitorMultiBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as RelativeLayout rather than View.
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

  /**
   * llVideo, llVideo1 and llVideo2 come from three distinct ids, and each is required on its own;
   * a layout that drops any one of them makes bind fail.
   */
  @NonNull
  public final LinearLayout llVideo1;

  @NonNull
  public final LinearLayout llVideo2;

  /**
   * Nested binding built from the map_view view, so the map area's children are reached through it
   * rather than through this class.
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
   * Private; bind is its only caller and reaches it only after every required view and nested
   * binding exists.
   */
  private ActivityVideoMonitorMultiBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull CardView cardView, @NonNull ImageView ivCloseMap,
      @NonNull ImageView ivNavigation, @NonNull ImageView landBack,
      @NonNull LinearLayout llBottomMap, @NonNull LinearLayout llTop, @NonNull LinearLayout llVideo,
      @NonNull LinearLayout llVideo1, @NonNull LinearLayout llVideo2,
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
  public static ActivityVideoMonitorMultiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params until a caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoMonitorMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching by hand keeps the inflated root as the value
    // passed to bind, because LayoutInflater returns parent when it attaches itself.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_video_monitor_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoMonitorMultiBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw after this block with id set to that view, so the first
    // missing view in this order is reported: a layout lacking card_view and tv_address reports
    // card_view.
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

      id = R.id.map_view;
      View mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }
      // The map binding is built before parent_info is even looked up, so an exception from the
      // nested bind surfaces ahead of any later missing id.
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
      // The lookup's result is cast to CommonTitleView on assignment, so a title_view of another
      // class throws ClassCastException here instead of a missing-view error.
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
      // The last nested bind; once it returns, every required view has been found and the
      // constructor can run.
      ViewVideoBottomBarBinding binding_videoBar = ViewVideoBottomBarBinding.bind(videoBar);

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout, even when
      // all eighteen ids resolved.
      return new ActivityVideoMonitorMultiBinding((RelativeLayout) rootView, bottomView, cardView,
          ivCloseMap, ivNavigation, landBack, llBottomMap, llTop, llVideo, llVideo1, llVideo2,
          binding_mapView, binding_parentInfo, titleLand, titleView, tvAddress, tvFullScreen,
          tvLandTitle, binding_videoBar);
    }
    // Converts the numeric id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
