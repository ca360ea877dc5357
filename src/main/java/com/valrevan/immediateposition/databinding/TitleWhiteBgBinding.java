/*
 * Wraps the views of the white-background title bar layout in one object, with a field per view.
 * inflate creates the tree from R.layout.title_white_bg, and bind then looks up ten child views by
 * id, stopping with an exception at the first absent one. Compared with TitleBinding, it also
 * requires ivCustomerChose, so a layout lacking that view fails here. The RelativeLayout root is
 * stored both as rootView and as topbar. Only bind can construct an instance, and every reference
 * is final.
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

public final class TitleWhiteBgBinding implements ViewBinding {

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

  /**
   * Required view; bind looks it up after ivChoose and before rightIv, so its absence is reported
   * only when the four earlier views exist.
   */
  @NonNull
  public final ImageView ivCustomerChose;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final TextView titleTv;

  /**
   * Not a separate child: it is the root passed to bind, cast to RelativeLayout, so it is the same
   * object getRoot returns.
   */
  @NonNull
  public final RelativeLayout topbar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvTrack;

  private TitleWhiteBgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addIv,
      @NonNull ImageView backIv, @NonNull ImageView imageMessage, @NonNull ImageView ivChoose,
      @NonNull ImageView ivCustomerChose, @NonNull ImageView rightIv, @NonNull TextView titleTv,
      @NonNull RelativeLayout topbar, @NonNull TextView tvConfirm, @NonNull TextView tvSetting,
      @NonNull TextView tvTrack) {
    this.rootView = rootView;
    this.addIv = addIv;
    this.backIv = backIv;
    this.imageMessage = imageMessage;
    this.ivChoose = ivChoose;
    this.ivCustomerChose = ivCustomerChose;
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
  public static TitleWhiteBgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleWhiteBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root that bind
    // expects. Attaching is done afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.title_white_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleWhiteBgBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each sets id first, so a break carries the failing id out of
    // the block. For example, with iv_customer_chose absent, id ends as R.id.iv_customer_chose.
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

      id = R.id.iv_customer_chose;
      ImageView ivCustomerChose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerChose == null) {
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

      // Throws ClassCastException here if rootView is not a RelativeLayout; this is reached only
      // once the first seven lookups succeed.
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

      return new TitleWhiteBgBinding((RelativeLayout) rootView, addIv, backIv, imageMessage, ivChoose,
          ivCustomerChose, rightIv, titleTv, topbar, tvConfirm, tvSetting, tvTrack);
    }
    // getResourceName converts the id to its full name; if the id has no resource, it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
