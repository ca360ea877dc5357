/*
 * Binds the add_poi_mark layout, whose LinearLayout root also serves as circleLocatorLayout, so
 * only poi_iconIv is looked up by id. inflate hands the root to bind. If poi_iconIv is absent,
 * bind throws with its resource name; otherwise the root is stored twice, once as rootView and
 * once as circleLocatorLayout.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class AddPoiMarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, exposed under its own name.
   */
  @NonNull
  public final LinearLayout circleLocatorLayout;

  @NonNull
  public final ImageView poiIconIv;

  private AddPoiMarkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout circleLocatorLayout, @NonNull ImageView poiIconIv) {
    this.rootView = rootView;
    this.circleLocatorLayout = circleLocatorLayout;
    this.poiIconIv = poiIconIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPoiMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPoiMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_poi_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPoiMarkBinding bind(@NonNull View rootView) {
    int id;
    // No lookup happens for circleLocatorLayout, so the only id that can reach the throw below is
    // R.id.poi_iconIv. A root that is not a LinearLayout fails at the cast with ClassCastException
    // instead.
    missingId: {
      // The root view itself is the circle locator layout.
      LinearLayout circleLocatorLayout = (LinearLayout) rootView;

      id = R.id.poi_iconIv;
      ImageView poiIconIv = ViewBindings.findChildViewById(rootView, id);
      if (poiIconIv == null) {
        break missingId;
      }

      return new AddPoiMarkBinding((LinearLayout) rootView, circleLocatorLayout, poiIconIv);
    }
    // Names the missing poi_iconIv in package:id/name form in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
