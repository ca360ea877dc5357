/*
 * Binds the thirteen views of an alert info-window layout to final fields so callers can set text
 * and visibility directly. inflate builds the tree from R.layout.layout_info_window_alert and
 * passes its root to bind; bind can also be called on a tree inflated elsewhere. bind checks each
 * id in turn and either returns a binding whose fields are all non-null or throws naming the first
 * absent id.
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
 * Its fields are the subset of LayoutInfoWindowAlertBaiduBinding without the address, door and
 * load views; the shared ids are resolved the same way in both.
 */
public final class LayoutInfoWindowAlertBinding implements ViewBinding {
  /**
   * The top LinearLayout passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout llFenceName;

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
  public final TextView tvFenceName;

  @NonNull
  public final TextView tvPicture;

  @NonNull
  public final TextView tvRouteName;

  private LayoutInfoWindowAlertBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull LinearLayout llFenceName,
      @NonNull LinearLayout llRouteName, @NonNull LinearLayout llSpeedContainer,
      @NonNull LinearLayout llTimeContainer, @NonNull LinearLayout mainContent,
      @NonNull TextView textCarNo, @NonNull TextView textPosition, @NonNull TextView textSpeed,
      @NonNull TextView textTime, @NonNull TextView tvFenceName, @NonNull TextView tvPicture,
      @NonNull TextView tvRouteName) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.llFenceName = llFenceName;
    this.llRouteName = llRouteName;
    this.llSpeedContainer = llSpeedContainer;
    this.llTimeContainer = llTimeContainer;
    this.mainContent = mainContent;
    this.textCarNo = textCarNo;
    this.textPosition = textPosition;
    this.textSpeed = textSpeed;
    this.textTime = textTime;
    this.tvFenceName = tvFenceName;
    this.tvPicture = tvPicture;
    this.tvRouteName = tvRouteName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent; nothing is attached and the root's layout attributes
   * get no parent to resolve against.
   */
  @NonNull
  public static LayoutInfoWindowAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInfoWindowAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attachToRoot false makes the inflater return the layout
    // root, with params suited to parent, and leaves attaching to the next step.
    View root = inflater.inflate(R.layout.layout_info_window_alert, parent, false);
    // A true attachToParent with a null parent reaches addView on null and throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view must be a LinearLayout holding all thirteen ids below it; a different root type fails
   * the cast at the end with ClassCastException.
   */
  @NonNull
  public static LayoutInfoWindowAlertBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // Order matters only for the error: with ll_route_name and text_time both absent, the checks
      // stop at ll_route_name and the message names just that id.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ll_fence_name;
      LinearLayout llFenceName = ViewBindings.findChildViewById(rootView, id);
      if (llFenceName == null) {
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

      id = R.id.tv_fence_name;
      TextView tvFenceName = ViewBindings.findChildViewById(rootView, id);
      if (tvFenceName == null) {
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

      // Every local here was checked, so the binding is built with no null fields.
      return new LayoutInfoWindowAlertBinding((LinearLayout) rootView, imageView, llFenceName,
          llRouteName, llSpeedContainer, llTimeContainer, mainContent, textCarNo, textPosition,
          textSpeed, textTime, tvFenceName, tvPicture, tvRouteName);
    }
    // Only reached by a break, so id holds the first view not found; getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
