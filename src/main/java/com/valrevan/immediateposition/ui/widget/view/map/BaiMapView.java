/*
 * Hosts a Baidu map that fills this frame and draws either a single live device position or a
 * replay of a recorded track on it. showHistory and showTrack load a track: they reset all
 * playback state and place the vehicle marker on the first point. setStart then drives a Handler
 * loop whose message 1 advances one segment at a time. One shared ValueAnimator animates each
 * segment over the recorded time gap between its two points. While a segment animates, the markers
 * follow the interpolated position and a speed-coloured arrow polyline grows behind them, while
 * the live-position methods and track loading clear every overlay before drawing.
 */
package com.valrevan.immediateposition.ui.widget.view.map;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.text.DateUtils;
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

/**
 * The lifecycle methods carry OnLifecycleEvent annotations, so a registered observer forwards the
 * host's pause, resume and destroy to the map.
 */
public class BaiMapView extends FrameLayout implements WrapperMapView.MapListener2 {

    private final String tag = getClass().getName();

    private MapView mapView;
    private BaiduMap baiduMap;

    /**
     * Main vehicle marker, drawn at z-index 999; replay moves it on every frame and rotates it
     * unless the car type is non-rotating.
     */
    private Marker carMarker;
    /**
     * Optional direction marker at z-index 998, created only for special machine types; it can be
     * null, so every use checks it first.
     */
    private Marker deviceMarker;
    /**
     * 移动轨迹绘制线对象
     */
    private Polyline historyPolyline, previousPolyline;
    /**
     * Green, yellow and red arrow textures, built on the first track only; textureIndexes selects
     * one of them per path point by position 0, 1 or 2.
     */
    private List<BitmapDescriptor> arrowTextures;
    /**
     * Built with the first polyline and reused; each redraw replaces its points and texture index
     * list with the current full lists.
     */
    private PolylineOptions polylineOptions;
    /**
     * Holds one entry per element of pathPoints, because interpolatePosition appends to both
     * together and drawHistoryTrack clears both together.
     */
    private List<Integer> textureIndexes;
    /**
     * A single 0-to-1 animator shared by all segments; drawHistoryTrack cancels it and drops it so
     * the next segment creates a fresh one.
     */
    private ValueAnimator animator;
    /**
     * 两个点直接停留的时间间隔
     */
    private long moveInterval = 1000, pauseTime, lastMoveTime;
    /**
     * Points appended during replay; the polyline is rebuilt from the whole list each time, so it
     * stretches from the track start to the marker.
     */
    private ArrayList<LatLng> pathPoints;
    /**
     * Car type of the track being replayed, set by drawHistoryTrack and read by animateSegment to
     * decide whether the main marker rotates.
     */
    private int carType;

    /**
     * Configured in initMapSettings with GPS, bd09ll coordinates and a 3000 ms request interval;
     * stays null if construction throws.
     */
    private LocationClient locationClient;

    /**
     * Once true, moveCamera and focusDevice leave the camera where it is; drawHistoryTrack
     * recentres regardless.
     */
    private boolean hasCentered = false;

    public BaiMapView(Context context) {
        this(context, null);
    }

