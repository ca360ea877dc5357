/*
 * Wraps an osmdroid map in a FrameLayout and drives it through the map-listener interface. It
 * picks tiles by map type, shows the phone's own location, places device markers and replays a
 * recorded track. The constructor builds the inner map and then configures it, so every later call
 * expects the map to exist. showTrack or showHistory stores the history list and calls
 * refreshTrack, which resets overlays, markers and playback state. setStart flips the shared
 * running flag, and a handler loop then animates one segment at a time between consecutive history
 * points, using one reused ValueAnimator. onResume starts location updates and onDestroy stops
 * both location and playback.
 */
package com.valrevan.immediateposition.ui.widget.view.map;

import android.Manifest;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.map.CarIconUtils;
import com.valrevan.immediateposition.core.util.map.LatLngDirectionUtil;
import com.valrevan.immediateposition.core.util.map.MapMarkerFactory;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.core.util.map.MapUtils2;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.car.Status;
import com.valrevan.immediateposition.data.entity.map.History;
import com.valrevan.immediateposition.data.entity.map.LatLng;
import com.valrevan.immediateposition.data.monitor.google.GoogleTileSources;
import com.valrevan.immediateposition.map.core.Taggable;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.api.IMapController;
import org.osmdroid.config.Configuration;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.tileprovider.tilesource.bing.BingMapTileSource;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.util.TileSystem;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Polyline;

public class OsmMapView extends FrameLayout implements WrapperMapView.MapListener2 {


    /**
     * Created in the constructor before setupMap runs and never reassigned, so every overlay
     * change goes through this one map's overlay list.
     */
    private MapView mapView;
    /**
     * Created lazily by startLocation and set back to null by stopLocation, so the next
     * startLocation builds a new manager and listener.
     */
    private LocationManager locationManager;
    private MyLocationListener locationListener;

    public OsmMapView(@NonNull Context context) {
        this(context, null);
    }

