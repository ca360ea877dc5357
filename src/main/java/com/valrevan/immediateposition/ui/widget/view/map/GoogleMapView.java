/*
 * Wraps a Google Maps MapView in a FrameLayout that shows a device's current position and replays
 * a list of History points as an animated track. The constructor builds the MapView and asks for
 * the map asynchronously. Until onMapReady stores googleMap, calls such as setLocation, moveCamera
 * or showTrack only record currentLatLng, carType or historyList, and onMapReady draws them later.
 * showHistory and showTrack reset the map to the first History point, and setStart drives playback
 * through a Handler: each tick runs one ValueAnimator segment that slides the markers and extends
 * the route polyline. prepare, onResume, onPause and onDestroy pass the host's lifecycle on to the
 * MapView.
 */
package com.valrevan.immediateposition.ui.widget.view.map;

import android.Manifest;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.map.MapMarkerFactory;
import com.valrevan.immediateposition.core.util.map.CarIconUtils;
import com.valrevan.immediateposition.core.util.map.LatLngDirectionUtil;
import com.valrevan.immediateposition.core.util.map.MapUtils2;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.car.Status;
import com.valrevan.immediateposition.data.entity.map.History;
import com.valrevan.immediateposition.map.core.Taggable;

import java.util.ArrayList;
import java.util.List;

public class GoogleMapView extends FrameLayout implements WrapperMapView.MapListener2, OnMapReadyCallback {

    /**
     * The embedded map widget, created once in the constructor; googleMap stays null until its
     * async callback fires, and every drawing path checks that.
     */
    private MapView mapView;
    private GoogleMap googleMap;
    /**
     * Points being replayed, in order; consecutive entries form the segments that historyIndex
     * walks through.
     */
    private List<History> historyList;

    /**
     * Last position given to moveCamera, setLocation or focusDevice, kept so drawCurrentPosition
     * can draw it once the map is ready.
     */
    private LatLng currentLatLng;
    /**
     * Icon type for the current-position marker; playback uses defaultCarType instead.
     */
    private int carType;

    private ValueAnimator segmentAnimator;
    /**
     * Length of one segment animation in milliseconds, and also the gap between playback ticks, so
     * one tick starts one segment.
     */
    private long animDuration = 1000;
    /**
     * animStartTime and animPauseTime are wall-clock times used by setStart to work out how much
     * of a paused segment is left.
     */
    private long animStartTime;
    private long animPauseTime;
    /**
     * Playback flag read by the handler; true means each tick advances one segment.
     */
    private boolean started = false;
    /**
     * Index of the History entry where the next segment starts.
     */
    private int historyIndex = 0;

    private PolylineOptions polylineOptions;
    /**
     * Every interpolated position since the last refreshMap, used as the whole point list of
     * routePolyline.
     */
    private ArrayList<LatLng> pathPoints;
    private Polyline routePolyline;
    private Marker carMarker;
    private Marker deviceMarker;

    private LocationManager locationManager;
    private LocationLogListener locationListener;

    private Device device;
    private int defaultCarType;

    /**
     * Falls back to defaultCarType when there is no device, so a null device never causes a
     * NullPointerException here.
     */
    private int resolveCarType(Device device) {
        return device == null ? defaultCarType : device.carType;
    }

    /**
     * Turns off the location button, rotation, compass, tilt and map toolbar; it does nothing
     * before the map exists.
     */
    private void configureUiSettings() {
        if (googleMap == null) {
            return;
        }
        UiSettings uiSettings = googleMap.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setCompassEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setMapToolbarEnabled(false);
    }

