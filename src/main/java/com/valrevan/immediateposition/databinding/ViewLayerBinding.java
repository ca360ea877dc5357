/*
 * Wraps the view_layer layout, a LinearLayout root with map-type and map-settings controls, in a
 * holder with typed fields for its eighteen child views. The inflate methods build the tree and
 * pass its root to bind. bind finds the eighteen children by ID in a fixed order and either builds
 * the holder or throws, naming the first ID it cannot find. The root is not checked by lookup; it
 * is cast when the holder is constructed. Callers can bind an existing tree or inflate a new one.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gljdw.R;

public final class ViewLayerBinding implements ViewBinding {
  /**
   * The only reference to the root; it is exposed through getRoot, and no public field repeats it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconSwitchMapType;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMapTypeSettings;

  @NonNull
  public final LinearLayout llMapSettings;

  @NonNull
  public final LinearLayout llMapType;

  @NonNull
  public final LinearLayout llNormalMapContainer;

  @NonNull
  public final LinearLayout llSatelliteMapContainer;

  @NonNull
  public final ConstraintLayout mapTypeSwitchContainer;

  /**
   * The lookups for this field and rivSatelliteImagery assign library RoundedImageView instances,
   * so a plain ImageView under either ID fails the assignment with ClassCastException.
   */
  @NonNull
  public final RoundedImageView rivFloorPlan;

  @NonNull
  public final RoundedImageView rivSatelliteImagery;

  @NonNull
  public final RecyclerView switchRecyclerView;

  @NonNull
  public final TextView tvMapDisplay;

  @NonNull
  public final TextView tvMapName;

  @NonNull
  public final TextView tvMapTypeSetting;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvNormalMap;

  @NonNull
  public final TextView tvSatelliteMap;

  @NonNull
  public final TextView tvSwitchMapType;

  /**
   * The parameters are in the same order as the lookups in bind, apart from the root, which comes
   * first. The final call in bind must pass the views in exactly this order.
   */
  private ViewLayerBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconSwitchMapType,
      @NonNull ImageView ivClose, @NonNull ImageView ivMapTypeSettings,
      @NonNull LinearLayout llMapSettings, @NonNull LinearLayout llMapType,
      @NonNull LinearLayout llNormalMapContainer, @NonNull LinearLayout llSatelliteMapContainer,
      @NonNull ConstraintLayout mapTypeSwitchContainer, @NonNull RoundedImageView rivFloorPlan,
      @NonNull RoundedImageView rivSatelliteImagery, @NonNull RecyclerView switchRecyclerView,
      @NonNull TextView tvMapDisplay, @NonNull TextView tvMapName,
      @NonNull TextView tvMapTypeSetting, @NonNull TextView tvMore, @NonNull TextView tvNormalMap,
      @NonNull TextView tvSatelliteMap, @NonNull TextView tvSwitchMapType) {
    this.rootView = rootView;
    this.iconSwitchMapType = iconSwitchMapType;
    this.ivClose = ivClose;
    this.ivMapTypeSettings = ivMapTypeSettings;
    this.llMapSettings = llMapSettings;
    this.llMapType = llMapType;
    this.llNormalMapContainer = llNormalMapContainer;
    this.llSatelliteMapContainer = llSatelliteMapContainer;
    this.mapTypeSwitchContainer = mapTypeSwitchContainer;
    this.rivFloorPlan = rivFloorPlan;
    this.rivSatelliteImagery = rivSatelliteImagery;
    this.switchRecyclerView = switchRecyclerView;
    this.tvMapDisplay = tvMapDisplay;
    this.tvMapName = tvMapName;
    this.tvMapTypeSetting = tvMapTypeSetting;
    this.tvMore = tvMore;
    this.tvNormalMap = tvNormalMap;
    this.tvSatelliteMap = tvSatelliteMap;
    this.tvSwitchMapType = tvSwitchMapType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only shapes the root's layout params; the addView below
    // attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths go through bind, so a freshly inflated tree is checked for every required
    // ID.
    return bind(root);
  }

  @NonNull
  public static ViewLayerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // id is set before each of the eighteen lookups, so a break leaves it naming the missing
      // view. For example, if every view up to ll_map_type is found but ll_normal_map_container is
      // not, the message names id/ll_normal_map_container.
      id = R.id.icon_switch_map_type;
      // findChildViewById searches the views under rootView and returns null if the ID is absent;
      // a view of a different class throws ClassCastException here instead.
      ImageView iconSwitchMapType = ViewBindings.findChildViewById(rootView, id);
      if (iconSwitchMapType == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_map_type_settings;
      ImageView ivMapTypeSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivMapTypeSettings == null) {
        break missingId;
      }

      id = R.id.ll_map_settings;
      LinearLayout llMapSettings = ViewBindings.findChildViewById(rootView, id);
      if (llMapSettings == null) {
        break missingId;
      }

      id = R.id.ll_map_type;
      LinearLayout llMapType = ViewBindings.findChildViewById(rootView, id);
      if (llMapType == null) {
        break missingId;
      }

      id = R.id.ll_normal_map_container;
      LinearLayout llNormalMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (llNormalMapContainer == null) {
        break missingId;
      }

      id = R.id.ll_satellite_map_container;
      LinearLayout llSatelliteMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSatelliteMapContainer == null) {
        break missingId;
      }

      id = R.id.map_type_switch_container;
      // A nested ConstraintLayout inside the LinearLayout root is looked up like any other child,
      // so it also needs its ID in the layout.
      ConstraintLayout mapTypeSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapTypeSwitchContainer == null) {
        break missingId;
      }

      id = R.id.riv_floor_plan;
      RoundedImageView rivFloorPlan = ViewBindings.findChildViewById(rootView, id);
      if (rivFloorPlan == null) {
        break missingId;
      }

      id = R.id.riv_satellite_imagery;
      RoundedImageView rivSatelliteImagery = ViewBindings.findChildViewById(rootView, id);
      if (rivSatelliteImagery == null) {
        break missingId;
      }

      id = R.id.switch_recycler_view;
      // Only the RecyclerView itself is bound here; no adapter or layout manager is attached by
      // this code.
      RecyclerView switchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (switchRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_map_display;
      TextView tvMapDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvMapDisplay == null) {
        break missingId;
      }

      // The ID name mixes styles, so renaming it in the layout also changes the generated R.id
      // field this lookup uses.
      id = R.id.tv_mapName;
      TextView tvMapName = ViewBindings.findChildViewById(rootView, id);
      if (tvMapName == null) {
        break missingId;
      }

      id = R.id.tv_map_type_setting;
      TextView tvMapTypeSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvMapTypeSetting == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_normal_map;
      TextView tvNormalMap = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalMap == null) {
        break missingId;
      }

      id = R.id.tv_satellite_map;
      TextView tvSatelliteMap = ViewBindings.findChildViewById(rootView, id);
      if (tvSatelliteMap == null) {
        break missingId;
      }

      id = R.id.tv_switch_map_type;
      TextView tvSwitchMapType = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchMapType == null) {
        break missingId;
      }

      // The root cast runs only after all eighteen lookups succeed. A root that is not a
      // LinearLayout therefore throws ClassCastException only when no child is missing.
      return new ViewLayerBinding((LinearLayout) rootView, iconSwitchMapType, ivClose,
          ivMapTypeSettings, llMapSettings, llMapType, llNormalMapContainer,
          llSatelliteMapContainer, mapTypeSwitchContainer, rivFloorPlan, rivSatelliteImagery,
          switchRecyclerView, tvMapDisplay, tvMapName, tvMapTypeSetting, tvMore, tvNormalMap,
          tvSatelliteMap, tvSwitchMapType);
    }
    // id here is the last ID assigned before the break, which is the first one not found in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
