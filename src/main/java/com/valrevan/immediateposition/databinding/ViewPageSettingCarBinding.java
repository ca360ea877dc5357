/*
 * Binds the map-settings page layout. Its root is a CarReplaySettingView, exposed both by
 * getRoot() and as settingView. bind looks up three FrameLayouts, two ImageViews and two plain
 * Views in declaration order. It throws at the first one missing, naming that id, and builds the
 * binding only after all seven are found. The line1 id constant comes from the com.youth.banner R
 * class, while every other id uses the app's R.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.motorcade.view.CarReplaySettingView;

public final class ViewPageSettingCarBinding implements ViewBinding {
  @NonNull
  private final CarReplaySettingView rootView;

  @NonNull
  public final FrameLayout flMapDownload;

  @NonNull
  public final FrameLayout flMapSatellite;

  @NonNull
  public final FrameLayout flMapSetting;

  @NonNull
  public final ImageView ivMapDownload;

  @NonNull
  public final ImageView ivMapType;

  /**
   * line1 and line2 are typed as plain View, so a child of any view class with this id passes the
   * lookup.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final CarReplaySettingView settingView;

  /**
   * The constructor is private, so a binding exists only once bind has found all seven children.
   */
  private ViewPageSettingCarBinding(@NonNull CarReplaySettingView rootView,
      @NonNull FrameLayout flMapDownload, @NonNull FrameLayout flMapSatellite,
      @NonNull FrameLayout flMapSetting, @NonNull ImageView ivMapDownload,
      @NonNull ImageView ivMapType, @NonNull View line1, @NonNull View line2,
      @NonNull CarReplaySettingView settingView) {
    this.rootView = rootView;
    this.flMapDownload = flMapDownload;
    this.flMapSatellite = flMapSatellite;
    this.flMapSetting = flMapSetting;
    this.ivMapDownload = ivMapDownload;
    this.ivMapType = ivMapType;
    this.line1 = line1;
    this.line2 = line2;
    this.settingView = settingView;
  }

  @Override
  @NonNull
  public CarReplaySettingView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPageSettingCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPageSettingCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attaching is done next, which keeps the inflated
    // CarReplaySettingView as the argument to bind.
    View root = inflater.inflate(R.layout.view_page_setting_car, parent, false);
    // If this flag is true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPageSettingCarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.fl_map_download;
      FrameLayout flMapDownload = ViewBindings.findChildViewById(rootView, id);
      if (flMapDownload == null) {
        break missingId;
      }

      id = R.id.fl_map_satellite;
      FrameLayout flMapSatellite = ViewBindings.findChildViewById(rootView, id);
      if (flMapSatellite == null) {
        break missingId;
      }

      id = R.id.fl_map_setting;
      FrameLayout flMapSetting = ViewBindings.findChildViewById(rootView, id);
      if (flMapSetting == null) {
        break missingId;
      }

      id = R.id.iv_map_download;
      ImageView ivMapDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivMapDownload == null) {
        break missingId;
      }

      id = R.id.iv_map_type;
      ImageView ivMapType = ViewBindings.findChildViewById(rootView, id);
      if (ivMapType == null) {
        break missingId;
      }

      // This id comes from the com.youth.banner R class. The lookup still searches this layout's
      // tree, so it succeeds only if a child here carries that id value.
      id = com.youth.banner.R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root is not a CarReplaySettingView. It runs
      // only after all seven children were found.
      CarReplaySettingView settingView = (CarReplaySettingView) rootView;

      return new ViewPageSettingCarBinding((CarReplaySettingView) rootView, flMapDownload,
          flMapSatellite, flMapSetting, ivMapDownload, ivMapType, line1, line2, settingView);
    }
    // Example: if fl_map_satellite is missing, fl_map_download was found, id holds
    // R.id.fl_map_satellite, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
