/*
 * Binds the fragment_mine_car layout, whose root is a LinearLayout, to sixteen typed fields: an
 * avatar, four icons, nine menu rows and two text views. Both inflate paths end in bind, which
 * finds each child by id in a fixed order and builds the binding only when none is missing. If one
 * is missing, the first absent id is reported by resource name in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gljdw.R;

public final class FragmentMineCarBinding implements ViewBinding {
  /**
   * The layout root, typed as LinearLayout and returned as-is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSetting;

  /**
   * The nine menu rows are separate fields rather than a list, so each row is addressed by its
   * number.
   */
  @NonNull
  public final RelativeLayout rlMenu1;

  @NonNull
  public final RelativeLayout rlMenu2;

  @NonNull
  public final RelativeLayout rlMenu3;

  @NonNull
  public final RelativeLayout rlMenu4;

  @NonNull
  public final RelativeLayout rlMenu5;

  @NonNull
  public final RelativeLayout rlMenu6;

  @NonNull
  public final RelativeLayout rlMenu7;

  @NonNull
  public final RelativeLayout rlMenu8;

  @NonNull
  public final RelativeLayout rlMenu9;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private; only bind calls it, after all sixteen views have been confirmed non-null.
   */
  private FragmentMineCarBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivEdit, @NonNull ImageView ivHelp,
      @NonNull ImageView ivScan, @NonNull ImageView ivSetting, @NonNull RelativeLayout rlMenu1,
      @NonNull RelativeLayout rlMenu2, @NonNull RelativeLayout rlMenu3,
      @NonNull RelativeLayout rlMenu4, @NonNull RelativeLayout rlMenu5,
      @NonNull RelativeLayout rlMenu6, @NonNull RelativeLayout rlMenu7,
      @NonNull RelativeLayout rlMenu8, @NonNull RelativeLayout rlMenu9, @NonNull TextView tvName,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivEdit = ivEdit;
    this.ivHelp = ivHelp;
    this.ivScan = ivScan;
    this.ivSetting = ivSetting;
    this.rlMenu1 = rlMenu1;
    this.rlMenu2 = rlMenu2;
    this.rlMenu3 = rlMenu3;
    this.rlMenu4 = rlMenu4;
    this.rlMenu5 = rlMenu5;
    this.rlMenu6 = rlMenu6;
    this.rlMenu7 = rlMenu7;
    this.rlMenu8 = rlMenu8;
    this.rlMenu9 = rlMenu9;
    this.tvName = tvName;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment, which leaves the root without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout root rather than the parent. Attachment, if
    // requested, happens on the next lines, which need a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to already contain this layout's hierarchy. findChildViewById only looks
   * below rootView and returns null for an id it cannot find.
   */
  @NonNull
  public static FragmentMineCarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup so that, when a break leaves the block, it still names
      // the view that was not found.
      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      // The menu rows are checked in numeric order, so a missing rl_menu3 is reported even if
      // rl_menu7 is also absent.
      id = R.id.rl_menu1;
      RelativeLayout rlMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (rlMenu1 == null) {
        break missingId;
      }

      id = R.id.rl_menu2;
      RelativeLayout rlMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (rlMenu2 == null) {
        break missingId;
      }

      id = R.id.rl_menu3;
      RelativeLayout rlMenu3 = ViewBindings.findChildViewById(rootView, id);
      if (rlMenu3 == null) {
        break missingId;
      }

      id = R.id.rl_menu4;
      RelativeLayout rlMenu4 = ViewBindings.findChildViewById(rootView, id);
      if (rlMenu4 == null) {
        break missingId;
      }

      id = R.id.rl_menu5;
      RelativeLayout rlMenu5 = ViewBindings.findChildViewById(rootView, id);
      if (rlMenu5 == null) {
        break missingId;
      }

      id = R.id.rl_menu6;
      RelativeLayout rlMenu6 = ViewBindings.findChildViewById(rootView, id);
      if (rlMenu6 == null) {
        break missingId;
      }

      id = R.id.rl_menu7;
      RelativeLayout rlMenu7 = ViewBindings.findChildViewById(rootView, id);
      if (rlMenu7 == null) {
        break missingId;
      }

      id = R.id.rl_menu8;
      RelativeLayout rlMenu8 = ViewBindings.findChildViewById(rootView, id);
      if (rlMenu8 == null) {
        break missingId;
      }

      id = R.id.rl_menu9;
      RelativeLayout rlMenu9 = ViewBindings.findChildViewById(rootView, id);
      if (rlMenu9 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new FragmentMineCarBinding((LinearLayout) rootView, ivAvatar, ivEdit, ivHelp, ivScan,
          ivSetting, rlMenu1, rlMenu2, rlMenu3, rlMenu4, rlMenu5, rlMenu6, rlMenu7, rlMenu8, rlMenu9,
          tvName, tvUserName);
    }
    // Only reached through a break. The resource name, not the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