    public OsmMapView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The order matters: createMapView must run first because setupMap and initMapSource use
     * mapView straight away.
     */
    public OsmMapView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        createMapView();
        setupMap();
    }


    private void createMapView() {
        mapView = new MapView(getContext());
        LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        // The map fills the whole frame and is the only child this view adds.
        addView(mapView, layoutParams);
    }

    /**
     * Either fine or coarse permission is enough. With neither, it logs and returns without
     * registering anything. Any exception in the body is caught and only printed, so a failure
     * leaves location tracking off without telling the caller.
     */
    @SuppressLint("MissingPermission")
    public void startLocation() {
        try {
            // 检查定位权限
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                Log.e("OsmMapView", "Location permission denied");
                return;
            }
            // 初始化定位管理器
            if (locationManager == null) {
                // Reuses the existing manager and listener when they are still set, so repeated
                // calls from onResume register the same listener object again.
                locationManager = (LocationManager) PosApp.getInstance().getSystemService(Context.LOCATION_SERVICE);
            }
            // 创建定位监听器
            if (locationListener == null) {
                // The listener keeps the application context and the map, and it owns the single
                // location marker.
                locationListener = new MyLocationListener(getContext().getApplicationContext(), mapView);
            }
            // 获取最佳定位方式
            String provider;
            // An empty Criteria with enabledOnly set to true accepts any enabled provider. If none
            // is enabled, the provider is null and the calls that follow throw into the catch
            // block.
            Criteria criteria = new Criteria();
            provider = locationManager.getBestProvider(criteria, true);
            // 获取上次已知位置
            Location lastKnownLocation = locationManager.getLastKnownLocation(provider);
            // Passing the cached fix through the listener shows the marker at once instead of
            // waiting for the first update. Updates are then requested every 10000 ms with no
            // minimum distance.
            if (lastKnownLocation != null) {
                locationListener.onLocationChanged(lastKnownLocation);
            }
            // 请求定位更新
            locationManager.requestLocationUpdates(provider, 10000, 0, locationListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 停止定位
    public void stopLocation() {
        // Unregisters only if startLocation created a manager. The location marker already on the
        // map is left in place.
        Log.e("OsmMapView", "stopLocation: -->");
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
            locationManager = null;
            locationListener = null;  // 清除监听器引用
        }
    }


    /**
     * Keeps one Marker for the whole life of the listener and moves it to each new fix instead of
     * creating a new one.
     */
    static class MyLocationListener implements LocationListener {
        private final MapView mapView;
        private final Context context;
        private final Marker locationMarker;  // 定位标记

        public MyLocationListener(Context context, MapView mapView) {
            this.mapView = mapView;
            this.context = context;
            this.locationMarker = new Marker(mapView);
        }

        @Override
        public void onLocationChanged(Location location) {
            Log.e("OsmMapView", "onLocationChanged: -->latitude:" + location.getLatitude() + "--longitude:" + location.getLongitude());

            // 移除旧标记
            if (locationMarker != null) {
                // Removing and then re-inserting at index 0 keeps a single copy of the marker in
                // the overlay list. Because osmdroid draws overlays in list order, putting it
                // first draws it beneath the track and device markers.
                mapView.getOverlays().remove(locationMarker);
            }
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            // 更新标记位置
            locationMarker.setPosition(new GeoPoint(latitude, longitude));
            locationMarker.setIcon(ResourcesCompat.getDrawable(context.getResources(), R.drawable.icon_my_location, null));  // 设置自定义图标
            // With no info window, tapping the marker opens no popup.
            locationMarker.setInfoWindow(null);
            // 添加到地图
            mapView.getOverlays().add(0, locationMarker);  // 添加到最底层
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

    /**
     * Left empty because the map is fully configured in the constructor.
     */
    @Override
    public void prepare() {

    }

    @Override
    public boolean isReady() {
        return false;
    }

    /**
     * A null or empty list is ignored and the current track stays on screen. Clearing
     * currentDevice makes refreshTrack use the plain icon marker chosen by carType instead of the
     * device-specific markers.
     */
    @Override
    public void showHistory(List<History> histories, int carType) {
        if (CollectionUtils.isEmpty(histories)) {
            return;
        }
        currentDevice = null;
        this.carType = carType;
        this.histories = histories;
        refreshTrack(carType);
    }

    // 其他回放轨迹相关属性
    private int historyIndex = 0;
    /**
     * Tells the handler loop whether to advance. It is set only by setStart and reset to false by
     * refreshTrack and onDestroy.
     */
    private boolean running = false;
    /**
     * Milliseconds per segment. The same value is used for the animator length and for the tick
     * delay, so each segment starts just as the one before it ends.
     */
    private long duration = 1000;
    /**
     * A Handler built with only a callback binds to the looper of the thread that constructs the
     * view. Ticks, animator starts and overlay edits therefore all run on that thread. Message
     * code 1 is the only message used.
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull android.os.Message msg) {
            if (1 == msg.what) {
                // With exactly one history point there is no segment, so the loop ends by not
                // reposting. A null or empty list does not stop it.
                if (CollectionUtils.isNotEmpty(histories) && histories.size() <= 1) {
                    return false;
                }
                // While running, each tick starts one segment and schedules the next tick after
                // duration. While paused, it keeps polling every 1000 ms. Past the last segment,
                // moveToNextSegment does nothing but the ticks go on.
                if (running) {
                    moveToNextSegment();
                    handler.sendEmptyMessageDelayed(1, duration);
                } else {
                    handler.sendEmptyMessageDelayed(1, 1000);
                }
            }
            return false;
        }
    });
    /**
     * animStartTime and pauseTime let setStart work out how much of the current segment is left
     * when playback resumes.
     */
    private long animStartTime;     //开始时的时间
    private long pauseTime;         //暂停开始的时间
    private ValueAnimator animator;
    /**
     * Holds every interpolated position from all segments since the last refreshTrack, in order.
     * It is the point list handed to the track polyline.
     */
    private ArrayList<GeoPoint> pathPoints;
    private Polyline routePolyline;    //轨迹线
    /**
     * Set only through createCarMarker, so it stays null for devices that are not special machine
     * types, and always null after showHistory.
     */
    private Marker directionMarker;    //方向指示
    private Marker carMarker;
    private List<History> histories;
    private Device currentDevice;
    private int carType;

    /**
     * Uses the device's own type when a device is given, otherwise the type last stored by
     * showHistory, showTrack or focusDevice.
     */
    private int getCarType(Device device) {
        return device == null ? carType : device.carType;
    }

    /**
     * historyIndex is the start of the next segment. With three points: index 0 animates 0→1 and
     * becomes 1, index 1 animates 1→2 and becomes 2, and then 2 < 2 fails, so nothing more is
     * animated.
     */
    private void moveToNextSegment() {
        if (CollectionUtils.isNotEmpty(histories) && historyIndex > -1 && historyIndex < histories.size() - 1) {
            History start = histories.get(historyIndex);
            History end = histories.get(historyIndex + 1);
            startAnimator(start, end);
            historyIndex++;
        }
    }

    /**
     * Compared with the value from MapTypeResolver.getMapType(). Type 0 is checked literally, and
     * any value not matched falls back to the Google road tiles.
     */
    private static final int CUSTOM_TYPE = 2;
    private static final int BING_TYPE = 3;

    /**
     * Clears every overlay first, then sets the starting zoom, the zoom limits and the tile source
     * for the resolved map type.
     */
    private void initMapSource() {
        IMapController mapController = mapView.getController();
        mapView.getOverlayManager().clear();
        int mapType = MapTypeResolver.getMapType();
        if (mapType == 0) {
            // 设置地图的最大和最小缩放级别
            mapController.setZoom(15D);
            mapView.setMaxZoomLevel(22D);
            mapView.setMinZoomLevel(2D);
            mapView.setTileSource(GoogleTileSources.GOOGLE_ROAD);
        } else if (CUSTOM_TYPE == mapType) {
            mapController.setZoom(16D);
            mapView.setMaxZoomLevel(20D);
            mapView.setMinZoomLevel(4D);
            mapView.setTileSource(GoogleTileSources.AMAP_ROAD);
        } else if (BING_TYPE == mapType) {
            // Without a context, the Bing branch sets nothing and the earlier tile source and zoom
            // stay in effect.
            if (getContext() != null) {
                mapController.setZoom(16D);
                mapView.setMaxZoomLevel(19D);
                mapView.setMinZoomLevel(4D);
                // The key is read through the context. The metadata fetch runs on a new thread
                // because it goes over the network. The tile source is registered and applied at
                // once, without waiting for that thread to finish.
                BingMapTileSource.retrieveBingKey(getContext());
                bingTileSource = new BingMapTileSource(null);

                new Thread(this::initMetaData).start();

                TileSourceFactory.addTileSource(bingTileSource);
                mapView.setTileSource(bingTileSource);
            }
        } else {
            mapController.setZoom(16D);
            mapView.setMaxZoomLevel(22D);
            mapView.setMinZoomLevel(2D);
            mapView.setTileSource(GoogleTileSources.GOOGLE_ROAD);
        }
    }

    /**
     * Linear interpolation by the animator's fraction. Example: start latitude 30.0, end 30.4 and
     * fraction 0.25 give 30.4·0.25 + 30.0·0.75 = 30.1. Both markers move to that point and it is
     * added to pathPoints.
     */
    private void onAnimationUpdate(LatLng end, LatLng start, ValueAnimator valueAnimator) {
        float animatedValue = valueAnimator.getAnimatedFraction();
        double lat = end.latitude * animatedValue + start.latitude * (1 - animatedValue);
        double lng = end.longitude * animatedValue + start.longitude * (1 - animatedValue);
        GeoPoint point = new GeoPoint(lat, lng);
        if (directionMarker != null) {
            directionMarker.setPosition(point);
        }
        if (carMarker != null) {
            carMarker.setPosition(point);
        }
        pathPoints.add(point);

        // On sampled frames only, and once at least two points exist, a polyline is built from the
        // whole accumulated point list. createPolyline inserts each new one at the bottom of the
        // overlays.
        if (isAnimationSampleFrame(animatedValue * 100F) && pathPoints.size() > 1) {
            routePolyline = createPolyline(pathPoints);
            if (routePolyline == null) {
                routePolyline = createPolyline(pathPoints);
                return;
            }
            routePolyline.setPoints(pathPoints);
        }
    }

    /**
     * Treats twice the map centre's pixel coordinates as the far edges of the view. Example: a
     * centre at (540, 960) gives a visible box of 0..1080 by 0..1920, so a target at x = 1200
     * recentres the map and one at x = 800 does not.
     */
    private void centerIfOutOfView(LatLng position) {
        Point lastPosPt = mapView.getProjection().toPixels(mapView.getMapCenter(), null);
        GeoPoint newPos = new GeoPoint(position.latitude, position.longitude);
        Point newPosPt = mapView.getProjection().toPixels(newPos, null);

        if (newPosPt.x < 0 || newPosPt.x > lastPosPt.x * 2 ||
                newPosPt.y < 0 || newPosPt.y > lastPosPt.y * 2) {
            mapView.getController().setCenter(newPos);
        }
    }

    /**
     * progress is the fraction as a percentage. It is true for the first 7 points of each tenth up
     * to 87, and for 95–100. For example, 42 gives true, while 88 and 90 give false.
     */
    private boolean isAnimationSampleFrame(float progress) {
        return (progress >= 0 && progress < 7) ||
                (progress >= 10 && progress < 17) ||
                (progress >= 20 && progress < 27) ||
                (progress >= 30 && progress < 37) ||
                (progress >= 40 && progress < 47) ||
                (progress >= 50 && progress < 57) ||
                (progress >= 60 && progress < 67) ||
                (progress >= 70 && progress < 77) ||
                (progress >= 80 && progress < 87) ||
                (progress >= 95 && progress <= 100);
    }

    /**
     * Turns both markers to face the segment's bearing, then runs the shared animator from before
     * to after over duration. The car marker keeps its heading for non-rotating car types.
     */
    private void startAnimator(History before, History after) {
        LatLng startLatng = before.getLatLng();
        Log.e("OsmMapView", "startAnimator: --->pointDt:" + before.pointDt);
        LatLng endLatng = after.getLatLng();
        // The bearing is computed on points converted to Baidu coordinates, the same way
        // refreshTrack computes the starting angle.
        double angle = LatLngDirectionUtil.getAngle(MapUtils2.toBaiduLatLng(startLatng), MapUtils2.toBaiduLatLng(endLatng));
        if (carMarker != null) {
            if (!DeviceAppUtils.isNonRotatingCarType(carType)) {
                carMarker.setRotation((float) angle);
            }
        }
        if (directionMarker != null) {
            directionMarker.setRotation((float) angle);
        }
        // One animator is reused for every segment. Only refreshTrack discards it, so setStart can
        // pause and resume the same object.
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0, 1);
            animator.setInterpolator(new LinearInterpolator());
        }
        // Dropping the old listener stops the previous segment's endpoints from also moving the
        // markers.
        animator.removeAllUpdateListeners();
        animator.addUpdateListener(animation -> onAnimationUpdate(endLatng, startLatng, animation));
        animator.setDuration(duration);
        // 检查是否需要移动地图
        centerIfOutOfView(endLatng);
        animator.start();
        animStartTime = System.currentTimeMillis();
        Log.e("OsmMapView", "startAnimator: --->mStartTime:" + animStartTime);
    }


    /**
     * 构建图标标记
     *
     * @param position      经纬度
     * @param iconRes       图标
     * @return Marker
     */
    private Marker createIconMarker(LatLng position, int iconRes, float anchorX,
                                    int zIndex, float rotateDegrees) {
        // Returns null when the map or its tile repository is missing, or when any step throws.
        // Otherwise it adds the marker on top of the overlays and pans the map to it. Only the
        // horizontal anchor can be set; the vertical anchor is always the middle.
        try {
            if (mapView == null) {
                return null;
            }
            if (mapView.getRepository() == null) {
                return null;
            }
            Marker marker = new Marker(mapView);
            GeoPoint gp = new GeoPoint(position.latitude, position.longitude);
            marker.setPosition(gp);
            marker.setIcon(ResourcesCompat.getDrawable(getResources(), iconRes, null));
            marker.setAnchor(anchorX, 0.5f);
            marker.setRotation(rotateDegrees);
            marker.setInfoWindow(null);
            mapView.getOverlays().add(marker);
            // 移动地图到指定位置
            mapView.getController().animateTo(gp);
            return marker;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same null and exception rules as createIconMarker, but the icon comes from getDeviceIcon and
     * the marker is centred on the point.
     */
    private Marker createDeviceMarkerWithRotation(LatLng position, Device device, int zIndex, float rotateDegrees) {
        try {
            if (mapView == null) {
                return null;
            }
            if (mapView.getRepository() == null) {
                return null;
            }
            Marker marker = new Marker(mapView);
            GeoPoint gp = new GeoPoint(position.latitude, position.longitude);
            marker.setPosition(gp);
            marker.setIcon(getDeviceIcon(device));
            marker.setAnchor(0.5f, 0.5f);
            marker.setInfoWindow(null);
            // Non-rotating car types keep the icon upright whatever angle is passed in.
            if (!DeviceAppUtils.isNonRotatingCarType(getCarType(device))) {
                marker.setRotation(rotateDegrees);
            }
            mapView.getOverlays().add(marker);
            // 移动地图到指定位置
            mapView.getController().animateTo(gp);
            return marker;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds the direction marker, only for special machine types whose factory drawable is not
     * null; otherwise it returns null. Unlike the other marker builders, it does not pan the map.
     */
    private Marker createCarMarker(LatLng position, Device device, float rotateDegrees) {
        try {
            if (mapView == null) {
                return null;
            }
            if (mapView.getRepository() == null) {
                return null;
            }
            if (device == null || !DeviceAppUtils.isSpecialMachineType(device.carType)) {
                return null;
            }

            Drawable iconDrawable;
            Taggable iconTag = MapMarkerFactory.getInstance().createDeviceDirectionMarker(getContext(), device);
            if (iconTag != null) {
                iconDrawable = (Drawable) iconTag.getNativeObject();
            } else {
                iconDrawable = null;
            }
            if (iconDrawable == null) {
                return null;
            }

            Marker marker = new Marker(mapView);
            GeoPoint gp = new GeoPoint(position.latitude, position.longitude);
            marker.setPosition(gp);
            marker.setIcon(iconDrawable);
            marker.setAnchor(0.5f, 0.5f);
            marker.setInfoWindow(null);
            marker.setRotation(rotateDegrees);
            mapView.getOverlays().add(marker);
            return marker;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null for fewer than two points. A new line is inserted at index 0, so it is drawn
     * under the markers, and it is drawn geodesically with the app's green colour at width 10.
     */
    private Polyline createPolyline(List<GeoPoint> points) {
        if (CollectionUtils.isEmpty(points)) {
            return null;
        }
        if (points.size() < 2) {
            return null;
        }
        Polyline polyline = new Polyline(mapView);
        polyline.setColor(PosApp.getInstance().getResources().getColor(R.color.color_1AAD19));
        polyline.setGeodesic(true);
        polyline.setVisible(true);
        polyline.setEnabled(true);
        polyline.setWidth(10);
        polyline.setPoints(points);
        mapView.getOverlays().add(0, polyline);
        return polyline;
    }

    /**
     * Prefers the drawable from MapMarkerFactory. If that is missing, it falls back to the online
     * icon resource for the device's car type.
     */
    private Drawable getDeviceIcon(Device device) {
        Drawable iconDrawable;
        Taggable iconTag = MapMarkerFactory.getInstance().createDeviceMarker(getContext(), device);
        if (iconTag != null) {
            iconDrawable = (Drawable) iconTag.getNativeObject();
        } else {
            iconDrawable = null;
        }
        if (iconDrawable == null) {
            iconDrawable = ResourcesCompat.getDrawable(getResources(), CarIconUtils.getOnlineIconRes(getCarType(device)), null);
        }
        return iconDrawable;
    }

    private BingMapTileSource bingTileSource;


    /**
     * Runs on the background thread started by initMapSource, so bingTileSource is already
     * assigned when it runs.
     */
    private void initMetaData() {
        bingTileSource.initMetaData();

    }


    /**
     * The osmdroid configuration is loaded from the default shared preferences before any tiles
     * are requested, which is why initMapSource comes last.
     */
    private void setupMap() {
        // 配置OSMDroid
        Configuration.getInstance().load(getContext(), PreferenceManager.getDefaultSharedPreferences(getContext()));
        // 关闭缩放按钮
        mapView.setBuiltInZoomControls(false);
        mapView.setMultiTouchControls(true);

        // Scrolling is limited to the tile system's world bounds, and with wrapping turned off the
        // map shows one copy of the world instead of repeated copies.
        TileSystem tileSystem = MapView.getTileSystem();

        BoundingBox boundingBox =
                new BoundingBox(tileSystem.getMaxLatitude(), tileSystem.getMaxLongitude(), tileSystem.getMinLatitude(), tileSystem.getMinLongitude());

        mapView.setScrollableAreaLimitDouble(boundingBox);
        mapView.setVerticalMapRepetitionEnabled(false);
        mapView.setHorizontalMapRepetitionEnabled(false);

        initMapSource();
    }

    /**
     * Stops the tick loop and discards the animator before clearing overlays, so no pending
     * segment moves markers that were just removed. Clearing also removes the location marker, the
     * old polylines and any focus markers.
     */
    private void refreshTrack(int carType) {
        if (CollectionUtils.isEmpty(histories)) {
            mapView.getOverlays().clear();
            return;
        }
        handler.removeMessages(1);

        running = false;

        if (animator != null) {
            if (animator.isRunning()) animator.cancel();
            animator = null;
        }

        mapView.getOverlays().clear();
        // 重置索引
        historyIndex = 0;
        // firstLatLng is always set. secondLatLng stays null for a one-point list, and the angle
        // then stays 0.
        LatLng firstLatLng, secondLatLng = null;
        if (pathPoints == null) {
            pathPoints = new ArrayList<>();
        } else {
            pathPoints.clear();
        }

        if (CollectionUtils.isNotEmpty(histories) && histories.size() > 1) {
            firstLatLng = histories.get(0).getLatLng();

            secondLatLng = histories.get(1).getLatLng();
        } else {
            firstLatLng = histories.get(0).getLatLng();
        }
        double angle = 0;
        if (secondLatLng != null) {
            angle = LatLngDirectionUtil.getAngle(MapUtils2.toBaiduLatLng(firstLatLng), MapUtils2.toBaiduLatLng(secondLatLng));
        }
        int carIcon = CarIconUtils.getOnlineIconRes(carType);
        mapView.getController().setZoom(16D);

        // With a device, its stored position is set to the first point, and the direction and
        // device markers are added. Without one, a single icon marker is added from carIcon.
        // Either way the map pans to the first point.
        if (currentDevice != null) {
            updateDeviceLocation(currentDevice, firstLatLng.latitude, firstLatLng.longitude);
            directionMarker = createCarMarker(firstLatLng, currentDevice, (float) angle);
            carMarker = createDeviceMarkerWithRotation(firstLatLng, currentDevice, 999, (float) (DeviceAppUtils.isNonRotatingCarType(carType) ? 0 : angle));
        } else {
            carMarker = createIconMarker(firstLatLng, carIcon, 0.5f, 999, (float) (DeviceAppUtils.isNonRotatingCarType(carType) ? 0 : angle));
        }
    }

    /**
     * Adds a new marker with a fixed car icon and pans to it. Earlier markers are not removed, so
     * repeated calls add up on the map. Errors are only logged.
     */
    @Override
    public void moveCamera(double latitude, double longitude) {
        try {
            if (mapView == null) {
                return;
            }
            if (mapView.getRepository() == null) {
                return;
            }

            Marker marker = new Marker(mapView);
            GeoPoint gp = new GeoPoint(latitude, longitude);
            marker.setPosition(gp);
            int carIcon = R.drawable.icon_video_car_icon;
            marker.setIcon(ResourcesCompat.getDrawable(getResources(), carIcon, null));
            marker.setInfoWindow(null);
            mapView.getOverlays().add(marker);
            // 移动地图到指定位置
            mapView.getController().animateTo(gp);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Changes the given device in place, creating its Status if missing, and returns the same
     * object, or null for a null device.
     */
    private Device updateDeviceLocation(Device device, double latitude, double longitude) {
        if (device == null) {
            return null;
        }
        if (device.carStatus == null) {
            device.carStatus = new Status();
        }
        device.carStatus.latc = latitude;
        device.carStatus.lonc = longitude;
        return device;
    }

    /**
     * A null device gets a plain marker with the car type 0 icon. Otherwise the device's stored
     * position is overwritten, carType is taken from the device, and a direction marker plus a
     * device marker are added without clearing earlier overlays.
     */
    @Override
    public void focusDevice(double latitude, double longitude, Device device) {
        try {
            if (mapView == null) {
                return;
            }
            if (mapView.getRepository() == null) {
                return;
            }

            device = updateDeviceLocation(device, latitude, longitude);
            if (device == null) {
                addMarkerAtPosition(latitude, longitude, 0);
                return;
            }
            carType = device.carType;
            GeoPoint gp = new GeoPoint(latitude, longitude);
            directionMarker = createCarMarker(new LatLng(latitude, longitude), device, 0);
            Marker marker = new Marker(mapView);
            marker.setPosition(gp);
            marker.setIcon(getDeviceIcon(device));
            marker.setAnchor(0.5f, 0.5f);
            marker.setInfoWindow(null);
            mapView.getOverlays().add(marker);
            mapView.getController().animateTo(gp);

        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * A null or empty list is ignored. The device is kept so refreshTrack can draw device-specific
     * markers, and carType comes from it when it is not null.
     */
    @Override
    public void showTrack(List<History> histories, Device device) {
        if (CollectionUtils.isEmpty(histories)) {
            return;
        }
        // 保存轨迹数据
        currentDevice = device;
        carType = getCarType(device);
        this.histories = histories;
        refreshTrack(carType);
    }

    /**
     * Stops the location updates, the handler loop and the animator. Listeners are removed before
     * cancel so no update moves a marker on the detached map.
     */
    @Override
    public void onDestroy() {
        if (mapView != null) {
            mapView.onDetach();
            Log.e("OsmMapView", "onDestroy: ");
        }
        stopLocation();
        handler.removeCallbacksAndMessages(null);
        running = false;
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }

    /**
     * Location updates are not stopped here; only onDestroy stops them.
     */
    @Override
    public void onPause() {
        if (mapView != null) {
            mapView.onPause();
            Log.e("OsmMapView", "onPause: ");
        }
    }

    /**
     * Location starts only while the inner map exists, and it is started again on every resume.
     */
    @Override
    public void onResume() {
        if (mapView != null) {
            mapView.onResume();
            Log.e("OsmMapView", "onResume: ");
            // 在onResume中启动定位
            startLocation();
        }
    }

    /**
     * Adds a marker with the online icon for the given car type and pans to it. Nothing is removed
     * first, and errors are only logged.
     */
    public void addMarkerAtPosition(double latitude, double longitude, int carType) {
        try {

            if (mapView == null) {
                return;
            }
            if (mapView.getRepository() == null) {
                return;
            }
            Marker marker = new Marker(mapView);
            GeoPoint gp = new GeoPoint(latitude, longitude);
            marker.setPosition(gp);
            int carIcon = CarIconUtils.getOnlineIconRes(carType);
            marker.setIcon(ResourcesCompat.getDrawable(getResources(), carIcon, null));
            marker.setInfoWindow(null);
            mapView.getOverlays().add(marker);
            // 移动地图到指定位置
            mapView.getController().animateTo(gp);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Resuming posts the next tick after the time left in the segment, then moves animStartTime
     * forward by the length of the pause. Example: duration 1000, start at 0, pause at 400 and
     * resume at 1000 post the tick in 600 ms and set animStartTime to 600. If the animator has
     * finished, a tick is sent right away. With no animator yet, ticking starts only for two or
     * more points.
     */
    @Override
    public void setStart(boolean status) {
        running = status;
        if (animator != null) {
            if (status && animator.isPaused()) {
                animator.resume();
                handler.sendEmptyMessageDelayed(1, duration - (pauseTime - animStartTime));
                animStartTime += System.currentTimeMillis() - pauseTime;
            } else if (!status) {
                animator.pause();
                pauseTime = System.currentTimeMillis();
                handler.removeMessages(1);
            } else if (!animator.isRunning()) {
                handler.removeMessages(1);
                handler.sendEmptyMessage(1);
            }
        } else {
            if (status && CollectionUtils.isNotEmpty(histories) && histories.size() > 1) {
                handler.sendEmptyMessage(1);
            }
        }

    }
}
