/*
 * Gives typed access to thirteen child views of the item_msg_list_car layout. The LinearLayout
 * root holds two images, a divider View, a RelativeLayout and nine text fields. inflate creates
 * the view tree and forwards it to bind, which finds every child by id in declaration order and
 * stops at the first one that is absent. bind either returns a fully populated instance or throws,
 * so code holding a binding can use any field without null checks. One id comes from a library's R
 * class instead of the app's, so the layout has to use that exact id for its lookup to succeed.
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

import com.valrevan.gljdw.R;

public final class ItemMsgListCarBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Declared as View, so whatever widget type carries the id satisfies the lookup.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final RelativeLayout rlDetail;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFenceName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvSubName;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUpdateTime;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemMsgListCarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCircle,
      @NonNull ImageView ivLogo, @NonNull View line1, @NonNull RelativeLayout rlDetail,
      @NonNull TextView tvAddress, @NonNull TextView tvDate, @NonNull TextView tvFenceName,
      @NonNull TextView tvName, @NonNull TextView tvRemind, @NonNull TextView tvSubName,
      @NonNull TextView tvTemperature, @NonNull TextView tvType, @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.ivCircle = ivCircle;
    this.ivLogo = ivLogo;
    this.line1 = line1;
    this.rlDetail = rlDetail;
    this.tvAddress = tvAddress;
    this.tvDate = tvDate;
    this.tvFenceName = tvFenceName;
    this.tvName = tvName;
    this.tvRemind = tvRemind;
    this.tvSubName = tvSubName;
    this.tvTemperature = tvTemperature;
    this.tvType = tvType;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgListCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgListCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_msg_list_car, parent, false);
    if (attachToParent) {
      // The view is added here rather than through the inflater because with attachToRoot true the
      // inflater returns parent instead of the item, and bind would then search the wrong tree.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgListCarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order, so if several views are missing the error names the earliest;
      // for example, iv_circle is reported before tv_name.
      id = R.id.iv_circle;
      ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // This id is resolved through com.youth.banner.R instead of the app's R. The divider in the
      // layout must carry that same line1 id for the lookup to find it.
      id = com.youth.banner.R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.rl_detail;
      RelativeLayout rlDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlDetail == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_fence_name;
      TextView tvFenceName = ViewBindings.findChildViewById(rootView, id);
      if (tvFenceName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tv_sub_name;
      TextView tvSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubName == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // This is the last check. Passing it means all thirteen views exist, so the constructor can
      // be called.
      id = R.id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      return new ItemMsgListCarBinding((LinearLayout) rootView, ivCircle, ivLogo, line1, rlDetail,
          tvAddress, tvDate, tvFenceName, tvName, tvRemind, tvSubName, tvTemperature, tvType,
          tvUpdateTime);
    }
    // Names the failing view, for example package:id/tv_update_time when only the last lookup
    // fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
