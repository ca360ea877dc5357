/*
 * Binds the views of the fragment_monitor_new layout to typed fields, three of which hold bindings
 * for nested layouts rather than plain views. inflate builds the tree and passes the root to bind.
 * bind checks each required id in turn and passes the expireView, monitor_ll and
 * view_map_center_menu subtrees to their own bind calls as soon as each is found. It builds the
 * instance only once every lookup succeeds, and on the first missing id it throws with that id's
 * resource name. The root and parentView refer to the same ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.monitor.SingleDeviceOperationView;
import com.valrevan.immediateposition.ui.widget.view.updownlayout.UpAndDownWrapperView;

public final class FragmentMonitorNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the object returned by ViewHomeExpireBinding.bind for the expireView subtree, not the
   * View itself.
   */
  @NonNull
  public final ViewHomeExpireBinding expireView;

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
  public final MonitorLogin2Binding monitorLl;

  @NonNull
  public final FrameLayout mvBmapView;

  /**
   * Same object as rootView: bind takes it from the root itself instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvGs;

  @NonNull
  public final TextView tvPullUpTips;

  @NonNull
  public final SingleDeviceOperationView vSingleDeviceOperator;

  @NonNull
  public final UpAndDownWrapperView vUpAndDownWrapper;

  @NonNull
  public final RelativeLayout viewGuideCarList;

  @NonNull
  public final ViewMapCenterMenuBinding viewMapCenterMenu;

  /**
   * Arguments are positional and several share a type (four FrameLayouts, three TextViews), so a
   * reordered call in bind would still compile but wire the wrong views.
   */
  private FragmentMonitorNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewHomeExpireBinding expireView, @NonNull FrameLayout flFindItself,
      @NonNull FrameLayout flMapMinus, @NonNull FrameLayout flMapPlus,
      @NonNull FrameLayout flRefreshTime, @NonNull ImageView ivFindItself,
      @NonNull LinearLayout llMapOperator, @NonNull MonitorLogin2Binding monitorLl,
      @NonNull FrameLayout mvBmapView, @NonNull ConstraintLayout parentView,
      @NonNull TextView tvCountDown, @NonNull TextView tvGs, @NonNull TextView tvPullUpTips,
      @NonNull SingleDeviceOperationView vSingleDeviceOperator,
      @NonNull UpAndDownWrapperView vUpAndDownWrapper, @NonNull RelativeLayout viewGuideCarList,
      @NonNull ViewMapCenterMenuBinding viewMapCenterMenu) {
    this.rootView = rootView;
    this.expireView = expireView;
    this.flFindItself = flFindItself;
    this.flMapMinus = flMapMinus;
    this.flMapPlus = flMapPlus;
    this.flRefreshTime = flRefreshTime;
    this.ivFindItself = ivFindItself;
    this.llMapOperator = llMapOperator;
    this.monitorLl = monitorLl;
    this.mvBmapView = mvBmapView;
    this.parentView = parentView;
    this.tvCountDown = tvCountDown;
    this.tvGs = tvGs;
    this.tvPullUpTips = tvPullUpTips;
    this.vSingleDeviceOperator = vSingleDeviceOperator;
    this.vUpAndDownWrapper = vUpAndDownWrapper;
    this.viewGuideCarList = viewGuideCarList;
    this.viewMapCenterMenu = viewMapCenterMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonitorNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonitorNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually, so attachToParent true needs a non-null parent or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_monitor_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonitorNewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so breaking out of this block leaves it on the failed
    // one. For example, if fl_find_itself is present but fl_map_minus is not, the message names
    // fl_map_minus and no later id is checked.
    missingId: {
      id = R.id.expireView;
      // Looked up as a plain View because only the nested binding is stored. The null check runs
      // before the nested bind, so a missing include is reported under expireView's own id.
      View expireView = ViewBindings.findChildViewById(rootView, id);
      if (expireView == null) {
        break missingId;
      }
      // Runs immediately after the lookup, so any exception from the nested bind stops this method
      // before later ids are checked.
      ViewHomeExpireBinding binding_expireView = ViewHomeExpireBinding.bind(expireView);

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

      id = R.id.monitor_ll;
      View monitorLl = ViewBindings.findChildViewById(rootView, id);
      if (monitorLl == null) {
        break missingId;
      }
      // Same pattern as expireView: the field keeps the nested binding, and its bind runs before
      // the map view lookup.
      MonitorLogin2Binding binding_monitorLl = MonitorLogin2Binding.bind(monitorLl);

      id = R.id.mv_bmapView;
      FrameLayout mvBmapView = ViewBindings.findChildViewById(rootView, id);
      if (mvBmapView == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast and reused, so this step cannot break the block.
      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_gs;
      TextView tvGs = ViewBindings.findChildViewById(rootView, id);
      if (tvGs == null) {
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
      // Last of the sixteen child lookups; reaching the return below means every one of them
      // succeeded.
      ViewMapCenterMenuBinding binding_viewMapCenterMenu = ViewMapCenterMenuBinding.bind(viewMapCenterMenu);

      return new FragmentMonitorNewBinding((ConstraintLayout) rootView, binding_expireView,
          flFindItself, flMapMinus, flMapPlus, flRefreshTime, ivFindItself, llMapOperator,
          binding_monitorLl, mvBmapView, parentView, tvCountDown, tvGs, tvPullUpTips,
          vSingleDeviceOperator, vUpAndDownWrapper, viewGuideCarList, binding_viewMapCenterMenu);
    }
    // Reached only by a break; id still holds the failed lookup's id, which getResourceName turns
    // into a package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
