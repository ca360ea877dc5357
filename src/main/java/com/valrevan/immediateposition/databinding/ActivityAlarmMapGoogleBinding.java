/*
 * Gives typed access to the alarm map layout whose map is an osmdroid MapView, together with the
 * same map-type switch. Control runs from inflate to bind to the private constructor. bind checks
 * each child by id in a fixed order and stops at the first one that is missing. The failure
 * becomes a NullPointerException carrying that id's resource name, so no partly filled instance
 * ever escapes.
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

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.monitor.SwitchMapStatusView;

import org.osmdroid.views.MapView;

public final class ActivityAlarmMapGoogleBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so a layout with another root type fails there with
   * a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MapView mapview;

  @NonNull
  public final SwitchMapStatusView switchMapType;

  private ActivityAlarmMapGoogleBinding(@NonNull LinearLayout rootView, @NonNull MapView mapview,
      @NonNull SwitchMapStatusView switchMapType) {
    this.rootView = rootView;
    this.mapview = mapview;
    this.switchMapType = switchMapType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmMapGoogleBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmMapGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed without attaching so its layout params apply while the layout root, not
    // the parent, comes back.
    View root = inflater.inflate(R.layout.activity_alarm_map_google, parent, false);
    if (attachToParent) {
      // Passing true needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmMapGoogleBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Breaking out of this block skips the return and leaves id on the view that failed.
    missingId: {
      id = R.id.mapview;
      MapView mapview = ViewBindings.findChildViewById(rootView, id);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.switch_map_type;
      SwitchMapStatusView switchMapType = ViewBindings.findChildViewById(rootView, id);
      if (switchMapType == null) {
        break missingId;
      }

      // Reached only when both lookups returned a view.
      return new ActivityAlarmMapGoogleBinding((LinearLayout) rootView, mapview, switchMapType);
    }
    // Maps the failing id to a name such as a package-qualified id entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
