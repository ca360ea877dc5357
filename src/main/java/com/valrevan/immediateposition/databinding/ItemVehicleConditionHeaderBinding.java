/*
 * Binds the item_vehicle_condition_header layout, a LinearLayout root that is also exposed as
 * llParent, with a single tvKey text view. bind casts the root and searches its children for
 * tv_key. It then either builds the holder or throws a NullPointerException naming tv_key.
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

public final class ItemVehicleConditionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root itself, so llParent and getRoot return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvKey;

  private ItemVehicleConditionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llParent, @NonNull TextView tvKey) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.tvKey = tvKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleConditionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleConditionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vehicle_condition_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleConditionHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout llParent = (LinearLayout) rootView;

      // Assigned before the search, so tv_key is the only id that can reach the throw. If the root
      // is not a LinearLayout, the cast above fails first with ClassCastException.
      id = R.id.tv_key;
      TextView tvKey = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_key);
      if (tvKey == null) {
        break missingId;
      }

      return new ItemVehicleConditionHeaderBinding((LinearLayout) rootView, llParent, tvKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
