/*
 * Gives typed access to the views of the activity_google_track layout: an osmdroid MapView plus
 * custom panels for position, refresh time, device switching, device info, zoom and single-device
 * operations. inflate passes the inflated root to bind. bind treats that root as the DrawerLayout,
 * then looks up ten children by id in order. Any missing child stops construction with an
 * exception that names its resource. The instance only holds the found references, so it has no
 * lifecycle of its own.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.monitor.PositionItselfView;
import com.valrevan.immediateposition.ui.widget.monitor.RefreshTimeView;
import com.valrevan.immediateposition.ui.widget.monitor.SingleDeviceOperationView;
import com.valrevan.immediateposition.ui.widget.monitor.SwitchDeviceView;
import com.valrevan.immediateposition.ui.widget.monitor.TrackDeviceInfoView;
import com.valrevan.immediateposition.ui.widget.monitor.ZoomView;

import org.osmdroid.views.MapView;

public final class ActivityGoogleTrackBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    /**
     * drawerLayout and the private rootView refer to the same object, because bind passes the cast
     * root for both.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final FrameLayout flBack;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final MapView mapView;

    @NonNull
    public final PositionItselfView vLockCar;

    @NonNull
    public final PositionItselfView vPositionItself;

    @NonNull
    public final RefreshTimeView vRefreshTime;

    @NonNull
    public final SingleDeviceOperationView vSingleDeviceOperator;

    @NonNull
    public final SwitchDeviceView vSwitchDevice;

    @NonNull
    public final TrackDeviceInfoView vTrackDeviceInfo;

    @NonNull
    public final ZoomView vZoom;

    private ActivityGoogleTrackBinding(@NonNull DrawerLayout rootView,
            @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout flBack,
            @NonNull ImageView ivBack, @NonNull MapView mapView,
            @NonNull PositionItselfView vLockCar, @NonNull PositionItselfView vPositionItself,
            @NonNull RefreshTimeView vRefreshTime,
            @NonNull SingleDeviceOperationView vSingleDeviceOperator,
            @NonNull SwitchDeviceView vSwitchDevice, @NonNull TrackDeviceInfoView vTrackDeviceInfo,
            @NonNull ZoomView vZoom) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.flBack = flBack;
        this.ivBack = ivBack;
        this.mapView = mapView;
        this.vLockCar = vLockCar;
        this.vPositionItself = vPositionItself;
        this.vRefreshTime = vRefreshTime;
        this.vSingleDeviceOperator = vSingleDeviceOperator;
        this.vSwitchDevice = vSwitchDevice;
        this.vTrackDeviceInfo = vTrackDeviceInfo;
        this.vZoom = vZoom;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGoogleTrackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGoogleTrackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. The view is attached in the next step, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_google_track, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGoogleTrackBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            // The drawer is the root itself rather than a looked-up child, so no id is checked for
            // it. Because this cast runs before any lookup, a root that is not a DrawerLayout
            // throws ClassCastException before any missing-view check.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.fl_back;
            FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
            if (flBack == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // The map is read under R.id.mapView with the org.osmdroid MapView type. A view found
            // under that id that is a different class fails with a cast error, not a null result.
            id = R.id.mapView;
            MapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.v_lock_car;
            // v_lock_car and v_position_itself, the next lookup, share the PositionItselfView
            // class but come from separate ids. The two fields always hold different views.
            PositionItselfView vLockCar = ViewBindings.findChildViewById(rootView, id);
            if (vLockCar == null) {
                break missingId;
            }

            id = R.id.v_position_itself;
            PositionItselfView vPositionItself = ViewBindings.findChildViewById(rootView, id);
            if (vPositionItself == null) {
                break missingId;
            }

            id = R.id.v_refresh_time;
            RefreshTimeView vRefreshTime = ViewBindings.findChildViewById(rootView, id);
            if (vRefreshTime == null) {
                break missingId;
            }

            id = R.id.v_single_device_operator;
            SingleDeviceOperationView vSingleDeviceOperator = ViewBindings.findChildViewById(rootView, id);
            if (vSingleDeviceOperator == null) {
                break missingId;
            }

            id = R.id.v_switch_device;
            SwitchDeviceView vSwitchDevice = ViewBindings.findChildViewById(rootView, id);
            if (vSwitchDevice == null) {
                break missingId;
            }

            id = R.id.v_track_device_info;
            TrackDeviceInfoView vTrackDeviceInfo = ViewBindings.findChildViewById(rootView, id);
            if (vTrackDeviceInfo == null) {
                break missingId;
            }

            id = R.id.v_zoom;
            ZoomView vZoom = ViewBindings.findChildViewById(rootView, id);
            if (vZoom == null) {
                break missingId;
            }

            // The root is cast again here, and the same object is passed as both the private root
            // and the public drawerLayout field.
            return new ActivityGoogleTrackBinding((DrawerLayout) rootView, drawerLayout, flBack,
                    ivBack, mapView, vLockCar, vPositionItself, vRefreshTime, vSingleDeviceOperator,
                    vSwitchDevice, vTrackDeviceInfo, vZoom);
        }
        // This line is reached only through a break. id holds the first of the ten lookups that
        // returned null, and getResourceName turns it into a readable package:type/name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
