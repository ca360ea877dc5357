/*
 * Binds the activity_create_map_poi screen: a LinearLayout root holding a LinearLayout, a
 * PoiEditPanelView, a CommonTitleView, a PositionItselfView and a ZoomView. All five are looked up
 * directly, with no included sub-layouts. inflate builds the tree and hands it to bind, which
 * checks the children in order and throws with the name of the first one it cannot find.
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

public final class ActivityCreateMapPoiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addPoiLv;

  @NonNull
  public final PoiEditPanelView poiEditView;

  @NonNull
  public final CommonTitleView titleView;

  @NonNull
  public final PositionItselfView vPositionItself;

  @NonNull
  public final ZoomView vZoom;

  private ActivityCreateMapPoiBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addPoiLv, @NonNull PoiEditPanelView poiEditView,
      @NonNull CommonTitleView titleView, @NonNull PositionItselfView vPositionItself,
      @NonNull ZoomView vZoom) {
    this.rootView = rootView;
    this.addPoiLv = addPoiLv;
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
  public static ActivityCreateMapPoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateMapPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's own root, which bind needs; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_create_map_poi, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateMapPoiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If add_poiLv is missing, the break happens before any other lookup and the message names
    // add_poiLv; the four later views are not checked.
    missingId: {
      id = R.id.add_poiLv;
      LinearLayout addPoiLv = ViewBindings.findChildViewById(rootView, id);
      if (addPoiLv == null) {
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

      // The cast requires a LinearLayout root; any other type throws ClassCastException here after
      // all five lookups succeed.
      return new ActivityCreateMapPoiBinding((LinearLayout) rootView, addPoiLv, poiEditView,
          titleView, vPositionItself, vZoom);
    }
    // getResourceName turns the failed id into its package:type/entry name so the exception
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
