/*
 * Binds the item_speeding_overview layout. It holds a LinearLayout root, also exposed as
 * llSpeedingItemContainer, two address ConstraintLayouts with their ImageViews and TextViews,
 * date, speed and tip TextViews, and a nested binding for the included view with id line. Both
 * inflate overloads end in bind, which checks eleven child ids in a fixed order and throws with
 * the first one it cannot find. The nested binding is built partway through that sequence, before
 * the TextViews are checked.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ItemSpeedingOverviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAddressCn;

  @NonNull
  public final ConstraintLayout clAddressOther;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivAddressOther;

  /**
   * Holds a binding for the included line view rather than a bare View, so that layout's own
   * fields are reached through this one.
   */
  @NonNull
  public final LineF6f6f61DpHeightBinding line;

  @NonNull
  public final LinearLayout llSpeedingItemContainer;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressOther;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTipAddress;

  @NonNull
  public final TextView tvTipAddressOther;

  private ItemSpeedingOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAddressCn, @NonNull ConstraintLayout clAddressOther,
      @NonNull ImageView ivAddress, @NonNull ImageView ivAddressOther,
      @NonNull LineF6f6f61DpHeightBinding line, @NonNull LinearLayout llSpeedingItemContainer,
      @NonNull TextView tvAddress, @NonNull TextView tvAddressOther, @NonNull TextView tvDate,
      @NonNull TextView tvSpeed, @NonNull TextView tvTipAddress,
      @NonNull TextView tvTipAddressOther) {
    this.rootView = rootView;
    this.clAddressCn = clAddressCn;
    this.clAddressOther = clAddressOther;
    this.ivAddress = ivAddress;
    this.ivAddressOther = ivAddressOther;
    this.line = line;
    this.llSpeedingItemContainer = llSpeedingItemContainer;
    this.tvAddress = tvAddress;
    this.tvAddressOther = tvAddressOther;
    this.tvDate = tvDate;
    this.tvSpeed = tvSpeed;
    this.tvTipAddress = tvTipAddress;
    this.tvTipAddressOther = tvTipAddressOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeedingOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeedingOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are generated, and attach is always false so
    // inflate returns the item root. Attaching is done by hand, and attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_speeding_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeedingOverviewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The order of the lookups below fixes which id is reported. If tv_date and tv_speed are both
    // missing, tv_date is checked first, so the message names tv_date.
    missingId: {
      id = R.id.cl_address_cn;
      ConstraintLayout clAddressCn = ViewBindings.findChildViewById(rootView, id);
      if (clAddressCn == null) {
        break missingId;
      }

      id = R.id.cl_address_other;
      ConstraintLayout clAddressOther = ViewBindings.findChildViewById(rootView, id);
      if (clAddressOther == null) {
        break missingId;
      }

      id = R.id.iv_address;
      ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.iv_address_other;
      ImageView ivAddressOther = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressOther == null) {
        break missingId;
      }

      id = R.id.line;
      // This is fetched as a plain View and handed to LineF6f6f61DpHeightBinding.bind, which
      // builds the nested binding stored in the line field.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }
      LineF6f6f61DpHeightBinding lineBinding = LineF6f6f61DpHeightBinding.bind(line);

      // This is not a lookup: the container is the root itself, so it has no id check. It comes
      // after five successful lookups, and a root that is not a LinearLayout throws
      // ClassCastException at this point.
      LinearLayout llSpeedingItemContainer = (LinearLayout) rootView;

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_other;
      TextView tvAddressOther = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressOther == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_tip_address;
      TextView tvTipAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvTipAddress == null) {
        break missingId;
      }

      id = R.id.tv_tip_address_other;
      TextView tvTipAddressOther = ViewBindings.findChildViewById(rootView, id);
      if (tvTipAddressOther == null) {
        break missingId;
      }

      // rootView and llSpeedingItemContainer receive the same LinearLayout.
      return new ItemSpeedingOverviewBinding((LinearLayout) rootView, clAddressCn, clAddressOther,
          ivAddress, ivAddressOther, lineBinding, llSpeedingItemContainer, tvAddress,
          tvAddressOther, tvDate, tvSpeed, tvTipAddress, tvTipAddressOther);
    }
    // This maps the id of the first missing view to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
