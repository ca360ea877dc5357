/*
 * Binds the item_overspeed_detail layout to typed fields for four TextViews, with its LinearLayout
 * root also exposed as llSpeedingItemContainer. inflate produces the view tree and passes it to
 * bind. bind takes the container directly from the root and then looks up the four text views by
 * id in order. If any lookup fails, bind throws naming that id. Otherwise rootView and
 * llSpeedingItemContainer refer to the same object.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ItemOverspeedDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root rather than from a lookup.
   */
  @NonNull
  public final LinearLayout llSpeedingItemContainer;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTipAddress;

  private ItemOverspeedDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSpeedingItemContainer, @NonNull TextView tvAddress,
      @NonNull TextView tvDate, @NonNull TextView tvSpeed, @NonNull TextView tvTipAddress) {
    this.rootView = rootView;
    this.llSpeedingItemContainer = llSpeedingItemContainer;
    this.tvAddress = tvAddress;
    this.tvDate = tvDate;
    this.tvSpeed = tvSpeed;
    this.tvTipAddress = tvTipAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOverspeedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOverspeedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is the item view; the parent, if given, only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.item_overspeed_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOverspeedDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Taken from the root by a cast, not a lookup, because findChildViewById only searches below
      // the root. No id is assigned for this step, so it can never be the one named in the error.
      LinearLayout llSpeedingItemContainer = (LinearLayout) rootView;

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

      // rootView is cast again for the root field, so both of the first two arguments are the same
      // LinearLayout.
      return new ItemOverspeedDetailBinding((LinearLayout) rootView, llSpeedingItemContainer,
          tvAddress, tvDate, tvSpeed, tvTipAddress);
    }
    // Only tv_address, tv_date, tv_speed or tv_tip_address can be named here, because the
    // container step has no break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
