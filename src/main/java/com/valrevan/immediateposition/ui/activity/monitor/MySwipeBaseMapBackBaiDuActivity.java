package com.valrevan.immediateposition.ui.activity.monitor;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.valrevan.immediateposition.data.entity.map.LatLng;
import com.valrevan.immediateposition.map.core.MapDelegate;
import com.valrevan.immediateposition.map.core.MapFactory;
import com.valrevan.immediateposition.map.core.MapItem;
import com.valrevan.immediateposition.map.overlay.MarkerOverlay;
import com.valrevan.immediateposition.map.overlay.options.MarkerOptions2;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Swipe-back screen with one map. A subclass may build and attach its own map in initView;
 * otherwise the map is created in getMapViewId() after afterCreate, and onMapReady runs once it
 * has loaded. The map follows the activity lifecycle.
 */
public abstract class MySwipeBaseMapBackBaiDuActivity extends MySwipeBaseMapBackActivity {

    protected MapDelegate baseMapController;
    protected MapDelegate mapController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(savedInstanceState);
        afterCreate(savedInstanceState);
        if (baseMapController == null) {
            final MapDelegate map = MapFactory.Companion.createMapView(getSupportFragmentManager(), getWindow().getDecorView(), getMapViewId());
            map.getListenerManager().setOnMapLoadedListener(() -> onMapReady(map));
            attachMapController(map);
        }
    }

    protected void initView(@Nullable Bundle savedInstanceState) {
    }

    protected void afterCreate(@Nullable Bundle savedInstanceState) {
    }

    /** Id of the view the map is created in. */
    protected abstract int getMapViewId();

    protected void attachMapController(MapDelegate controller) {
        baseMapController = controller;
        mapController = controller;
    }

    public void onMapReady(MapDelegate controller) {
        attachMapController(controller);
    }

    /** Marker centred at (anchorX, anchorY) of its icon; null with no icon. */
    protected MarkerOverlay addMarker(LatLng position, MapItem icon, float anchorX, float anchorY) {
        if (icon == null || baseMapController == null) {
            return null;
        }
        MarkerOptions2 options = baseMapController.getOverlayOptionsFactory().createMarkerOptions();
        options.setIcon(icon);
        options.setPosition(position);
        options.setAnchor(anchorX, anchorY);
        return baseMapController.addMarker(options);
    }

    /** Marker standing on the point (bottom centre of the icon). */
    protected MarkerOverlay addMarker(LatLng position, MapItem icon) {
        return addMarker(position, icon, 0.5f, 1.0f);
    }

    protected MarkerOverlay addAnchoredMarker(LatLng position, MapItem icon, float anchorX, float anchorY) {
        return addMarker(position, icon, anchorX, anchorY);
    }

    /** Toggles between map types 1 and 2. */
    protected void switchMapType() {
        if (baseMapController != null) {
            baseMapController.setMapType(baseMapController.getMapType() == 1 ? 2 : 1);
        }
    }

    protected void zoomIn() {
        if (baseMapController != null) baseMapController.zoomIn();
    }

    protected void zoomOut() {
        if (baseMapController != null) baseMapController.zoomOut();
    }

    protected void fitBounds(List<LatLng> positions) {
        if (baseMapController != null && positions != null && !positions.isEmpty()) {
            baseMapController.fitPositions(positions);
        }
    }

    protected void showLoading() {
        showProgress();
    }

    protected void hideLoading() {
        hideProgress();
    }

    /** Ends loading; with showTip the error's message is shown. */
    protected Consumer<Throwable> errorHandler(boolean showTip) {
        return throwable -> {
            hideProgress();
            if (showTip) {
                showToast(throwable.getMessage());
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        if (baseMapController != null) baseMapController.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (baseMapController != null) baseMapController.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (baseMapController != null) baseMapController.destroy();
    }
}
