/*
 * Wraps the inflated layout_navigation_map_list_window tree, a LinearLayout root with four
 * TextViews and an inner LinearLayout, in final typed fields. Either inflate overload inflates the
 * layout without attaching, adds the root to the parent on request, and passes it to bind. bind
 * looks up the five child ids in a fixed order and returns a fully populated instance or throws a
 * NullPointerException naming the first id it could not find. Instances exist only through bind,
 * since the constructor is private.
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

public final class LayoutNavigationMapListWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView baiduMapTv;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView gaodeMapTv;

  @NonNull
  public final TextView googleMapTv;

  /**
   * Found by id among the root's descendants, so it is a separate view from the root even though
   * both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout navigationMapListLl;

  private LayoutNavigationMapListWindowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView baiduMapTv, @NonNull TextView cancelTv, @NonNull TextView gaodeMapTv,
      @NonNull TextView googleMapTv, @NonNull LinearLayout navigationMapListLl) {
    this.rootView = rootView;
    this.baiduMapTv = baiduMapTv;
    this.cancelTv = cancelTv;
    this.gaodeMapTv = gaodeMapTv;
    this.googleMapTv = googleMapTv;
    this.navigationMapListLl = navigationMapListLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Callers place this LinearLayout into a window or hierarchy; the TextView fields are inside
    // it.
    return rootView;
  }

  @NonNull
  public static LayoutNavigationMapListWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without container layout params, so the caller
    // must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNavigationMapListWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; adding happens below so that bind receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.layout_navigation_map_list_window, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNavigationMapListWindowBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Ids are checked in this order; if cancel_tv and google_map_tv were both missing, only
      // cancel_tv would be named.
      id = R.id.baidu_map_tv;
      TextView baiduMapTv = ViewBindings.findChildViewById(rootView, id);
      if (baiduMapTv == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.gaode_map_tv;
      TextView gaodeMapTv = ViewBindings.findChildViewById(rootView, id);
      if (gaodeMapTv == null) {
        break missingId;
      }

      id = R.id.google_map_tv;
      TextView googleMapTv = ViewBindings.findChildViewById(rootView, id);
      if (googleMapTv == null) {
        break missingId;
      }

      id = R.id.navigation_map_list_ll;
      LinearLayout navigationMapListLl = ViewBindings.findChildViewById(rootView, id);
      if (navigationMapListLl == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so no field is null.
      return new LayoutNavigationMapListWindowBinding((LinearLayout) rootView, baiduMapTv, cancelTv,
          gaodeMapTv, googleMapTv, navigationMapListLl);
    }
    // Reached only via break; id is the first missing view, rendered as package:type/name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
