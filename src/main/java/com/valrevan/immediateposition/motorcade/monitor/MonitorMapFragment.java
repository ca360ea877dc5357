/*
 * Abstract base for device-monitoring map screens. When the fragment's view is created, it builds
 * a map delegate from the subclass's view id and forwards the fragment lifecycle calls to it. It
 * calls the onMapCreated hook only after the map reports it has loaded. Subclasses place car,
 * direction, name, place and POI markers through shared helpers that build options from the
 * delegate's overlay factory, and keep the returned overlays in keyed maps so they can be
 * destroyed by group. Devices with no status, with serviceState 1, or not activated get no car
 * marker.
 */
package com.valrevan.immediateposition.motorcade.monitor;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.valrevan.immediateposition.core.base.BaseFragment;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.map.MapMarkerFactory;
import com.valrevan.immediateposition.core.util.map.MapUtils2;
import com.valrevan.immediateposition.data.db.SpUtils;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.car.Status;
import com.valrevan.immediateposition.data.entity.map.LatLng;
import com.valrevan.immediateposition.data.entity.pointinterest.PointPlaces;
import com.valrevan.immediateposition.map.baidu.BaiduPoiMarkerFactory;
import com.valrevan.immediateposition.map.core.MapDelegate;
import com.valrevan.immediateposition.map.core.MapFactory;
import com.valrevan.immediateposition.map.core.MapItem;
import com.valrevan.immediateposition.map.overlay.MarkerOverlay;
import com.valrevan.immediateposition.map.overlay.options.DeviceOptions;
import com.valrevan.immediateposition.map.overlay.options.MarkerOptions2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 监控 地图fragment 基类， 支持地图的各种设备、坐标点、位置操作
 */
public abstract class MonitorMapFragment extends BaseFragment {
    protected MapDelegate mapView;
    protected Map<String, MarkerOverlay> carMarkers = new HashMap<>();//设备标注
    protected Map<String, MarkerOverlay> carDirMarkers = new HashMap<>();//方向标注
    protected Map<String, MarkerOverlay> placeMarkers = new HashMap<>();//地点标注
    protected Map<String, MarkerOverlay> poiMarkers = new HashMap<>();//poi标注
    /**
     * Holds both car and direction icons, keyed by getCarMarkerKey and getCarDirKey; nothing in
     * this class removes entries.
     */
    protected Map<String, MapItem> markerIconCache = new HashMap<>();//图标缓存

    /**
     * Returns null without touching the map when the icon is missing; unlike addRotatedMarker, it
     * sets no rotation.
     */
    private MarkerOverlay addMarker(LatLng position, MapItem icon, float anchorU, float anchorV, int zIndex) {
        if (icon == null) return null;
        MarkerOptions2 options = mapView.getOverlayOptionsFactory().createMarkerOptions();
        options.setIcon(icon);
        options.setPosition(position);
        options.setAnchor(anchorU, anchorV);
        options.setZIndex(zIndex);
        return mapView.addMarker(options);
    }

    /**
     * The result is used as a z-index. Special or non-rotating types get 11 and others get 9, so
     * direction markers (10) sit between the two and name markers (12) are the highest value used
     * here.
     */
    private int getCarIconType(Device device) {
        if (DeviceAppUtils.isSpecialMachineType(device.carType) || DeviceAppUtils.isNonRotatingCarType(device.carType)) {
            return 11;
        }
        return 9;
    }

    /**
     * Empty hook run from onMapReady once the map has loaded; the bundle is the one captured in
     * onViewCreated and may be null.
     */
    public void onMapCreated(MapDelegate mapView, View rootView, @Nullable Bundle savedInstanceState) {
    }

