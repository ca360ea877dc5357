// Stand-in for the Baidu Map SDK (not served here): keeps overlays, camera and settings; draws nothing.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    private final View view;
    private final List<Overlay> overlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    private MapStatus mapStatus = new MapStatus(0, new LatLng(39.914935, 116.403119), 0, 12, null);
    private float maxZoom = 21;
    private float minZoom = 4;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean trafficEnabled;
    private boolean indoorEnabled;
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private MyLocationConfiguration myLocationConfiguration;
    private InfoWindow infoWindow;
    private final int[] padding = new int[4];
    private boolean loaded;
    private float downX;
    private float downY;
    private OnMapLoadedCallback onMapLoadedCallback;
    private OnMapClickListener onMapClickListener;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMapStatusChangeListener onMapStatusChangeListener;

    BaiduMap(View view) {
        this.view = view;
    }

    public final Overlay addOverlay(OverlayOptions options) {
        if (options == null) return null;
        Overlay overlay = options.build();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
    }

    public final List<Overlay> getOverlays() {
        return new ArrayList<>(overlays);
    }

    public final void clear() {
        for (Overlay overlay : overlays) overlay.map = null;
        overlays.clear();
        infoWindow = null;
    }

    public final void showInfoWindow(InfoWindow infoWindow) {
        this.infoWindow = infoWindow;
    }

    public final void hideInfoWindow() {
        infoWindow = null;
    }

    public final InfoWindow getInfoWindow() {
        return infoWindow;
    }

    public final MapStatus getMapStatus() {
        if (mapStatus.targetScreen != null) return mapStatus;
        return new MapStatus.Builder(mapStatus).targetScreen(targetScreenOf(mapStatus)).build();
    }

    public final void setMapStatus(MapStatusUpdate update) {
        changeStatus(update);
    }

    public final void animateMapStatus(MapStatusUpdate update) {
        changeStatus(update);
    }

    /**
     * durationMs is ignored and the camera jumps at once, unlike the Baidu SDK, which animates the
     * camera over that many milliseconds.
     */
    public final void animateMapStatus(MapStatusUpdate update, int durationMs) {
        changeStatus(update);
    }

    // No animation frames: the camera jumps to its end and the listener hears start, change and finish.
    private void changeStatus(MapStatusUpdate update) {
        if (update == null) return;
        MapStatus before = getMapStatus();
        MapStatus next = update.change.apply(mapStatus, this);
        float zoom = Math.max(minZoom, Math.min(maxZoom, next.zoom));
        mapStatus = new MapStatus(next.rotate, next.target, next.overlook, zoom, next.targetScreen);
        OnMapStatusChangeListener listener = onMapStatusChangeListener;
        if (listener != null) {
            listener.onMapStatusChangeStart(before);
            listener.onMapStatusChangeStart(before, OnMapStatusChangeListener.REASON_DEVELOPER_CHANGE);
            listener.onMapStatusChange(getMapStatus());
            listener.onMapStatusChangeFinish(getMapStatus());
        }
    }

    public final void setMaxAndMinZoomLevel(float max, float min) {
        if (max < min) return;
        maxZoom = Math.min(21, max);
        minZoom = Math.max(4, min);
        float zoom = Math.max(minZoom, Math.min(maxZoom, mapStatus.zoom));
        mapStatus = new MapStatus.Builder(mapStatus).zoom(zoom).build();
    }

    public final float getMaxZoomLevel() {
        return maxZoom;
    }

    public final float getMinZoomLevel() {
        return minZoom;
    }

    public final int getMapType() {
        return mapType;
    }

    public final void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public final boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public final void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public final void setIndoorEnable(boolean enabled) {
        indoorEnabled = enabled;
    }

    public final boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public final void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public final MyLocationData getLocationData() {
        return myLocationData;
    }

    public final void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    public final MyLocationConfiguration getLocationConfiguration() {
        return myLocationConfiguration;
    }

    public final void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    public final Projection getProjection() {
        return projection;
    }

    public final void setViewPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }

    // The approval number is printed on the map's own tiles; there are none here.
    public final String getMapApprovalNumber() {
        return "";
    }

    public final void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        onMapLoadedCallback = callback;
    }

    public final void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public final void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        onMapStatusChangeListener = listener;
    }

    // Called by the map view after it is attached: the map counts as loaded from then on.
    void onViewAttached() {
        if (loaded) return;
        loaded = true;
        if (onMapLoadedCallback != null) onMapLoadedCallback.onMapLoaded();
    }

    // The map view hands its touches here: a tap clicks the topmost marker under it, else the map point.
    boolean onTouch(MotionEvent event) {
        // Only taps are handled: drags and pinches never move the camera, unlike the Baidu SDK,
        // where those gestures pan, zoom and rotate the map.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
            if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                tap((int) event.getX(), (int) event.getY());
            }
        }
        return true;
    }

    /**
     * Taps on map labels never reach onMapPoiClick here, unlike the Baidu SDK, which reports them
     * through it; only markers and plain map points are clicked.
     */
    private void tap(int x, int y) {
        Marker hit = null;
        for (Overlay overlay : overlays) {
            if (!(overlay instanceof Marker) || !overlay.visible) continue;
            Marker marker = (Marker) overlay;
            if (marker.covers(projection.toScreenLocation(marker.position), x, y)
                    && (hit == null || marker.zIndex >= hit.zIndex)) {
                hit = marker;
            }
        }
        if (hit != null) {
            if (onMarkerClickListener != null) onMarkerClickListener.onMarkerClick(hit);
        } else if (onMapClickListener != null) {
            onMapClickListener.onMapClick(projection.fromScreenLocation(new Point(x, y)));
        }
    }

    int viewWidth() {
        return view.getWidth();
    }

    int viewHeight() {
        return view.getHeight();
    }

    Point targetScreenOf(MapStatus status) {
        if (status.targetScreen != null) return status.targetScreen;
        int width = viewWidth() - padding[0] - padding[2];
        int height = viewHeight() - padding[1] - padding[3];
        return new Point(padding[0] + width / 2, padding[1] + height / 2);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        void onMapPoiClick(MapPoi poi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);

        void onMarkerDragStart(Marker marker);
    }

    public interface OnMapStatusChangeListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_CHANGE = 3;

        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }
}
