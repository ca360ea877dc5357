/*
 * Binds a side-bar map-settings layout to typed fields so callers can reach each child view
 * without calling findViewById themselves. The inflate overloads turn the layout resource into a
 * view tree and pass its root to bind. bind looks up every required child by ID, in a fixed order,
 * and then builds the holder through the private constructor. If an ID is missing, bind stops at
 * the first one that is absent and throws, naming that resource, so a half-filled binding is never
 * returned. The instance only keeps references; getRoot returns the root LinearLayout and the
 * public final fields expose the children.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gljdw.R;

/**
 * The constructor is private and only bind calls it, after each lookup has come back non-null, so
 * every field of a constructed instance holds a real view.
 */
public final class LayoutSideBarMonitorMapSettingBinding implements ViewBinding {
  /**
   * This is the view handed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once in the constructor from the view found under its matching R.id
   * in bind. The references cannot be reassigned, but the views they point to stay fully mutable.
   */
  @NonNull
  public final ImageView iconSwitchMapType;

  @NonNull
  public final ImageView ivAmap;

  @NonNull
  public final ImageView ivBaidu;

  @NonNull
  public final ImageView ivBing;

  @NonNull
  public final ImageView ivGoogle;

  @NonNull
  public final ImageView ivGoogleNative;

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

  @NonNull
  public final RoundedImageView rivFloorPlan;

  @NonNull
  public final RoundedImageView rivSatelliteImagery;

  @NonNull
  public final RelativeLayout rlAmap;

  @NonNull
  public final RelativeLayout rlBaidu;

  @NonNull
  public final RelativeLayout rlBing;

  @NonNull
  public final RelativeLayout rlGoogle;

  @NonNull
  public final RelativeLayout rlGoogleNative;

  @NonNull
  public final RelativeLayout rlNormalMapChoseContainer;

  @NonNull
  public final RelativeLayout rlSatelliteMapChoseContainer;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final ScrollView scrollViewContainer;

  /**
   * The binding only finds this RecyclerView; it sets no adapter or layout manager, so callers
   * must supply both before it shows any rows.
   */
  @NonNull
  public final RecyclerView switchRecyclerView;

  @NonNull
  public final TextView tvAmap;

  @NonNull
  public final TextView tvBaidu;

  @NonNull
  public final TextView tvBing;

  @NonNull
  public final TextView tvGoogle;

  @NonNull
  public final TextView tvGoogleNative;

  @NonNull
  public final TextView tvMapDisplay;

  @NonNull
  public final TextView tvMapTypeSetting;

  @NonNull
  public final TextView tvMapTypeTitle;

  @NonNull
  public final TextView tvNormalMap;

  @NonNull
  public final TextView tvSatelliteMap;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSwitchMapType;

