/*
 * Binds the alarm map layout that uses a plain FrameLayout for the map area, plus an included
 * title layout and the map-type switch. inflate creates the tree and calls bind. bind resolves the
 * title first, wraps it in its own binding, then finds the map container and the switch. Any
 * missing id stops the work and raises a NullPointerException naming it. The result nests the
 * title's binding so callers reach title views through flTitle.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.monitor.SwitchMapStatusView;

public final class ActivityAlarmMapNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a view but the binding of the included title layout, whose root is the child found under
   * fl_title.
   */
  @NonNull
  public final LayoutCommonTitleBinding flTitle;

  /**
   * Only a FrameLayout here, so any map view has to be added to it at runtime.
   */
  @NonNull
  public final FrameLayout mvBmapView;

  @NonNull
  public final SwitchMapStatusView switchMapType;

  private ActivityAlarmMapNewBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonTitleBinding flTitle, @NonNull FrameLayout mvBmapView,
      @NonNull SwitchMapStatusView switchMapType) {
    this.rootView = rootView;
    this.flTitle = flTitle;
    this.mvBmapView = mvBmapView;
    this.switchMapType = switchMapType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmMapNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the full form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmMapNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.activity_alarm_map_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmMapNewBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Three checks run in the order title, map container, switch, and that order decides which id
    // a failure reports.
    missingId: {
      id = R.id.fl_title;
      // Found as a plain View because it is the root of an included layout rather than a typed
      // widget.
      View flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }
      // The nested binding is built before the later lookups run, so it is created even when a
      // later view turns out to be missing and the method throws.
      LayoutCommonTitleBinding binding_flTitle = LayoutCommonTitleBinding.bind(flTitle);

      id = R.id.mv_bmapView;
      FrameLayout mvBmapView = ViewBindings.findChildViewById(rootView, id);
      if (mvBmapView == null) {
        break missingId;
      }

      id = R.id.switch_map_type;
      SwitchMapStatusView switchMapType = ViewBindings.findChildViewById(rootView, id);
      if (switchMapType == null) {
        break missingId;
      }

      // All three parts are non-null here, and the root cast needs a LinearLayout.
      return new ActivityAlarmMapNewBinding((LinearLayout) rootView, binding_flTitle, mvBmapView,
          switchMapType);
    }
    // id still holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
