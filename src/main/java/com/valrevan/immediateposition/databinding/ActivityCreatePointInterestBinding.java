/*
 * Gives typed, final references to the views of the activity_create_point_interest layout, whose
 * map is a Baidu MapView. inflate creates the layout from the resource and hands its root to bind,
 * and bind can also be called on a root inflated elsewhere. bind searches for six child ids in a
 * fixed order and either builds the binding with every one found or throws naming the first id
 * that was absent.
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

import com.baidu.mapapi.map.MapView;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;
import com.valrevan.immediateposition.ui.widget.PoiEditPanelView;
import com.valrevan.immediateposition.ui.widget.monitor.PositionItselfView;
import com.valrevan.immediateposition.ui.widget.monitor.ZoomView;

public final class ActivityCreatePointInterestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addPoiLv;

  @NonNull
  public final MapView bmapView;

  @NonNull
  public final PoiEditPanelView poiEditView;

  @NonNull
  public final CommonTitleView titleView;

  @NonNull
  public final PositionItselfView vPositionItself;

  @NonNull
  public final ZoomView vZoom;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ActivityCreatePointInterestBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addPoiLv, @NonNull MapView bmapView,
      @NonNull PoiEditPanelView poiEditView, @NonNull CommonTitleView titleView,
      @NonNull PositionItselfView vPositionItself, @NonNull ZoomView vZoom) {
    this.rootView = rootView;
    this.addPoiLv = addPoiLv;
    this.bmapView = bmapView;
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
  public static ActivityCreatePointInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatePointInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here because passing true would make inflate return the parent rather
    // than the new root, so attaching is done by hand below; the parent still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_create_point_interest, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatePointInterestBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves it naming the first missing view; if
    // add_poiLv is found but bmapView is not, the block exits with id equal to R.id.bmapView and
    // the last four lookups never run.
    missingId: {
      id = R.id.add_poiLv;
      LinearLayout addPoiLv = ViewBindings.findChildViewById(rootView, id);
      if (addPoiLv == null) {
        break missingId;
      }

      id = R.id.bmapView;
      MapView bmapView = ViewBindings.findChildViewById(rootView, id);
      if (bmapView == null) {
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

      return new ActivityCreatePointInterestBinding((LinearLayout) rootView, addPoiLv, bmapView,
          poiEditView, titleView, vPositionItself, vZoom);
    }
    // getResourceName turns the integer into its full package:type/entry name, so in that case the
    // message ends in :id/bmapView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
