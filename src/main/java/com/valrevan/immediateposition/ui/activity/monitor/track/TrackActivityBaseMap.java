/*
 * Shows one tracked device on a map and keeps its info panel and car marker current as status
 * updates arrive. initView runs a fixed sequence: bind views, create the map, choose the current
 * device from the intent, prepare the panel, show any status already known, set up the route line
 * and register with TrackDataManager. Each status update is handed to the UI thread, fills the
 * text rows and then moves the marker. A background thread steps the marker toward the new point
 * over 100 frames and adds each drawn frame to the route line. The UI thread and that animation
 * thread share carLatLng, targetLatLng and a generation counter. A panorama view for the car's
 * position is created on demand through MapFactory, and its callbacks decide whether the panorama
 * stays available.
 */
package com.valrevan.immediateposition.ui.activity.monitor.track;

import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.google.gson.Gson;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.map.core.MapDelegate;
import com.valrevan.immediateposition.map.core.MapFactory;
import com.valrevan.immediateposition.map.core.MapItem;
import com.valrevan.immediateposition.map.core.Positionable;
import com.valrevan.immediateposition.map.core.PanoramaCallback;
import com.valrevan.immediateposition.map.core.PolylineBase;
import com.valrevan.immediateposition.map.overlay.MarkerOverlay;
import com.valrevan.immediateposition.map.overlay.options.TexturePolylineOptions;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.env.DensityUtils;
import com.valrevan.immediateposition.core.util.map.MapMarkerFactory;
import com.valrevan.immediateposition.core.util.map.MapUtils2;
import com.valrevan.immediateposition.core.util.map.GeoUtil;
import com.valrevan.immediateposition.core.util.text.StringFormatUtils;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.core.util.text.ParseUtils;
import com.valrevan.immediateposition.core.util.text.PositioningText;
import com.valrevan.immediateposition.data.cache.UserCache;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.data.db.SpUtils;
import com.valrevan.immediateposition.data.engine.TrackDataManager;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.car.Status;
import com.valrevan.immediateposition.data.entity.map.LatLng;
import com.valrevan.immediateposition.data.entity.monitor.InfoPopData;
import com.valrevan.immediateposition.data.entity.monitor.SwitchCar;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.me.ContactDeviceActivity;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipeBaseMapBackBaiDuActivity;
import com.valrevan.immediateposition.ui.activity.monitor.more.SettingCarActivity;
import com.valrevan.immediateposition.ui.widget.pop.NavigationMapListWindow;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Track screen for one device. It receives status updates through TrackDataManager, fills the
 * info panel, animates the car marker toward each new position and draws the path as a green line.
 * An optional street panorama is shown at the car.
 */
public class TrackActivityBaseMap extends MySwipeBaseMapBackBaiDuActivity implements TrackDataManager.StatusListener {
    /**
     * Set only inside showStillOrSpeed, where it records whether status code 5 was found in the
     * current status string and so whether staticTime or the exData value is used.
     */
    private boolean staticAlarm;
    @BindView(R.id.iv_mapType)
    ImageView iv_mapType;
    @BindView(R.id.iv_centerMe)
    ImageView centerMeIv;
    //地图控制器
    private MapDelegate mapController;
    /**
     * Created on the first addTrackPoint call that has at least two points, then reused through
     * setPositions.
     */
    private PolylineBase trackOverlay;

    /**
     * Holds one runnable per entry in devices, built by initMoveThreads. Only the entry at
     * currentIndex is ever posted.
     */
    private List<Runnable> moveThreads = new ArrayList<>();

    /**
     * Kept from initView so loadPanorama can pass it to the panorama controller.
     */
    private Bundle savedState;