    /**
     * Rotates the markers toward the segment's heading, then runs the shared 0 to 1 animator over
     * animDuration. The car marker keeps its angle for car types that isNonRotatingCarType
     * accepts, but the device marker is always turned.
     */
    private void startSegmentAnimator(History start, History end) {
        LogUtils.e("--startAnimator---index：" + historyIndex);
        com.valrevan.immediateposition.data.entity.map.LatLng startLatLng = start.getLatLng();
        com.valrevan.immediateposition.data.entity.map.LatLng endLatLng = end.getLatLng();
        float newDirection = LatLngDirectionUtil.getDirection(startLatLng, endLatLng);
        if (carMarker != null && !DeviceAppUtils.isNonRotatingCarType(defaultCarType)) {
            carMarker.setRotation(newDirection);
        }
        if (deviceMarker != null) {
            deviceMarker.setRotation(newDirection);
        }
        // The animator is created once and reused; refreshMap nulls it so a new track starts with
        // a fresh one.
        if (segmentAnimator == null) {
            segmentAnimator = ValueAnimator.ofFloat(0, 1);
            segmentAnimator.setInterpolator(new LinearInterpolator());
        }
        // Dropping old listeners keeps only this segment's endpoints, since otherwise every
        // earlier segment's listener would also move the markers each frame.
        segmentAnimator.removeAllUpdateListeners();
        segmentAnimator.addUpdateListener(animation -> interpolateMarker(endLatLng, startLatLng, animation));
        segmentAnimator.setDuration(animDuration);
        // The camera jumps before the animation starts so the segment's end point is on screen
        // while the marker moves there.
        if (isOutOfView(endLatLng)) {
            moveCameraTo(endLatLng);
        }
        segmentAnimator.start();
        // Recorded after start so a later pause can measure elapsed time from this segment's
        // beginning.
        animStartTime = System.currentTimeMillis();
        LogUtils.e("startAnimator: --->mStartTime:" + animStartTime);
    }

    /**
     * Runs the segment from historyIndex to historyIndex + 1, then advances the index. With 3
     * points, segments 0 to 1 and 1 to 2 run; at index 2 the check fails and later ticks do
     * nothing.
     */
    private void advanceSegment() {
        if (historyIndex > -1 && historyIndex < historyList.size() - 1) {
            History start = historyList.get(historyIndex);
            History end = historyList.get(historyIndex + 1);
            startSegmentAnimator(start, end);
            historyIndex++;
        }
    }

    /**
     * Built on the constructing thread's Looper. Message 1 is the playback tick and message 2
     * retries setStart(true) each second until the map exists.
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (1 == msg.what) {
                // A one-point history has no segment to play, so the tick ends without being sent
                // again.
                if (CollectionUtils.isNotEmpty(historyList) && historyList.size() <= 1) return false;
                if (started) {
                    advanceSegment();
                    // Sending the next tick one animDuration later matches the segment length, so
                    // segments follow each other back to back.
                    handler.sendEmptyMessageDelayed(1, animDuration);
                } else {
                    // While paused by the flag the tick keeps polling once a second instead of
                    // advancing.
                    handler.sendEmptyMessageDelayed(1, 1000);
                }
            } else if (2 == msg.what) {
                if (googleMap == null) {
                    handler.sendEmptyMessageDelayed(2, 1000);
                } else {
                    LogUtils.e("mIsStartAnimator-----" + started);
                    setStart(true);
                    // Drops any duplicate retries still queued once the map is ready.
                    handler.removeMessages(2);
                }
            }
            return false;
        }
    });

    /**
     * Adds the extra device marker only for types that isSpecialMachineType accepts and only when
     * the factory gives a BitmapDescriptor; otherwise it returns null and callers keep a null
     * deviceMarker. Its zIndex 9 keeps it under the car marker at 10.
     */
    private Marker addDeviceMarker(com.valrevan.immediateposition.data.entity.map.LatLng position, Device device, float direction) {
        if (googleMap == null || position == null || device == null) {
            return null;
        }
        if (!DeviceAppUtils.isSpecialMachineType(device.carType)) {
            return null;
        }
        LatLng latLng = MapUtils2.toGoogleLatLng(position);
        Taggable taggable = MapMarkerFactory.getInstance().createDeviceMarker(getContext(), device);
        BitmapDescriptor descriptor = taggable != null ? (BitmapDescriptor) taggable.getNativeObject() : null;
        if (descriptor == null) return null;
        return googleMap.addMarker(new MarkerOptions()
                .position(latLng).title("Marker").icon(descriptor).anchor(0.5f, 0.5f).zIndex(9).rotation(direction));
    }

