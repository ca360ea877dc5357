/*
 * Binds the item_mileage_home layout to typed fields. The layout is a LinearLayout root holding
 * info and more icons, a SwitchCompat, three numbered info texts, plan date and tvPlanMi texts, a
 * type text and an icon view. Both inflate overloads create the view without letting the inflater
 * attach it, add it to the parent if asked, and end in bind. bind resolves ten children in a fixed
 * order and throws a NullPointerException naming the first missing id. A returned binding
 * therefore has every field set.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ItemMileageHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivMore;

  /**
   * Exposed as found; this class neither reads nor sets its checked state or listeners.
   */
  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final TextView tvInfo1;

  @NonNull
  public final TextView tvInfo2;

  @NonNull
  public final TextView tvInfo3;

  @NonNull
  public final TextView tvPlanDate;

  @NonNull
  public final TextView tvPlanMi;

  @NonNull
  public final TextView tvType;

  /**
   * Typed only as View, so bind accepts any view class under view_icon.
   */
  @NonNull
  public final View viewIcon;

  private ItemMileageHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivInfo,
      @NonNull ImageView ivMore, @NonNull SwitchCompat switchCompat, @NonNull TextView tvInfo1,
      @NonNull TextView tvInfo2, @NonNull TextView tvInfo3, @NonNull TextView tvPlanDate,
      @NonNull TextView tvPlanMi, @NonNull TextView tvType, @NonNull View viewIcon) {
    this.rootView = rootView;
    this.ivInfo = ivInfo;
    this.ivMore = ivMore;
    this.switchCompat = switchCompat;
    this.tvInfo1 = tvInfo1;
    this.tvInfo2 = tvInfo2;
    this.tvInfo3 = tvInfo3;
    this.tvPlanDate = tvPlanDate;
    this.tvPlanMi = tvPlanMi;
    this.tvType = tvType;
    this.viewIcon = viewIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMileageHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout params are not built at inflate time, so the container
    // that adds the view must give it params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMileageHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout params. attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.item_mileage_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMileageHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.switch_compat;
      // The found view is handed back as SwitchCompat, so an android.widget.Switch under this id
      // throws ClassCastException here rather than the missing-view exception.
      SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      // tv_info1, tv_info2 and tv_info3 are separate ids checked one at a time, so a missing
      // tv_info2 is reported even when the other two exist.
      id = R.id.tv_info1;
      TextView tvInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo1 == null) {
        break missingId;
      }

      id = R.id.tv_info2;
      TextView tvInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo2 == null) {
        break missingId;
      }

      id = R.id.tv_info3;
      TextView tvInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo3 == null) {
        break missingId;
      }

      id = R.id.tv_plan_date;
      TextView tvPlanDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDate == null) {
        break missingId;
      }

      id = R.id.tv_plan_mi;
      TextView tvPlanMi = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanMi == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.view_icon;
      View viewIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewIcon == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all ten lookups succeed.
      return new ItemMileageHomeBinding((LinearLayout) rootView, ivInfo, ivMore, switchCompat,
          tvInfo1, tvInfo2, tvInfo3, tvPlanDate, tvPlanMi, tvType, viewIcon);
    }
    // Example: if only view_icon is absent, nine lookups pass, id holds R.id.view_icon, and its
    // package:type/entry name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
