/*
 * Holds typed references to the pop_track_back_video layout: a LinearLayout root with a CardView,
 * two ImageViews, a TextView and an included map layout exposed as a ViewWrapperMapViewBinding.
 * bind finds the direct views by id and hands the included view to ViewWrapperMapViewBinding.bind
 * for its inner views. The instance is built only when every step succeeds; a missing id in this
 * layout throws NullPointerException with that id's name.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class PopTrackBackVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivCloseMap;

  @NonNull
  public final ImageView ivNavigation;

  /**
   * A nested binding rather than a view; its root is the view found under R.id.map_view.
   */
  @NonNull
  public final ViewWrapperMapViewBinding mapView;

  @NonNull
  public final TextView tvAddress;

  private PopTrackBackVideoBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView ivCloseMap, @NonNull ImageView ivNavigation,
      @NonNull ViewWrapperMapViewBinding mapView, @NonNull TextView tvAddress) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivCloseMap = ivCloseMap;
    this.ivNavigation = ivNavigation;
    this.mapView = mapView;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTrackBackVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTrackBackVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns this layout's root, not parent; attaching happens
    // below.
    View root = inflater.inflate(R.layout.pop_track_back_video, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTrackBackVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it holds the id that was not found.
    missingId: {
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

      id = R.id.map_view;
      // Taken as a plain View because the included layout is bound separately just below.
      View mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }
      // Runs before tv_address is checked. Any failure inside the included layout comes from the
      // nested bind, so it is reported even when tv_address is also missing.
      ViewWrapperMapViewBinding binding_mapView = ViewWrapperMapViewBinding.bind(mapView);

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      return new PopTrackBackVideoBinding((LinearLayout) rootView, cardView, ivCloseMap,
          ivNavigation, binding_mapView, tvAddress);
    }
    // Example: if iv_navigation is absent, id is R.id.iv_navigation, the map and address steps
    // never run, and that name is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