    /**
     * Centres the camera on the position before adding a marker with a plain drawable icon.
     */
    private Marker addResourceMarker(com.valrevan.immediateposition.data.entity.map.LatLng position, @DrawableRes int iconRes, float anchorU, float anchorV, float zIndex, float rotation) {
        if (googleMap == null || position == null) {
            return null;
        }
        LatLng latLng = MapUtils2.toGoogleLatLng(position);
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        return googleMap.addMarker(new MarkerOptions()
                .position(latLng)
                .title("Marker")
                .icon(BitmapDescriptorFactory.fromResource(iconRes))
                .anchor(anchorU, anchorV)
                .zIndex(zIndex)
                .rotation(rotation));
    }

    /**
     * Uses the factory's direction icon for the device and falls back to the online icon for the
     * resolved car type. For non-rotating types the rotation is forced to 0 whatever angle is
     * passed.
     */
    private Marker addCarMarker(com.valrevan.immediateposition.data.entity.map.LatLng position, Device device, float anchorU, float anchorV, float zIndex, float rotation) {
        if (googleMap == null || position == null) {
            return null;
        }
        LatLng latLng = MapUtils2.toGoogleLatLng(position);
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        Taggable taggable = MapMarkerFactory.getInstance().createDeviceDirectionMarker(getContext(), device);
        BitmapDescriptor descriptor = taggable != null ? (BitmapDescriptor) taggable.getNativeObject() : null;
        if (descriptor == null) {
            descriptor = BitmapDescriptorFactory.fromResource(CarIconUtils.getOnlineIconRes(device == null ? defaultCarType : device.carType));
        }
        return googleMap.addMarker(new MarkerOptions()
                .position(latLng)
                .title("Marker")
                .icon(descriptor)
                .anchor(anchorU, anchorV)
                .zIndex(zIndex)
                .rotation(DeviceAppUtils.isNonRotatingCarType(resolveCarType(device)) ? 0 : rotation));
    }