  /**
   * The parameter order must match the argument list of the single call in bind, because many
   * parameters share a type and a swap would still compile.
   */
  private LayoutSideBarMonitorMapSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconSwitchMapType, @NonNull ImageView ivAmap, @NonNull ImageView ivBaidu,
      @NonNull ImageView ivBing, @NonNull ImageView ivGoogle, @NonNull ImageView ivGoogleNative,
      @NonNull ImageView ivMapTypeSettings, @NonNull LinearLayout llMapSettings,
      @NonNull LinearLayout llMapType, @NonNull LinearLayout llNormalMapContainer,
      @NonNull LinearLayout llSatelliteMapContainer,
      @NonNull ConstraintLayout mapTypeSwitchContainer, @NonNull RoundedImageView rivFloorPlan,
      @NonNull RoundedImageView rivSatelliteImagery, @NonNull RelativeLayout rlAmap,
      @NonNull RelativeLayout rlBaidu, @NonNull RelativeLayout rlBing,
      @NonNull RelativeLayout rlGoogle, @NonNull RelativeLayout rlGoogleNative,
      @NonNull RelativeLayout rlNormalMapChoseContainer,
      @NonNull RelativeLayout rlSatelliteMapChoseContainer, @NonNull RelativeLayout rlTitle,
      @NonNull ScrollView scrollViewContainer, @NonNull RecyclerView switchRecyclerView,
      @NonNull TextView tvAmap, @NonNull TextView tvBaidu, @NonNull TextView tvBing,
      @NonNull TextView tvGoogle, @NonNull TextView tvGoogleNative, @NonNull TextView tvMapDisplay,
      @NonNull TextView tvMapTypeSetting, @NonNull TextView tvMapTypeTitle,
      @NonNull TextView tvNormalMap, @NonNull TextView tvSatelliteMap, @NonNull TextView tvSave,
      @NonNull TextView tvSwitchMapType) {
    // These are plain assignments with no checks; non-null values are guaranteed only by bind
    // having rejected every missing view first.
    this.rootView = rootView;
    this.iconSwitchMapType = iconSwitchMapType;
    this.ivAmap = ivAmap;
    this.ivBaidu = ivBaidu;
    this.ivBing = ivBing;
    this.ivGoogle = ivGoogle;
    this.ivGoogleNative = ivGoogleNative;
    this.ivMapTypeSettings = ivMapTypeSettings;
    this.llMapSettings = llMapSettings;
    this.llMapType = llMapType;
    this.llNormalMapContainer = llNormalMapContainer;
    this.llSatelliteMapContainer = llSatelliteMapContainer;
    this.mapTypeSwitchContainer = mapTypeSwitchContainer;
    this.rivFloorPlan = rivFloorPlan;
    this.rivSatelliteImagery = rivSatelliteImagery;
    this.rlAmap = rlAmap;
    this.rlBaidu = rlBaidu;
    this.rlBing = rlBing;
    this.rlGoogle = rlGoogle;
    this.rlGoogleNative = rlGoogleNative;
    this.rlNormalMapChoseContainer = rlNormalMapChoseContainer;
    this.rlSatelliteMapChoseContainer = rlSatelliteMapChoseContainer;
    this.rlTitle = rlTitle;
    this.scrollViewContainer = scrollViewContainer;
    this.switchRecyclerView = switchRecyclerView;
    this.tvAmap = tvAmap;
    this.tvBaidu = tvBaidu;
    this.tvBing = tvBing;
    this.tvGoogle = tvGoogle;
    this.tvGoogleNative = tvGoogleNative;
    this.tvMapDisplay = tvMapDisplay;
    this.tvMapTypeSetting = tvMapTypeSetting;
    this.tvMapTypeTitle = tvMapTypeTitle;
    this.tvNormalMap = tvNormalMap;
    this.tvSatelliteMap = tvSatelliteMap;
    this.tvSave = tvSave;
    this.tvSwitchMapType = tvSwitchMapType;
  }

  /**
   * Returns the same root object given to bind, which satisfies the ViewBinding contract so
   * callers can pass it to setContentView or add it to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout attributes get no parent to build
   * LayoutParams from, and the caller must attach the returned root itself.
   */
  @NonNull
  public static LayoutSideBarMonitorMapSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly to add the
   * root.
   */
  @NonNull
  public static LayoutSideBarMonitorMapSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps inflate returning the inflated root rather than the parent.
    // Attaching to the parent would make inflate return the parent, and bind would then search and
    // cast the wrong view. The parent is still passed so it can build suitable LayoutParams for
    // the root.
    View root = inflater.inflate(R.layout.layout_side_bar_monitor_map_setting, parent, false);
    if (attachToParent) {
      // The root is attached only after inflation, so the same root object goes on to bind whether
      // or not it was added.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout and which contains all the IDs below, not
   * only one produced by inflate. A root of another class fails with ClassCastException at the
   * constructor call.
   */
  @NonNull
  public static LayoutSideBarMonitorMapSettingBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that the code after the block can still read
    // which lookup failed.
    int id;
    // Every failed lookup breaks out of this block, skipping the return and landing on the throw
    // at the end. Reaching the return means all lookups succeeded.
    missingId: {
      id = R.id.icon_switch_map_type;
      // findChildViewById is generic, so the result is cast to the declared local type on
      // assignment. A view that has the right ID but the wrong class throws ClassCastException
      // here instead of reaching the missing-ID message.
      ImageView iconSwitchMapType = ViewBindings.findChildViewById(rootView, id);
      if (iconSwitchMapType == null) {
        // Lookups run in field declaration order and stop at the first gap, so only the first
        // missing ID is ever reported. Some later views may be missing too.
        break missingId;
      }

      id = R.id.iv_amap;
      ImageView ivAmap = ViewBindings.findChildViewById(rootView, id);
      if (ivAmap == null) {
        break missingId;
      }

      id = R.id.iv_baidu;
      ImageView ivBaidu = ViewBindings.findChildViewById(rootView, id);
      if (ivBaidu == null) {
        break missingId;
      }

      // Suppose iv_bing is absent. The three earlier lookups succeed, then id becomes R.id.iv_bing
      // and this lookup returns null. The break follows, and the exception message ends with that
      // ID's resource name, in the package:type/entry form.
      id = R.id.iv_bing;
      ImageView ivBing = ViewBindings.findChildViewById(rootView, id);
      if (ivBing == null) {
        break missingId;
      }

      id = R.id.iv_google;
      ImageView ivGoogle = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogle == null) {
        break missingId;
      }

      id = R.id.iv_google_native;
      ImageView ivGoogleNative = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogleNative == null) {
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
      ConstraintLayout mapTypeSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapTypeSwitchContainer == null) {
        break missingId;
      }

      // RoundedImageView comes from an external library. Its lookup works like the others, but the
      // type in the layout must be that class for the cast to hold.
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

      id = R.id.rl_amap;
      RelativeLayout rlAmap = ViewBindings.findChildViewById(rootView, id);
      if (rlAmap == null) {
        break missingId;
      }

      id = R.id.rl_baidu;
      RelativeLayout rlBaidu = ViewBindings.findChildViewById(rootView, id);
      if (rlBaidu == null) {
        break missingId;
      }

      id = R.id.rl_bing;
      RelativeLayout rlBing = ViewBindings.findChildViewById(rootView, id);
      if (rlBing == null) {
        break missingId;
      }

      id = R.id.rl_google;
      RelativeLayout rlGoogle = ViewBindings.findChildViewById(rootView, id);
      if (rlGoogle == null) {
        break missingId;
      }

      id = R.id.rl_google_native;
      RelativeLayout rlGoogleNative = ViewBindings.findChildViewById(rootView, id);
      if (rlGoogleNative == null) {
        break missingId;
      }

      id = R.id.rl_normal_map_chose_container;
      RelativeLayout rlNormalMapChoseContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlNormalMapChoseContainer == null) {
        break missingId;
      }

      id = R.id.rl_satellite_map_chose_container;
      RelativeLayout rlSatelliteMapChoseContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlSatelliteMapChoseContainer == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.scroll_view_container;
      ScrollView scrollViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewContainer == null) {
        break missingId;
      }

      // If this ID is missing, the exception is thrown before any tv_ lookup runs, so a layout
      // missing both this view and tv_save reports only this one.
      id = R.id.switch_recycler_view;
      RecyclerView switchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (switchRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_amap;
      TextView tvAmap = ViewBindings.findChildViewById(rootView, id);
      if (tvAmap == null) {
        break missingId;
      }

      id = R.id.tv_baidu;
      TextView tvBaidu = ViewBindings.findChildViewById(rootView, id);
      if (tvBaidu == null) {
        break missingId;
      }

      id = R.id.tv_bing;
      TextView tvBing = ViewBindings.findChildViewById(rootView, id);
      if (tvBing == null) {
        break missingId;
      }

      id = R.id.tv_google;
      TextView tvGoogle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogle == null) {
        break missingId;
      }

      id = R.id.tv_google_native;
      TextView tvGoogleNative = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleNative == null) {
        break missingId;
      }

      id = R.id.tv_map_display;
      TextView tvMapDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvMapDisplay == null) {
        break missingId;
      }

      id = R.id.tv_map_type_setting;
      TextView tvMapTypeSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvMapTypeSetting == null) {
        break missingId;
      }

      id = R.id.tv_map_type_title;
      TextView tvMapTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMapTypeTitle == null) {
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

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_switch_map_type;
      TextView tvSwitchMapType = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchMapType == null) {
        break missingId;
      }

      // This is reached only when all lookups are non-null. The root is cast here, so a
      // non-LinearLayout root is detected only after every child has been found.
      return new LayoutSideBarMonitorMapSettingBinding((LinearLayout) rootView, iconSwitchMapType,
          ivAmap, ivBaidu, ivBing, ivGoogle, ivGoogleNative, ivMapTypeSettings, llMapSettings,
          llMapType, llNormalMapContainer, llSatelliteMapContainer, mapTypeSwitchContainer,
          rivFloorPlan, rivSatelliteImagery, rlAmap, rlBaidu, rlBing, rlGoogle, rlGoogleNative,
          rlNormalMapChoseContainer, rlSatelliteMapChoseContainer, rlTitle, scrollViewContainer,
          switchRecyclerView, tvAmap, tvBaidu, tvBing, tvGoogle, tvGoogleNative, tvMapDisplay,
          tvMapTypeSetting, tvMapTypeTitle, tvNormalMap, tvSatelliteMap, tvSave, tvSwitchMapType);
    }
    // This is reached only through a break, so id still holds the ID of the lookup that returned
    // null. That ID is turned into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException rather than a checked exception, so
    // callers are not forced to handle it. It surfaces wherever inflate or bind is called.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
