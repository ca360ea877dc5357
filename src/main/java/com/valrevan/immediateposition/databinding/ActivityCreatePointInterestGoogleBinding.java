/*
 * Gives typed, final references to the views of the activity_create_point_interest_google layout,
 * which holds an osmdroid MapView where the Baidu layout has its own map. inflate builds the
 * layout and passes its root to bind. bind resolves six child ids in order and either returns a
 * complete binding or throws with the name of the first id that was not found.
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
import com.valrevan.immediateposition.ui.widget.CommonTitleView;
import com.valrevan.immediateposition.ui.widget.PoiEditPanelView;
import com.valrevan.immediateposition.ui.widget.monitor.PositionItselfView;
import com.valrevan.immediateposition.ui.widget.monitor.ZoomView;

import org.osmdroid.views.MapView;

public final class ActivityCreatePointInterestGoogleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addPoiLv;

  /**
   * This is org.osmdroid.views.MapView, looked up under R.id.mapview rather than R.id.bmapView.
   */
  @NonNull
  public final MapView mapview;

  @NonNull
  public final PoiEditPanelView poiEditView;

  @NonNull
  public final CommonTitleView titleView;

  @NonNull
  public final PositionItselfView vPositionItself;

  @NonNull
  public final ZoomView vZoom;

  private ActivityCreatePointInterestGoogleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addPoiLv, @NonNull MapView mapview,
      @NonNull PoiEditPanelView poiEditView, @NonNull CommonTitleView titleView,
      @NonNull PositionItselfView vPositionItself, @NonNull ZoomView vZoom) {
    this.rootView = rootView;
    this.addPoiLv = addPoiLv;
    this.mapview = mapview;
    this.poiEditView = poiEditView;
    this.titleView = titleView;
    this.vPositionItself = vPositionItself;
    this.vZoom = vZoom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatePointInterestGoogleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root receives no layout parameters from a container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatePointInterestGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is supplied, because inflating with attachToRoot true
    // would return the parent instead of the new root that bind needs.
    View root = inflater.inflate(R.layout.activity_create_point_interest_google, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatePointInterestGoogleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_poiLv;
      LinearLayout addPoiLv = ViewBindings.findChildViewById(rootView, id);
      if (addPoiLv == null) {
        break missingId;
      }

      id = R.id.mapview;
      // findChildViewById is generic, so the cast to osmdroid's MapView happens at this
      // assignment; a view of another type under this id would raise ClassCastException here
      // rather than reach the null check.
      MapView mapview = ViewBindings.findChildViewById(rootView, id);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.poi_edit_view;
      PoiEditPanelView poiEditView = ViewBindings.findChildViewById(rootView, id);
      if (poiEditView == null) {
        break missingId;
      }

      id = R.id.title_view;
      CommonTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.v_position_itself;
      PositionItselfView vPositionItself = ViewBindings.findChildViewById(rootView, id);
      if (vPositionItself == null) {
        break missingId;
      }

      id = R.id.v_zoom;
      ZoomView vZoom = ViewBindings.findChildViewById(rootView, id);
      if (vZoom == null) {
        break missingId;
      }

      // Casting requires the layout root to be a LinearLayout.
      return new ActivityCreatePointInterestGoogleBinding((LinearLayout) rootView, addPoiLv,
          mapview, poiEditView, titleView, vPositionItself, vZoom);
    }
    // id still holds the id from the step that broke out, for example R.id.poi_edit_view if only
    // that view is absent, and getResourceName expands it to its package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
