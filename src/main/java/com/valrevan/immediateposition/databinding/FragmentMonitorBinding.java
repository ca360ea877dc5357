/*
 * Binds the fragment_monitor layout, whose root is a RelativeLayout holding a Baidu TextureMapView
 * and the controls around it. Four of its children are included layouts. For each one, bind finds
 * the child view and hands it to that layout's own binding class, so this binding stores nested
 * bindings instead of plain views. The other children are looked up by id in a fixed order, and
 * the first one that is missing aborts with a NullPointerException naming it. The parentView field
 * is not looked up: it is the root itself.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.TextureMapView;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.monitor.SingleDeviceOperationView;
import com.valrevan.immediateposition.ui.widget.view.updownlayout.UpAndDownWrapperView;

public final class FragmentMonitorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Stored as the included layout's binding rather than a View, so its inner views are reached
   * through that binding's fields.
   */
  @NonNull
  public final LayoutMonitorToolBarBinding cardViewToolBar;

  @NonNull
  public final ViewHomeExpireBinding expireView;

  @NonNull
  public final ViewFeatureHomeBinding featureView;

  @NonNull
  public final FrameLayout flFindItself;

  @NonNull
  public final FrameLayout flMapMinus;

  @NonNull
  public final FrameLayout flMapPlus;

  @NonNull
  public final FrameLayout flRefreshTime;

  @NonNull
  public final ImageView ivFindItself;

  @NonNull
  public final LinearLayout llMapOperator;

  @NonNull
  public final TextureMapView mvBmapView;

  /**
   * Refers to the same object as rootView; getRoot and this field return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout parentView;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvPullUpTips;

  @NonNull
  public final SingleDeviceOperationView vSingleDeviceOperator;

  @NonNull
  public final View vStub;

  @NonNull
  public final UpAndDownWrapperView vUpAndDownWrapper;

  @NonNull
  public final RelativeLayout viewGuideCarList;

  @NonNull
  public final ViewMapCenterMenuBinding viewMapCenterMenu;

  /**
   * Private; bind calls it only after every lookup and every nested bind has succeeded.
   */
  private FragmentMonitorBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutMonitorToolBarBinding cardViewToolBar, @NonNull ViewHomeExpireBinding expireView,
      @NonNull ViewFeatureHomeBinding featureView, @NonNull FrameLayout flFindItself,
      @NonNull FrameLayout flMapMinus, @NonNull FrameLayout flMapPlus,
      @NonNull FrameLayout flRefreshTime, @NonNull ImageView ivFindItself,
      @NonNull LinearLayout llMapOperator, @NonNull TextureMapView mvBmapView,
      @NonNull RelativeLayout parentView, @NonNull TextView tvCountDown,
      @NonNull TextView tvPullUpTips, @NonNull SingleDeviceOperationView vSingleDeviceOperator,
      @NonNull View vStub, @NonNull UpAndDownWrapperView vUpAndDownWrapper,
      @NonNull RelativeLayout viewGuideCarList, @NonNull ViewMapCenterMenuBinding viewMapCenterMenu) {
    this.rootView = rootView;
    this.cardViewToolBar = cardViewToolBar;
    this.expireView = expireView;
    this.featureView = featureView;
    this.flFindItself = flFindItself;
    this.flMapMinus = flMapMinus;
    this.flMapPlus = flMapPlus;
    this.flRefreshTime = flRefreshTime;
    this.ivFindItself = ivFindItself;
    this.llMapOperator = llMapOperator;
    this.mvBmapView = mvBmapView;
    this.parentView = parentView;
    this.tvCountDown = tvCountDown;
    this.tvPullUpTips = tvPullUpTips;
    this.vSingleDeviceOperator = vSingleDeviceOperator;
    this.vStub = vStub;
    this.vUpAndDownWrapper = vUpAndDownWrapper;
    this.viewGuideCarList = viewGuideCarList;
    this.viewMapCenterMenu = viewMapCenterMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root, which bind needs. If attaching is
    // requested, it is done by hand next, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must already contain this layout's hierarchy. findChildViewById searches only below
   * rootView and returns null when the id is not found.
   */
  @NonNull
  public static FragmentMonitorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is written before each lookup, so after a break it holds the id that failed. The step
      // order decides which id is reported when several are missing.
      id = R.id.card_view_tool_bar;
      View cardViewToolBar = ViewBindings.findChildViewById(rootView, id);
      if (cardViewToolBar == null) {
        break missingId;
      }
      // The included view is found as a plain View and then wrapped by its own binding's bind; the
      // stored field is that wrapper.
      LayoutMonitorToolBarBinding binding_cardViewToolBar = LayoutMonitorToolBarBinding.bind(cardViewToolBar);

      id = R.id.expireView;
      View expireView = ViewBindings.findChildViewById(rootView, id);
      if (expireView == null) {
        break missingId;
      }
      ViewHomeExpireBinding binding_expireView = ViewHomeExpireBinding.bind(expireView);

      id = R.id.featureView;
      View featureView = ViewBindings.findChildViewById(rootView, id);
      if (featureView == null) {
        break missingId;
      }
      ViewFeatureHomeBinding binding_featureView = ViewFeatureHomeBinding.bind(featureView);

      id = R.id.fl_find_itself;
      FrameLayout flFindItself = ViewBindings.findChildViewById(rootView, id);
      if (flFindItself == null) {
        break missingId;
      }

      id = R.id.fl_map_minus;
      FrameLayout flMapMinus = ViewBindings.findChildViewById(rootView, id);
      if (flMapMinus == null) {
        break missingId;
      }

      id = R.id.fl_map_plus;
      FrameLayout flMapPlus = ViewBindings.findChildViewById(rootView, id);
      if (flMapPlus == null) {
        break missingId;
      }

      id = R.id.fl_refresh_time;
      FrameLayout flRefreshTime = ViewBindings.findChildViewById(rootView, id);
      if (flRefreshTime == null) {
        break missingId;
      }

      id = R.id.iv_find_itself;
      ImageView ivFindItself = ViewBindings.findChildViewById(rootView, id);
      if (ivFindItself == null) {
        break missingId;
      }

      id = R.id.ll_map_operator;
      LinearLayout llMapOperator = ViewBindings.findChildViewById(rootView, id);
      if (llMapOperator == null) {
        break missingId;
      }

      id = R.id.mv_bmapView;
      TextureMapView mvBmapView = ViewBindings.findChildViewById(rootView, id);
      if (mvBmapView == null) {
        break missingId;
      }

      // Taken by cast instead of a lookup, because findChildViewById searches only below rootView
      // and never returns rootView itself.
      RelativeLayout parentView = (RelativeLayout) rootView;

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_pull_up_tips;
      TextView tvPullUpTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPullUpTips == null) {
        break missingId;
      }

      id = R.id.v_single_device_operator;
      SingleDeviceOperationView vSingleDeviceOperator = ViewBindings.findChildViewById(rootView, id);
      if (vSingleDeviceOperator == null) {
        break missingId;
      }

      id = R.id.v_stub;
      View vStub = ViewBindings.findChildViewById(rootView, id);
      if (vStub == null) {
        break missingId;
      }

      id = R.id.v_up_and_down_wrapper;
      UpAndDownWrapperView vUpAndDownWrapper = ViewBindings.findChildViewById(rootView, id);
      if (vUpAndDownWrapper == null) {
        break missingId;
      }

      id = R.id.view_guide_car_list;
      RelativeLayout viewGuideCarList = ViewBindings.findChildViewById(rootView, id);
      if (viewGuideCarList == null) {
        break missingId;
      }

      id = R.id.view_map_center_menu;
      View viewMapCenterMenu = ViewBindings.findChildViewById(rootView, id);
      if (viewMapCenterMenu == null) {
        break missingId;
      }
      // The last include is bound the same way as the first three.
      ViewMapCenterMenuBinding binding_viewMapCenterMenu = ViewMapCenterMenuBinding.bind(viewMapCenterMenu);

      // The cast gives the root its RelativeLayout type, and a different root type throws
      // ClassCastException. parentView was cast from the same object a few lines earlier.
      return new FragmentMonitorBinding((RelativeLayout) rootView, binding_cardViewToolBar,
          binding_expireView, binding_featureView, flFindItself, flMapMinus, flMapPlus,
          flRefreshTime, ivFindItself, llMapOperator, mvBmapView, parentView,
          tvCountDown, tvPullUpTips, vSingleDeviceOperator, vStub, vUpAndDownWrapper,
          viewGuideCarList, binding_viewMapCenterMenu);
    }
    // Reached only through a break. The id is turned into its resource name so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
