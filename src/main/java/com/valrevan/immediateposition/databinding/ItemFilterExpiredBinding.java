/*
 * Binds the twelve children of one inflated layout: two buttons and ten text views, under a
 * LinearLayout root. inflate inflates the layout and passes its root to bind. bind walks the
 * children in a fixed order and returns a binding only if every lookup succeeds. Otherwise it
 * throws a NullPointerException naming the first child it could not find. Because the constructor
 * is private and bind is its only caller, every field of an instance refers to a view that existed
 * at bind time. Adding or renaming a child means updating the field, the constructor parameters
 * and the lookup sequence together.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ItemFilterExpiredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btOk;

  @NonNull
  public final Button btReset;

  @NonNull
  public final TextView tvIncludeSub;

  @NonNull
  public final TextView tvTime30;

  @NonNull
  public final TextView tvTime7;

  @NonNull
  public final TextView tvTimeAll;

  @NonNull
  public final TextView tvTimeInfo;

  @NonNull
  public final TextView tvTimeToday;

  @NonNull
  public final TextView tvTypeAll;

  @NonNull
  public final TextView tvTypeExpired;

  @NonNull
  public final TextView tvTypeOnlineOrOffline;

  @NonNull
  public final TextView tvTypePlatform;

  /**
   * Parameters follow the same order as the lookups in bind; the call at the end of bind must
   * match this order exactly, since most of them share the TextView type and would not be caught
   * if swapped.
   */
  private ItemFilterExpiredBinding(@NonNull LinearLayout rootView, @NonNull Button btOk,
      @NonNull Button btReset, @NonNull TextView tvIncludeSub, @NonNull TextView tvTime30,
      @NonNull TextView tvTime7, @NonNull TextView tvTimeAll, @NonNull TextView tvTimeInfo,
      @NonNull TextView tvTimeToday, @NonNull TextView tvTypeAll, @NonNull TextView tvTypeExpired,
      @NonNull TextView tvTypeOnlineOrOffline, @NonNull TextView tvTypePlatform) {
    this.rootView = rootView;
    this.btOk = btOk;
    this.btReset = btReset;
    this.tvIncludeSub = tvIncludeSub;
    this.tvTime30 = tvTime30;
    this.tvTime7 = tvTime7;
    this.tvTimeAll = tvTimeAll;
    this.tvTimeInfo = tvTimeInfo;
    this.tvTimeToday = tvTimeToday;
    this.tvTypeAll = tvTypeAll;
    this.tvTypeExpired = tvTypeExpired;
    this.tvTypeOnlineOrOffline = tvTypeOnlineOrOffline;
    this.tvTypePlatform = tvTypePlatform;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root's XML layout parameters are not resolved and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, which bind needs, instead of the
    // parent.
    View root = inflater.inflate(R.layout.item_filter_expired, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, so callers asking to attach must supply
      // one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterExpiredBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out to the error below.
    int id;
    missingId: {
      // Order of these lookups decides which id is reported when several are absent: if both
      // tv_time_7 and tv_type_all are missing, the message names tv_time_7 because it is checked
      // first.
      id = R.id.bt_ok;
      // findChildViewById is generic, so a child with this id that is not a Button throws
      // ClassCastException at this assignment instead of yielding null.
      Button btOk = ViewBindings.findChildViewById(rootView, id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.bt_reset;
      Button btReset = ViewBindings.findChildViewById(rootView, id);
      if (btReset == null) {
        break missingId;
      }

      id = R.id.tv_include_sub;
      TextView tvIncludeSub = ViewBindings.findChildViewById(rootView, id);
      if (tvIncludeSub == null) {
        break missingId;
      }

      id = R.id.tv_time_30;
      TextView tvTime30 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime30 == null) {
        break missingId;
      }

      id = R.id.tv_time_7;
      TextView tvTime7 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime7 == null) {
        break missingId;
      }

      id = R.id.tv_time_all;
      TextView tvTimeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAll == null) {
        break missingId;
      }

      id = R.id.tv_time_info;
      TextView tvTimeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeInfo == null) {
        break missingId;
      }

      id = R.id.tv_time_today;
      TextView tvTimeToday = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeToday == null) {
        break missingId;
      }

      id = R.id.tv_type_all;
      TextView tvTypeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeAll == null) {
        break missingId;
      }

      id = R.id.tv_type_expired;
      TextView tvTypeExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeExpired == null) {
        break missingId;
      }

      id = R.id.tv_type_online_or_offline;
      TextView tvTypeOnlineOrOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOnlineOrOffline == null) {
        break missingId;
      }

      id = R.id.tv_type_platform;
      TextView tvTypePlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvTypePlatform == null) {
        break missingId;
      }

      // The cast assumes rootView is the root of this layout; another root type throws
      // ClassCastException.
      return new ItemFilterExpiredBinding((LinearLayout) rootView, btOk, btReset, tvIncludeSub,
          tvTime30, tvTime7, tvTimeAll, tvTimeInfo, tvTimeToday, tvTypeAll, tvTypeExpired,
          tvTypeOnlineOrOffline, tvTypePlatform);
    }
    // id still holds the failed lookup, and getResourceName turns it into a package:id/name string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