    /**
     * Draws the stored current position once the map exists. With no device, a plain marker is
     * added without being kept in a field, so only googleMap.clear removes it. A carType of 0
     * selects the fixed video car icon instead of CarIconUtils.
     */
    private void drawCurrentPosition() {
        if (googleMap == null || currentLatLng == null) return;
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(currentLatLng));
        int carIconRes = carType == 0 ? R.drawable.icon_video_car_icon : CarIconUtils.getOnlineIconRes(carType);
        if (device != null) {
            if (deviceMarker != null) deviceMarker.remove();
            deviceMarker = addDeviceMarker(new com.valrevan.immediateposition.data.entity.map.LatLng(currentLatLng.latitude, currentLatLng.longitude), device, 0);
            carMarker = addCarMarker(new com.valrevan.immediateposition.data.entity.map.LatLng(currentLatLng.latitude, currentLatLng.longitude), device, 0.5f, 0.5f, 10, 0);
        } else {
            googleMap.addMarker(new MarkerOptions().position(currentLatLng).title("Marker").icon(BitmapDescriptorFactory.fromResource(carIconRes)));
        }
    }

    /**
     * Returns null for fewer than two points. The options are built lazily and reset by
     * refreshMap, so addAll starts from an empty point list on each new track.
     */
    private Polyline addRoutePolyline(List<LatLng> points) {
        if (CollectionUtils.isEmpty(points)) {
            return null;
        }
        if (points.size() < 2) {
            return null;
        }
        if (polylineOptions == null) {
            polylineOptions = new PolylineOptions().width(25)
                    .color(PosApp.getInstance().getResources().getColor(R.color.color_1AAD19));
        }
        // zIndex 999 draws the route above both markers, whose zIndex is 9 or 10.
        polylineOptions.zIndex(999);
        polylineOptions.addAll(points);
        return googleMap.addPolyline(polylineOptions);
    }

    /**
     * Writes the coordinates into the given device's status in place, creating the Status if
     * missing, and returns the same object or null.
     */
    private Device updateDeviceLocation(Device device, double lat, double lng) {
        if (device == null) {
            return null;
        }
        if (device.carStatus == null) {
            device.carStatus = new Status();
        }
        device.carStatus.latc = lat;
        device.carStatus.lonc = lng;
        return device;
    }

    public GoogleMapView(@NonNull Context context) {
        this(context, null);
    }

    public GoogleMapView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors chain here, so every instance builds its MapView and requests the
     * map at construction.
     */
    public GoogleMapView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        createMapView();
        initMap();
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        LogUtils.e("init--->");
        // When Play services do not report SUCCESS, getMapAsync is never called and googleMap
        // stays null, so every drawing method skips its work.
        if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(getContext()) != ConnectionResult.SUCCESS) {
            // google服务不可用
            return;
        }
        mapView.getMapAsync(this);
    }

    /**
     * Stops any playback in progress, wipes the map and path state, and draws the first History
     * point with a marker turned toward the second. Playback is left stopped, so setStart(true) is
     * needed to replay.
     */
    private void refreshMap() {
        if (googleMap == null) {
            return;
        }
        if (CollectionUtils.isEmpty(historyList)) {
            googleMap.clear();
            return;
        }
        // Removing pending ticks and clearing started keeps the old playback loop from advancing
        // into the new list.
        handler.removeMessages(1);
        started = false;
        if (segmentAnimator != null) {
            if (segmentAnimator.isRunning()) segmentAnimator.cancel();
            segmentAnimator = null;
        }
        googleMap.clear();
        historyIndex = 0;
        if (pathPoints == null) {
            pathPoints = new ArrayList<>();
        } else pathPoints.clear();
        if (routePolyline != null) routePolyline.remove();
        routePolyline = null;
        polylineOptions = null;
        if (carMarker != null) carMarker.remove();
        if (deviceMarker != null) deviceMarker.remove();
        com.valrevan.immediateposition.data.entity.map.LatLng latLng;
        com.valrevan.immediateposition.data.entity.map.LatLng secondLatLng = null;
        if (historyList.size() > 1) {
            latLng = historyList.get(0).getLatLng();
            secondLatLng = historyList.get(1).getLatLng();
        } else {
            latLng = historyList.get(0).getLatLng();
        }
        // A single-point history keeps direction 0. Otherwise the heading from the first to the
        // second point sets the initial marker rotation.
        float direction = 0;
        if (secondLatLng != null) {
            direction = LatLngDirectionUtil.getDirection(latLng, secondLatLng);
        }
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(MapUtils2.toGoogleLatLng(latLng)));
        if (device != null) {
            // With a device, the device's status is moved to the track's start before its markers
            // are built.
            updateDeviceLocation(device, latLng.latitude, latLng.longitude);
            deviceMarker = addDeviceMarker(latLng, device, direction);
            carMarker = addCarMarker(latLng, device, 0.5f, 0.5f, 10, direction);
        } else {
            // Without a device the marker uses defaultCarType's online icon, rotated unless the
            // type is non-rotating.
            carMarker = addResourceMarker(latLng, CarIconUtils.getOnlineIconRes(defaultCarType), 0.5f, 0.5f, 10, DeviceAppUtils.isNonRotatingCarType(defaultCarType) ? 0 : direction);
        }
    }

    private void createMapView() {
        FrameLayout.LayoutParams mapViewLayoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        GoogleMapOptions options = new GoogleMapOptions();
        // Rotation gestures are off and the camera starts at latitude 0, longitude 0, zoom 15,
        // until a real position moves it.
        options.rotateGesturesEnabled(false).camera(new CameraPosition(new LatLng(0, 0), 15, 0, 0));
        mapView = new MapView(getContext(), options);
        addView(mapView, mapViewLayoutParams);
    }

    /**
     * Places the markers at fraction f of the segment with lat = (1 - f) * start + f * end. With
     * start latitude 10, end 20 and f 0.25 this gives 12.5. carMarker is expected to have been set
     * by refreshMap. Each frame adds its point to pathPoints, so the polyline grows with the
     * marker.
     */
    private void interpolateMarker(com.valrevan.immediateposition.data.entity.map.LatLng endLatLng, com.valrevan.immediateposition.data.entity.map.LatLng startLatLng, ValueAnimator animation) {
        LogUtils.e("----addUpdateListener----");
        float fraction = animation.getAnimatedFraction();
        double lat = (1 - fraction) * startLatLng.latitude + fraction * endLatLng.latitude;
        double lng = (1 - fraction) * startLatLng.longitude + fraction * endLatLng.longitude;
        LatLng newPosition = MapUtils2.toGoogleLatLng(new com.valrevan.immediateposition.data.entity.map.LatLng(lat, lng));
        if (deviceMarker != null) deviceMarker.setPosition(newPosition);
        carMarker.setPosition(newPosition);
        pathPoints.add(newPosition);
        if (pathPoints.size() > 1) {
            // The polyline is created the first time there are two points and afterwards only gets
            // the full list again.
            if (routePolyline == null) {
                routePolyline = addRoutePolyline(pathPoints);
            } else {
                routePolyline.setPoints(pathPoints);
            }
        }
    }

    private void moveCameraTo(com.valrevan.immediateposition.data.entity.map.LatLng position) {
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(MapUtils2.toGoogleLatLng(position)));
    }

    /**
     * Compares the point with the camera's visible bounds from the current projection; it needs
     * googleMap to be set.
     */
    private boolean isOutOfView(com.valrevan.immediateposition.data.entity.map.LatLng endLatLng) {
        return !googleMap.getProjection().getVisibleRegion().latLngBounds.contains(MapUtils2.toGoogleLatLng(endLatLng));
    }

    @SuppressLint("MissingPermission")
    public void startLocation() {

        try {
            // Either fine or coarse permission is enough; only when both are missing does it stop.
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                Log.e("GoogleMapView", "Location permission denied");
                return;
            }
            googleMap.setMyLocationEnabled(true);
            Log.e("GoogleMapView", "startLocation: -->");
            if (locationManager == null) {
                locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
            }
            if (locationListener == null) {
                locationListener = new LocationLogListener();
            }
            Criteria criteria = new Criteria();
            String provider = locationManager.getBestProvider(criteria, true);
            // getBestProvider can return null when no provider is enabled, and a null or blank
            // name ends the method before any request is made.
            if (StringUtils.isSpace(provider)) {
                return;
            }
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null) {
                locationListener.onLocationChanged(location);
            }
            locationManager.requestLocationUpdates(provider, 10 * 1000, 0, locationListener);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());

        }
    }

    /**
     * Unregisters the listener and drops both objects, so the next startLocation builds new ones;
     * it does nothing if updates were never started.
     */
    public void stopLocation() {
        Log.e("GoogleMapView", "stopLocation: -->");
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
            locationManager = null;
            locationListener = null;
        }
    }

    @Override
    public void prepare() {
        LogUtils.e("onCreate--->");
        if (mapView != null) {
            mapView.onCreate(new Bundle());
        }
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void showHistory(List<History> his, int defaultCarType) {
        if (CollectionUtils.isEmpty(his)) return;
        this.device = null;
        this.defaultCarType = defaultCarType;
        historyList = his;
        refreshMap();
    }

    @Override
    public void showTrack(List<History> his, Device device) {
        if (CollectionUtils.isEmpty(his)) return;
        this.device = device;
        this.defaultCarType = resolveCarType(device);
        historyList = his;
        refreshMap();
    }

    @Override
    public void moveCamera(double lat, double lng) {
        LogUtils.e("onMapReady----");
        currentLatLng = new LatLng(lat, lng);
        if (googleMap != null) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(currentLatLng));
        }
    }

    @Override
    public void focusDevice(double latitude, double longitude, Device device) {
        this.device = updateDeviceLocation(device, latitude, longitude);
        carType = resolveCarType(this.device);
        setLocation(latitude, longitude, carType);
        if (googleMap == null || this.device == null) {
            return;
        }
        if (deviceMarker != null) {
            deviceMarker.remove();
        }
        if (carMarker != null) {
            carMarker.remove();
        }
        deviceMarker = addDeviceMarker(new com.valrevan.immediateposition.data.entity.map.LatLng(latitude, longitude), this.device, 0);
        carMarker = addCarMarker(new com.valrevan.immediateposition.data.entity.map.LatLng(latitude, longitude), this.device, 0.5f, 0.5f, 10, 0);
    }

    @Override
    public void onDestroy() {
        if (mapView != null) {
            mapView.onDestroy();
            Log.e("GoogleMapView", "onDestroy: -->");
        }
        stopLocation();
        if (handler != null) handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        LogUtils.e("onMapReady----");
        googleMap = map;
        configureUiSettings();
        startLocation();
        drawCurrentPosition();
        if (CollectionUtils.isNotEmpty(historyList)) refreshMap();
    }

    @Override
    public void onPause() {
        if (mapView != null) {
            mapView.onPause();
            Log.e("GoogleMapView", "onPause: -->");
        }

    }

    @Override
    public void onResume() {
        if (mapView != null) {
            mapView.onResume();
        }
        Log.e("GoogleMapView", "onResume: -->");
    }

    /**
     * Stores the icon type and position; the camera moves now only if the map exists.
     */
    public void setLocation(double wgslat, double wgsproperty, int type) {
        this.carType = type;
        currentLatLng = new LatLng(wgslat, wgsproperty);
        if (googleMap != null) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(currentLatLng));
        }
    }

    @Override
    public void setStart(boolean start) {
        started = start;
        if (googleMap == null) {
            handler.sendEmptyMessageDelayed(2, 1000);
            return;
        }
        if (segmentAnimator != null) {
            if (start && segmentAnimator.isPaused()) {
                segmentAnimator.resume();
                // Continue with the time left in the paused segment
                handler.sendEmptyMessageDelayed(1, animDuration - (animPauseTime - animStartTime));
                // Shifting the start time by the paused span keeps later pauses correct: resumed
                // at 1000, the start becomes 600, and a pause at 1300 leaves 1000 - 700 = 300 ms.
                animStartTime += System.currentTimeMillis() - animPauseTime;
            } else if (start && !segmentAnimator.isRunning()) {
                // Between segments nothing is paused, so the next tick is sent at once.
                handler.removeMessages(1);
                handler.sendEmptyMessage(1);
            } else if (!start) {
                // A stop pauses the animator and cancels the pending
                // tick, so no new segment starts while stopped.
                segmentAnimator.pause();
                animPauseTime = System.currentTimeMillis();
                handler.removeMessages(1);
            }
        } else {
            // With no animator yet, the first tick is sent only when CollectionUtils.isNotEmpty accepts historyList.
            if (CollectionUtils.isNotEmpty(historyList)) handler.sendEmptyMessage(1);
        }
    }

    /**
     * Receives location updates and only writes each fix's latitude and longitude to the log.
     */
    static class LocationLogListener implements LocationListener {

        @Override
        public void onLocationChanged(Location location) {
            Log.e("GoogleMapView", "onLocationChanged: -->latitude:" + location.getLatitude() + "--longitude:" + location.getLongitude());
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    }
}
