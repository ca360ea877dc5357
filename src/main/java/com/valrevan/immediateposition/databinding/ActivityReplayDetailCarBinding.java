/*
 * Binds the car replay-detail layout to typed view references. inflate builds the view tree and
 * passes its root to bind, which looks up each required child by id and returns one holder with
 * final fields. The bottom and mapSetting children are included layouts, so bind wraps each of
 * them in its own binding class. A missing child makes bind throw at the first gap, so a caller
 * gets a full binding or an exception, never a partial one.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.R;
import com.valrevan.immediateposition.ui.widget.MapDelegateView;

public final class ActivityReplayDetailCarBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewBottomReplayDetailCarBinding bottom;

  @NonNull
  public final CardView cvMap;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ViewPageSettingCarBinding mapSetting;

  @NonNull
  public final View mapSmallCover;

  @NonNull
  public final FrameLayout vMap;

  @NonNull
  public final MapDelegateView vMapSmall;

  private ActivityReplayDetailCarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewBottomReplayDetailCarBinding bottom, @NonNull CardView cvMap,
      @NonNull ImageView ivBack, @NonNull ViewPageSettingCarBinding mapSetting,
      @NonNull View mapSmallCover, @NonNull FrameLayout vMap, @NonNull MapDelegateView vMapSmall) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.cvMap = cvMap;
    this.ivBack = ivBack;
    this.mapSetting = mapSetting;
    this.mapSmallCover = mapSmallCover;
    this.vMap = vMap;
    this.vMapSmall = vMapSmall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReplayDetailCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplayDetailCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns this layout's root rather than the
    // parent. Attaching happens below through addView, which needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(com.valrevan.gljdw.R.layout.activity_replay_detail_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReplayDetailCarBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block to the single error path. id is set
    // before each lookup, so after the break it still holds the id that failed.
    missingId: {
      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }
      // The nested bind runs at once and can itself throw for a view missing inside the included
      // layout, before the later ids here are checked.
      ViewBottomReplayDetailCarBinding bindingBottom = ViewBottomReplayDetailCarBinding.bind(bottom);

      id = com.valrevan.gljdw.R.id.cv_map;
      CardView cvMap = ViewBindings.findChildViewById(rootView, id);
      if (cvMap == null) {
        break missingId;
      }

      id = com.valrevan.gljdw.R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = com.valrevan.gljdw.R.id.map_setting;
      View mapSetting = ViewBindings.findChildViewById(rootView, id);
      if (mapSetting == null) {
        break missingId;
      }
      ViewPageSettingCarBinding bindingMapSetting = ViewPageSettingCarBinding.bind(mapSetting);

      id = com.valrevan.gljdw.R.id.map_small_cover;
      View mapSmallCover = ViewBindings.findChildViewById(rootView, id);
      if (mapSmallCover == null) {
        break missingId;
      }

      id = com.valrevan.gljdw.R.id.v_map;
      FrameLayout vMap = ViewBindings.findChildViewById(rootView, id);
      if (vMap == null) {
        break missingId;
      }

      id = com.valrevan.gljdw.R.id.v_map_small;
      MapDelegateView vMapSmall = ViewBindings.findChildViewById(rootView, id);
      if (vMapSmall == null) {
        break missingId;
      }

      return new ActivityReplayDetailCarBinding((ConstraintLayout) rootView, bindingBottom, cvMap,
          ivBack, bindingMapSetting, mapSmallCover, vMap, vMapSmall);
    }
    // Reached only after a break. The stored numeric id is turned into its resource name, such as
    // the one for iv_back, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