    public BaiMapView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The map must be created before its settings are applied, because createMapView is what
     * assigns baiduMap.
     */
    public BaiMapView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        createMapView();
        initMapSettings();

    }

    /**
     * Runs from the map-loaded callback, so the location layer is switched on only after the map
     * exists.
     */
    private void enableMyLocation() {
        //开启定位图层
        baiduMap.setMyLocationEnabled(true);
    }

    /**
     * 插值器 更新点
     *
     * @param curPoint
     * @param nextPoint
     * @param valueAnimator
     */
    private void interpolatePosition(com.valrevan.immediateposition.data.entity.map.LatLng curPoint, com.valrevan.immediateposition.data.entity.map.LatLng nextPoint, History point, ValueAnimator valueAnimator) {
        //移动进度
        float fraction = valueAnimator.getAnimatedFraction();
        //更新插值器
        double lat = curPoint.latitude * fraction + nextPoint.latitude * (1 - fraction);
        // animateSegment passes the segment end as curPoint and the start as nextPoint, so
        // fraction 0 gives the start and 1 the end; at 0.25 the position is three quarters start
        // plus one quarter end.
        double lon = curPoint.longitude * fraction + nextPoint.longitude * (1 - fraction);
        LatLng latestPoint = MapUtils2.toBaiduLatLng(new com.valrevan.immediateposition.data.entity.map.LatLng(lat, lon));
        // The direction marker may not exist, while the main marker is always placed by
        // drawHistoryTrack before replay.
        if (deviceMarker != null) {
            deviceMarker.setPosition(latestPoint);
        }
        carMarker.setPosition(latestPoint);
        //进度百分比
        float percent = fraction * 100;
        //画线
        if (shouldDrawArrow(percent)) {
            // Each frame inside an arrow window appends one texture index and one point, keeping
            // both lists the same length; the number of points per segment depends on how many
            // frames land in those windows.
            addSpeedTexture(point.speed);
            pathPoints.add(latestPoint);
            /** 增加overlay数据*/
            historyPolyline = addPolyline(pathPoints);
            // The new polyline is added before the old one is removed, so the line never vanishes
            // between frames.
            if (previousPolyline != null) {
                previousPolyline.remove();
            }
            previousPolyline = historyPolyline;
        }
    }

    /**
     * 地图将下一个点设置为地图中心点
     */
    private void animateMapTo(com.valrevan.immediateposition.data.entity.map.LatLng nextPoint) {
        if (baiduMap == null || nextPoint == null) {
            return;
        }
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(MapUtils2.toBaiduLatLng(nextPoint)));
    }

    /**
     * 判断当前标记是否在屏幕外
     *
     * @param nextPoint
     * @return
     */
    private boolean isOffScreen(com.valrevan.immediateposition.data.entity.map.LatLng nextPoint) {
        // With no projection yet the point counts as on screen, so no camera move is made.
        Projection proj = baiduMap.getProjection();
        if (proj == null) {
            return false;
        }
        Point markerPoint = proj.toScreenLocation(MapUtils2.toBaiduLatLng(nextPoint));
        Point targetPoint = baiduMap.getMapStatus().targetScreen;
        // targetScreen is the screen position of the map centre, so doubling it gives the view
        // size when the centre sits mid-view; with centre (540, 960) the visible range is x
        // 0..1080 and y 0..1920.
        return (markerPoint.x < 0 || markerPoint.x > targetPoint.x * 2) || (markerPoint.y < 0 || markerPoint.y > targetPoint.y * 2);
    }

    /**
     * 获取设备类型
     *
     * @param deviceStatus
     * @return
     */
    private int getCarType(Device deviceStatus) {
        // A null device is treated as car type 0.
        if (deviceStatus == null) {
            return 0;
        }
        return deviceStatus.carType;
    }

    /**
     * 动画执行相邻两点的逻辑
     *
     * @param from
     * @param to
     */
    private void animateSegment(History from, History to) {
        // Any exception, such as a timestamp that fails to parse or a negative gap that
        // setDuration rejects, is printed and ends this segment early; moveInterval may already
        // hold the new gap.
        try {
            // 获取开始和下个点经纬度
            com.valrevan.immediateposition.data.entity.map.LatLng curPoint = from.getLatLng();
            // The heading runs from this point to the next, and the duration is the gap between
            // their recorded times, e.g. 10:00:00 to 10:00:05 gives 5000 ms, which the tick loop
            // also waits.
            com.valrevan.immediateposition.data.entity.map.LatLng nextPoint = to.getLatLng();
            // 计算车头方向

            double angle = LatLngDirectionUtil.getAngle(MapUtils2.toBaiduLatLng(curPoint), MapUtils2.toBaiduLatLng(nextPoint));
            // 计算移动时间间隔
            moveInterval = DateUtils.parseMillis(to.getPointDt()) - DateUtils.parseMillis(from.getPointDt());
            // 更新车头位置
            if (!DeviceAppUtils.isNonRotatingCarType(carType)) {
                // Only the main marker's rotation depends on the car type; the direction marker is
                // always turned to the heading.
                carMarker.setRotate((float) angle);
            }
            if (deviceMarker != null) {
                deviceMarker.setRotate((float) angle);
            }
            // 移动标记

            if (animator == null) {
                animator = ValueAnimator.ofFloat(0, 1);
                animator.setInterpolator(new LinearInterpolator());
            }
            // The animator is reused, so the previous segment's listener must go; otherwise two
            // listeners would move the marker along different segments at once.
            animator.removeAllUpdateListeners();
            animator.addUpdateListener(animation -> interpolatePosition(nextPoint, curPoint, from, animation));
            animator.setDuration(moveInterval);
            // The camera pans to the segment end only when that point lies outside the view;
            // otherwise the map stays still.
            if (isOffScreen(nextPoint)) {
                animateMapTo(nextPoint);
            }
            animator.start();
            // Start time of the current segment, which setStart uses to work out how much of the
            // interval remains after a pause.
            lastMoveTime = System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //当前播放的轨迹点索引
    private int historyIndex = 0;
    private List<History> histories;
    private boolean started = false;

    private void moveToNextPoint() {
        // Runs only while historyIndex is in 0..size-2, so each segment has both ends; at the last
        // point nothing happens and the index stops advancing.
        if (CollectionUtils.isNotEmpty(histories) && historyIndex > -1 && historyIndex < histories.size() - 1) {
            animateSegment(histories.get(historyIndex), histories.get(historyIndex + 1));
            historyIndex++;
        }
    }

    /**
     * Message 1 is the replay tick: each tick starts one segment and schedules the next after that
     * segment's duration, so segments follow each other in recorded time.
     */
    private final Handler moveHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 1:
                    // A single-point track has nothing to animate, so the loop ends without
                    // rescheduling; a null or empty list falls through.
                    if (CollectionUtils.isNotEmpty(histories) && histories.size() <= 1) {
                        return false;
                    }
                    if (started) {
                        moveToNextPoint();
                        moveHandler.sendEmptyMessageDelayed(1, moveInterval);
                    } else {
                        moveHandler.sendEmptyMessageDelayed(1, 1000);
                    }
                    break;
            }
            return false;
        }
    });


    /**
     * 就地设置地图的放大倍数和中心点
     *
     * @param zoomLevel
     * @param center
     */
    private void setMapZoomAndCenter(float zoomLevel, LatLng center) {
        // Applies zoom and centre instantly through setMapStatus, unlike the animated pan in
        // animateMapTo.
        if (baiduMap == null)
            return;

        MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(zoomLevel);
        builder.target(center);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    /**
     * 给定地点画设备位置
     *
     * @param iconRes
     * @param location
     * @param zIndex
     * @return
     */
    private Marker addResourceMarker(com.valrevan.immediateposition.data.entity.map.LatLng location, int iconRes, float anch, int zIndex, float rotate) {
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(iconRes);
        MarkerOptions mOption = new MarkerOptions()
                .position(MapUtils2.toBaiduLatLng(location))
                .icon(descriptor);
        // Zero or negative anchor, z-index and rotation leave the SDK defaults, so the 0 passed
        // for non-rotating car types adds no rotation.
        if (anch > 0) {
            mOption.anchor(0.5f, anch);
        }
        if (zIndex > 0) {
            mOption.zIndex(zIndex);
        }
        if (rotate > 0) {
            mOption.rotate(rotate);
        }
        return (Marker) baiduMap.addOverlay(mOption);
    }

    /**
     * 给定地点画设备位置
     *
     * @param location
     * @param descriptor
     * @param zIndex
     * @return
     */
    private Marker addMarker(com.valrevan.immediateposition.data.entity.map.LatLng location, BitmapDescriptor descriptor, int zIndex, float rotate) {
        MarkerOptions mOption = new MarkerOptions().position(MapUtils2.toBaiduLatLng(location)).icon(descriptor);
        // The anchor is fixed at the icon centre, unlike addResourceMarker, where it is optional.
        mOption.anchor(0.5f, 0.5f);
        if (zIndex > 0) {
            mOption.zIndex(zIndex);
        }
        if (rotate > 0) {
            mOption.rotate(rotate);
        }
        return (Marker) baiduMap.addOverlay(mOption);
    }

    /**
     * 创建设备标记
     */
    private Marker addCarMarker(com.valrevan.immediateposition.data.entity.map.LatLng location, Device car, float rotate) {
        Taggable tag;
        // Only special machine types get this extra marker; all other cases return null, leaving
        // deviceMarker null.
        if (car != null && DeviceAppUtils.isSpecialMachineType(car.carType)) {
            tag = MapMarkerFactory.getInstance().createDeviceDirectionMarker(getContext(), car);
            BitmapDescriptor descriptor = tag == null ? null : (BitmapDescriptor) tag.getNativeObject();
            if (descriptor == null) {
                return null;
            } else {
                // z-index 998 places it just below the main marker at 999.
                return addMarker(location, descriptor, 998, rotate);
            }
        }
        return null;
    }

    private Marker addDeviceMarker(com.valrevan.immediateposition.data.entity.map.LatLng location, Device car, int zIndex, float rotate) {
        Taggable tag = MapMarkerFactory.getInstance().createDeviceMarker(getContext(), car);
        BitmapDescriptor descriptor = tag == null ? null : (BitmapDescriptor) tag.getNativeObject();
        // Falls back to the car type's online icon resource when the factory gives no bitmap.
        if (descriptor == null) {
            descriptor = BitmapDescriptorFactory.fromResource(CarIconUtils.getOnlineIconRes(getCarType(car)));
        }
        return addMarker(location, descriptor, zIndex, rotate);
    }

    /**
     * 根据点集合画线并添加进地图中
     *
     * @param points
     * @return
     */
    private Polyline addPolyline(List<LatLng> points) {
        if (CollectionUtils.isEmpty(points)) {
            return null;
        }
        // A polyline needs two points, so the first arrow frame of a track returns null and
        // historyPolyline stays null until a second point exists.
        if (points.size() < 2) {
            return null;
        }
        if (polylineOptions == null) {
            polylineOptions = new PolylineOptions().width(20)
                    .customTextureList(arrowTextures).dottedLine(true);
        }
        //顺序播放自定义纹理列表，根据轨迹点的顺序，所以设置索引一次就行了
        polylineOptions.textureIndex(textureIndexes);
        polylineOptions.points(points);
        return (Polyline) baiduMap.addOverlay(polylineOptions);
    }

    /**
     * Maps speed to a texture position: below 100 gives green 0, strictly between 100 and 120
     * gives yellow 1, above 120 gives red 2; exactly 100 or 120 reach the else and get 0, e.g. 110
     * gives 1 and 120 gives 0.
     */
    private void addSpeedTexture(int speed) {
        // 绿色
        if (speed < 100) {
            textureIndexes.add(0);
        } else if (speed > 100 && speed < 120) {
            //黄
            textureIndexes.add(1);
        } else if (speed > 120) {
            //红
            textureIndexes.add(2);
        } else {
            textureIndexes.add(0);
        }
    }

    /**
     * 更新设备信息中的经纬度
     *
     * @param device
     * @param latitude
     * @param longitude
     * @return
     */
    private Device updateDeviceLocation(Device device, double latitude, double longitude) {
        // Changes and returns the same Device, creating an empty Status if needed so latc and lonc
        // can be set; a null device returns null.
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

    private void initMapSettings() {
        // Rotation and tilt gestures are off, so the user cannot rotate or tilt the map.
        baiduMap.getUiSettings().setRotateGesturesEnabled(false);
        baiduMap.getUiSettings().setOverlookingGesturesEnabled(false);//倾斜手势

        /* * 设置地图显示类型，卫星、普通是地图 * 可设置 BaiduMap.MAP_TYPE_NORMAL 普通地图 * BaiduMap.MAP_TYPE_SATELLITE 卫星地图。**/
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //其他地图相关的交互事件、人性化设计：比如手势操作、地图事件的回调等，可以参考 BaiduMap 和 UiSettting 中特定的 API
        baiduMap.setOnMapLoadedCallback(() -> {
            enableMyLocation();
        });

        // Construction can throw; the client then stays null and the options below are built but
        // never applied.
        try {
            locationClient = new LocationClient(getContext());
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        LocationClientOption locationOption = new LocationClientOption();
        locationOption.setOpenGps(true);
        locationOption.setCoorType("bd09ll");
        //设置发起定位请求的间隔，单位ms
        locationOption.setScanSpan(3000);
        if (locationClient != null) {
            locationClient.setLocOption(locationOption);
        }
    }

    private void showHistoryTrack(int carType) {
        drawHistoryTrack(null, carType);
    }

    private void showHistoryForDevice(Device car) {
        drawHistoryTrack(car, getCarType(car));
    }

    /**
     * 绘制历史轨迹
     *
     * @param car
     * @param carType
     */
    private void drawHistoryTrack(Device car, int carType) {
        // Stored before the empty check, so animateSegment always sees the type of the most recent
        // call.
        this.carType = carType;
        if (CollectionUtils.isEmpty(histories)) {
            baiduMap.clear();
            return;
        }

        com.valrevan.immediateposition.data.entity.map.LatLng firstPoint = null;
        com.valrevan.immediateposition.data.entity.map.LatLng secondPoint = null;
        double angle = 0;
        int iconRes = CarIconUtils.getOnlineIconRes(carType);

        // The loop and animator stop before any state is reset, so no tick or frame from the
        // previous track touches the new one.
        moveHandler.removeMessages(1);
        started = false;

        if (animator != null) {
            if (animator.isRunning())
                animator.cancel();
            animator = null;
        }

        // clear removes every overlay, including the polyline and markers that are removed again
        // below.
        baiduMap.clear();

        // Replay restarts at the first point, and started is now false, so setStart(true) is
        // needed to play.
        historyIndex = 0;
        if (arrowTextures == null) {
            // 只需要创建一次，因为在播放的过程中，公用一组纹理就行了，设置纹理的索引就可以了
            arrowTextures = new ArrayList<>();
            arrowTextures.add(BitmapDescriptorFactory.fromAsset("Icon_road_green_arrow.png"));
            arrowTextures.add(BitmapDescriptorFactory.fromAsset("Icon_road_yellow_arrow.png"));
            arrowTextures.add(BitmapDescriptorFactory.fromAsset("Icon_road_red_arrow.png"));
        }

        if (pathPoints == null) {
            pathPoints = new ArrayList<>();
        } else {
            pathPoints.clear();
        }
        if (textureIndexes == null) {
            textureIndexes = new ArrayList<>();
        } else {
            textureIndexes.clear();
        }

        if (historyPolyline != null) {
            historyPolyline.remove();
        }

        if (carMarker != null) {
            carMarker.remove();
        }

        if (deviceMarker != null) {
            deviceMarker.remove();
        }

        // With two or more points the initial heading faces from the first point toward the
        // second; a single point keeps angle 0, which adds no rotation.
        if (CollectionUtils.isNotEmpty(histories) && histories.size() > 1) {
            firstPoint = histories.get(0).getLatLng();
            secondPoint = histories.get(1).getLatLng();
        } else {
            firstPoint = histories.get(0).getLatLng();
        }
        if (secondPoint != null) {
            angle = LatLngDirectionUtil.getAngle(MapUtils2.toBaiduLatLng(firstPoint), MapUtils2.toBaiduLatLng(secondPoint));
        }

        // Zoom 17.5 centred on the first point, applied instantly.
        setMapZoomAndCenter(17.5f, MapUtils2.toBaiduLatLng(firstPoint));

        if (car != null) {
            // The device's stored position is moved to the first track point before its markers
            // are built from it.
            updateDeviceLocation(car, firstPoint.latitude, firstPoint.longitude);

            deviceMarker = addCarMarker(firstPoint, car, (float) angle);
            // Non-rotating types pass 0, which addMarker treats as no rotation.
            carMarker = addDeviceMarker(firstPoint, car, 999, DeviceAppUtils.isNonRotatingCarType(carType) ? 0 : (float) angle);
            return;
        }
        // Without a device, a plain icon resource is used, anchored at its centre.
        carMarker = addResourceMarker(firstPoint, iconRes, 0.5f, 999, DeviceAppUtils.isNonRotatingCarType(carType) ? 0 : (float) angle);
    }

    private void createMapView() {
        BaiduMapOptions bdMapOptions = new BaiduMapOptions();
        // Zoom and scale controls are switched off through the options passed when the MapView is
        // built.
        bdMapOptions.zoomControlsEnabled(false);
        bdMapOptions.scaleControlEnabled(false);
        mapView = new MapView(getContext(), bdMapOptions);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        addView(mapView, params);

        // Every overlay call uses this baiduMap, so this must run before anything draws.
        baiduMap = mapView.getMap();
    }

    /**
     * Arrow windows are 5 percent wide, starting at 0, 10, …, 80, plus 95 to 100 inclusive; a
     * frame at 42.3 percent draws, one at 47 does not, and frames from 90 to 95 never draw.
     */
    private boolean shouldDrawArrow(float percent) {
        return (percent >= 00 && percent < 5)
                || (percent >= 10 && percent < 15)
                || (percent >= 20 && percent < 25)
                || (percent >= 30 && percent < 35)
                || (percent >= 40 && percent < 45)
                || (percent >= 50 && percent < 55)
                || (percent >= 60 && percent < 65)
                || (percent >= 70 && percent < 75)
                || (percent >= 80 && percent < 85)
                || (percent >= 95 && percent <= 100);
    }

    //----------------------------------Override 方法------------------------------------------

    public void clearCallbacks() {

    }

    @Override
    public void prepare() {
    }

    @Override
    public boolean isReady() {
        // Reports the play state set by setStart and reset by drawHistoryTrack, not whether the
        // map has loaded.
        return started;
    }

    /**
     * 展示历史轨迹
     *
     * @param histories
     */
    @Override
    public void showHistory(List<History> histories, int carType) {
        // An empty list is ignored, leaving the current track and map unchanged.
        if (CollectionUtils.isEmpty(histories)) {
            return;
        }
        this.histories = histories;
        showHistoryTrack(carType);
    }

    /**
     * 更新设备轨迹
     *
     * @param histories
     * @param car
     */
    @Override
    public void showTrack(List<History> histories, Device car) {
        if (CollectionUtils.isEmpty(histories)) {
            return;
        }
        this.histories = histories;
        // Unlike showHistory, this draws the device's own markers and writes the first point into
        // its status.
        showHistoryForDevice(car);
    }

    @Override
    public void moveCamera(double latitude, double longitude) {
        // Coordinates are used directly as Baidu coordinates here, unlike focusDevice, which
        // converts them through MapUtils2.
        LatLng pPoint = new LatLng(latitude, longitude);
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(R.mipmap.icon_video_car_icon);
        MarkerOptions mOption = new MarkerOptions().position(pPoint).icon(descriptor);
        // Every overlay, including any replay track, is cleared before the single fixed icon is
        // drawn.
        baiduMap.clear();
        baiduMap.addOverlay(mOption);

        if (!hasCentered) {
            setMapZoomAndCenter(17f, pPoint);
            hasCentered = true;
        }
    }

    @Override
    public void focusDevice(double latitude, double longitude, Device car) {
        Device device = updateDeviceLocation(car, latitude, longitude);
        if (device != null && baiduMap != null) {
            //当前执行点经纬度
            com.valrevan.immediateposition.data.entity.map.LatLng pPoint = new com.valrevan.immediateposition.data.entity.map.LatLng(latitude, longitude);
            baiduMap.clear();
            // Both markers are drawn unrotated; the direction marker appears only for special
            // machine types.
            deviceMarker = addCarMarker(pPoint, device, 0);
            carMarker = addDeviceMarker(pPoint, device, 999, 0);

            if (!hasCentered) {
                setMapZoomAndCenter(17f, MapUtils2.toBaiduLatLng(pPoint));
                hasCentered = true;
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void onDestroy() {
        clearCallbacks();
        if (locationClient != null) {
            locationClient = null;
        }
        if (mapView != null) {
            // mapView is nulled after being destroyed, so later onPause and onResume calls do
            // nothing.
            mapView.onDestroy();
            baiduMap.setMyLocationEnabled(false);
            mapView = null;
        }

        if (moveHandler != null) {
            // Removing all messages ends the replay loop, so no tick reaches the destroyed map.
            moveHandler.removeCallbacksAndMessages(null);
        }
        if (animator != null) {
            animator.cancel();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    @Override
    public void onPause() {
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    @Override
    public void onResume() {
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void setStart(boolean start) {
        // started is written first, so any tick already queued sees the new state.
        started = start;
        Animator animator = this.animator;
        if (animator != null) {
            if (start && animator.isPaused()) {
                animator.resume();
                // Schedules the next tick for the rest of the current interval; a 5000 ms segment
                // started at t=1000 and paused at 3000 ticks 3000 ms after resuming.
                moveHandler.sendEmptyMessageDelayed(1, moveInterval - (pauseTime - lastMoveTime));
                // Shifting lastMoveTime by the pause length keeps later pauses right: resumed at
                // 10000 it becomes 8000, so a pause at 11000 leaves 2000 ms.
                lastMoveTime += System.currentTimeMillis() - pauseTime;
            } else if (start) {
                // A finished animator restarts the loop at once with a fresh tick; while it is
                // still running, nothing is rescheduled.
                if (!animator.isRunning()) {
                    moveHandler.removeMessages(1);
                    moveHandler.sendEmptyMessage(1);
                }
            } else {
                // Pausing records the time and drops the pending tick, so playback freezes
                // mid-segment.
                animator.pause();
                pauseTime = System.currentTimeMillis();
                moveHandler.removeMessages(1);
            }
        } else {
            // First start after a track is loaded: ticking begins at once if there is at least one
            // segment.
            if (start && CollectionUtils.isNotEmpty(histories) && histories.size() > 1) {
                moveHandler.sendEmptyMessage(1);
            }
        }
    }

}
