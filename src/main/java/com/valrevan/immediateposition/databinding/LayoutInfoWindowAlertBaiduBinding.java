/*
 * Holds typed references to the twenty views of an info-window layout so callers can fill it
 * without looking up ids themselves. inflate builds the view tree from the layout resource and
 * hands its root to bind; bind can also be called directly on a tree inflated elsewhere. bind
 * resolves every id in a fixed order and either returns a fully populated object or throws, so a
 * returned binding never has a null field. The fields are final, so the references stay tied to
 * the one tree they were resolved from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

/**
 * Compared with LayoutInfoWindowAlertBinding it adds seven views: ivAddress, ivDoor, ivLoad,
 * llDoor, llLoad, tvDoor and tvLoad; the other thirteen use the same ids.
 */
public final class LayoutInfoWindowAlertBaiduBinding implements ViewBinding {
  /**
   * The outer LinearLayout that bind was given; getRoot returns this object, which is what a
   * caller adds to a window or container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivDoor;

  @NonNull
  public final ImageView ivLoad;

  @NonNull
  public final LinearLayout llDoor;

  @NonNull
  public final LinearLayout llFenceName;

  @NonNull
  public final LinearLayout llLoad;

  @NonNull
  public final LinearLayout llRouteName;

  @NonNull
  public final LinearLayout llSpeedContainer;

  @NonNull
  public final LinearLayout llTimeContainer;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final TextView textCarNo;

  @NonNull
  public final TextView textPosition;

  @NonNull
  public final TextView textSpeed;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView tvDoor;

  @NonNull
  public final TextView tvFenceName;

  @NonNull
  public final TextView tvLoad;

  @NonNull
  public final TextView tvPicture;

  @NonNull
  public final TextView tvRouteName;

  /**
   * Private so that every instance comes from bind, which has already checked each argument for
   * null.
   */
  private LayoutInfoWindowAlertBaiduBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView ivAddress, @NonNull ImageView ivDoor,
      @NonNull ImageView ivLoad, @NonNull LinearLayout llDoor, @NonNull LinearLayout llFenceName,
      @NonNull LinearLayout llLoad, @NonNull LinearLayout llRouteName,
      @NonNull LinearLayout llSpeedContainer, @NonNull LinearLayout llTimeContainer,
      @NonNull LinearLayout mainContent, @NonNull TextView textCarNo, @NonNull TextView textPosition,
      @NonNull TextView textSpeed, @NonNull TextView textTime, @NonNull TextView tvDoor,
      @NonNull TextView tvFenceName, @NonNull TextView tvLoad, @NonNull TextView tvPicture,
      @NonNull TextView tvRouteName) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivAddress = ivAddress;
    this.ivDoor = ivDoor;
    this.ivLoad = ivLoad;
    this.llDoor = llDoor;
    this.llFenceName = llFenceName;
    this.llLoad = llLoad;
    this.llRouteName = llRouteName;
    this.llSpeedContainer = llSpeedContainer;
    this.llTimeContainer = llTimeContainer;
    this.mainContent = mainContent;
    this.textCarNo = textCarNo;
    this.textPosition = textPosition;
    this.textSpeed = textSpeed;
    this.textTime = textTime;
    this.tvDoor = tvDoor;
    this.tvFenceName = tvFenceName;
    this.tvLoad = tvLoad;
    this.tvPicture = tvPicture;
    this.tvRouteName = tvRouteName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes have no container to build layout
   * params against and nothing is attached; the caller adds getRoot to whatever will display it.
   */
  @NonNull
  public static LayoutInfoWindowAlertBaiduBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInfoWindowAlertBaiduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attaching is done by hand, so the inflater can build layout
    // params for the root; attachToRoot stays false so that inflate returns the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.layout_info_window_alert_baidu, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be the LinearLayout at the top of this layout: the lookups search beneath
   * it, and the final cast throws ClassCastException for any other view type.
   */
  @NonNull
  public static LayoutInfoWindowAlertBaiduBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // The lookups run in the constructor's argument order and the first absent id wins: if
      // imageView is found but nothing carries R.id.iv_address, id still holds R.id.iv_address at
      // the break and only that id is reported, even if later views are missing too.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_address;
      ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.iv_door;
      ImageView ivDoor = ViewBindings.findChildViewById(rootView, id);
      if (ivDoor == null) {
        break missingId;
      }

      id = R.id.iv_load;
      ImageView ivLoad = ViewBindings.findChildViewById(rootView, id);
      if (ivLoad == null) {
        break missingId;
      }

      id = R.id.ll_door;
      LinearLayout llDoor = ViewBindings.findChildViewById(rootView, id);
      if (llDoor == null) {
        break missingId;
      }

      id = R.id.ll_fence_name;
      LinearLayout llFenceName = ViewBindings.findChildViewById(rootView, id);
      if (llFenceName == null) {
        break missingId;
      }

      id = R.id.ll_load;
      LinearLayout llLoad = ViewBindings.findChildViewById(rootView, id);
      if (llLoad == null) {
        break missingId;
      }

      id = R.id.ll_route_name;
      LinearLayout llRouteName = ViewBindings.findChildViewById(rootView, id);
      if (llRouteName == null) {
        break missingId;
      }

      id = R.id.ll_speed_container;
      LinearLayout llSpeedContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSpeedContainer == null) {
        break missingId;
      }

      id = R.id.ll_time_container;
      LinearLayout llTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTimeContainer == null) {
        break missingId;
      }

      id = R.id.main_content;
      LinearLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.text_car_no;
      TextView textCarNo = ViewBindings.findChildViewById(rootView, id);
      if (textCarNo == null) {
        break missingId;
      }

      id = R.id.text_position;
      TextView textPosition = ViewBindings.findChildViewById(rootView, id);
      if (textPosition == null) {
        break missingId;
      }

      id = R.id.text_speed;
      TextView textSpeed = ViewBindings.findChildViewById(rootView, id);
      if (textSpeed == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.tv_door;
      TextView tvDoor = ViewBindings.findChildViewById(rootView, id);
      if (tvDoor == null) {
        break missingId;
      }

      id = R.id.tv_fence_name;
      TextView tvFenceName = ViewBindings.findChildViewById(rootView, id);
      if (tvFenceName == null) {
        break missingId;
      }

      id = R.id.tv_load;
      TextView tvLoad = ViewBindings.findChildViewById(rootView, id);
      if (tvLoad == null) {
        break missingId;
      }

      id = R.id.tv_picture;
      TextView tvPicture = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture == null) {
        break missingId;
      }

      id = R.id.tv_route_name;
      TextView tvRouteName = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteName == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeeded, so every argument is non-null.
      return new LayoutInfoWindowAlertBaiduBinding((LinearLayout) rootView, imageView, ivAddress,
          ivDoor, ivLoad, llDoor, llFenceName, llLoad, llRouteName, llSpeedContainer,
          llTimeContainer, mainContent, textCarNo, textPosition, textSpeed, textTime, tvDoor,
          tvFenceName, tvLoad, tvPicture, tvRouteName);
    }
    // getResourceName turns the numeric id into its package:type/entry name for a readable
    // message; this runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