    /**
     * A copy of the app-wide device list, plus the search or intent device appended in
     * initIntentData. Its size decides how many move runnables exist.
     */
    public List<Device> devices = new ArrayList<>();
    /**
     * Every drawn animation frame is appended here, and nothing in this class removes points. The
     * whole list is passed to the polyline on each update.
     */
    private List<LatLng> trackPoints = new ArrayList<>();
    /**
     * Replaced with an empty list in initIntentData and sent to the switch screen under the
     * "card_ids" extra.
     */
    private ArrayList<String> carIds = new ArrayList<>();
    /**
     * Created with the field on the main thread, so posted move runnables run there and their
     * run() reads shared fields without racing the UI.
     */
    private Handler handler = new Handler();
    private Device currentDevice = null;
    private Device intentDevice = null;
    /**
     * End point of the next marker move. updateCarMarker sets it from the status before posting a
     * move.
     */
    private LatLng targetLatLng;
    /**
     * Start point of the next marker move, taken from the marker's drawn position just before
     * posting.
     */
    private LatLng carLatLng;
    /**
     * Incremented at the start of each move. Animation loops and their queued frames compare it
     * with the value they captured and stop once a newer move has begun. It is volatile so the
     * background loop sees the increment made on the UI thread.
     */
    private volatile int moveGeneration = 0;
    /**
     * Created once, on the first status that has a device. Later statuses only change its icon,
     * rotation and position.
     */
    private MarkerOverlay carMarker;
    private Device searchDevice = null;
    /**
     * currentIndex selects the move runnable for currentDevice. mapProvider is set from the
     * panorama error callback, and value 1 selects the baidu_no_panorama message.
     */
    private int currentIndex, mapProvider;
    /**
     * The "carId" intent extra. It is used to find currentDevice only when the intent carries
     * neither a search device nor a device.
     */
    private String carId = "";
    @BindView(R.id.contentLy)
    LinearLayout contentLy;
    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.iv_roadState)
    ImageView iv_roadState;
    @BindView(R.id.switchIv)
    ImageView switchIv;
    @BindView(R.id.rightIv)
    ImageView rightIv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.ll_root)
    RelativeLayout ll_root;
    @BindView(R.id.numberTv)
    TextView numberTv;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.addressTv)
    TextView addressTv;
    @BindView(R.id.iv_panorama)
    ImageView panoramaIv;
    @BindView(R.id.iv_navigation)
    ImageView navigationIv;
    @BindView(R.id.track_tabIv)
    ImageView track_tabIv;
    /**
     * Points at statusENLy after initViews. The show* helpers look up their child views through
     * it, so they need initViews to have run.
     */
    LinearLayout statusLayout;
    View panoramaFrame;//全景
    @BindView(R.id.statusENLy)
    LinearLayout statusENLy;
    @BindView(R.id.infoLy)
    LinearLayout infoLy;
    @BindView(R.id.barRl)
    RelativeLayout barRl;

    /**
     * Once panoramaSupported is cleared by the error callback, togglePanorama only shows a toast.
     * locateOn only flips the locate icon, and panoramaOn flips on each panorama tap.
     */
    private boolean panoramaSupported = true, locateOn = true, panoramaOn = true;
    private PanoramaView panoramaView;
    private Positionable panoramaController;
    /**
     * Green, 10-wide line options built in initRouteOverlay. They must exist before the first
     * addTrackPoint call, which uses them to create trackOverlay.
     */
    TexturePolylineOptions routeOverlay = null;
    /**
     * True while the panorama fills the screen and the info panel and root layout are hidden.
     */
    boolean panoramaExpanded = false;
    /**
     * Time of the last panorama success. An error more than 180000 ms (three minutes) later hides
     * the frame. Because it starts at 0, the first error always hides it.
     */
    long lastPanoramaTime = 0;

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // The order matters. Binding must come before any view field is used. The map must exist
        // before loadDevice can move its camera and before initRouteOverlay asks it for options.
        // The listener is registered last so updates find the views and overlay ready.
        initContentView();
        initMap();
        initIntentData();
        initViews();
        loadDevice(savedInstanceState);
        initRouteOverlay();
        startStatusListener();
    }

    private void initContentView() {
        View mapView = this.getLayoutInflater().inflate(R.layout.monitor_track_baidu, null);
        setContentView(mapView);
        // Fills the @BindView fields from the content view just set. It must follow
        // setContentView.
        ButterKnife.bind(this);
        panoramaFrame = mapView.findViewById(R.id.panoramaFl);
        panoramaView = mapView.findViewById(R.id.panorama);
    }

    private void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            carIds = new ArrayList<>();
            // Copies entries into this activity's own list, so the later appends change only this
            // list and not the app-wide one.
            List<Device> devs = PosApp.getInstance().devices;
            for (int i = 0; i < devs.size(); i++) {
                devices.add(devs.get(i));
            }
            carId = intent.getStringExtra("carId");
            intentDevice = intent.getParcelableExtra("device");
            searchDevice = intent.getParcelableExtra("search_device");
            // Priority is search device first, then a lookup by carId, then the intent device. For
            // example, a search device is appended to devices so initMoveThreads can still find
            // its index.
            if (searchDevice != null) {//搜索设备
                currentDevice = searchDevice;
                devices.add(searchDevice);
            } else if (intentDevice == null) {
                // Keeps the last device whose carId matches. If none matches, currentDevice stays
                // null and later panel and marker updates do nothing.
                for (int i = 0; i < devices.size(); i++) {
                    if (devices.get(i).carId.equals(carId)) {
                        currentDevice = devices.get(i);
                    }
                }
            } else {
                currentDevice = intentDevice;
                // A device passed in directly cannot be switched away from, so the switch button
                // is hidden.
                switchIv.setVisibility(View.GONE);
                devices.add(currentDevice);
            }
            // Runs only after devices has its final contents, so currentIndex lines up with the
            // position of currentDevice.
            initMoveThreads();
        }
    }

    private void initViews() {
        navigationIv.setVisibility(View.VISIBLE);
        panoramaIv.setVisibility(View.VISIBLE);
        centerMeIv.setVisibility(View.VISIBLE);
        backIv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this::onBackClicked);
        infoLy.setVisibility(View.VISIBLE);
        // Must be assigned before showInfoPop, whose end-of-animation listener makes statusLayout
        // visible.
        statusLayout = statusENLy;
        showInfoPop();
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    @Override
    public void onMapReady(MapDelegate controller) {
        super.onMapReady(controller);
        this.mapController = controller;
        if (currentDevice != null && currentDevice.carStatus != null) {
            this.mapController.moveCamera(MapUtils2.makeLatLngFromStatus(currentDevice.carStatus), 16);
        }
    }

    private void initMap() {
        // Builds the map into the view id from getMapViewId, routes the loaded event to onMapReady
        // and hands the controller to the base class through attachMapController.
        mapController = MapFactory.Companion.createMapView(getSupportFragmentManager(), getWindow().getDecorView(), getMapViewId());
        mapController.getListenerManager().setOnMapLoadedListener(() -> onMapReady(mapController));
        attachMapController(mapController);
    }


    /**
     * Adds one move runnable per device and records the index of currentDevice. For example, with
     * devices [A, B, C] and current B, three runnables exist and currentIndex is 1. With no
     * current device it stays 0.
     */
    private void initMoveThreads() {
        if (devices.size() > 0) {
            for (int i = 0; i < devices.size(); i++) {
                moveThreads.add(new TrackActivityBaseMap.TrackMoveThread());
                if (currentDevice != null && devices.get(i).carId.equals(currentDevice.carId)) {
                    currentIndex = i;
                }
            }
        }
    }

    /**
     * Stores the bundle for the panorama. A device without status only has its title and number
     * refreshed. One with status gets the full panel and camera. A null device falls into
     * showDevice, which ignores it.
     */
    private void loadDevice(Bundle savedInstanceState) {
        savedState = savedInstanceState;
        if (currentDevice != null && currentDevice.carStatus == null) {
            updateDeviceInfo(currentDevice);
        } else {
            showDevice(currentDevice);
        }
    }

    /**
     * Reads the last saved own position as JSON and centres the map on it. An empty value does
     * nothing, and a parse failure is printed and ignored.
     */
    private void moveToMyLocation() {
        LatLng myLatLng;
        Gson gson = ApiClient.getGson();
        String lastPos = SpUtils.getString("SP_MY_LAST_POSITION");
        if (!TextUtils.isEmpty(lastPos)) {
            try {
                myLatLng = gson.fromJson(lastPos, LatLng.class);
                baseMapController.setMapCenter(myLatLng);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initRouteOverlay() {
        routeOverlay = mapController.getOverlayOptionsFactory().createPolylineOptions();
        routeOverlay.setColor(Color.GREEN);
        routeOverlay.width(10);
    }

    /**
     * Before choosing an icon, copies the device type from InfoPopData when that popup is showing
     * this car. The style code passed is 3 when online and moving, 1 when online and stopped, and
     * 2 when offline. For example, online=1 with speed=0 gives 1. It returns null without a device
     * or status.
     */
    private MapItem getCarIcon(Status status) {
        //获取车辆类型
        if (InfoPopData.instance().isShowDevice && InfoPopData.instance().deviceCarId.equals(currentDevice.carId)) {
            currentDevice.carType = InfoPopData.instance().deviceType;
        }
        return currentDevice != null && status != null ? status.online == 1 ? status.speed > 0 ? MapMarkerFactory.getInstance().createCarMarker(this, currentDevice.carType, 3) :
                MapMarkerFactory.getInstance().createCarMarker(this, currentDevice.carType, 1) :
                MapMarkerFactory.getInstance().createCarMarker(this, currentDevice.carType, 2) : null;
    }

    //位置有变化
    private void updateCarMarker(Status status) {
        // The marker is created at the target on the first status and anchored at its centre (0.5,
        // 0.5).
        if (status != null && currentDevice != null) {
            targetLatLng = MapUtils2.makeLatLngFromStatus(status);
            if (carMarker == null) {
                carMarker = addMarker(targetLatLng, getCarIcon(status), 0.5f, 0.5f);
            }
            // An offline status with no speed stops here, leaving the icon, rotation and position
            // unchanged. An online but stopped car still gets its icon updated and a move posted.
            if (carMarker == null || (status.online != 1 && status.speed <= 0))
                return;
            if (getCarIcon(status) != null) {
                carMarker.setIcon(getCarIcon(status));
            }
            // Device types 1 and 2 keep a fixed icon orientation. All other types turn to the
            // reported direction.
            if (currentDevice.carType != 1 && currentDevice.carType != 2)
                carMarker.setRotate(MapUtils2.adjustRotationInt(status.dir));
            // Starting from the marker's drawn position, which may be mid-animation, lets the next
            // move continue from where the car appears instead of jumping back.
            if (carMarker != null)
                carLatLng = carMarker.getPosition();
            if (handler == null) {
                handler = new Handler();
            }
            // Posting to the main-thread handler makes run() capture carLatLng and targetLatLng
            // and increment the generation on the UI thread.
            if (moveThreads != null && moveThreads.size() > 0) {
                handler.post(moveThreads.get(currentIndex));
            }
        }
    }

    /**
     * 平滑移动，有动画
     */
    public class TrackMoveThread extends Thread {

        /**
         * Splits the move into 100 equal steps and draws step i at start + delta*i, 100 ms apart,
         * so a full move takes about ten seconds. Step 100, the exact target, is never drawn. For
         * example, latitude 30.0 to 30.01 gives steps of 0.0001, and the last drawn latitude is
         * 30.0099. Afterwards the camera follows the marker.
         */
        @Override
        public void run() {
            final LatLng startLatLng = carLatLng;
            final LatLng endLatLng = targetLatLng;
            // Pre-incrementing makes every earlier loop and queued frame see a stale generation
            // and stop.
            final int generation = ++moveGeneration;
            final double tempLatLng = (endLatLng.latitude - startLatLng.latitude) / 100;
            final double tempLng = (endLatLng.longitude - startLatLng.longitude) / 100;
            // Both distances are measured from the start point captured when this move began, so
            // the target's distance is fixed for the whole move. A frame is drawn only while it is
            // nearer to the start than the target is.
            final double distance0 = GeoUtil.getDistance(endLatLng.latitude, endLatLng.longitude, startLatLng.latitude, startLatLng.longitude);
            // The loop sleeps, so it runs on its own thread. All marker and overlay changes are
            // posted back with runOnUiThread.
            new Thread(() -> {
                //100 frames move to new position
                for (int i = 0; i < 100 && generation == moveGeneration; i++) {
                    final LatLng latLng = new LatLng();
                    latLng.latitude = startLatLng.latitude + tempLatLng * i;
                    latLng.longitude = startLatLng.longitude + tempLng * i;
                    // When start and target are the same point, distance0 is 0, so no frame is
                    // drawn and only the camera step runs.
                    double distance1 = GeoUtil.getDistance(latLng.latitude, latLng.longitude, startLatLng.latitude, startLatLng.longitude);
                    if (distance1 < distance0) {//未到达目标位置时才绘制
                        runOnUiThread(() -> {
                            // Checked again on the UI thread, because a newer move may have
                            // started between posting this frame and running it.
                            if (generation != moveGeneration)
                                return;
                            // used for smooth move
                            if (carMarker != null)
                                carMarker.setPosition(latLng);
                            // Each drawn frame also extends the route line, so the path follows
                            // the animation rather than only the reported points.
                            addTrackPoint(latLng);
                        });
                    }
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                // Runs even when the loop stopped early for a newer move. It recentres on the
                // marker at the current zoom, and any exception from the map is dropped.
                runOnUiThread(() -> {
                    if (mapController != null && carMarker != null) {
                        try {
                            mapController.moveCamera(carMarker.getPosition(), mapController.getZoomLevel());
                            mapController.invalidate();
                        } catch (Exception ignored) {
                        }
                    }

                });
            }).start();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Calls release on the shared TrackDataManager instance that startStatusListener
        // registered with, then clears the panorama references.
        TrackDataManager.getInstance().release();
        panoramaController = null;
        if (panoramaFrame != null) {
            panoramaFrame.setVisibility(View.GONE);
            panoramaFrame = null;
        }
    }

    //轨迹
    private void addTrackPoint(LatLng latLng) {
        // A single point draws nothing. At two points the polyline is created from routeOverlay.
        // After that, every call passes the whole list again through setPositions.
        trackPoints.add(latLng);
        if (trackPoints.size() < 2) {
            return;
        }
        if (trackOverlay == null) {
            routeOverlay.setPositions(trackPoints);
            trackOverlay = mapController.addPolyline2(routeOverlay);
        }
        trackOverlay.setPositions(trackPoints);
    }

    /**
     * 隐藏弹出窗
     */
    private void hideInfoPop() {
        // contentLy and statusLayout are hidden only when the dismiss animation ends, so they stay
        // visible while infoLy animates.
        Animation showAnimation = AnimationUtils.loadAnimation(this, R.anim.info_pop_dismiss);
        showAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                contentLy.setVisibility(View.GONE);
                if (statusLayout != null) {
                    statusLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        infoLy.startAnimation(showAnimation);
    }

    /**
     * 显示弹出窗
     */
    private void showInfoPop() {
        // contentLy and statusLayout become visible only when the show animation ends.
        Animation showAnimation = AnimationUtils.loadAnimation(this, R.anim.info_pop_show);
        showAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                contentLy.setVisibility(View.VISIBLE);
                if (statusLayout != null) {
                    statusLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        infoLy.startAnimation(showAnimation);
    }


    @OnClick({R.id.image_plus, R.id.image_minus, R.id.iv_roadState,
            R.id.switchIv,
            R.id.rightIv, R.id.iv_mapType,
            R.id.iv_centerMe, R.id.iv_navigation, R.id.iv_panorama,
            R.id.track_tabIv, R.id.backIv, R.id.iv_refresh})
    public void onViewClicked(View view) {
        // Taps that ClickGuard treats as too rapid are dropped before any case runs.
        if (ClickGuard.isRapidClick()) return;
        switch (view.getId()) {
            case R.id.iv_mapType:
                // The icon is chosen from the map type after the switch. Type 1 gets icon_satelite
                // and every other type gets icon_satelite_full.
                switchMapType();
                if (baseMapController.getMapType() == 1) {
                    iv_mapType.setImageResource(R.drawable.icon_satelite);
                } else {
                    iv_mapType.setImageResource(R.drawable.icon_satelite_full);
                }
                break;
            case R.id.iv_centerMe:
                // Only the icon toggles. moveToMyLocation runs on every tap, whatever the state.
                if (locateOn) {
                    centerMeIv.setImageResource(R.drawable.icon_locate_click);
                    locateOn = false;
                } else {
                    centerMeIv.setImageResource(R.drawable.icon_locate);
                    locateOn = true;
                }
                moveToMyLocation();
                break;
            case R.id.rightIv:
                openSetting();
                break;
            case R.id.switchIv:
                // Sets SwitchCar.isTrack and the current account id before starting the device
                // list. FLAG_ACTIVITY_NO_HISTORY keeps that screen off the back stack once the
                // user leaves it.
                SwitchCar.instance().isTrack = true;
                if (ApiClient.getUser() != null) {
                    UserCache.getInstance().setCurrentAccountId(ApiClient.getUser().userId);
                }
                Intent switchIntent = new Intent(this, ContactDeviceActivity.class).setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                switchIntent.putExtra("switch", "track");
                switchIntent.putExtra("currentName", InfoPopData.instance().currentAccount);
                switchIntent.putExtra("card_ids", carIds);
                startActivity(switchIntent);
                break;
            case R.id.track_tabIv:
                // The state is read from contentLy, which changes only when an animation ends, so
                // a tap during an animation sees the previous state.
                if (contentLy.getVisibility() == View.GONE) {
                    track_tabIv.setImageResource(R.mipmap.track_down);
                    showInfoPop();
                } else {
                    hideInfoPop();
                    track_tabIv.setImageResource(R.mipmap.track_up);
                }
                break;
            case R.id.iv_navigation: {//导航
                try {
                    // Needs a placed marker. Its position is converted to Baidu coordinates for
                    // the navigation app list, and any exception is shown as the map-not-installed
                    // toast.
                    if (carMarker != null && carMarker.getPosition() != null)
                        new NavigationMapListWindow(this, MapUtils2.toBaiduLatLng(carMarker.getPosition())).show();
                } catch (Exception e) {
                    showToast(getString(R.string.s_map_not_installed));
                    e.printStackTrace();
                }

                break;
            }
            case R.id.iv_panorama://全景
            {
                // Does nothing until the marker exists, because the panorama is positioned at the
                // marker.
                if (carMarker != null && carMarker.getPosition() != null) {
                    if (panoramaOn) {
                        panoramaIv.setImageResource(R.drawable.icon_street);
                        panoramaOn = false;
                    } else {
                        panoramaOn = true;
                    }
                    togglePanorama();
                }
                break;
            }
            case R.id.iv_refresh://刷新
                refreshStatus();
                break;
            case R.id.iv_roadState:
                // The new traffic state is set on mapController, and the icon then reflects the
                // state read back from baseMapController.
                boolean isTraffic = !mapController.isTrafficEnabled();
                mapController.setTrafficEnabled(isTraffic);
                if (baseMapController.isTrafficEnabled()) {
                    iv_roadState.setImageResource(R.drawable.icon_road_status_open);
                } else {
                    iv_roadState.setImageResource(R.drawable.icon_road_status);
                }
                break;
            case R.id.image_plus:
                zoomIn();
                break;
            case R.id.image_minus:
                zoomOut();
                break;
        }
    }

    /**
     * Sets the starting height to 150 dp and wires the open button. Expanding fills the parent and
     * hides the info panel and root layout. Collapsing restores them and sets the height to 180
     * dp.
     */
    private void initPanoramaView() {//全景
        final PanoramaView panoramaFl = panoramaView;
        ViewGroup.LayoutParams layoutParams = panoramaFl.getLayoutParams();
        layoutParams.height = DensityUtils.dp2px(this, 150);
        panoramaExpanded = false;
        findViewById(R.id.openIv).setOnClickListener(view -> {
            if (!panoramaExpanded) {
                panoramaExpanded = true;
                infoLy.setVisibility(View.GONE);
                panoramaFl.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                findViewById(R.id.ll_root).setVisibility(View.GONE);
                ((ImageView) findViewById(R.id.openIv)).setImageResource(R.mipmap.close);
            } else {
                panoramaExpanded = false;
                infoLy.setVisibility(View.VISIBLE);
                panoramaFl.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(this, 180)));
                findViewById(R.id.ll_root).setVisibility(View.VISIBLE);
                ((ImageView) findViewById(R.id.openIv)).setImageResource(R.mipmap.open);
            }
        });
    }

    //打开全景
    private void togglePanorama() {
        // Once panorama is marked unsupported, each tap only shows the toast for mapProvider.
        // Provider 1 also resets the icon.
        if (!panoramaSupported) {
            if (mapProvider == 1) {
                panoramaIv.setImageResource(R.drawable.icon_street_unchoose);
                showToast(getString(R.string.baidu_no_panorama));
            } else {
                showToast(getString(R.string.google_no_panorama));
            }
            return;
        }
        // Closing drops the controller, so the next opening creates a new one through MapFactory.
        if (panoramaFrame != null && panoramaFrame.getVisibility() == View.VISIBLE) {
            panoramaIv.setImageResource(R.drawable.icon_street_unchoose);
            panoramaFrame.setVisibility(View.GONE);
            panoramaController = null;
        } else {
            // When opening, the frame stays hidden here. It becomes visible only in the success
            // callback.
            if (panoramaFrame != null) {
                panoramaIv.setImageResource(R.drawable.icon_street_unchoose);
                panoramaFrame.setVisibility(View.GONE);
            }
            initPanoramaView();
            if (panoramaController == null) {
                panoramaController = MapFactory.Companion.createPositionHelper(getSupportFragmentManager(),
                        getWindow().getDecorView(), R.id.panorama, new PanoramaCallback() {

                            @Override
                            public void error(final int provider) {
                                // Both callbacks hop to the UI thread because they change views
                                // and fields that the UI thread reads.
                                runOnUiThread(() -> handleLoadState(provider));
                            }

                            private void handleLoadState(final int provider) {
                                // For example, with lastPanoramaTime still 0, any error hides the
                                // frame. An error within three minutes of the last success leaves
                                // it visible.
                                if ((System.currentTimeMillis() - lastPanoramaTime) > 180000) {
                                    if (panoramaFrame != null) {
                                        panoramaIv.setImageResource(R.drawable.icon_street_unchoose);
                                        panoramaFrame.setVisibility(View.GONE);
                                    }
                                }
                                mapProvider = provider;
                                // For provider 1, only the first error after startStatusListener
                                // marks panorama unsupported. Any other provider is marked
                                // unsupported on every error.
                                if (mapProvider == 1) {
                                    if (firstPanoramaCheck) {
                                        firstPanoramaCheck = false;
                                        if (panoramaFrame != null) {
                                            panoramaIv.setImageResource(R.drawable.icon_street_unchoose);
                                            panoramaFrame.setVisibility(View.GONE);
                                        }
                                        panoramaSupported = false;
                                    }
                                } else {
                                    panoramaSupported = false;
                                }
                            }

                            @Override
                            public void success() {
                                runOnUiThread(() -> showPanorama());
                            }

                            private void showPanorama() {
                                // The frame is shown only if the controller still exists. A
                                // success arriving after the user closed the panorama therefore
                                // leaves it hidden.
                                lastPanoramaTime = System.currentTimeMillis();
                                if ((panoramaController != null) && panoramaSupported) {
                                    panoramaIv.setImageResource(R.drawable.icon_street);
                                    panoramaFrame.setVisibility(View.VISIBLE);
                                }
                            }
                        });
            }
            loadPanorama();
        }
    }

    /**
     * Reset to true by startStatusListener and cleared by the first provider-1 panorama error.
     */
    private boolean firstPanoramaCheck = true;

    private void loadPanorama() {
        // Points the panorama at where the marker is drawn now. Without a controller or marker it
        // does nothing.
        if (panoramaController != null && carMarker != null) {
            panoramaController.setPosition(carMarker.getPosition());
            panoramaController.onSaveState(savedState);
        }
    }

    //获取最近一次定位数据
    private void refreshStatus() {
        // Restarting the tick chain refreshes at once and keeps polling.
        TrackDataManager.getInstance().restartRefresh();
    }

    private void openSetting() {
        Intent intent = new Intent(this, SettingCarActivity.class);
        // Passes the current device, which may be null, as the "device" extra.
        intent.putExtra("device", currentDevice);
        startActivity(intent);
    }

    /**
     * Copies four identity fields onto currentDevice and refreshes the labels. When loadDevice
     * passes currentDevice itself, the copies change nothing and only the labels update.
     */
    private void updateDeviceInfo(Device device) {
        if (currentDevice != null) {
            currentDevice.machineType = device.machineType;
            currentDevice.carType = device.carType;
            currentDevice.machineName = device.machineName;
            currentDevice.carNO = device.carNO;
            setNumberText(device.carNO);
            setTitleText(device.machineName);
        }
    }

    /**
     * Title and number are set first. numberTv is then overwritten by showStillOrSpeed whenever a
     * status exists, so the plate number stays only until a status arrives.
     */
    private void showDevice(Device device) {
        if (device != null) {
            setNumberText(device.carNO);
            setTitleText(device.machineName);
            if (device.carStatus != null) {
                updateStatus(device.carStatus);
                mapController.moveCamera(MapUtils2.makeLatLngFromStatus(device.carStatus), 16.0f);
            }
        }
    }

    //车名
    private void setTitleText(String title) {
        titleTv.setText(title);
    }

    //设置车牌号
    private void setNumberText(String numberStr) {
        numberTv.setText(numberStr);
    }

    /**
     * 停留或速度
     */
    private void showStillOrSpeed(Status status) {
        // Three outcomes. Offline shows the time since heartTime in grey. Online and stopped shows
        // a still duration in blue. Moving shows the speed in green. The still duration comes from
        // exData or status codes only when exact still time is on and the machine type is special.
        // Otherwise it comes from staticTime.
        if (status == null) return;
        String stillStr = "";
        if (status.online != 1) {
            String timeStr = DateUtils.formatDuration(this, status.heartTime);
            stillStr = getString(R.string.offline) + ": " + timeStr;
            numberTv.setTextColor(getResources().getColor(R.color.main_grey));
        } else {
            if (status.speed == 0) {
                if (PosApp.getInstance().showExactStillTime) {
                    if (currentDevice != null && DeviceAppUtils.isSpecialMachineType(currentDevice.machineType)) {
                        // The "st=" value in exData is in seconds and becomes milliseconds.
                        // Example: "st=90" gives 90000 ms; "st=30;v=12" uses the field before the
                        // first ';', 30 seconds.
                        if (status.status == null && status.exData != null && status.exData.contains("st=")) {
                            String[] msg = status.exData.split("st=");
                            if (!TextUtils.isEmpty(msg[1]) && !msg[1].contains(";")) {
                                stillStr = DateUtils.formatDuration(this, Long.parseLong(msg[1]) * 1000L);
                            } else if (!TextUtils.isEmpty(msg[1]) && msg[1].contains(";")) {
                                String[] parts = msg[1].split(";");
                                stillStr = DateUtils.formatDuration(this, Long.parseLong(parts[0]) * 1000L);
                            }
                        } else if (status.status != null && status.status.length() > 0) {
                            // Status is a colon-separated list of codes, and code 5 selects
                            // staticTime. For example, "1:5" sets staticAlarm. Without code 5 the
                            // "st=" value in exData is used, and without that stillStr stays
                            // empty.
                            String[] codes = status.status.split(":");
                            staticAlarm = false;
                            for (int i = 0; i < codes.length; i++) {
                                if (!TextUtils.isEmpty(codes[i]) && Integer.parseInt(codes[i]) == 5) {//静止告警
                                    staticAlarm = true;
                                    stillStr = DateUtils.formatDuration(this, status.staticTime);
                                    break;
                                }
                            }
                            if (!staticAlarm) {
                                if (status.exData != null && status.exData.length() > 0 && status.exData.contains("st=")) {
                                    String[] msg = status.exData.split("st=");
                                    if (!TextUtils.isEmpty(msg[1]) && !msg[1].contains(";")) {
                                        stillStr = DateUtils.formatDuration(this, Long.parseLong(msg[1]) * 1000L);
                                    } else if (!TextUtils.isEmpty(msg[1]) && msg[1].contains(";")) {
                                        String[] parts = msg[1].split(";");
                                        stillStr = DateUtils.formatDuration(this, Long.parseLong(parts[0]) * 1000L);
                                    }
                                }
                            }
                        } else {
                            stillStr = DateUtils.formatDuration(this, status.staticTime);
                        }
                    } else {
                        stillStr = DateUtils.formatDuration(this, status.staticTime);
                    }
                } else {
                    stillStr = DateUtils.formatDuration(this, status.staticTime);
                }
                stillStr = getString(R.string.still) + ":" + stillStr;
                numberTv.setTextColor(getResources().getColor(R.color.holo_state_blue));
            } else {
                // For example, speed 45 gives the speed label, two spaces, then "45 km/h" with
                // trailing spaces.
                stillStr = getString(R.string.title_speed) + "  " + status.speed + " km/h    ";
                numberTv.setTextColor(getResources().getColor(R.color.infoPop_state_green));
            }
        }
        numberTv.setText(stillStr);
    }

    /**
     * 时间
     */
    private void showTime(Status status) {
        if (status == null) return;
        // Shows heartTime formatted to the minute after the time label.
        String timeStr = getString(R.string.title_time) + "  " + DateUtils.formatMillisToMinute(status.heartTime);
        timeTv.setText(timeStr);
    }

    /**
     * 到我的距离
     */
    private void showDistance(Status status) {
        if (status == null) return;
        // -1 means no saved own position and hides the row. Otherwise it shows kilometres with two
        // decimals, for example 1234.5 m becomes 1.23km.
        double distance = getDistanceToMe(status.latc, status.lonc);
        TextView disTv = statusLayout.findViewById(R.id.disTv);
        if (distance == -1) {
            disTv.setVisibility(View.GONE);
        } else {
            disTv.setVisibility(View.VISIBLE);
            disTv.setText(getString(R.string.dis) + " " + String.format("%.2f", distance) + "km");
        }
    }

    /**
     * 地址
     */
    private void showAddress(Status status) {
        if (status == null) return;
        // Shows a loading text first. Each status starts its own address request, and whichever
        // callback runs writes the final text, with no_data on failure or an empty result.
        addressTv.setText(getString(R.string.title_address) + "  " + getString(R.string.loading));
        ApiClient.getAddress(status.lat, status.lon, status.latc, status.lonc, status.carId,
                new ApiClient.AddressCallback() {
                    @Override
                    public void onSuccess(String address) {
                        if (!TextUtils.isEmpty(address))
                            addressTv.setText(getString(R.string.title_address) + "  " + address);
                        else addressTv.setText(getString(R.string.title_address) + "  " + getString(R.string.no_data));
                    }

                    @Override
                    public void onFail() {
                        addressTv.setText(getString(R.string.title_address) + "  " + getString(R.string.no_data));
                    }
                });
    }


    /**
     * 状态
     */
    private void showStatus(Status status) {
        if (status == null || currentDevice == null) return;
        TextView statusTv = statusLayout.findViewById(R.id.statusTv);
        // The row is hidden when the acc description for this status is empty.
        String statusStr = ParseUtils.stateAccDesc2(this, status.accStatus, status.online, status.accTime);
        if (TextUtils.isEmpty(statusStr))
            statusTv.setVisibility(View.GONE);
        else {
            statusTv.setVisibility(View.VISIBLE);
            statusTv.setText(statusStr);
        }
    }

    /**
     * 电源状态
     */
    private void showPowerStatus(Status status) {
        if (status == null || currentDevice == null) return;
        TextView powerStatusTv = statusLayout.findViewById(R.id.powerStatusTv);
        // The row is hidden when the power description from the status string is empty.
        String statusStr = ParseUtils.statePowerDesc(this, status.status);
        if (TextUtils.isEmpty(statusStr))
            powerStatusTv.setVisibility(View.GONE);
        else {
            powerStatusTv.setVisibility(View.VISIBLE);
            powerStatusTv.setText(statusStr);
        }
    }

    /**
     * 位置来源
     */
    private void showLocationType(Status status) {
        if (status == null) return;
        TextView locationTv = statusLayout.findViewById(R.id.locationTv);
        // The row is hidden when no positioning name is found for the point type.
        String locationStr = PositioningText.getPositioningName(this, status.pointType, status.pointTypeDes);
        if (TextUtils.isEmpty(locationStr))
            locationTv.setVisibility(View.GONE);
        else {
            locationTv.setVisibility(View.VISIBLE);
            locationTv.setText(locationStr);
        }
    }

    /**
     * 电量，电压，温度
     */
    private void showPower(Status status) {
        // Both views start hidden, so they stay hidden unless the battery branch shows them.
        // Voltage, temperature and fuel come from the "v", "t" and "ov" keys in exData and are
        // appended to the same text.
        if (status == null) return;
        TextView powerTv = statusLayout.findViewById(R.id.powerTv);
        ImageView powerIv = statusLayout.findViewById(R.id.powerIv);
        powerTv.setVisibility(View.GONE);
        powerIv.setVisibility(View.GONE);
        String power = PositioningText.getValueByKey(status.exData, "power");
        String voltage = PositioningText.getValueByKey(status.exData, "v");
        String temperature = PositioningText.getValueByKey(status.exData, "t");
        String oil = PositioningText.getValueByKey(status.exData, "ov");
        if (!TextUtils.isEmpty(power) || !TextUtils.isEmpty(voltage) || !TextUtils.isEmpty(temperature) || !TextUtils.isEmpty(oil)) {
            String statusStr = "";
            // The battery percentage and icon are used only for non-special machine types. The
            // icon bucket is the first upper bound the value fits, for example 43 gives power45, 0
            // gives power0 and 95 gives power100.
            if (!TextUtils.isEmpty(power) && currentDevice != null && !DeviceAppUtils.isSpecialMachineType(currentDevice.machineType)) {
                statusStr = power + "% ";
                powerTv.setVisibility(View.VISIBLE);
                powerIv.setVisibility(View.VISIBLE);
                if (Integer.parseInt(power) == 0) {
                    powerIv.setImageResource(R.drawable.power0);
                } else if (Integer.parseInt(power) > 0 && Integer.parseInt(power) <= 10) {
                    powerIv.setImageResource(R.drawable.power10);
                } else if (Integer.parseInt(power) > 10 && Integer.parseInt(power) <= 20) {
                    powerIv.setImageResource(R.drawable.power20);
                } else if (Integer.parseInt(power) > 20 && Integer.parseInt(power) <= 30) {
                    powerIv.setImageResource(R.drawable.power30);
                } else if (Integer.parseInt(power) > 30 && Integer.parseInt(power) <= 40) {
                    powerIv.setImageResource(R.drawable.power40);
                } else if (Integer.parseInt(power) > 40 && Integer.parseInt(power) <= 45) {
                    powerIv.setImageResource(R.drawable.power45);
                } else if (Integer.parseInt(power) > 45 && Integer.parseInt(power) <= 50) {
                    powerIv.setImageResource(R.drawable.power50);
                } else if (Integer.parseInt(power) > 50 && Integer.parseInt(power) <= 60) {
                    powerIv.setImageResource(R.drawable.power60);
                } else if (Integer.parseInt(power) > 60 && Integer.parseInt(power) <= 70) {
                    powerIv.setImageResource(R.drawable.power70);
                } else if (Integer.parseInt(power) > 70 && Integer.parseInt(power) <= 80) {
                    powerIv.setImageResource(R.drawable.power80);
                } else if (Integer.parseInt(power) > 80 && Integer.parseInt(power) <= 90) {
                    powerIv.setImageResource(R.drawable.power90);
                } else {
                    powerIv.setImageResource(R.drawable.power100);
                }
            }
            if (!TextUtils.isEmpty(voltage)) {
                voltage = StringFormatUtils.formatKilometers(voltage);
                statusStr += getResources().getString(R.string.voltage) + ":" + voltage + "V ";
            }
            if (!TextUtils.isEmpty(temperature)) {
                statusStr += getResources().getString(R.string.temperature) + ":" + temperature + "℃" + " ";
            }
            if (!TextUtils.isEmpty(oil)) {
                statusStr += getResources().getString(R.string.fuel) + ":";

                if (!TextUtils.isEmpty(oil)) {
                    statusStr += oil + "L " ;
                }
            }
            powerTv.setText(statusStr);
        }
    }

    /**
     * Location.distanceBetween writes metres into disArr[0], which is divided by 1000 for
     * kilometres. For example, 2500 m returns 2.5. It returns -1 when no own position was saved.
     */
    private double getDistanceToMe(double latc, double lonc) {
        Gson gson = ApiClient.getGson();
        LatLng myLatLng;
        String lastPos = SpUtils.getString("SP_MY_LAST_POSITION");
        double distance = -1;
        if (!TextUtils.isEmpty(lastPos)) {
            myLatLng = gson.fromJson(lastPos, LatLng.class);
            float[] disArr = new float[1];
            Location.distanceBetween(latc, lonc,
                    myLatLng.latitude, myLatLng.longitude, disArr);
            distance = disArr[0];
            distance = (float) distance / 1000f;
        }
        return distance;
    }


    @Override
    public void onPause() {
        super.onPause();
        //umeng
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        //umeng
        MobclickAgent.onResume(this);
    }

    private int pendingIndex = 0;

    /**
     * Registers this activity as the status listener and, when there is a current device, selects
     * its carId. It also re-arms the first-error check used by the panorama callback.
     */
    private void startStatusListener() {
        TrackDataManager.getInstance().setStatusListener(this);
        if (currentDevice != null) {
            TrackDataManager.getInstance().setCarId(currentDevice.carId);
        }
        firstPanoramaCheck = true;
    }

    @Override
    public void onStatusLoaded(final Status status, long deviceId) {
        if (isFinishing()) {
            return;
        }
        runOnUiThread(() -> updateUi(status));
    }

    private void updateUi(Status status) {
        updateStatus(status);
    }

    /**
     * The panel text is updated before the marker. Each status therefore starts an address request
     * and, when the marker moves, a new animation that cancels any move still running.
     */
    private void updateStatus(Status status) {
        showStillOrSpeed(status);
        showTime(status);
        showDistance(status);
        showStatus(status);
        showPowerStatus(status);
        showLocationType(status);
        showPower(status);
        showAddress(status);
        updateCarMarker(status);
    }

    @Override
    protected int getMapViewId() {
        return R.id.mv_bmapView;
    }
}
