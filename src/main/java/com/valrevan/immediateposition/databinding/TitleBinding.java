/*
 * Gives typed access to the views of a title bar layout whose root is a RelativeLayout. inflate
 * builds the tree from R.layout.title and passes the root to bind. bind resolves nine child views
 * by id in declaration order and throws on the first one not found. The root fills two slots: it
 * is stored as rootView and again as topbar, so both refer to one object. Instances come only from
 * bind through the private constructor, and all references are final.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class TitleBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addIv;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView imageMessage;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final TextView titleTv;

  /**
   * Same object as rootView; no id lookup backs it, so it can never be the cause of a missing-view
   * exception.
   */
  @NonNull
  public final RelativeLayout topbar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvTrack;

  private TitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addIv,
      @NonNull ImageView backIv, @NonNull ImageView imageMessage, @NonNull ImageView ivChoose,
      @NonNull ImageView rightIv, @NonNull TextView titleTv, @NonNull RelativeLayout topbar,
      @NonNull TextView tvConfirm, @NonNull TextView tvSetting, @NonNull TextView tvTrack) {
    this.rootView = rootView;
    this.addIv = addIv;
    this.backIv = backIv;
    this.imageMessage = imageMessage;
    this.ivChoose = ivChoose;
    this.rightIv = rightIv;
    this.titleTv = titleTv;
    this.topbar = topbar;
    this.tvConfirm = tvConfirm;
    this.tvSetting = tvSetting;
    this.tvTrack = tvTrack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root instead of the parent. With
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id first, so the break leaves id pointing at the failed lookup. If backIv
    // is absent, addIv is found, id becomes R.id.backIv, and the exception names that entry.
    missingId: {
      id = R.id.addIv;
      ImageView addIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (addIv == null) {
        break missingId;
      }

      id = R.id.backIv;
      ImageView backIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.image_message;
      ImageView imageMessage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageMessage == null) {
        break missingId;
      }

      id = R.id.iv_choose;
      ImageView ivChoose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.rightIv;
      ImageView rightIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Taken directly from the argument rather than looked up by id. A root that is not a
      // RelativeLayout throws ClassCastException here, after the first six lookups have succeeded.
      RelativeLayout topbar = (RelativeLayout) rootView;

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_track;
      TextView tvTrack = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTrack == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as topbar.
      return new TitleBinding((RelativeLayout) rootView, addIv, backIv, imageMessage, ivChoose,
          rightIv, titleTv, topbar, tvConfirm, tvSetting, tvTrack);
    }
    // Only reached through a break; getResourceName expands the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
