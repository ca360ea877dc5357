/*
 * Binds a LinearLayout list row with two ImageViews, a nested LinearLayout and six TextViews, and
 * exposes each as a final field. inflate creates the row from its layout resource, attaches it to
 * the parent only when asked, and passes it to bind. bind looks up the nine children in a fixed
 * order. It leaves the labeled block at the first one absent and throws a NullPointerException
 * naming that id. If all are present, it casts the root and builds the binding.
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

public final class ItemCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final ImageView ivCheck;

  /**
   * Typed as a LinearLayout, not a single widget, so callers can toggle or style a group of child
   * views at once.
   */
  @NonNull
  public final LinearLayout llExpired;

  @NonNull
  public final TextView tvCarName;

  @NonNull
  public final TextView tvInactivated;

  @NonNull
  public final TextView tvNoLocation;

  @NonNull
  public final TextView tvOfflineTime;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvStaticTime;

  /**
   * Private, so instances come only from bind, which guarantees that every field is non-null.
   */
  private ItemCarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCar,
      @NonNull ImageView ivCheck, @NonNull LinearLayout llExpired, @NonNull TextView tvCarName,
      @NonNull TextView tvInactivated, @NonNull TextView tvNoLocation,
      @NonNull TextView tvOfflineTime, @NonNull TextView tvSpeed, @NonNull TextView tvStaticTime) {
    this.rootView = rootView;
    this.ivCar = ivCar;
    this.ivCheck = ivCheck;
    this.llExpired = llExpired;
    this.tvCarName = tvCarName;
    this.tvInactivated = tvInactivated;
    this.tvNoLocation = tvNoLocation;
    this.tvOfflineTime = tvOfflineTime;
    this.tvSpeed = tvSpeed;
    this.tvStaticTime = tvStaticTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarBinding bind(@NonNull View rootView) {
    int id;
    // The break target. Every failed lookup assigns id and jumps to the code after this block, so
    // the throw always sees an assigned id.
    missingId: {
      ImageView ivCar = ViewBindings.findChildViewById(rootView, R.id.iv_car);
      if (ivCar == null) {
        id = R.id.iv_car;
        break missingId;
      }
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, R.id.iv_check);
      if (ivCheck == null) {
        id = R.id.iv_check;
        break missingId;
      }
      // The lookup is generic, so the result is typed as LinearLayout by assignment. A view with
      // this id of another type would fail with ClassCastException.
      LinearLayout llExpired = ViewBindings.findChildViewById(rootView, R.id.ll_expired);
      if (llExpired == null) {
        id = R.id.ll_expired;
        break missingId;
      }
      TextView tvCarName = ViewBindings.findChildViewById(rootView, R.id.tv_car_name);
      if (tvCarName == null) {
        id = R.id.tv_car_name;
        break missingId;
      }
      TextView tvInactivated = ViewBindings.findChildViewById(rootView, R.id.tv_inactivated);
      if (tvInactivated == null) {
        id = R.id.tv_inactivated;
        break missingId;
      }
      TextView tvNoLocation = ViewBindings.findChildViewById(rootView, R.id.tv_no_location);
      if (tvNoLocation == null) {
        id = R.id.tv_no_location;
        break missingId;
      }
      TextView tvOfflineTime = ViewBindings.findChildViewById(rootView, R.id.tv_offline_time);
      if (tvOfflineTime == null) {
        id = R.id.tv_offline_time;
        break missingId;
      }
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, R.id.tv_speed);
      if (tvSpeed == null) {
        id = R.id.tv_speed;
        break missingId;
      }
      // The last of nine checks. Reaching it means the eight earlier ids were all found.
      TextView tvStaticTime = ViewBindings.findChildViewById(rootView, R.id.tv_static_time);
      if (tvStaticTime == null) {
        id = R.id.tv_static_time;
        break missingId;
      }
      // The root cast happens only here, after every child lookup has succeeded.
      return new ItemCarBinding((LinearLayout) rootView, ivCar, ivCheck, llExpired, tvCarName,
          tvInactivated, tvNoLocation, tvOfflineTime, tvSpeed, tvStaticTime);
    }
    // For example, with tv_speed missing and the seven earlier views present, id holds
    // R.id.tv_speed. The message then reads "Missing required view with ID:
    // <package>:id/tv_speed".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
