/*
 * Binds the item_device_type_chose layout, a ConstraintLayout root with five TextViews, to a
 * holder with one final field per text view. Both inflate overloads inflate detached and call
 * bind; the second adds the view to the parent first when attachToParent is true. bind looks up
 * tv_firstCharacter, tv_name, tv_protocol, tv_type and tv_wireless in that order and constructs
 * the holder only when all five are found. Any absent view ends the search, and the
 * NullPointerException names it by resource name.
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

public final class ItemDeviceTypeChoseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFirstCharacter;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWireless;

  private ItemDeviceTypeChoseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvFirstCharacter, @NonNull TextView tvName, @NonNull TextView tvProtocol,
      @NonNull TextView tvType, @NonNull TextView tvWireless) {
    this.rootView = rootView;
    this.tvFirstCharacter = tvFirstCharacter;
    this.tvName = tvName;
    this.tvProtocol = tvProtocol;
    this.tvType = tvType;
    this.tvWireless = tvWireless;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceTypeChoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceTypeChoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_device_type_chose, parent, false);
    if (attachToParent) {
      // Requires a non-null parent here; the one-argument inflate never reaches this line because
      // it passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceTypeChoseBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_firstCharacter;
      TextView tvFirstCharacter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFirstCharacter == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_wireless;
      TextView tvWireless = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWireless == null) {
        break missingId;
      }

      // All five arguments are non-null at this point, matching the constructor's NonNull
      // annotations.
      return new ItemDeviceTypeChoseBinding((ConstraintLayout) rootView, tvFirstCharacter, tvName,
          tvProtocol, tvType, tvWireless);
    }
    // For example, with tv_protocol absent, the first two lookups succeed, id is left at
    // tv_protocol and the message reports it; tv_type and tv_wireless are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
