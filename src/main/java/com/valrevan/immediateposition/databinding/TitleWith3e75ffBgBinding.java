/*
 * Binds the title bar layout R.layout.title_with_3e75ff_bg to typed fields, with the same ten
 * required child views and the same lookup order as TitleWhiteBgBinding. inflate produces the tree
 * and hands its root to bind. bind resolves each view by id, throws at the first missing one, and
 * otherwise calls the private constructor. rootView and topbar hold the same RelativeLayout, so
 * changes made through either affect one view. All fields are final and set once.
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

public final class TitleWith3e75ffBgBinding implements ViewBinding {

  /**
   * Returned by getRoot and also passed in as topbar.
   */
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
   * Looked up fifth, so a missing view here is reported only if addIv, backIv, image_message and
   * iv_choose were all found.
   */
  @NonNull
  public final ImageView ivCustomerChose;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout topbar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvTrack;

  private TitleWith3e75ffBgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addIv,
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
  public static TitleWith3e75ffBgBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: null parent, and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleWith3e75ffBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root rather than the parent, which
    // is what bind needs. The manual addView afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.title_with_3e75ff_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleWith3e75ffBgBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. Breaking out of the labeled block skips construction and
    // leaves id naming the absent view, e.g. R.id.tv_track if only the last lookup fails.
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

      // Reuses rootView instead of searching for it; the cast throws ClassCastException for a root
      // of any other type.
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

      // The same rootView is cast again here, so both constructor arguments end up as one object.
      return new TitleWith3e75ffBgBinding((RelativeLayout) rootView, addIv, backIv, imageMessage,
          ivChoose, ivCustomerChose, rightIv, titleTv, topbar, tvConfirm, tvSetting, tvTrack);
    }
    // Only a break reaches here; the message ends with the full resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
