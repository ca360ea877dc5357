/*
 * Binds the pop_share_location layout to typed fields. inflate creates the view tree from that
 * layout and passes its root to bind. bind looks up five required TextViews under that root and
 * constructs the binding with the root cast to LinearLayout. Because the constructor is private, a
 * binding exists only once every lookup has succeeded. Otherwise bind throws a
 * NullPointerException that names the first missing view's resource.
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

public final class PopShareLocationBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAppleMap;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCurrentLocation;

  @NonNull
  public final TextView tvGaudMap;

  @NonNull
  public final TextView tvRealtimeLocation;

  private PopShareLocationBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAppleMap,
      @NonNull TextView tvCancel, @NonNull TextView tvCurrentLocation, @NonNull TextView tvGaudMap,
      @NonNull TextView tvRealtimeLocation) {
    this.rootView = rootView;
    this.tvAppleMap = tvAppleMap;
    this.tvCancel = tvCancel;
    this.tvCurrentLocation = tvCurrentLocation;
    this.tvGaudMap = tvGaudMap;
    this.tvRealtimeLocation = tvRealtimeLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopShareLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopShareLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent here lets the inflater size the root with params for that parent; the
    // false flag defers the actual attach to the check below.
    View root = inflater.inflate(R.layout.pop_share_location, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopShareLocationBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // Each break leaves id pointing at the view that failed. Checks go tv_apple_map, tv_cancel,
    // tv_current_location, tv_gaud_map, tv_realtime_location, so with tv_cancel and tv_gaud_map
    // both missing, tv_cancel is the one named.
    missingId: {
      id = R.id.tv_apple_map;
      TextView tvAppleMap = ViewBindings.findChildViewById(rootView, id);
      if (tvAppleMap == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_current_location;
      TextView tvCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLocation == null) {
        break missingId;
      }

      id = R.id.tv_gaud_map;
      TextView tvGaudMap = ViewBindings.findChildViewById(rootView, id);
      if (tvGaudMap == null) {
        break missingId;
      }

      id = R.id.tv_realtime_location;
      TextView tvRealtimeLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvRealtimeLocation == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root class fails this cast with
      // ClassCastException after all children were found.
      return new PopShareLocationBinding((LinearLayout) rootView, tvAppleMap, tvCancel,
          tvCurrentLocation, tvGaudMap, tvRealtimeLocation);
    }
    // The message carries the resource's full package:type/name form rather than the raw integer
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
