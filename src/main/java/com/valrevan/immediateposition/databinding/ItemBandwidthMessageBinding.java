/*
 * Binds the item_bandwidth_message layout: a ConstraintLayout root holding six TextViews, exposed
 * as final fields. Both inflate overloads hand the inflated tree to bind. bind looks up the six
 * TextViews in order and calls the private constructor only when all are found. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ItemBandwidthMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBandwidth;

  @NonNull
  public final TextView tvFreeBandwidth;

  @NonNull
  public final TextView tvFreeNum;

  @NonNull
  public final TextView tvImei;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPayNum;

  private ItemBandwidthMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBandwidth, @NonNull TextView tvFreeBandwidth,
      @NonNull TextView tvFreeNum, @NonNull TextView tvImei, @NonNull TextView tvName,
      @NonNull TextView tvPayNum) {
    this.rootView = rootView;
    this.tvBandwidth = tvBandwidth;
    this.tvFreeBandwidth = tvFreeBandwidth;
    this.tvFreeNum = tvFreeNum;
    this.tvImei = tvImei;
    this.tvName = tvName;
    this.tvPayNum = tvPayNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBandwidthMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root has no parent
    // and no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBandwidthMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than the parent, which is what
    // bind expects; with true, bind would receive the parent.
    View root = inflater.inflate(R.layout.item_bandwidth_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBandwidthMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    // Example: with tv_bandwidth and tv_free_bandwidth present but tv_free_num absent, the third
    // check breaks out with id equal to R.id.tv_free_num, and the later lookups never run.
    missingId: {
      id = R.id.tv_bandwidth;
      TextView tvBandwidth = ViewBindings.findChildViewById(rootView, id);
      if (tvBandwidth == null) {
        break missingId;
      }

      id = R.id.tv_free_bandwidth;
      TextView tvFreeBandwidth = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeBandwidth == null) {
        break missingId;
      }

      id = R.id.tv_free_num;
      TextView tvFreeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeNum == null) {
        break missingId;
      }

      id = R.id.tv_imei;
      TextView tvImei = ViewBindings.findChildViewById(rootView, id);
      if (tvImei == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pay_num;
      TextView tvPayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPayNum == null) {
        break missingId;
      }

      return new ItemBandwidthMessageBinding((ConstraintLayout) rootView, tvBandwidth,
          tvFreeBandwidth, tvFreeNum, tvImei, tvName, tvPayNum);
    }
    // Resolving the name needs the root's Resources; the message then shows the resource name in
    // place of the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
