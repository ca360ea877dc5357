/*
 * Collects the views of the fragment_google_monitor layout into one holder: a RelativeLayout
 * holding an osmdroid MapView, several FrameLayout, ImageView and TextView controls, two custom
 * views and four included sub-layouts. inflate builds the tree and hands it to bind, which looks
 * up seventeen required ids in a fixed order. bind wraps each include in its own binding class as
 * soon as the include is found. Any missing id breaks out of the labeled block and raises a
 * NullPointerException naming that id, so a binding either has every field set or is never
 * created.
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

import org.osmdroid.views.MapView;

/**
 * Every field is final and set once by the private constructor; instances come only from inflate
 * or bind.
 */
public final class FragmentGoogleMonitorBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds a binding object for an included layout found by the expireView id, not a view.
     */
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
    public final MapView mapview;

    /**
     * Named after the id it is found by, and that id comes from the QMUI library's R class rather
     * than this app's.
     */
    @NonNull
    public final LayoutMonitorToolBarBinding top;

    @NonNull
    public final TextView tvCountDown;

    @NonNull
    public final TextView tvPullUpTips;

    @NonNull
    public final SingleDeviceOperationView vSingleDeviceOperator;

    /**
     * Typed as a plain View, so bind applies no cast and accepts any widget type carrying the
     * v_stub id.
     */
    @NonNull
    public final View vStub;

    /**
     * A custom view type; bind casts to it, so the layout must declare this exact class for the
     * id.
     */
    @NonNull
    public final UpAndDownWrapperView vUpAndDownWrapper;

    @NonNull
    public final RelativeLayout viewGuideCarList;

    @NonNull
    public final ViewMapCenterMenuBinding viewMapCenterMenu;

    /**
     * The parameter order mirrors the positional arguments in bind; swapping two same-typed
     * arguments, such as the four FrameLayouts, would still compile but would mismatch the fields.
     */
    private FragmentGoogleMonitorBinding(@NonNull RelativeLayout rootView,
            @NonNull ViewHomeExpireBinding expireView, @NonNull ViewFeatureHomeBinding featureView,
            @NonNull FrameLayout flFindItself, @NonNull FrameLayout flMapMinus,
            @NonNull FrameLayout flMapPlus, @NonNull FrameLayout flRefreshTime,
            @NonNull ImageView ivFindItself, @NonNull LinearLayout llMapOperator,
            @NonNull MapView mapview, @NonNull LayoutMonitorToolBarBinding top,
            @NonNull TextView tvCountDown, @NonNull TextView tvPullUpTips,
            @NonNull SingleDeviceOperationView vSingleDeviceOperator, @NonNull View vStub,
            @NonNull UpAndDownWrapperView vUpAndDownWrapper,
            @NonNull RelativeLayout viewGuideCarList,
            @NonNull ViewMapCenterMenuBinding viewMapCenterMenu) {
        this.rootView = rootView;
        this.expireView = expireView;
        this.featureView = featureView;
        this.flFindItself = flFindItself;
        this.flMapMinus = flMapMinus;
        this.flMapPlus = flMapPlus;
        this.flRefreshTime = flRefreshTime;
        this.ivFindItself = ivFindItself;
        this.llMapOperator = llMapOperator;
        this.mapview = mapview;
        this.top = top;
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
    public static FragmentGoogleMonitorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGoogleMonitorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout params; when attachToParent is
        // true, addView needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_google_monitor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGoogleMonitorBinding bind(@NonNull View rootView) {
        // Tracks the current lookup so the error path can report it; for example, if
        // tv_pull_up_tips is missing, the eleven earlier lookups succeed, id is left at
        // R.id.tv_pull_up_tips and that name appears in the message.
        int id;
        missingId: {
            id = R.id.expireView;
            View expireView = ViewBindings.findChildViewById(rootView, id);
            if (expireView == null) {
                break missingId;
            }
            // The nested bind runs right away, so any failure it raises surfaces before the later
            // ids here are checked.
            ViewHomeExpireBinding binding_expireView = ViewHomeExpireBinding.bind(expireView);

            id = R.id.featureView;
            View featureView = ViewBindings.findChildViewById(rootView, id);
            if (featureView == null) {
                break missingId;
            }
            ViewFeatureHomeBinding binding_featureView = ViewFeatureHomeBinding.bind(featureView);

            id = R.id.fl_find_itself;
            FrameLayout flFindItself = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flFindItself == null) {
                break missingId;
            }

            id = R.id.fl_map_minus;
            FrameLayout flMapMinus = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flMapMinus == null) {
                break missingId;
            }

            id = R.id.fl_map_plus;
            FrameLayout flMapPlus = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flMapPlus == null) {
                break missingId;
            }

            id = R.id.fl_refresh_time;
            FrameLayout flRefreshTime = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flRefreshTime == null) {
                break missingId;
            }

            id = R.id.iv_find_itself;
            ImageView ivFindItself = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivFindItself == null) {
                break missingId;
            }

            id = R.id.ll_map_operator;
            LinearLayout llMapOperator = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llMapOperator == null) {
                break missingId;
            }

            id = R.id.mapview;
            MapView mapview = (MapView) ViewBindings.findChildViewById(rootView, id);
            if (mapview == null) {
                break missingId;
            }

            // This id belongs to the QMUI library's R class, so the lookup succeeds only if the
            // layout tags this view with that library id.
            id = com.qmuiteam.qmui.R.id.top;
            View top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }
            // Like the other includes, this view is wrapped immediately and its own bind runs
            // before tv_count_down is looked up.
            LayoutMonitorToolBarBinding binding_top = LayoutMonitorToolBarBinding.bind(top);

            id = R.id.tv_count_down;
            TextView tvCountDown = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCountDown == null) {
                break missingId;
            }

            id = R.id.tv_pull_up_tips;
            TextView tvPullUpTips = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPullUpTips == null) {
                break missingId;
            }

            id = R.id.v_single_device_operator;
            // The cast to the app's SingleDeviceOperationView throws ClassCastException, not the
            // missing-id error, if a view of another class carries this id.
            SingleDeviceOperationView vSingleDeviceOperator = (SingleDeviceOperationView) ViewBindings.findChildViewById(rootView, id);
            if (vSingleDeviceOperator == null) {
                break missingId;
            }

            id = R.id.v_stub;
            View vStub = ViewBindings.findChildViewById(rootView, id);
            if (vStub == null) {
                break missingId;
            }

            id = R.id.v_up_and_down_wrapper;
            UpAndDownWrapperView vUpAndDownWrapper = (UpAndDownWrapperView) ViewBindings.findChildViewById(rootView, id);
            if (vUpAndDownWrapper == null) {
                break missingId;
            }

            id = R.id.view_guide_car_list;
            RelativeLayout viewGuideCarList = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewGuideCarList == null) {
                break missingId;
            }

            id = R.id.view_map_center_menu;
            View viewMapCenterMenu = ViewBindings.findChildViewById(rootView, id);
            if (viewMapCenterMenu == null) {
                break missingId;
            }
            // This is the last lookup and the fourth include wrapped by its own binding class.
            ViewMapCenterMenuBinding binding_viewMapCenterMenu = ViewMapCenterMenuBinding.bind(viewMapCenterMenu);

            // Reached only when all seventeen lookups succeed; the arguments are positional and
            // must stay in constructor order, and the root cast requires a RelativeLayout.
            return new FragmentGoogleMonitorBinding((RelativeLayout) rootView, binding_expireView,
                    binding_featureView, flFindItself, flMapMinus, flMapPlus, flRefreshTime,
                    ivFindItself, llMapOperator, mapview, binding_top, tvCountDown, tvPullUpTips,
                    vSingleDeviceOperator, vStub, vUpAndDownWrapper, viewGuideCarList,
                    binding_viewMapCenterMenu);
        }
        // Reached only via break; getResourceName converts the failing numeric id into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
