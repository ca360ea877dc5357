/*
 * Binds the main map layout, whose RelativeLayout root holds sixteen required children: twelve
 * views of platform or app types and four included layouts that each get their own binding.
 * inflate builds the tree and passes it to bind. bind looks up the children in a fixed order,
 * wraps each include as soon as it is found, and then passes all sixteen to the private
 * constructor. The first child not found ends the lookup and bind throws a NullPointerException
 * naming that id, so no binding is ever returned with a null field.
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

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.monitor.SingleDeviceOperationView;
import com.valrevan.immediateposition.ui.widget.view.updownlayout.UpAndDownWrapperView;

/**
 * Fields are public and final and are set once in the private constructor. A binding therefore
 * cannot be pointed at another tree, and a new tree needs a new call to bind.
 */
public final class FragmentMapBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Four fields are typed as bindings and wrap included layouts: cardViewToolBar, expireView,
     * featureView and viewMapCenterMenu. The rest are the views themselves.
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
     * Parameter order matches the lookup order in bind. Swapping two parameters of the same type,
     * such as the four FrameLayouts, would still compile but would wire the wrong views to the
     * fields.
     */
    private FragmentMapBinding(@NonNull RelativeLayout rootView,
            @NonNull LayoutMonitorToolBarBinding cardViewToolBar,
            @NonNull ViewHomeExpireBinding expireView, @NonNull ViewFeatureHomeBinding featureView,
            @NonNull FrameLayout flFindItself, @NonNull FrameLayout flMapMinus,
            @NonNull FrameLayout flMapPlus, @NonNull FrameLayout flRefreshTime,
            @NonNull ImageView ivFindItself, @NonNull LinearLayout llMapOperator,
            @NonNull TextView tvCountDown, @NonNull TextView tvPullUpTips,
            @NonNull SingleDeviceOperationView vSingleDeviceOperator, @NonNull View vStub,
            @NonNull UpAndDownWrapperView vUpAndDownWrapper, @NonNull RelativeLayout viewGuideCarList,
            @NonNull ViewMapCenterMenuBinding viewMapCenterMenu) {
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
        this.tvCountDown = tvCountDown;
        this.tvPullUpTips = tvPullUpTips;
        this.vSingleDeviceOperator = vSingleDeviceOperator;
        this.vStub = vStub;
        this.vUpAndDownWrapper = vUpAndDownWrapper;
        this.viewGuideCarList = viewGuideCarList;
        this.viewMapCenterMenu = viewMapCenterMenu;
    }

    /**
     * Returns the RelativeLayout that was passed to bind.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a parent.
     */
    @NonNull
    public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root. With true it would
        // return parent, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.fragment_map, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout containing every required id, since the final cast and all
     * sixteen lookups depend on it.
     */
    @NonNull
    public static FragmentMapBinding bind(@NonNull View rootView) {
        // Any required view that is missing breaks out and its id is reported below.
        int id;
        missingId: {
            // Lookups run in field order, so the first one that fails decides the reported id.
            id = R.id.card_view_tool_bar;
            View cardViewToolBar = ViewBindings.findChildViewById(rootView, id);
            if (cardViewToolBar == null) {
                break missingId;
            }
            // Wrapping happens right after the lookup, so this nested binding exists before any
            // later id is checked.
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
            // Custom view types are found by id like any other. The generic result is cast to the
            // declared type on assignment, so a view of another class under this id throws
            // ClassCastException here.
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
            // The last include is wrapped before construction, so all four nested bindings are
            // complete when the constructor runs.
            ViewMapCenterMenuBinding binding_viewMapCenterMenu = ViewMapCenterMenuBinding.bind(viewMapCenterMenu);

            // This is reached only when all sixteen lookups returned non-null views.
            return new FragmentMapBinding((RelativeLayout) rootView, binding_cardViewToolBar,
                    binding_expireView, binding_featureView, flFindItself, flMapMinus, flMapPlus,
                    flRefreshTime, ivFindItself, llMapOperator, tvCountDown, tvPullUpTips,
                    vSingleDeviceOperator, vStub, vUpAndDownWrapper, viewGuideCarList,
                    binding_viewMapCenterMenu);
        }
        // For example, if card_view_tool_bar through fl_map_plus are found but fl_refresh_time is
        // not, id is R.id.fl_refresh_time and getResourceName returns its full name in the form
        // package:id/fl_refresh_time.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here rather than returning null keeps the @NonNull promise on bind and on every
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