    /**
     * Final, so the delegate is always created here; subclasses put their setup in onMapCreated
     * instead.
     */
    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mapView = MapFactory.Companion.createMapDelegate(view, getMapViewId());
        // The incoming bundle is null on a fresh creation and is handed to the delegate before the
        // load listener is set.
        mapView.onSaveState(savedInstanceState);
        // Marker and camera work is deferred until this listener fires, since the map may not be
        // ready when the view exists.
        mapView.getListenerManager().setOnMapLoadedListener(() -> onMapReady(view, savedInstanceState));
    }

    /**
     * Must return the id of the map container inside the fragment's layout, as it is looked up in
     * the created view.
     */
    protected abstract int getMapViewId();

    private void onMapReady(View view, Bundle savedInstanceState) {
        onMapCreated(mapView, view, savedInstanceState);
    }

    /**
     * Returns null for a device with no status, serviceState 1 or active 0, so callers building a
     * list for addOverlayOptions get null for such devices.
     */
    protected DeviceOptions createCarOptions(Device device) {
        if (device.carStatus == null || device.serviceState == 1 || device.active == 0) return null;
        DeviceOptions options = mapView.getOverlayOptionsFactory().createDeviceOptions();
        options.setDevice(device);
        return options;
    }

    /*
     * 地图操作
     */

    /**
     * 放大地图
     */
    protected void zoomInMap() {
        mapView.zoomIn();
    }

    /**
     * 缩小地图
     */
    protected void zoomOutMap() {
        mapView.zoomOut();
    }

    /*
     * 地图markə标注添加 清理
     */

    /**
     * 添加锚点在底部中间的marker
     */
    protected MarkerOverlay addMarkerAtCenter(LatLng latLng, MapItem icon) {
        if (icon == null) return null;
        MarkerOptions2 options = mapView.getOverlayOptionsFactory().createMarkerOptions();
        options.setIcon(icon);
        options.setPosition(latLng);
        // Anchor (0.5, 1) pins the bottom-centre of the icon to the coordinate; no z-index is set.
        options.setAnchor(0.5F, 1);
        return mapView.addMarker(options);
    }

    /**
     * 添加点标注， 支持旋转
     */
    protected MarkerOverlay addRotatedMarker(LatLng position, MapItem icon, float anchorU, float anchorV, float rotate, int zIndex) {
        if (icon == null) return null;
        MarkerOptions2 options = mapView.getOverlayOptionsFactory().createMarkerOptions();
        options.setIcon(icon);
        options.setPosition(position);
        options.setAnchor(anchorU, anchorV);
        options.setRotate(rotate);
        options.setZIndex(zIndex);
        return mapView.addMarker(options);
    }

    /**
     * Each overlay is destroyed before the map is cleared; clearing alone would drop the only
     * reference while the marker stayed on the map.
     */
    protected void clearCarMarkers() {
        for (Map.Entry<String, MarkerOverlay> entry : carMarkers.entrySet()) {
            MarkerOverlay marker = entry.getValue();
            if (marker != null) {
                marker.destroy();
            }
        }
        carMarkers.clear();
    }

    protected void clearPlaceMarkers() {
        for (Map.Entry<String, MarkerOverlay> entry : placeMarkers.entrySet()) {
            MarkerOverlay marker = entry.getValue();
            if (marker != null) {
                marker.destroy();
            }
        }
        placeMarkers.clear();
    }

    protected void clearAllMarkers() {
        clearCarMarkers();
        clearPlaceMarkers();
        // POI markers survive a full clear when the "my_poi_setting" preference is true.
        if (!SpUtils.getBoolean("my_poi_setting")) clearPoiMarkers();
    }

    protected void clearPoiMarkers() {
        for (Map.Entry<String, MarkerOverlay> entry : poiMarkers.entrySet()) {
            MarkerOverlay marker = entry.getValue();
            if (marker != null) {
                marker.destroy();
            }
        }
        poiMarkers.clear();
    }

    protected MarkerOverlay addCarMarker(Device device) {
        if (getContext() == null || device.carStatus == null || device.serviceState == 1 || device.isUnActivated())
            return null;
        // Always rotates by the adjusted heading, even for non-rotating types; addCarMarkerWithDir
        // is the variant that skips rotation for them.
        return addRotatedMarker(MapUtils2.makeLatLngFromStatus(device.carStatus), getCarMarkerIcon(device), 0.5f, 0.5f, MapUtils2.adjustRotationInt(device.carStatus.dir), getCarIconType(device));
    }

    /**
     * 添加车辆marker，不可旋转类型的设备不旋转
     */
    protected MarkerOverlay addCarMarkerWithDir(Device device) {
        if (getContext() == null || device.carStatus == null || device.serviceState == 1 || device.isUnActivated())
            return null;
        float dir = MapUtils2.adjustRotationInt(device.carStatus.dir);
        // For example, a non-rotating type with heading 90 is drawn at angle 0, while other types
        // are drawn at 90.
        float angle = DeviceAppUtils.isNonRotatingCarType(device.carType) ? 0 : dir;
        return addRotatedMarker(MapUtils2.makeLatLngFromStatus(device.carStatus), getCarMarkerIcon(device), 0.5f, 0.5f, angle, getCarIconType(device));
    }

    protected void addOverlayOptions(List<DeviceOptions> optionsList) {
        // Hands the whole list to the delegate's clustering in one call rather than adding markers
        // one by one.
        mapView.addClusters(optionsList);
    }

    /**
     * 添加方向marker
     */
    protected MarkerOverlay addCarDirMarker(Device device) {
        if (getContext() == null || device.carStatus == null || device.serviceState == 1 || device.isUnActivated())
            return null;
        float dir = MapUtils2.adjustRotationInt(device.carStatus.dir);
        // Drawn centred on the car's position with a fixed z-index of 10.
        return addRotatedMarker(MapUtils2.makeLatLngFromStatus(device.carStatus), getCarDirIcon(device), 0.5f, 0.5f, dir, 10);
    }

    /**
     * 手机定位坐标
     */
    protected MarkerOverlay addLocationMarker(LatLng position) {
        if (getContext() == null) return null;
        // Centred on the phone's position with z-index 0, the lowest value used here.
        return addMarker(position, MapMarkerFactory.getInstance().createMyLocationMarker(), 0.5f, 0.5f, 0);
    }

    /**
     * 添加车辆名称marker
     */
    protected MarkerOverlay addCarNameMarker(Device device) {
        // Makes the same checks as addDeviceMarker, only with the context check second; both add
        // the same bottom-centred name icon at z-index 12.
        if (device.carStatus == null || device.serviceState == 1 || device.isUnActivated())
            return null;
        if (getContext() == null) return null;
        return addMarker(MapUtils2.makeLatLngFromStatus(device.carStatus), MapMarkerFactory.getInstance().createNameMarker(device), 0.5f, 1, 12);
    }

    /**
     * 添加车辆名称marker
     */
    protected MarkerOverlay addDeviceMarker(Device device) {
        if (getContext() == null || device.carStatus == null || device.serviceState == 1 || device.isUnActivated())
            return null;
        return addMarker(MapUtils2.makeLatLngFromStatus(device.carStatus), MapMarkerFactory.getInstance().createNameMarker(device), 0.5f, 1, 12);
    }

    /**
     * 添加地点marker
     */
    protected MarkerOverlay addPlaceMarker(Context context, PointPlaces place) {
        if (getContext() == null) return null;
        // Gating is on the fragment's context, but the icon is built with the context passed in;
        // z-index 1.
        return addMarker(MapUtils2.makeLatLng(place.lat, place.lon), BaiduPoiMarkerFactory.createPoiIcon(context, place), 0.5f, 1, 1);
    }

    protected MapItem getCarMarkerIcon(Device device) {
        if (device == null) return null;
        // An icon is cached only once isCustomIconReady holds for the device, so a fallback icon
        // built before the custom one is ready is rebuilt on each later call. requireContext
        // throws if the fragment is detached, which the add methods guard against with getContext.
        MapItem icon = markerIconCache.get(device.getCarMarkerKey());
        if (icon == null) {
            icon = MapMarkerFactory.getInstance().createDeviceMarker(requireContext(), device);
            if (icon != null && MapMarkerFactory.getInstance().isCustomIconReady(device))
                markerIconCache.put(device.getCarMarkerKey(), icon);
        }
        return icon;
    }

    protected MapItem getCarDirIcon(Device device) {
        if (device == null) return null;
        MapItem icon = markerIconCache.get(device.getCarDirKey());
        if (icon == null) {
            icon = MapMarkerFactory.getInstance().createDeviceDirectionMarker(requireContext(), device);
            // Cached on first creation with no readiness check.
            markerIconCache.put(device.getCarDirKey(), icon);
        }
        return icon;
    }

    /**
     * 移动到车辆位置（最新位置）
     */
    protected void moveToDevice(Device device, float zoom) {
        // Returns silently when there is no device or status, leaving the camera where it is.
        if (device == null || device.carStatus == null) return;
        Status status = device.carStatus;
        // Moves the camera to latc and lonc straight from the status, not through
        // MapUtils2.makeLatLngFromStatus.
        mapView.moveCamera(new LatLng(status.latc, status.lonc), zoom);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mapView stays null if the view was never created, so each lifecycle forward checks it
        // first.
        if (mapView != null) {
            mapView.destroy();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The map is paused and resumed together with the fragment.
        if (mapView != null) {
            mapView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.resume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mapView != null)
            mapView.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mapView != null) {
            mapView.stop();
        }
    }

    /**
     * Same as createCarOptions except that an empty activeTime, rather than active == 0, excludes
     * the device.
     */
    protected DeviceOptions createActiveCarOptions(Device device) {
        if (device.carStatus == null || device.serviceState == 1 || TextUtils.isEmpty(device.activeTime))
            return null;
        DeviceOptions options = mapView.getOverlayOptionsFactory().createDeviceOptions();
        options.setDevice(device);
        return options;
    }
}
