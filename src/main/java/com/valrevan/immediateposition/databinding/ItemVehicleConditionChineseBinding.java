/*
 * Binds the item_vehicle_condition_chinese layout, which has the same shape as the other
 * vehicle-condition row: a LinearLayout root that doubles as llParent, plus tvKey and tvValue text
 * views. bind casts the root, looks up tv_key and then tv_value, and throws naming the first one
 * missing. Every field of a returned holder is non-null.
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

public final class ItemVehicleConditionChineseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvValue;

  private ItemVehicleConditionChineseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llParent, @NonNull TextView tvKey, @NonNull TextView tvValue) {
    this.rootView = rootView;
    // llParent receives the same root reference that bind also passes as rootView.
    this.llParent = llParent;
    this.tvKey = tvKey;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleConditionChineseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleConditionChineseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here. addView attaches the view afterwards when
    // requested, and a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_vehicle_condition_chinese, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleConditionChineseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout llParent = (LinearLayout) rootView;

      // Because the id is recorded ahead of the search, a miss on tv_key breaks out with id
      // already equal to tv_key.
      id = R.id.tv_key;
      TextView tvKey = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_key);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_value;
      // Example: if tv_key is found but tv_value is not, id was reassigned on the line above, so
      // the message names tv_value.
      TextView tvValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_value);
      if (tvValue == null) {
        break missingId;
      }

      return new ItemVehicleConditionChineseBinding((LinearLayout) rootView, llParent, tvKey,
          tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
