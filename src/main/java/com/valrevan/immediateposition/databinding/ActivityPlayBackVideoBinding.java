/*
 * Gives typed access to the views of the activity_play_back_video layout, whose root must be a
 * LinearLayout. Both inflate overloads build the view tree and hand its root to bind. bind looks
 * up eleven views by id and passes them to the private constructor, which stores them in final
 * public fields. The map_view section is stored as a nested ViewWrapperMapViewBinding rather than
 * a plain view. Either every lookup succeeds or bind throws, so a partly filled binding is never
 * returned.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;
import com.valrevan.immediateposition.ui.widget.view.MyBackGSYVideoPlayer;
import com.valrevan.immediateposition.ui.widget.view.PlayBackView;

public final class ActivityPlayBackVideoBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind casts the passed view to LinearLayout, so a
   * view with any other root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PlayBackView backView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final MyBackGSYVideoPlayer detailPlayer;

  @NonNull
  public final ImageView ivCloseMap;

  @NonNull
  public final ImageView ivNavigation;

  @NonNull
  public final LinearLayout llBottomMap;

  /**
   * Holds the binding built from the view with id map_view, not that view itself, so that
   * section's children are reached through this object.
   */
  @NonNull
  public final ViewWrapperMapViewBinding mapView;

  @NonNull
  public final CommonTitleView titleView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final FrameLayout videoPlayContain;

  /**
   * Private, so instances come only from bind, which calls it after all lookups returned non-null
   * views.
   */
  private ActivityPlayBackVideoBinding(@NonNull LinearLayout rootView,
      @NonNull PlayBackView backView, @NonNull CardView cardView,
      @NonNull MyBackGSYVideoPlayer detailPlayer, @NonNull ImageView ivCloseMap,
      @NonNull ImageView ivNavigation, @NonNull LinearLayout llBottomMap,
      @NonNull ViewWrapperMapViewBinding mapView, @NonNull CommonTitleView titleView,
      @NonNull TextView tvAddress, @NonNull TextView tvTime,
      @NonNull FrameLayout videoPlayContain) {
    this.rootView = rootView;
    this.backView = backView;
    this.cardView = cardView;
    this.detailPlayer = detailPlayer;
    this.ivCloseMap = ivCloseMap;
    this.ivNavigation = ivNavigation;
    this.llBottomMap = llBottomMap;
    this.mapView = mapView;
    this.titleView = titleView;
    this.tvAddress = tvAddress;
    this.tvTime = tvTime;
    this.videoPlayContain = videoPlayContain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayBackVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayBackVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false while parent is still passed, so the root gets layout params
    // suited to the parent. The view is then added by hand, so bind receives the layout's own root
    // rather than the parent that an attaching inflate would return. A true flag with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_play_back_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayBackVideoBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so after a failed lookup it names the view that was
    // missing.
    int id;
    // A break out of this labelled block skips the return and falls through to the throw. Lookups
    // run in field order, and the first missing id stops the rest.
    missingId: {
      id = R.id.backView;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view carries the id.
      PlayBackView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.detail_player;
      MyBackGSYVideoPlayer detailPlayer = ViewBindings.findChildViewById(rootView, id);
      if (detailPlayer == null) {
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

      id = R.id.ll_bottom_map;
      LinearLayout llBottomMap = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMap == null) {
        break missingId;
      }

      id = R.id.map_view;
      View mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always gets a non-null view; only
      // the resulting binding is kept.
      ViewWrapperMapViewBinding binding_mapView = ViewWrapperMapViewBinding.bind(mapView);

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

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.video_play_contain;
      FrameLayout videoPlayContain = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayContain == null) {
        break missingId;
      }

      return new ActivityPlayBackVideoBinding((LinearLayout) rootView, backView, cardView,
          detailPlayer, ivCloseMap, ivNavigation, llBottomMap, binding_mapView, titleView,
          tvAddress, tvTime, videoPlayContain);
    }
    // getResourceName returns the package:type/entry form, so a missing tv_time gives a message
    // ending in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
