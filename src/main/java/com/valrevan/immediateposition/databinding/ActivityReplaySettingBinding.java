/*
 * Binds the replay settings layout, rooted at a LinearLayout, to typed fields for its rows,
 * switches, icons, labels and title view. inflate creates the tree from the layout resource and
 * hands the root to bind. bind resolves twenty required children in a fixed order and builds the
 * holder in one constructor call. None of them is optional: the first id that cannot be found
 * aborts binding with an exception carrying that id's resource name. A view of the wrong class
 * aborts it with a cast failure.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;

public final class ActivityReplaySettingBinding implements ViewBinding {

  /**
   * Returned by getRoot as a LinearLayout; this is the view bind was given, not a looked-up child.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivTravel;

  @NonNull
  public final RelativeLayout layoutTrackRefreshTime;

  @NonNull
  public final LinearLayout llMode;

  @NonNull
  public final LinearLayout llReplayVideo;

  @NonNull
  public final LinearLayout llViewSetting;

  @NonNull
  public final RelativeLayout rlFollow;

  @NonNull
  public final RelativeLayout rlLocation;

  @NonNull
  public final RelativeLayout rlStopLogo;

  @NonNull
  public final RelativeLayout rlTravel;

  @NonNull
  public final SwitchCompat switchLbs;

  @NonNull
  public final SwitchCompat switchMinMap;

  @NonNull
  public final CommonTitleView title;

  @NonNull
  public final RelativeLayout trackMinMap;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvLocationType;

  @NonNull
  public final TextView tvPlaybackVideo;

  @NonNull
  public final TextView tvStopLogo;

  @NonNull
  public final TextView tvTravel;

  @NonNull
  public final TextView typeInfo;

  /**
   * Parameter order follows the order in which bind resolves ids, and every argument is non-null
   * when called from bind.
   */
  private ActivityReplaySettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFollow,
      @NonNull ImageView ivTravel, @NonNull RelativeLayout layoutTrackRefreshTime,
      @NonNull LinearLayout llMode, @NonNull LinearLayout llReplayVideo,
      @NonNull LinearLayout llViewSetting, @NonNull RelativeLayout rlFollow,
      @NonNull RelativeLayout rlLocation, @NonNull RelativeLayout rlStopLogo,
      @NonNull RelativeLayout rlTravel, @NonNull SwitchCompat switchLbs,
      @NonNull SwitchCompat switchMinMap, @NonNull CommonTitleView title,
      @NonNull RelativeLayout trackMinMap, @NonNull TextView tvFollow,
      @NonNull TextView tvLocationType, @NonNull TextView tvPlaybackVideo,
      @NonNull TextView tvStopLogo, @NonNull TextView tvTravel, @NonNull TextView typeInfo) {
    this.rootView = rootView;
    this.ivFollow = ivFollow;
    this.ivTravel = ivTravel;
    this.layoutTrackRefreshTime = layoutTrackRefreshTime;
    this.llMode = llMode;
    this.llReplayVideo = llReplayVideo;
    this.llViewSetting = llViewSetting;
    this.rlFollow = rlFollow;
    this.rlLocation = rlLocation;
    this.rlStopLogo = rlStopLogo;
    this.rlTravel = rlTravel;
    this.switchLbs = switchLbs;
    this.switchMinMap = switchMinMap;
    this.title = title;
    this.trackMinMap = trackMinMap;
    this.tvFollow = tvFollow;
    this.tvLocationType = tvLocationType;
    this.tvPlaybackVideo = tvPlaybackVideo;
    this.tvStopLogo = tvStopLogo;
    this.tvTravel = tvTravel;
    this.typeInfo = typeInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReplaySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Variant without a container: the root is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attaching only happens through addView when attachToParent
    // is true, so a null parent combined with true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_replay_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReplaySettingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in this labeled block. A null result breaks to the error
    // path with id still holding the missing view's id.
    missingId: {
      // Lookups search the root's descendants in the same order as the fields, so that order
      // decides which id is reported when several are absent.
      id = R.id.iv_follow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.iv_travel;
      ImageView ivTravel = ViewBindings.findChildViewById(rootView, id);
      if (ivTravel == null) {
        break missingId;
      }

      id = R.id.layout_track_refresh_time;
      RelativeLayout layoutTrackRefreshTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrackRefreshTime == null) {
        break missingId;
      }

      id = R.id.ll_mode;
      LinearLayout llMode = ViewBindings.findChildViewById(rootView, id);
      if (llMode == null) {
        break missingId;
      }

      id = R.id.ll_replay_video;
      LinearLayout llReplayVideo = ViewBindings.findChildViewById(rootView, id);
      if (llReplayVideo == null) {
        break missingId;
      }

      id = R.id.ll_view_setting;
      LinearLayout llViewSetting = ViewBindings.findChildViewById(rootView, id);
      if (llViewSetting == null) {
        break missingId;
      }

      id = R.id.rl_follow;
      RelativeLayout rlFollow = ViewBindings.findChildViewById(rootView, id);
      if (rlFollow == null) {
        break missingId;
      }

      id = R.id.rl_location;
      RelativeLayout rlLocation = ViewBindings.findChildViewById(rootView, id);
      if (rlLocation == null) {
        break missingId;
      }

      id = R.id.rl_stop_logo;
      RelativeLayout rlStopLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlStopLogo == null) {
        break missingId;
      }

      id = R.id.rl_travel;
      RelativeLayout rlTravel = ViewBindings.findChildViewById(rootView, id);
      if (rlTravel == null) {
        break missingId;
      }

      // Assigning to a SwitchCompat local casts the found view. A view with this id but a class
      // that is not a SwitchCompat throws ClassCastException instead of taking the missing-id
      // path.
      id = R.id.switch_lbs;
      SwitchCompat switchLbs = ViewBindings.findChildViewById(rootView, id);
      if (switchLbs == null) {
        break missingId;
      }

      id = R.id.switch_min_map;
      SwitchCompat switchMinMap = ViewBindings.findChildViewById(rootView, id);
      if (switchMinMap == null) {
        break missingId;
      }

      // This id comes from the banner library's R class, unlike the others, which come from the
      // app's R. The lookup still matches whichever view in this tree carries that numeric id.
      id = com.youth.banner.R.id.title;
      CommonTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.track_min_map;
      RelativeLayout trackMinMap = ViewBindings.findChildViewById(rootView, id);
      if (trackMinMap == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_location_type;
      TextView tvLocationType = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationType == null) {
        break missingId;
      }

      id = R.id.tv_playback_video;
      TextView tvPlaybackVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaybackVideo == null) {
        break missingId;
      }

      id = R.id.tv_stop_logo;
      TextView tvStopLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvStopLogo == null) {
        break missingId;
      }

      id = R.id.tv_travel;
      TextView tvTravel = ViewBindings.findChildViewById(rootView, id);
      if (tvTravel == null) {
        break missingId;
      }

      // Last of the twenty checks; passing it means every constructor argument below is non-null.
      id = R.id.type_info;
      TextView typeInfo = ViewBindings.findChildViewById(rootView, id);
      if (typeInfo == null) {
        break missingId;
      }

      // The root cast assumes the layout's top-level view is a LinearLayout, the type that getRoot
      // returns.
      return new ActivityReplaySettingBinding((LinearLayout) rootView, ivFollow, ivTravel,
          layoutTrackRefreshTime, llMode, llReplayVideo, llViewSetting, rlFollow, rlLocation,
          rlStopLogo, rlTravel, switchLbs, switchMinMap, title, trackMinMap, tvFollow,
          tvLocationType, tvPlaybackVideo, tvStopLogo, tvTravel, typeInfo);
    }
    // getResourceName gives the full name of the missing id. For example, a layout without
    // rl_travel yields a message ending in that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
