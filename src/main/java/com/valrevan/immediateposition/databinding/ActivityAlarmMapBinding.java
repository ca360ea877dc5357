/*
 * Builds the alarm map layout and exposes its map view and map-type switch through typed final
 * fields, so callers skip repeated id lookups. Both inflate overloads create the view tree and
 * pass its root to bind. bind finds each required view by id and either returns a filled instance
 * or throws, naming the first id it could not find. The constructor is private, so every instance
 * comes from bind and holds non-null views.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.TextureMapView;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.monitor.SwitchMapStatusView;

public final class ActivityAlarmMapBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires the layout's root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextureMapView mvBmapView;

  @NonNull
  public final SwitchMapStatusView switchMapType;

  /**
   * Only bind calls this, and only after both lookups have succeeded.
   */
  private ActivityAlarmMapBinding(@NonNull LinearLayout rootView,
      @NonNull TextureMapView mvBmapView, @NonNull SwitchMapStatusView switchMapType) {
    this.rootView = rootView;
    this.mvBmapView = mvBmapView;
    this.switchMapType = switchMapType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than the parent,
    // which is what bind needs. Attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_alarm_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmMapBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Lookups run in order and the first miss breaks out with id still set, so when both views are
    // absent the map view's id is the one reported.
    missingId: {
      id = R.id.mv_bmapView;
      TextureMapView mvBmapView = ViewBindings.findChildViewById(rootView, id);
      if (mvBmapView == null) {
        break missingId;
      }

      id = R.id.switch_map_type;
      SwitchMapStatusView switchMapType = ViewBindings.findChildViewById(rootView, id);
      if (switchMapType == null) {
        break missingId;
      }

      return new ActivityAlarmMapBinding((LinearLayout) rootView, mvBmapView, switchMapType);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
